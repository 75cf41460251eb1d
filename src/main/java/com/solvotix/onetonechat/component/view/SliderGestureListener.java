/*
 * Forwards every fling detected on the slider to its fling method with the raw velocities and
 * reports the gesture as consumed.
 */
package com.solvotix.onetonechat.component.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SliderLayout slider;

    SliderGestureListener(SliderLayout slider) {
        this.slider = slider;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        slider.fling(velocityX, velocityY);
        return true;
    }
}
