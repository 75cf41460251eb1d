/*
 * Abstract data-binding base pairing a LoadMoreRecyclerView with the AndroidX SwipeRefreshLayout,
 * plus a bindable loading flag that the subclass's setLoading writes before the views are rebound.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

public abstract class AbstractSwipeRefreshBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected boolean loading;

  protected AbstractSwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Declared here so callers holding the base type can drive the loading state; the subclass turns
   * it into view visibility.
   */
  public abstract void setLoading(boolean loading);

}
