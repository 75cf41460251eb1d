package com.solvotix.common.component.base.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A one-line banner that scrolls its items upward: its two child views take turns, the adapter
 * binds the next item into the view that scrolled out (BannerAnimationListener).
 */
public class VerticalBannerView extends FrameLayout {

    View firstView;
    View secondView;
    int position;
    BannerDataAdapter adapter;
    private long interval = 3000;
    private boolean running;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Needs two child views (from the layout); the first shows item 0, the second item 1. */
    @SuppressWarnings("unchecked")
    public void setAdapter(BannerDataAdapter adapter) {
        this.adapter = adapter;
        position = 1;
        firstView = getChildAt(0);
        secondView = getChildAt(1);
        if (adapter.getCount() > 0) {
            adapter.bindView(firstView, adapter.getItem(0));
            adapter.bindView(secondView, adapter.getItem(1 % adapter.getCount()));
        }
        // The second view waits below the first until a step scrolls it in.
        secondView.setTranslationY(getHeight());
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public void start() {
        if (!running && adapter != null && adapter.getCount() > 1) {
            running = true;
            postDelayed(step, interval);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            firstView = getChildAt(0);
            secondView = getChildAt(1);
            secondView.setTranslationY(getHeight());
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(firstView, "translationY", 0, -getHeight()),
                    ObjectAnimator.ofFloat(secondView, "translationY", getHeight(), 0));
            set.addListener(new BannerAnimationListener(VerticalBannerView.this));
            set.start();
            postDelayed(this, interval);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
