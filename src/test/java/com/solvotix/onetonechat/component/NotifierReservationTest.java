/*
 * Covers the booking path of the call-event notifier, with the stub server acting as both the
 * messaging service and her phone. The test pushes a custom call message to him, opens the dialog
 * activity it starts and taps the booking button by its text. It then checks the booking the
 * server stored. When she starts sit-and-wait under her own login, the server tells him, and the
 * next dialog activity started must carry the call request dialog aimed at her. tap searches a
 * view tree for a TextView by its text; next skips started activities until one of the wanted
 * class appears.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvotix.common.component.base.DialogActivity;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.FragmentDialogActivity;
import com.solvotix.common.component.dialog.VideoChatRequestDialog;
import com.solvotix.onetonechat.CallTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;
import stubserver.AppPaths;
import stubserver.CallPaths;
import stubserver.Db;

/**
 * Call-event notifier, reservations: her phone away (322) offers him a booking, "立即预约" books her; when she
 * starts sitting, his app loads the booking and offers him the call to her.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifierReservationTest extends CallTestBase {

    @Test
    public void bookedUserSittingOffersTheCall() throws Exception {
        me.diamond = 1000;
        AppPaths app = server.paths(AppPaths.class);
        // Makes her bookable on the server before the away message arrives.
        app.bookable.put(other.userId, true);
        openMain();
        // A custom message of type 322, naming him as from and her as to, is pushed to his
        // account.
        server.nim().sendCustom(me.userId, CallPaths.NIM_AV, 322, Db.map("from", me.userId, "to", other.userId, "sid", 1));
        server.nim().awaitDelivered(me.userId, 5000);
        idle(1);
        // The activity the notifier started is built so that its dialog fragment exists and can be
        // tapped.
        DialogActivity away = Robolectric.buildActivity(DialogActivity.class, next(DialogActivity.class)).setup().get();
        idle(1);
        // The dialog is the activity's first fragment. tap returns false if no view carries the
        // text, which fails the assertion.
        assertTrue(tap(((DialogBuilder) away.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView(), "立即预约"));
        idle(1);
        // The server stores each booking as a map; the first one's to field must be her id.
        assertEquals(other.userId, ((Number) app.bookings.get(0).get("to")).longValue());

        login(other);                                    // she starts sit-and-wait on her phone
        // Sent under her login with room id 5; starting to sit is what triggers the server's
        // message to him.
        RxHttp.postEncryptForm("/videoPair/startVideoPair").add("roomid", 5).asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        idle(1);

        Intent offer = next(FragmentDialogActivity.class);
        assertEquals(VideoChatRequestDialog.class.getName(), offer.getStringExtra("fragmentClass"));
        // The offer is aimed at her through toUserId in the fragment args.
        assertEquals(other.userId, offer.getBundleExtra("fragmentArgs").getLong("toUserId"));
    }

    private static boolean tap(android.view.View v, String text) {
        // The whole text must match exactly, and performClick's result is returned.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            // Searches depth-first and stops at the first view that was clicked.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (tap(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Intent next(Class<?> type) {
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // If the started activities run out before the type is found, the test fails here
            // instead of returning null.
            assertNotNull(i);
        } while (!type.getName().equals(i.getComponent().getClassName()));
        return i;
    }
}
