/*
 * Abstract base binding that holds a load-more list, its swipe-refresh container and a bound
 * loading flag. The concrete binding implements setLoading to store the flag and drive the views'
 * visibility.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean loading;
  @NonNull
  public final LoadMoreRecyclerView recyclerView;
  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;
  protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
  /**
   * RefreshEmptyBinding implements this by storing the value, setting a dirty bit under a lock and
   * requesting a rebind.
   */
  public abstract void setLoading(boolean loading);

}
