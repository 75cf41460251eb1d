/*
 * A SwipeRefreshLayout that does not take over gestures that start out horizontal, so horizontally
 * scrolling children keep them. On down it stores the touch point. On move, once sideways travel
 * passes the touch slop and exceeds vertical travel, it stops intercepting for the rest of the
 * gesture. All other cases go to the normal pull-to-refresh handling, and the spinner uses the
 * colorAccent color.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.component_common.R;

public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float downX;
    private float downY;
    private boolean horizontalDragging;

    public SuperSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's minimum travel before a move counts as a drag, scaled for the screen
        // density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 设置刷新时候的颜色
        this.setColorSchemeResources(R.color.colorAccent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的位置
                downY = event.getY();
                downX = event.getX();
                // Each new gesture starts undecided.
                horizontalDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果水平拖拽了 则不拦截事件
                if (horizontalDragging) return false;
                // 获取当前手指位置
                float currentY = event.getY();
                float currentX = event.getX();
                // 获取水平 垂直方向上的已经移动的距离
                float xDistance = Math.abs(currentX - downX);
                // With a slop of 24, a move of dx 30 and dy 10 counts as horizontal, while dx 30
                // and dy 40 goes on to the refresh logic.
                float yDistance = Math.abs(currentY - downY);
                // 如果X轴位移大于最小位移量 X轴位移大于Y轴
                if (xDistance > mTouchSlop && xDistance > yDistance) {
                    // 水平方向拖拽事件
                    horizontalDragging = true;
                    // Returning false here, and for every later move of this gesture, lets the
                    // child handle the swipe.
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel ends the gesture, so the next one is judged afresh.
                horizontalDragging = false;
                break;
        }
        // Vertical or undecided moves keep the parent's pull-to-refresh interception.
        return super.onInterceptTouchEvent(event);
    }
}
