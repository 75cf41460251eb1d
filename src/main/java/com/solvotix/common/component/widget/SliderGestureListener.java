package com.solvotix.common.component.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags and flings SliderViewGroupLayout by feeding its gestures into the layout's tracker and
 * scroller.
 */
class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {

     SliderGestureListener(SliderViewGroupLayout layout) {
        this.layout = layout;
    }

    final SliderViewGroupLayout layout;

    @Override
    public boolean onDown(MotionEvent e) {
        layout.velocityTracker.addMovement(e);
        // If the user's finger is already on the screen, or, if the user just tapped, then don't animate.
        layout.lastX = e.getRawX();
        // Stores the touch-down point; scroll offsets below are measured from it.
        layout.downX = layout.lastX;
        layout.lastY = e.getRawY();
        layout.downY = layout.lastY;
        // A new touch stops an unfinished fling so the view does not drift under the finger.
        if (!layout.scroller.isFinished()){
            layout.scroller.abortAnimation();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Compute the horizontal and vertical velocity components.
        layout.velocityTracker.computeCurrentVelocity(1000,layout.maxFlingVelocity);
        float horizontalVelocity = layout.velocityTracker.getXVelocity();
        float verticalVelocity = layout.velocityTracker.getYVelocity();
        // Reset the VelocityTracker.
        layout.velocityTracker.clear();
        // Fling the item by this amount.
        layout.fling(horizontalVelocity, verticalVelocity);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float propertyvalueHolder, float valueHolder) {
        // Offset the motion event that was passed in, so that it starts from where the translated view is now.
        e2.offsetLocation(layout.lastX - layout.downX, layout.lastY - layout.downY);
        // Remember this motion event for later.
        layout.velocityTracker.addMovement(e2);
        // Get current finger location, in screen coordinates.
        float x = e2.getRawX();
        float y = e2.getRawY();

        // Get the difference between where the finger is now, and where the finger was last time.
        float differenceX = x - layout.lastX;
        float differenceY = y - layout.lastY;
        // Move the view by the finger drag amount.
        layout.translateBy(differenceX, differenceY);
        // Remember these finger coordinates for later.
        layout.lastX = x;
        layout.lastY = y;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap still triggers the view's click listener, because onTouchEvent consumes every
        // event.
        layout.performClick();
        return true;
    }
}
