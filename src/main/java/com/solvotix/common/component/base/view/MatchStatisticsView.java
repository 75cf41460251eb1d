/*
 * Reports how long this view stays visible. On becoming VISIBLE it stores a start time and sends
 * event 1. On any later other visibility it sends event 2 with the elapsed whole seconds and then
 * forwards the change to an optional listener. The report is made by reflectively calling a static
 * method named QuickPairStayLog on the class that ObjectInject returns for "HttpWrapper".
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.base.listener.OnViewVisibilityListener;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.fxloglib.core.FxLog;

import java.lang.reflect.Method;

public class MatchStatisticsView extends View {

    private OnViewVisibilityListener visibilityListener;

    /**
     * Set to the current time on show and reset to 0 after the hide report, so 0 means no visible
     * period is open.
     */
    private long visibleStartTime;

    public MatchStatisticsView(Context contextq) {
        super(contextq);
    }

    public MatchStatisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void reportVisibility(int visibility, long requestEndTime) {
        if(visibility == 1) {
            visibleStartTime = System.currentTimeMillis();
        } else if(visibility == 2) {
            // The end timestamp becomes whole seconds since the start. Shown at 10000 ms and
            // hidden at 25500 ms gives (25500 - 10000) / 1000 = 15, with integer division dropping
            // the 0.5.
            requestEndTime -= visibleStartTime;
            requestEndTime /= 1000;
        }
        try {
            // The target is looked up by name at run time, so a missing class or method only ends
            // up in the catch below.
            Class<?> clazz = ObjectInject.getInstance().getClass("HttpWrapper");
            Method method = clazz.getDeclaredMethod("QuickPairStayLog", int.class, long.class);
            method.invoke(null, visibility, requestEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        FxLog.printLogD("MatchStatisticsView", "--visibility:" + visibility);
        if(visibility == VISIBLE) {

            //进入快速配对，上报
            reportVisibility(1, 0);

        } else if(visibleStartTime != 0) {
            // Only reached when a start time exists, so a hide without a prior show sends nothing.
            reportVisibility(2, System.currentTimeMillis());
            visibleStartTime = 0;
        }
        if(visibilityListener != null) {
            // Forwarded after reporting, for every visibility change.
            visibilityListener.onVisibilityChanged(changedView, visibility);
        }
    }

    public void setOnViewVisibilityListener(OnViewVisibilityListener onViewVisibilityListener) {
        this.visibilityListener = onViewVisibilityListener;
    }
}
