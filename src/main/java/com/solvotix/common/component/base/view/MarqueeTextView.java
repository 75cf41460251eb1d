/*
 * Scrolls a single line of text by animating the view's own scrollX with a ValueAnimator.
 * startScroll measures the text and animates linearly from the start offset to the text width, and
 * it notifies the listener on start and on natural end. stopScroll cancels the animator and resets
 * the scroll position; it also runs on detach, so the animator does not outlive the view.
 */
package com.solvotix.common.component.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that scrolls across: from the right edge out at the left (mode 100, the
 * default) or from its own start out at the left (101), over rndDuration ms after a first delay;
 * the listener is told when it starts and when it has gone by.
 */
public class MarqueeTextView extends AppCompatTextView {

    public static final int MODE_FROM_EDGE = 100;
    public static final int MODE_FROM_START = 101;

    /**
     * Duration of one full pass, in milliseconds.
     */
    private int rndDuration = 10000;
    private int scrollFirstDelay;
    private int scrollMode = MODE_FROM_EDGE;
    private OnScrollStatusListener listener;
    private ValueAnimator animator;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Lets the text be laid out wider than the view, so scrollTo can bring its hidden part
        // into view.
        setHorizontallyScrolling(true);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public void setRndDuration(int millis) {
        this.rndDuration = millis;
    }

    public void setScrollFirstDelay(int millis) {
        this.scrollFirstDelay = millis;
    }

    public void setScrollMode(int mode) {
        this.scrollMode = mode;
    }

    public void startScroll() {
        // Clears any running pass first, so two animators never drive scrollTo at the same time.
        stopScroll();
        float textWidth = getPaint().measureText(getText().toString());
        // A negative scrollX moves content to the right, so -getWidth starts the text just past
        // the right edge. Example: a 300px view with 500px of text scrolls from -300 to 500, which
        // is 800px over rndDuration. Before layout getWidth is 0, so edge mode starts like start
        // mode.
        int from = scrollMode == MODE_FROM_START ? 0 : -getWidth();
        animator = ValueAnimator.ofInt(from, (int) textWidth);
        // Zero or negative durations become 1ms.
        animator.setDuration(Math.max(rndDuration, 1));
        animator.setStartDelay(scrollFirstDelay);
        animator.setInterpolator(new LinearInterpolator());
        // The linear interpolator keeps the speed constant across the pass.
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            // Canceling also fires onAnimationEnd, so this flag limits onEnd to a pass that ran to
            // completion.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onBegin();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    public void stopScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Puts the text back at its resting position after any stop.
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator when the view leaves the window; no onEnd is sent.
        stopScroll();
    }

    public interface OnScrollStatusListener {
        /** The text starts moving (after the first delay). */
        void onBegin();

        /** The text has gone by. */
        void onEnd();
    }
}
