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
     * Overrides the parent's isAnimating() to report whether the parent's animation or this view's own
     * animator is running.
     */
    @Override
    public boolean isAnimating() {
        return super.isAnimating() || (animator != null && animator.isRunning());

    }

}
