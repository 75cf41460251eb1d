/*
 * Finishes a NumberFlipView flip. When the animator ends, it commits the shown number as
 * previousNumber, sets animationState back to 0 so flip can run again, and notifies the end
 * listener.
 */
package com.solvalio.live.base.view;

import android.animation.Animator;

class FlipAnimatorListener implements Animator.AnimatorListener {

    final NumberFlipView view;

    FlipAnimatorListener(NumberFlipView flipView) {
        this.view = flipView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.previousNumber = view.number;
        view.animationState = 0;
        if (view.endListener != null) {
            view.endListener.onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
