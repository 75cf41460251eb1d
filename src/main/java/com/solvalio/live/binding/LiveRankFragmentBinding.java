/*
 * Declares the rank screen's views, a bindable position count and a click listener. A subclass
 * fills the view fields from its mapped bindings array and implements the two setters.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.common.component.widget.tablayout.SlidingTabLayout;
import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;

public abstract class LiveRankFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ReservationCountdownBaseBinding reservationCountdown;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView unreadBadge;

  @NonNull
  public final ViewPager viewPager;

  /**
   * In the subclass, a value above 0 shows the unread badge and a value above 99 shows "99+".
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected View.OnClickListener mClick;

  protected LiveRankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReservationCountdownBaseBinding reservationCountdown, ImageView moreIcon,
      SlidingTabLayout tabLayout, TextView unreadBadge, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationCountdown = reservationCountdown;
    // Contains the countdown binding, so its rebind requests go through this binding.
    setContainedBinding(this.reservationCountdown);
    this.moreIcon = moreIcon;
    this.tabLayout = tabLayout;
    this.unreadBadge = unreadBadge;
    this.viewPager = viewPager;
  }

  public abstract void setPosition(int position);

  /**
   * In the subclass, clicks on moreIcon are passed to this listener.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
