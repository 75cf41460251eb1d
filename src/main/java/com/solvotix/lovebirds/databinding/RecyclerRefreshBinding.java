/*
 * Abstract binding that keeps the two views of a refreshable list layout, a LoadMoreRecyclerView
 * and a SwipeRefreshLayout, in public final fields assigned once by its constructor;
 * RecyclerRefreshBindingImpl supplies them from the inflated layout.
 */
package com.solvotix.lovebirds.databinding;

public abstract class RecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  protected RecyclerRefreshBinding(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount,
      com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
