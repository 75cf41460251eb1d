/*
 * A TextView that counts from its current number to a new one instead of jumping. Each
 * setNumberText call queues a from–to range that starts at the last target and updates
 * currentValue at once. Ranges play one at a time: the final frame of each animation marks the
 * view idle and starts the next queued range. Each step takes item_duration ms, capped per range
 * by a static maximum shared by all instances, and the digits use the dia.ttf asset font.
 */
package com.solvotix.common.component.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.component_common.R;

import java.util.LinkedList;

public class NumberAnimateTextView extends TextView {

    /**
     * Static, so setMaxTotalDuration changes the cap for every instance.
     */
    private static int maxTotalDuration = 3000;

    /**
     * False while a range is animating; new ranges then only join the queue.
     */
    private boolean isIdle = true;
    private int currentValue;
    private ValueAnimator animator;
    private int itemDuration;

    /**
     * FIFO of ranges waiting for the running animation to finish.
     */
    private LinkedList<NumberRange> pendingRanges;

    public NumberAnimateTextView(Context context) {
        this(context, null);
    }

    public NumberAnimateTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberAnimateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberAnimateTextView);
        currentValue = typedArray.getInt(R.styleable.NumberAnimateTextView_initvalue, 0);
        itemDuration = typedArray.getInt(R.styleable.NumberAnimateTextView_item_duration, 50);

        typedArray.recycle();
        // The asset must exist or the constructor fails.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "dia.ttf");
        setTypeface(typeface);

        pendingRanges = new LinkedList<>();
    }

    public static void setMaxTotalDuration(int maxTotalDuration) {
        NumberAnimateTextView.maxTotalDuration = maxTotalDuration;
    }

    /**
     * Shows the value directly without animating and makes it the start of the next range.
     */
    public void setInitValue(int value) {
        currentValue = value;
        setText(currentValue + "");
    }

    public void setNumberText(int value) {
        if(currentValue == value) {
            return;
        }
        NumberRange range = new NumberRange(currentValue, value);
        enqueueRange(range);
        // Updated before any animation runs, so quick calls 0→5 and then 12 queue 0→5 and 5→12.
        currentValue = value;
    }

    private void enqueueRange(NumberRange range) {
        pendingRanges.add(range);
        // When idle, the range just added is taken straight off the queue, so order is kept even
        // when this is re-entered from the listener.
        if(isIdle) {
            isIdle = false;
            NumberRange nextRange = pendingRanges.removeFirst();
            if(animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(nextRange.from, nextRange.to);
            // The duration is item_duration per unit of the passed range's span, capped. With 50
            // ms, 10→40 gives 1500 ms, while 0→100 gives 5000 ms, cut to 3000.
            long duration = itemDuration * Math.abs(range.from - range.to);
            animator.setDuration(duration > maxTotalDuration ? maxTotalDuration : duration);
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                setText(value + "");
                // At the last frame the view turns idle and hands the next queued range back to
                // enqueueRange, which starts it.
                if(animation.getAnimatedFraction() == 1) {
                    isIdle = true;
                    if(pendingRanges.size() > 0) {
                        NumberRange r = pendingRanges.removeFirst();
                        enqueueRange(r);
                    }
                }
            });
            animator.start();
        }

    }

    private class NumberRange {
        private int from;
        private int to;

        public NumberRange(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }
}
