/*
 * Plays a whole paid call as the caller. The call is started from a plain activity, the
 * AvVideoChatActivity is built from the intent that this starts, and the callee answers through
 * the base class helper. The gift icon then opens the GiftBoardDialog, whose list is laid out at
 * phone size so its item views exist, and the fourth gift is picked and sent. The server's first
 * gift record must name gift 4 and the callee. The test then polls until the SVGA animation has a
 * drawable, and checks for one combo lane and that the animation matches its parent's size.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Special gift in a call: in a started call, a special gift picked and sent on the call screen's gift board is paid on the server, takes a combo lane and plays its full-screen animation from the server. */
@RunWith(RobolectricTestRunner.class)
public class CallSpecialGiftTest extends CallTestBase {

    @Test
    public void specialGiftPlaysItsAnimation() throws Exception {
        Db.Account caller = me, callee = other;
        // The balance is set before the request that starts the call, so it applies to both the
        // call and the gift.
        caller.diamond = 10000;
        nimLogin(caller);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starts the call using the callee's id. The test does not open the caller screen itself;
        // it takes the intent the request started once the looper has idled.
        VideoChatRxHttpTask.videoChatHttpRequest(profile, callee.userId, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskVideoChatFragment call = screen.findFragment(AskVideoChatFragment.class);
        // This test opened only one call, so the first room on the server is this call's room.
        sheAnswersAndBothAreReady(server.paths(stubserver.CallPaths.class).rooms.values().iterator().next(), caller, callee);

        call.getView().findViewById(R.id.iv_videochat_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View board = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof GiftBoardDialog) board = f.getView();
        RecyclerView gifts = board.findViewById(R.id.gift_recycler);
        // A RecyclerView creates no item views until it is measured and laid out. A 1080x1920 size
        // gives it room, so getChildAt(3) exists and is the fourth gift.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 1080, 1920);
        gifts.getChildAt(3).performClick();   // gift 4: a special gift (type 2)
        board.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The send request has finished by the time the looper idled, so the first record on the
        // server is this gift.
        Db.GiftRecord sent = server.db().giftRecords.get(0);
        assertEquals(4, sent.giftId);
        assertEquals(callee.userId, sent.toUserId);

        SVGAImageView animation = find(call.getView(), SVGAImageView.class);
        // The drawable arrives only after work that sleeping and idling let finish. The loop tries
        // up to 50 times at 100 ms each, so it waits at most about 5 seconds, and it stops as soon
        // as a drawable is set.
        for (int i = 0; i < 50 && animation.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The special gift takes one combo lane in addition to playing its animation.
        assertEquals(1, find(call.getView(), GiftControlLayout.class).getChildCount());
        assertNotNull(animation.getDrawable());
        assertEquals(View.VISIBLE, animation.getVisibility());
        PhoneScreen.layOut(screen);                              // the animation covers the call screen it plays over
        View callLayer = (View) animation.getParent();
        PhoneScreen.assertShows(animation);
        // Width and height equal to the parent's show that the animation covers the whole call
        // layer.
        assertEquals(callLayer.getWidth(), animation.getWidth());
        assertEquals(callLayer.getHeight(), animation.getHeight());
    }
}
