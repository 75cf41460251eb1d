/*
 * Custom View that slides one bitmap across the screen width. setGift stores the bitmap and
 * callback and asks for a new measure, so the view's height follows the bitmap. show runs a linear
 * ValueAnimator on offsetX, redraws on every frame, and when the run ends drops the bitmap and
 * calls onFinished. Set the lifecycle, duration and gift before calling show, because detaching
 * from the window cancels the animation.
 */
package com.solvotix.common.component.gift.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Draws the snapshot of a gift banner moving from the right edge to off the left edge in the set
 * duration, then tells the callback; nothing runs once the lifecycle is destroyed.
 */
public class DanmuGiftSurfaceView extends View {

    private Bitmap gift;
    private DanmuGiftCallback callback;
    private Lifecycle lifecycle;
    private long duration = 5000;
    private float offsetX;
    private ValueAnimator animator;

    public DanmuGiftSurfaceView(Context context) {
        super(context);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Milliseconds (as the gift message gives them); 0 keeps 5 s. */
    public void setDuration(long millis) {
        if (millis > 0) {
            duration = millis;
        }
    }

    public void setGift(Bitmap gift, DanmuGiftCallback callback) {
        this.gift = gift;
        this.callback = callback;
        requestLayout();
    }

    public void show() {
        // With no bitmap, or a destroyed lifecycle, no animation starts, but onFinished is still
        // called so the caller's sequence moves on.
        if (gift == null || (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        // For example, on a 1080-pixel screen with a 300-pixel bitmap, offsetX runs from 1080 to
        // -300. The bitmap enters at the right edge and ends fully past the left, moving 1380
        // pixels over the default 5000 ms.
        animator = ValueAnimator.ofFloat(width, -gift.getWidth());
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            offsetX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled ValueAnimator also ends, so a cancel from onDetachedFromWindow lands
                // here too. Clearing gift makes onDraw paint nothing from then on.
                gift = null;
                invalidate();
                if (callback != null && (lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 0 until a bitmap is set, so an empty view takes no space.
        setMeasuredDimension(ScreenUtils.getScreenWidth(), gift == null ? 0 : gift.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gift != null && !gift.isRecycled()) {
            canvas.drawBitmap(gift, offsetX, 0, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
