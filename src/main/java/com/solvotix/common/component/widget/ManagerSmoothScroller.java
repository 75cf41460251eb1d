/*
 * Smooth scroller for a SmoothScrollLayoutManager that aligns the target's bottom edge with the
 * list's end and takes its pace from the manager.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class ManagerSmoothScroller extends LinearSmoothScroller {

    ManagerSmoothScroller(SmoothScrollLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    final SmoothScrollLayoutManager manager;

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel, so a larger manager.speed scrolls slower.
        return manager.speed / displayMetrics.densityDpi;
    }
}
