/*
 * A FrameLayout that hides the soft keyboard through KeyboardUtils whenever a gesture starts
 * (ACTION_DOWN) inside it. Every event, including that down, is then forwarded to its children as
 * usual.
 */
package com.solvotix.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

public class TouchCloseInfutSoftMethodFrameLayout extends FrameLayout {

    public TouchCloseInfutSoftMethodFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            super.dispatchTouchEvent(ev);
        } else {
            KeyboardUtils.hideSoftInput(this);
            super.dispatchTouchEvent(ev);
        }

        // The result of super is ignored and this view always reports the event as handled, so its
        // parent keeps delivering the rest of the gesture here.
        return true;
    }

    public TouchCloseInfutSoftMethodFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchCloseInfutSoftMethodFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
