/*
 * Shows a combo count as "x" plus the number and replays a short shrink-in pop each time the count
 * is set. When the pop finishes, it calls the one registered OnAnimatorListener, so callers can
 * chain their next step on the animation's end rather than on the text change.
 */
package com.solvotix.onetonechat.component.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Combo count of a gift lane ("x3"): each new count pops the text, then tells the listener.
 */
public class NumView extends AppCompatTextView {

    public interface OnAnimatorListener {
        void onAnimationEnd();
    }

    private OnAnimatorListener listener;

    public NumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
    }

    public void setNum(int num) {
        setText("x" + num);
        AnimatorSet set = new AnimatorSet();
        // Both axes scale from 1.6 to 1 together over 300 ms, so setNum(3) shows "x3" drawn at
        // 160% size settling to normal.
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.6f, 1f), ObjectAnimator.ofFloat(this, "scaleY", 1.6f, 1f));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the pop ends, so one set or cleared meanwhile is the
                // one used. Each setNum call starts its own set, and every set that finishes fires
                // this.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        set.start();
    }
}
