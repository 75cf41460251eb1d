/*
 * LinearLayoutManager whose smoothScrollToPosition replaces the default scroller with a
 * ManagerSmoothScroller that is given this manager. The package-visible speed field is set through
 * setScrollDuration.
 */
package com.solvotix.common.component.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll ends on the target's end at a settable speed
 * (ms per inch; larger is slower).
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * Default 460; package-private, so classes in this package can read it directly.
     */
    float speed = 460f;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollDuration(float speed) {
        this.speed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller on each call, started once with its own target position.
        ManagerSmoothScroller scroller = new ManagerSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
