/*
 * Declares the load-more list and the swipe-refresh layout for panel layouts, together with a
 * bindable refreshing flag. Subclasses implement setRefreshing to store that flag and request
 * their own rebind. Until a value is assigned the flag is false, the Java default for boolean
 * fields.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class LoadMoreRefreshPanelBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @Bindable
  protected boolean refreshing;

  protected LoadMoreRefreshPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshing(boolean refreshing);
}
