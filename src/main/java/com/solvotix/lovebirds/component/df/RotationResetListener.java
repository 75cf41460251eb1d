/*
 * Returns LoadingDF's icon to 0 degrees whenever its rotation animator ends, including when
 * onDismiss cancels it, since a cancelled animator still reports onAnimationEnd.
 */
package com.solvotix.lovebirds.component.df;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RotationResetListener extends AnimatorListenerAdapter {
    final LoadingDF loadingDF;

    RotationResetListener(LoadingDF loadingDF) {
        this.loadingDF = loadingDF;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingDF.iconView.setRotation(0);
    }
}
