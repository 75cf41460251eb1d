package com.solvotix.common.component.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.rxjava.rxlife.g;

import java.util.concurrent.TimeUnit;

/**
 * Finishes the given LottieDialogActivity after its animation ends, so the animation plays in full
 * and is followed by a short pause.
 */
class LottieAnimatorListener extends AnimatorListenerAdapter {
    final LottieDialogActivity activity;

    LottieAnimatorListener(LottieDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // close the activity one second after the animation ends
        io.reactivex.r.timer(1000L, TimeUnit.MILLISECONDS)
                .as(g.b(activity))
                .a(aLong -> activity.finish());
    }
}
