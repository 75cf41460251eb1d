/*
 * Base data-binding class for a list screen with an app bar, a banner, a load-more list and a
 * swipe-refresh container, kept as public final views, plus one bindable flag in mEmpty. A
 * subclass maps the inflated views, passes them to this constructor, and implements setHasData to
 * store the flag and schedule a rebind.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AbstractRefreshBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull public final com.youth.banner.Banner banner;
  @NonNull public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;
  @NonNull public final com.solvotix.common.component.base.view.SuperSwipeRefreshLayout refreshLayout;
  // variables
  @androidx.databinding.Bindable protected boolean mEmpty;


  protected AbstractRefreshBinding(Object bindingComponent, View root, int localFieldCount
    , com.google.android.material.appbar.AppBarLayout appBarLayout
    , com.youth.banner.Banner banner
    , com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView
    , com.solvotix.common.component.base.view.SuperSwipeRefreshLayout refreshLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
  /**
   * In the shown subclass, true makes the list visible and hides the empty layout, and false does
   * the reverse.
   */
  public abstract void setHasData(boolean Empty);
}
