/*
 * Declares the list screen's three views and one bindable variable, refreshing, whose setter a
 * subclass implements to update the empty-state view. The views arrive through the protected
 * constructor and are kept as final fields.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a pull-to-refresh list with an empty-state text (system_msg_fragment).
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final com.solvotix.message.view.PointConstraintLayout pointLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;

    /**
     * Takes the views already cast from the mapped slots; the empty-state view is kept by the
     * subclass, not here.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvotix.message.view.PointConstraintLayout pointLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointLayout = pointLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /** True when the list has rows; false shows the empty-state text. */
    public abstract void setRefreshing(boolean refreshing);

    @Bindable
    protected boolean mRefreshing;
}
