/*
 * Keeps a view's layout height equal to the bottom edge of the window's visible display frame, so
 * the view shrinks when part of the window is covered, for example by an on-screen keyboard.
 * attach registers a global-layout listener that recomputes and applies the height on every layout
 * pass.
 */
package com.solvotix.onetonechat.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class SoftKeyboardAdjuster {

    private View hostView;
    private int lastVisibleBottom;
    private ViewGroup.LayoutParams layoutParams;

    /**
     * If hostView is null, no listener is registered and nothing happens. The instance stays
     * reachable only through the listener lambda.
     */
    private SoftKeyboardAdjuster(View hostView) {
        if (hostView != null) {
            this.hostView = hostView;
            this.hostView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustHeight());
            layoutParams = this.hostView.getLayoutParams();
        }
    }

    public static void attach(View hostView) {
        new SoftKeyboardAdjuster(hostView);
    }

    private int getVisibleBottom() {
        Rect rect = new Rect();
        hostView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private void adjustHeight() {
        int visibleBottom = getVisibleBottom();
        // Changing the height triggers another layout pass. The comparison stops the next pass
        // from requesting layout again once the height has settled. lastVisibleBottom starts at 0,
        // so the first pass always applies the height.
        if (visibleBottom != lastVisibleBottom) {
            layoutParams.height = visibleBottom;
            hostView.requestLayout();
            lastVisibleBottom = visibleBottom;
        }
    }
}
