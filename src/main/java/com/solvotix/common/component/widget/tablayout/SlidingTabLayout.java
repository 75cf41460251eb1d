/*
 * Horizontal strip of TextView tabs built from a title list. Each tab's click sets the pager's
 * item, and a page-change listener marks the matching tab selected, so the selection follows both
 * taps and swipes. The tabs sit in one LinearLayout, the single child a HorizontalScrollView
 * allows, which scrolls when they overflow.
 */
package com.solvotix.common.component.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * A row of tab titles over a ViewPager: tapping a title shows its page, the current page's title
 * is selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the scroll bar is hidden; the row still scrolls sideways.
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow past the screen so that the scroll view has
        // something to scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        setupWithViewPager(viewPager, Arrays.asList(titles));
    }

    public void setupWithViewPager(ViewPager viewPager, List<String> titles) {
        // Old tabs are removed, so a second call rebuilds the row instead of appending to it.
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp of side padding, e.g. 36 px at density 3.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy of i for the click lambda, which needs an effectively final value.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Swipes and code calls to setCurrentItem both arrive here and move the selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page already shown, since onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Exactly one tab ends up selected; a position outside the tabs clears them all.
            tabs.getChildAt(i).setSelected(i == position);
        }
    }
}
