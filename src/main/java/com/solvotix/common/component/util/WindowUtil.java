/*
 * Static window helpers: dp to px with the system display density, status bar transparency, color
 * and icon tint through decor-view UI flags, and the navigation bar height read from the
 * framework's dimension resource.
 */
package com.solvotix.common.component.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and size helpers for the app's windows.
 */
public class WindowUtil {

    public static int dp2px(float dp) {
        // Uses the system resources' density, not a Context's; the +0.5f rounds to the nearest
        // pixel, e.g. 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTranslucentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // setStatusBarColor takes effect only with translucent status cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which makes the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORs into the existing flags instead of replacing them, so a light-status-bar flag set
        // earlier is kept; LAYOUT_FULLSCREEN lays the content under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarTextDark(Window window, boolean dark) {
        View decor = window.getDecorView();
        // Only the LIGHT_STATUS_BAR bit changes, and the other visibility flags stay as they are;
        // dark true means dark icons for a light bar.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarFontToBlack(Window window) {
        setStatusBarTextDark(window, true);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and that gives a height of 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
