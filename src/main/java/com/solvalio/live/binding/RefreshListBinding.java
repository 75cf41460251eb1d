/*
 * Abstract base for a pull-to-refresh list binding. It holds the LoadMoreRecyclerView and
 * SuperSwipeRefreshLayout passed in by a concrete binding and declares bindable refreshing state,
 * whose setter the concrete class implements.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @Bindable
    protected boolean refreshing;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;
    @NonNull
    public final SuperSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The recycler view comes before the refresh layout in the argument order.
     */
    protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount, LoadMoreRecyclerView loadMoreRecyclerView, SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = loadMoreRecyclerView;
        this.swipeRefreshLayout = superSwipeRefreshLayout;
    }

    abstract public void setRefreshing(boolean refreshing);
}
