/*
 * Starts a live through the app's own launch call, opens the settings dialog from the control bar,
 * turns on the mirror and the big font, and checks the choice both in the stored JSON and in the
 * configuration the host activity rebuilds. The stored setting is overwritten before going live,
 * so the result does not depend on an earlier test.
 */
package com.solvalio.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.dialog.LiveSettingDialog;
import com.solvalio.live.entity.LiveSettingStatus;
import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Host's live settings: in a running live the host opens the settings from the control bar, turns
 * the mirror on and picks the big font; the choice is kept and the next live starts with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingTest extends LiveJobsBase {

    @Test
    public void settingsAreKeptForTheNextLive() {
        JavaGlobalConfig.getInstance().setLiveSetting("");
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        FragmentActivity launcher = activity();
        // The intent that startLive starts is captured and the host activity is built from it by
        // Robolectric.
        LiveHttpWrapper.startLive(launcher);
        idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        LiveHostActivity host = Robolectric.buildActivity(LiveHostActivity.class, started).setup().get();
        idle();
        // The control board is looked up only after this click and idle.
        host.findViewById(R.id.bt_live).performClick();
        idle();

        LiveControlBoardFragment controls = find(host.getSupportFragmentManager(), LiveControlBoardFragment.class);
        controls.getView().findViewById(R.id.cfi_livecontrol_more).performClick();
        idle();
        LiveSettingDialog settings = find(host.getSupportFragmentManager(), LiveSettingDialog.class);
        PhoneScreen.layOut(settings.getView().getRootView());
        PhoneScreen.assertShows(settings.getView().findViewById(R.id.tv_change_camera), "切换摄像头");
        PhoneScreen.assertShows(settings.getView().findViewById(R.id.tv_beauty), "美颜");
        PhoneScreen.assertShows(settings.getView().findViewById(R.id.tv_administrator), "管理员");
        settings.getView().findViewById(R.id.tv_mirror).performClick();
        // Both clicks happen before idle, so a single pass applies and saves both changes and
        // dismisses the dialog, as the last check expects.
        settings.getView().findViewById(R.id.tv_bigfonts).performClick();
        idle();

        LiveSettingStatus saved = GsonUtils.fromJson(JavaGlobalConfig.getInstance().getLiveSetting(), LiveSettingStatus.class);
        // isMirrorClosed false means the mirror is on; isSmall false means the big font.
        assertFalse(saved.isMirrorClosed());
        assertFalse(saved.isSmall());
        // resetConfiguration reads the stored setting back as the next live would, so it must
        // report the big font as well.
        assertFalse(host.resetConfiguration().isSmall());
        assertTrue(find(host.getSupportFragmentManager(), LiveSettingDialog.class) == null);
    }
}
