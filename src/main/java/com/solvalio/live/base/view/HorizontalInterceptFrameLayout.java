/*
 * A FrameLayout that, once enabled with setNeedDealIntercept, takes over mostly horizontal
 * gestures so that its own touch handling gets them instead of its children. Touches that start
 * inside a band near the bottom left are claimed at once. Others are claimed when they move
 * sideways. The bounds are computed in pixels when the class loads, and interceptTop is static, so
 * setInterceptTop affects every instance.
 */
package com.solvalio.live.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class HorizontalInterceptFrameLayout extends FrameLayout {
    /**
     * The band runs from 10dp to 270dp horizontally and ends 56dp above the screen bottom.
     */
    private float leftBound = SizeUtils.dp2px(10);
    private float rightBound = SizeUtils.dp2px(270);
    private float bottomBound = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(56);
    /**
     * By default the band's top is 222dp (56 + 166) above the screen bottom.
     */
    public static final int defaultInterceptTop = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(56) - SizeUtils.dp2px(166);
    private static float interceptTop = defaultInterceptTop;
    private float downX;
    private float downY;
    private boolean intercepting;
    private boolean needDealIntercept;

    public HorizontalInterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public HorizontalInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setInterceptTop(int interceptTop2) {
        interceptTop = interceptTop2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!needDealIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            intercepting = false;
            // A down outside the band goes to the children. A down inside is intercepted
            // immediately, so the rest of the gesture comes to this layout.
            if (downX < leftBound || downX > rightBound || downY < interceptTop || downY > bottomBound) {
                return super.onInterceptTouchEvent(ev);
            }
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            float gapX = Math.abs(downX - moveX);
            float gapY = Math.abs(downY - moveY);
            // A move is claimed when horizontal travel exceeds vertical, or exceeds 40 px on its
            // own. Examples: dx 30, dy 50 is not claimed; dx 45, dy 60 is claimed.
            if (gapX > gapY) {
                intercepting = true;
                return true;
            } else if (gapX > 40) {//单位像素
                intercepting = true;
                return true;
            } else if (intercepting) {
                return true;
            }
        } else { //其他事件（如ACTION_UP）：已开始拦截则继续拦截
            if (intercepting) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedDealIntercept(boolean needDealIntercept) {
        this.needDealIntercept = needDealIntercept;
    }
}
