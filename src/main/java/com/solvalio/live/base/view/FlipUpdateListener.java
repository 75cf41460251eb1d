/*
 * Computes each frame of a NumberFlipView flip from the animator's play time and writes offsets
 * and text size into the view's fields before posting a redraw. The timeline has three phases: a
 * slide lasting duration, then a shrink over durationScaleSmall, then a grow over
 * durationScaleBig.
 */
package com.solvalio.live.base.view;

import android.animation.ValueAnimator;

class FlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NumberFlipView view;

    FlipUpdateListener(NumberFlipView flipView) {
        this.view = flipView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long currentTime = animation.getCurrentPlayTime();

        float size = view.fontSize;

        // The offset moves linearly to 0, from -measuredHeight when direction is 1 and from
        // +measuredHeight otherwise. Example: height 40, duration 1500, t=750 gives -20.
        if (currentTime <= view.duration) {
            if (view.direction == 1) {
                view.currentOffset = view.measuredHeight * currentTime / (view.duration + 0F) - view.measuredHeight;
            } else {
                view.currentOffset = view.measuredHeight - view.measuredHeight * currentTime / (view.duration + 0F);
            }

            if (view.durationScaleBig > 0 && view.durationScaleSmall > 0) {
                size = view.fontScaleBigSize;
            }
        } else if (currentTime > view.duration && currentTime <= view.duration + view.durationScaleSmall) {
            view.currentOffset = 0;
            long time = (currentTime - view.duration);
            // Text shrinks linearly from the big size to the small size; with 60 and 30 over 200
            // ms, 100 ms into the phase gives 45.
            size = view.fontScaleBigSize - (float) time / (view.durationScaleSmall + 0F) * (view.fontScaleBigSize - view.fontScaleSmallSize);
        } else if (currentTime > (view.duration + view.durationScaleSmall) && currentTime < view.duration + view.durationScaleSmall + view.durationScaleBig) {
            view.currentOffset = 0;
            long time = (currentTime - view.duration - view.durationScaleSmall);
            size = view.fontScaleSmallSize + (float) time / (view.durationScaleBig + 0F) * (view.fontSize - view.fontScaleSmallSize);
        } else {
            view.currentOffset = 0;
        }

        view.numberPaint.setTextSize((float) Math.round(size));

        if (view.direction == 1) {
            // The previous text stays exactly one height from the current text, so it slides out
            // as the new one slides in.
            view.previousOffset = view.currentOffset + view.measuredHeight;
        } else {
            view.previousOffset = view.currentOffset - view.measuredHeight;
        }

        view.postInvalidate();
    }
}
