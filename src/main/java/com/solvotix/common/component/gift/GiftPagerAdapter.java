/*
 * Pager of gift grids: one 4-column RecyclerView per page of up to 8 items. The constructor
 * creates an empty item list for each one-based page number, and these lists are kept for the
 * adapter's whole life. setPageItems refills a list in place, so the GiftListAdapter built for
 * that page keeps the same list object and only needs notifying. Grid views are recorded per page
 * when instantiated and dropped in destroyItem.
 */
package com.solvotix.common.component.gift;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.solvotix.common.component.entity.GiftListItem;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Keys run from page 1 to getCount(), and each one is present from construction.
     */
    private SparseArray<List<GiftListItem>> itemsByPage = new SparseArray<>();
    private SparseArray<RecyclerView> pageViews = new SparseArray<>();
    private int totalCount;
    private int scene;

    public GiftPagerAdapter(Context context, int totalCount, int scene) {
        this.context = context;
        this.scene = scene;
        this.totalCount = totalCount;
        // totalCount is assigned above because getCount depends on it, e.g. 17 gifts give 3 empty
        // page lists.
        for (int i = 1; i <= getCount(); i++) {
            itemsByPage.put(i, new ArrayList<GiftListItem>());
        }
    }

    public void setPageItems(int thisPage, List<GiftListItem> items) {
        // The contents are replaced in place, keeping the list object created in the constructor,
        // and then the page's grid is refreshed if it exists.
        List<GiftListItem> pageItems = itemsByPage.get(thisPage);
        pageItems.clear();
        pageItems.addAll(items);
        refreshPage(thisPage);
    }

    public boolean hasItems(int currentPage) {
        return itemsByPage.get(currentPage).size() > 0;
    }

    public void refreshPage(int currentPage) {
        // Pages that are not currently instantiated are skipped; their grid reads the list when it
        // is built.
        if (null != pageViews.get(currentPage) && null != pageViews.get(currentPage).getAdapter()) {
            pageViews.get(currentPage).getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pager positions start at 0, so position + 1 is the page whose grid is forgotten.
        pageViews.remove(position + 1);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give ceil(2.125) = 3 pages, and 0 gifts give 0 pages.
        return (int) Math.ceil(totalCount * 1.0 / 8.0);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int i) {
        RecyclerView currentView = new RecyclerView(context);
        int currPage = i + 1;
        GiftListAdapter adapter = new GiftListAdapter(itemsByPage.get(currPage), scene);
        currentView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        currentView.setAdapter(adapter);
        currentView.setTag(currPage);
        container.addView(currentView);
        pageViews.put(currPage, currentView);
        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
