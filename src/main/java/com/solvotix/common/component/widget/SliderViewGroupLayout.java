package com.solvotix.common.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * A draggable layout that follows the finger and can be flung, moving by translation within the
 * screen.
 */
public class SliderViewGroupLayout extends ConstraintLayout {
    private int screenWidth;
    private int screenHeight;

    private int viewWidth;
    private int viewHeight;


    /** The maximum fling velocity used. */
    int maxFlingVelocity;
    private int minFlingVelocity;
    private boolean scrolling;
    /**
     * Used to detect simple gestures, such as swipe, scroll, and tap.
     */
    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener = new SliderGestureListener(this);
    /**
     * Tracks movement so we know how fast the user was moving their finger when they let go, in order to give the fling animation the right velocity.
     */
    VelocityTracker velocityTracker;
    /**
     * Used to animate the fling.
     */
    OverScroller scroller;
    float lastX;
    float lastY;
    float downX;
    float downY;

    public SliderViewGroupLayout(@NonNull Context context) {
        this(context, null);
    }

    public SliderViewGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderViewGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context,gestureListener);
        velocityTracker = VelocityTracker.obtain();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        DecelerateInterpolator date = new DecelerateInterpolator();
        scroller = new OverScroller(context, date);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    /**
     * Fling the view around the screen.
     */
    final void fling(float x, float y) {
        // Slow releases below the system minimum fling speed leave the view where it was dropped.
        if (Math.abs(x) < minFlingVelocity && Math.abs(y) < minFlingVelocity) {
            return;
        }
        // Initialize minY, maxY, minX, and maxX to be the extents of the view in screen coordinates.
        int[] location = new int[2];
        getLocationOnScreen(location);
        int minX = location[0];
        int minY = location[1];
        // lastX and lastY are reset to the start so computeScroll's first delta is measured from
        // here.
        lastX = minX;
        lastY = minY;
        // Fling bounds keep the view's whole size on screen; they are zero until onSizeChanged has
        // run.
        int maxX = screenWidth - viewWidth;
        int maxY = screenHeight - viewHeight;
        scrolling = true;
        // Velocity is cast to int pixels per second as OverScroller expects.
        scroller.fling(minX, minY, (int) x, (int) y, 0, maxX, 0, maxY);
        postInvalidate();
    }

    /**
     * Animate the view only if we were in the middle of a fling.
     */
    @Override
    public void computeScroll() {
        // The scrolling flag stops computeScroll moving the view during ordinary redraws.
        if (!scrolling){
            return;
        }
        if (scroller.computeScrollOffset()){
            int curX = scroller.getCurrX();
            int curY = scroller.getCurrY();
            // The scroller gives absolute positions, but the view moves by translation, so only
            // the change since the last frame is applied.
            float deltaX = curX - lastX;
            float deltaY = curY - lastY;
            translateBy(deltaX, deltaY);

            lastX = curX;
            lastY = curY;

            postInvalidate();
        }else {
            scrolling = false;
        }
    }    /**
     * Adjust the view's location, in screen coordinates, by the given amount.
     */
    final void translateBy(float deltaX, float deltaY) {
        setTranslationX(getTranslationX() + deltaX);
        setTranslationY(getTranslationY() + deltaY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super is not called here; only the size is stored for the fling bounds.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean up = event.getAction() == MotionEvent.ACTION_UP;
        // Let the GestureDetector interpret this event.
        if (!gestureDetector.onTouchEvent(event)){
           if (up){
               velocityTracker.clear();
           }
        }
        // Always consumes the touch so the whole gesture, up to the release, reaches this view.
        return true;
    }
}
