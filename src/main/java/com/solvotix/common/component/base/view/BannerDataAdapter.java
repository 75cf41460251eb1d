/*
 * Holds the item list a vertical banner cycles through and leaves binding each item's view to
 * subclasses. A null list counts as zero items, and getItem indexes the list directly, so the
 * banner wraps its position modulo getCount before calling it.
 */
package com.solvotix.common.component.base.view;

import android.view.View;

import java.util.List;

public abstract class BannerDataAdapter<T> {

    private List<T> items;
    private OnDataChangedListener listener;

    /** Set before VerticalBannerView.setAdapter, which binds the first two items. */
    public void setData(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    interface OnDataChangedListener{

    }

    public abstract void bindView(View view, T item);
}
