/*
 * Declares the load-more list and the swipe-refresh layout shared by subclasses, plus a bindable
 * refreshing flag that they read when updating views. The abstract setRefreshing leaves each
 * subclass to store the flag and schedule its own rebind. The flag defaults to false until a value
 * is set.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class LoadMoreRefreshBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @Bindable
  protected boolean refreshing;

  protected LoadMoreRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshing(boolean refreshing);
}
