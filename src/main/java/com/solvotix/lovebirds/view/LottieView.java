package com.solvotix.lovebirds.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class LottieView extends LottieAnimationView {
    private ValueAnimator animator;

    public LottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Overrides the parent's isAnimating() to report whether this view's own animator is running; animator
     * is never assigned here, so this returns false.
     */
    @Override
    public boolean isAnimating() {
        return animator != null && animator.isRunning();

    }

}
