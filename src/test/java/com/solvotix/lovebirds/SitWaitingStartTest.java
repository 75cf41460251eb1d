package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CallPaths;

/** Starting sit-and-wait from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SitWaitingStartTest extends AppTestBase {
    /** Sit-and-wait started through ObjectInject ("startSitWaiting" = MainActivity.w): the waiting screen with the server's room. */
    @Test
    public void sitAndWaitOpensTheWaitingScreen() {
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png";
        MainActivity main = openMain();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened itself
        }
        ObjectInject.getInstance().startWaiting();
        idle(1);
        Intent waiting = shadowOf(main).getNextStartedActivity();
        assertEquals(AvVideoChatActivity.class.getName(), waiting.getComponent().getClassName());
        assertTrue(waiting.getStringExtra("json").contains("\"roomid\":" + server.paths(CallPaths.class).sitOffers.get(me.userId)));
    }
}
