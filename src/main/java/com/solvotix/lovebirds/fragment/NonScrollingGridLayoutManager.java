/*
 * Lays RecyclerView items out in spanCount columns while refusing to scroll them.
 */
package com.solvotix.lovebirds.fragment;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NonScrollingGridLayoutManager extends GridLayoutManager {
    final EditProfileFragment fragment;

    NonScrollingGridLayoutManager(EditProfileFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false from both methods stops the RecyclerView from scrolling its own content
        // in either direction.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
