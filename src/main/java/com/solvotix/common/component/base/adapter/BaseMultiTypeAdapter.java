/*
 * Maps each view type to a binding layout in a SparseIntArray, filled by addItemType, and feeds
 * that layout to the base adapter's inflation. items is re-pointed whenever the base adapter swaps
 * its list, so it always names the current list.
 */
package com.solvotix.common.component.base.adapter;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Adapter whose item types each have a binding layout (addItemType); a subclass picks the type in
 * getItemViewType. items is the same list as data.
 */
public class BaseMultiTypeAdapter<T> extends BaseRecyclerAdapter<T, ViewDataBinding> {

    protected List<T> items;
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiTypeAdapter(List<T> data) {
        super(data);
        // The base constructor has already replaced a null list with a new one, so items never
        // starts null.
        this.items = this.data;
    }

    public void addItemType(int type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered returns 0, and 0 is then passed to inflation as the
        // layout id.
        return layouts.get(viewType);
    }

    @Override
    public void setData(List<T> list) {
        super.setData(list);
        // super.setData swaps the data field, so items must be re-pointed after it, or it would
        // still name the old list.
        this.items = this.data;
    }
}
