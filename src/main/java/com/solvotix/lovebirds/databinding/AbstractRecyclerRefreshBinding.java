/*
 * Abstract data-binding base pairing a LoadMoreRecyclerView with a SuperSwipeRefreshLayout; the
 * constructor stores both views, and the subclass supplies the loading state handling and the bind
 * logic.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class AbstractRecyclerRefreshBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bindable state that the subclass writes in its setter, marks dirty and reads back in
   * executeBindings to set view visibility.
   */
  @Bindable
  protected boolean loading;

  protected AbstractRecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
