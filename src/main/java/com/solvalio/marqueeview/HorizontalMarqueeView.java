/*
 * Wraps a horizontal LinearLayout that holds every view the adapter makes, all built when the
 * adapter is set. Scrolling is a Runnable that reposts itself on the view's handler, moves one
 * pixel every 30 ms and jumps back to 0 at the end. The scrolling flag gates it: startScroll posts
 * only once, and stopScroll both clears the flag and removes the pending step.
 */
package com.solvalio.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of the adapter's views that scrolls sideways by itself while started, wrapping round at
 * the end.
 */
public class HorizontalMarqueeView extends HorizontalScrollView {
    /**
     * 30 ms per pixel gives about 33 pixels per second.
     */
    private static final long STEP_DELAY = 30L;
    private final LinearLayout container;
    private MarqueeViewAdapter adapter;
    private boolean scrolling;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) return;
            // Example: content 800 wide in a view 300 wide gives max 500, and at scrollX 500 the
            // next step jumps to 0.
            int max = container.getWidth() - getWidth();
            // max <= 0 means the content fits, so the position stays at 0.
            scrollTo(max <= 0 || getScrollX() >= max ? 0 : getScrollX() + 1, 0);
            postDelayed(this, STEP_DELAY);
        }
    };

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the view, which is what gives it room to
        // scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(MarqueeViewAdapter adapter) {
        this.adapter = adapter;
        // Old views are removed before the null check, so passing null empties the row.
        container.removeAllViews();
        if (adapter == null) return;
        // Every position is created and bound immediately, with no recycling.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.onCreateView(container, i);
            adapter.onBindView(container, view, i);
            container.addView(view);
        }
    }

    public MarqueeViewAdapter getAdapter() {
        return adapter;
    }

    public void startScroll() {
        // Without this guard, a second start would post a second step and double the speed.
        if (scrolling) return;
        scrolling = true;
        postDelayed(step, STEP_DELAY);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(step);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting once the view leaves the window. Attaching again does not restart it, so
        // startScroll has to be called again.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
