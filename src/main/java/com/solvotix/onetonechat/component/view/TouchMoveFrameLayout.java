/*
 * Splits touch gestures between its children and a horizontal swipe action. Vertical-leaning moves
 * reach the children, and at the end of the gesture a mostly horizontal total movement toggles the
 * first child's visibility and notifies the listener instead of delivering the UP. It consumes
 * every event it receives.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.fxloglib.core.FxLog;

public class TouchMoveFrameLayout extends FrameLayout {
    private float downRawX;
    private float downRawY;

    private float lastRawX;
    private float lastRawY;
    private ScrollStateListener scrollListener;

    public TouchMoveFrameLayout(@NonNull Context context) {
        super(context);
    }

    public TouchMoveFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchMoveFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN always reaches the children so they can start tracking; it also resets both
                // the gesture origin and the per-move reference point.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                super.dispatchTouchEvent(ev);
                FxLog.printLogD("dispatchTouchEvent","touchX:"+downRawX+"-touchY:"+downRawY);
                break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();
                float endX = moveX - lastRawX;
                float endy = moveY - lastRawY;
                // Each step is compared with the previous event, not with DOWN: only a step whose
                // horizontal part is under 0.7 times its vertical part is passed on, so a still
                // step of (0, 0) is dropped.
                if (Math.abs(endX) < Math.abs(endy) * 0.7) {
                    FxLog.printLogD("dispatchTouchEvent", "move noexcute");
                    super.dispatchTouchEvent(ev);
                }
                lastRawX = moveX;
                lastRawY = moveY;
            }

            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Totals are measured from DOWN. A tap of (0, 0) fails the strict test below and
                // its UP reaches the children; (100, 50) passes because 100 > 35.
                float resultX = ev.getRawX() - downRawX;
                float resultY = ev.getRawY() - downRawY;
                FxLog.printLogD("dispatchTouchEvent", "resultX:" + resultX + "-" + "resultY:" + resultY);
                // The whole gesture from DOWN decides: a rightward swipe hides the first child
                // (state 0), a leftward one shows it (state 1); children get a CANCEL instead of the UP.
                if (Math.abs(resultX) > Math.abs(resultY) * 0.7) {
                    FxLog.printLogD("dispatchTouchEvent", "excute");
                    // A copy keeps the incoming event unchanged, and it is recycled after
                    // dispatch.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (resultX > 0) {
                        if (getChildCount() > 0) {
                            getChildAt(0).setVisibility(View.INVISIBLE);
                            if (scrollListener != null) {
                                scrollListener.onScrollStateChanged(0);
                            }
                        }
                    } else {
                        if (getChildCount() > 0) {
                            getChildAt(0).setVisibility(View.VISIBLE);
                            if (scrollListener != null) {
                                scrollListener.onScrollStateChanged(1);
                            }
                        }
                    }
                } else {
                    FxLog.printLogD("dispatchTouchEvent", "noexcute");
                    super.dispatchTouchEvent(ev);
                }
            }
            break;
            default:
                super.dispatchTouchEvent(ev);
                break;
        }
        // Returning true keeps this layout receiving the rest of the gesture even when no child
        // handled DOWN.
        return true;

    }

    public void setOnScrollStateChangeListener(ScrollStateListener listener) {
        scrollListener = listener;
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(int newState);
    }

}
