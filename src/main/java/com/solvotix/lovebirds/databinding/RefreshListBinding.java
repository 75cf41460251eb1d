/*
 * Abstract base for a refreshable list layout. It keeps the list and the swipe refresh layout as
 * final views, plus a bindable hasData flag that subclasses read in their binding pass to show or
 * hide views.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;

    /**
     * Defaults to false, so before any setter the list counts as empty, and RefreshEmptyBinding
     * then shows the empty layout.
     */
    @Bindable
    protected boolean mHasData;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadMoreRecyclerView recyclerView,
        SuperSwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
