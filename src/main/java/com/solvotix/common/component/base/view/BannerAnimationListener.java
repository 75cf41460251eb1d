package com.solvotix.common.component.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of each scroll step, moves the view that scrolled out below the banner, where it
 * waits for the next step, and recycles it.
 */
class BannerAnimationListener extends AnimatorListenerAdapter {

    final VerticalBannerView bannerView;

    BannerAnimationListener(VerticalBannerView start) {
        this.bannerView = start;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bannerView.firstView.setTranslationY(bannerView.getHeight());
        bannerView.secondView.setTranslationY(0);
        // Rebind the view that scrolled out with the next item and move it behind the visible one
        View currView = bannerView.getChildAt(0);
        bannerView.position++;
        // The position keeps growing and is wrapped with modulo, e.g. position 7 with 3 items
        // binds item 1; a count of zero would divide by zero.
        bannerView.adapter.bindView(currView, bannerView.adapter.getItem(bannerView.position % bannerView.adapter.getCount()));
        bannerView.removeView(currView);
        // Re-adding at index 1 makes the other child index 0, so the two views swap roles for the
        // next step.
        bannerView.addView(currView, 1);
    }
}
