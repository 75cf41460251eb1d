/*
 * Abstract holder for a banner-topped list layout. It keeps the banner, the load-more list and the
 * swipe-refresh container as final public view fields, plus a bindable visible flag that
 * subclasses turn into view visibility.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

public abstract class BannerListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * BannerRefreshBinding writes this in setVisible and reads it in executeBindings.
   */
  @Bindable
  protected boolean visible;

  protected BannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
