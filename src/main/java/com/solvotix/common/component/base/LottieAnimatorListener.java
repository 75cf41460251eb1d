/*
 * Waits for the animation it is attached to on a LottieDialogActivity to end, then starts a timer
 * bound to that activity through RxLife; the timer's tick finishes the activity.
 */
package com.solvotix.common.component.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

class LottieAnimatorListener extends AnimatorListenerAdapter {
    final LottieDialogActivity activity;

    LottieAnimatorListener(LottieDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // close the activity one second after the animation ends
        io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .as(RxLife.as(activity))
                .subscribe(aLong -> activity.finish());
    }
}
