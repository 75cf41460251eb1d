/*
 * Gives "me" sex 2 and a cover URL on the server, opens the main screen and drains what it
 * started. switchToMainTab must then start AvVideoChatActivity with a json extra holding the room
 * id the server offered. Clearing the cover and calling startWaiting must open
 * UploadCoverActivity, and clearing the mobile number as well must show BindPhoneDF.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.lovebirds.component.activity.UploadCoverActivity;
import com.solvotix.lovebirds.component.df.BindPhoneDF;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CallPaths;

/** Starting sit-and-wait from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SitWaitingStartTest extends AppTestBase {
    /**
     * Sit-and-wait started by the route "sitwaiting/start", then through ObjectInject ("startSitWaiting" = MainActivity.w): the waiting screen with
     * the server's room; without a cover the cover upload opens (2026), without a phone the bind-phone sheet (10045).
     */
    @Test
    public void sitAndWaitOpensTheWaitingScreenOrAsksForCoverOrPhone() {
        timersOnMainLooper();
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png";
        MainActivity main = openMain();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened itself
        }
        com.solvotix.common.component.BaseApplication.switchToMainTab();   // the route "sitwaiting/start" (her call ended)
        idle(1);
        Intent waiting = shadowOf(main).getNextStartedActivity();
        assertEquals(AvVideoChatActivity.class.getName(), waiting.getComponent().getClassName());
        // The room id must be the one the server stored in sitOffers for "me", so the intent
        // carries the server's answer.
        assertTrue(waiting.getStringExtra("json").contains("\"roomid\":" + server.paths(CallPaths.class).sitOffers.get(me.userId)));

        // Only the server-side account changes here, so this step passes only if startWaiting
        // reads the account from the server again.
        me.coverUrl = "";
        ObjectInject.getInstance().startWaiting();
        idle(1);
        assertEquals(UploadCoverActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With both the cover and the mobile number now empty, the bind-phone sheet is what the
        // test expects.
        me.mobile = "";
        ObjectInject.getInstance().startWaiting();
        idle(1);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(BindPhoneDF.class.getSimpleName()));
    }
}
