/*
 * Builds the popup over a bare activity, with no server, and records every menu callback in a
 * list. It checks the labels after a phone-size layout, then clicks each item once. It asserts the
 * order of menu ids passed to the listener and that the popup is closed afterwards. The MenuStatus
 * object passed in is shared state: the camera click must change both it and the item's selected
 * look.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In-call settings popup: camera, mic, switch camera, mirror and report reach the screen with the menu state. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPopupTest {

    @Test
    public void menuItemsReachTheScreenAndCameraToggles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        VideoChatSettingsPopup.MenuStatus status = new VideoChatSettingsPopup.MenuStatus();
        List<Integer> actions = new ArrayList<>();

        // The lambda ignores the status argument and keeps only menuId, so the list records the
        // order of the clicks.
        new VideoChatSettingsPopup().show(false, anchor, status, (menuId, s) -> actions.add(menuId));
        // Robolectric records the latest shown PopupWindow, which is how the test reaches its
        // content without holding a reference from show.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Lays out the whole popup root so assertShows can check the labels as they are drawn on a
        // phone screen.
        PhoneScreen.layOut(content.getRootView());
        PhoneScreen.assertShows(content.findViewById(R.id.tv_camera_switch), "关闭摄像头");
        PhoneScreen.assertShows(content.findViewById(R.id.tv_change_camera), "切换摄像头");
        PhoneScreen.assertShows(content.findViewById(R.id.tv_mirror), "镜像");
        PhoneScreen.assertShows(content.findViewById(R.id.tv_jubao), "举报");

        // The camera item reads close camera before this click; after it, the status and the
        // view's selected state both read closed.
        content.findViewById(R.id.tv_camera_switch).performClick();
        assertTrue(status.isCameraClosed());
        assertTrue(content.findViewById(R.id.tv_camera_switch).isSelected());
        content.findViewById(R.id.tv_mic_switch).performClick();
        content.findViewById(R.id.tv_change_camera).performClick();
        content.findViewById(R.id.tv_mirror).performClick();
        content.findViewById(R.id.tv_jubao).performClick();

        // The clicks went camera, mic, switch, mirror, report, so the ids 0, 1, 3, 4, 2 map mic to
        // 1, switch to 3, mirror to 4 and report to 2; the popup must be dismissed by then.
        assertEquals(List.of(0, 1, 3, 4, 2), actions);
        assertFalse(popup.isShowing());
    }
}
