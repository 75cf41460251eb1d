/*
 * A single-method touch hook whose return value says whether the event was consumed.
 */
package com.solvotix.common.component.base.listener;

import android.view.MotionEvent;

/**
 * Gets the host activity's touch events; true consumes the event.
 */
public interface TouchEventListener {
    boolean onTouchEvent(MotionEvent event);
}
