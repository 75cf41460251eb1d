/*
 * Lets a window-attached view be flung across the screen. Touch events go to a gesture detector
 * whose fling callback starts an OverScroller from the view's on-screen position, and
 * computeScroll then moves the window by each frame's offset until the scroller stops. It must be
 * added through WindowManager, because moving casts its layout params to
 * WindowManager.LayoutParams and updates them there.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 窗口拖动
 */
public class SliderLayout extends ConstraintLayout {

    private boolean scrolling;
    private int screenWidth;
    private int screenHeight;
    private int minFlingVelocity;
    int maxFlingVelocity;
    /**
     * Field initializers run before the constructor body, so this is set when the gesture detector
     * is built with it.
     */
    private GestureDetector.OnGestureListener gestureListener = new SliderGestureListener(this);
    float startX;
    float startY;
    float lastX;
    float lastY;
    private GestureDetector gestureDetector;
    VelocityTracker velocityTracker;
    OverScroller scroller;
    private int viewWidth;
    private int viewHeight;

    public SliderLayout(@NonNull Context context) {
        this(context, null);
    }

    public SliderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, gestureListener);
        velocityTracker = VelocityTracker.obtain();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        scroller = new OverScroller(context, interpolator);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Kept for the fling bounds.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean isComplete = action == MotionEvent.ACTION_UP;
        if (!gestureDetector.onTouchEvent(event)) {
            if (isComplete) {
                velocityTracker.clear();
            }
        }
        // Always consumes, so the detector keeps receiving the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs only while a fling is active; each pass posts another invalidate, which brings the
        // next computeScroll.
        if (!scrolling) return;
        boolean needsAnimating = scroller.computeScrollOffset();
        if (needsAnimating) {
            final int currentX = scroller.getCurrX();
            final int currentY = scroller.getCurrY();

            // The scroller works in absolute screen coordinates; only the change since the last
            // frame is added to the window's x and y.
            float dx = currentX - lastX;
            float dy = currentY - lastY;
            moveWindow(dx, dy);
            lastX = currentX;
            lastY = currentY;
            postInvalidate();
        } else {
            scrolling = false;
        }
    }

    final void fling(float velocityX, float velocityY) {
        // Ignored unless at least one axis reaches the platform's minimum fling velocity.
        if (Math.abs(velocityX) < minFlingVelocity && Math.abs(velocityY) < minFlingVelocity) {
            return;
        }

        final int[] location = new int[2];
        getLocationOnScreen(location);
        final int startX = location[0];
        final int startY = location[1];

        lastX = startX;
        lastY = startY;

        // Keeps the view fully on screen: with a 1080 px wide screen and a 300 px view, x stays
        // within 0..780.
        final int maxX = screenWidth - viewWidth;
        final int maxY = screenHeight - viewHeight;
        scrolling = true;
        scroller.fling(startX, startY, (int) velocityX, (int) velocityY,
                0, maxX, 0, maxY);
        postInvalidate();
    }

    /**
     * 移动窗口
     */
    final void moveWindow(float dx, float dy) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = (int) (params.x + dx);
        params.y = (int) (params.y + dy);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(this, params);
    }
}
