/*
 * Abstract holder for a swipe-to-refresh list layout. It stores the load-more list and the refresh
 * container as final public fields and declares a bindable visible flag that subclasses map to
 * view visibility.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * EmptyListBinding writes this in setVisible and reads it in executeBindings.
   */
  @Bindable
  protected boolean visible;

  protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
