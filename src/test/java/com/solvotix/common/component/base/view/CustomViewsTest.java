/*
 * Robolectric tests of three custom views, each built directly inside a bare activity, with time
 * advanced through the main-looper shadow. NumberAnimateTextView gets two new values in a row.
 * LoadMoreRecyclerView gets a BaseRecyclerAdapter over a list that grows, plus a listener that
 * counts its calls, and is scrolled around its end before and after setLoading(false).
 * VerticalBannerView gets two TextView children and a three-item adapter and is run past one
 * interval.
 */
package com.solvotix.common.component.base.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.example.component_common.R;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Custom views of the layouts: the number text counts up to the new value (one step per item,
 * queued), the list asks for the next page once scrolled to its end and waits while it loads, the
 * vertical banner shows its items and turns to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void numberCountsUpAndListLoadsMore() {
        Utils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        NumberAnimateTextView number = new NumberAnimateTextView(activity);
        number.setInitValue(10);
        // Starting from 10, two changes are queued, to 20 and then 25. Only the last value must be
        // on screen at the end.
        number.setNumberText(20);
        number.setNumberText(25);
        // Five seconds give both queued count-ups time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25", number.getText().toString());

        LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add(i);
        }
        list.setAdapter(new BaseRecyclerAdapter<Integer, com.example.component_common.binding.GiftItemBinding>(rows, R.layout.female_giftdata_adapter) {
            @Override
            protected void convert(com.example.component_common.binding.GiftItemBinding binding, Integer item, int position) {
                binding.giftName.setText("row " + item);
            }
        });
        // A one-element array lets the lambda change the count, which a captured local could not.
        int[] asked = {0};
        list.setOnLoadMoreListener(() -> {
            asked[0]++;
            return true;
        });
        FrameLayout root = new FrameLayout(activity);
        // The fixed 1080x1920 size means only some of the 40 rows fit, so reaching the end takes a
        // real scroll.
        root.addView(list, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // Jumps to the last row, then nudges back and forth at the end so the list sees scroll
        // events there. Exactly one request must come from all of them.
        list.scrollToPosition(39);
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked[0]);

        // the same end again does not ask twice; the next page arrives, then its end asks again
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        assertEquals(1, asked[0]);
        for (int i = 40; i < 60; i++) {
            rows.add(i);
        }
        list.getAdapter().notifyDataSetChanged();
        // The next page is in, and clearing the loading flag is what lets a later end ask again.
        list.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 59 is the new end after 20 rows were appended to the first 40.
        list.scrollToPosition(59);
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, asked[0]);
    }

    @Test
    public void bannerShowsItsItemsAndTurns() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VerticalBannerView banner = new VerticalBannerView(activity);
        // Both children must exist before setAdapter, because it reads getChildAt(0) and
        // getChildAt(1).
        banner.addView(new TextView(activity));
        banner.addView(new TextView(activity));
        activity.setContentView(banner);
        BannerDataAdapter<String> adapter = new BannerDataAdapter<String>() {
            @Override
            public void bindView(View view, String item) {
                ((TextView) view).setText(item);
            }
        };
        adapter.setData(Arrays.asList("Ann", "Bea", "Cid"));
        // With three items, setAdapter binds Ann and Bea and sets position to 1.
        banner.setAdapter(adapter);
        assertEquals("Ann", ((TextView) banner.getChildAt(0)).getText().toString());

        // The count of 3 is above 1, so start posts the first step after the default 3000 ms
        // interval.
        banner.start();
        // 3500 ms covers the step at 3000 and its animation, but not the next step at 6000. After
        // it, the view showing Bea is child 0 and Cid, the item at index 2, is bound into child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Bea", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("Cid", ((TextView) banner.getChildAt(1)).getText().toString());
        assertEquals(banner.getHeight(), (int) banner.getChildAt(1).getTranslationY()); // waits below, unseen
    }
}
