/*
 * A ConstraintLayout that, on each ACTION_DOWN reaching dispatchTouchEvent, reports the touch's
 * raw screen coordinates to an optional listener. It then dispatches the event as usual, so its
 * own touch handling is unchanged.
 */
package com.solvotix.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 扩展ConstraintLayout，按下时将触点的屏幕坐标回调给监听者
 */
public class PointConstraintLayout extends ConstraintLayout {


    public PointConstraintLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs before super.dispatchTouchEvent, so it sees the down even when a child
        // consumes it. Super's result is returned unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (downPointListener != null) {
                    downPointListener.onDown(ev.getRawX(), ev.getRawY());
                }
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Null until setOnDownPointListener is called; passing null there turns the callback off
     * again.
     */
    private OnDownPointListener downPointListener;

    public void setOnDownPointListener(OnDownPointListener downPointListener) {
        this.downPointListener = downPointListener;
    }

    public interface OnDownPointListener {
        void onDown(float x, float y);
    }

    public PointConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
