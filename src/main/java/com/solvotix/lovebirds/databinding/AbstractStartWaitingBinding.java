/*
 * Abstract data-binding base for a layout with back, share and menu images, a title, a sliding tab
 * bar over a non-scrolling pager, a waiting layout and an included countdown binding. The
 * generated subclass finds every view and passes it up, then implements setClick and the bind
 * logic that reads the bindable fields below.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.widget.NoScrollViewPager;
import com.solvotix.common.component.widget.tablayout.SlidingTabLayout;
import com.solvotix.lovebirds.component.view.StartWaitingLayout;
import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;

public abstract class AbstractStartWaitingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ReservationCountdownBaseBinding countdownBinding;

  @NonNull
  public final StartWaitingLayout startWaitingLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected boolean waiting;

  @Bindable
  protected int sex;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected AbstractStartWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, ImageView menuImage,
      ReservationCountdownBaseBinding countdownBinding, StartWaitingLayout startWaitingLayout,
      SlidingTabLayout tabLayout, TextView titleText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.menuImage = menuImage;
    this.countdownBinding = countdownBinding;
    // Registers the included countdown binding as contained in this one, so rebind requests it
    // raises are routed through this binding instead of being scheduled separately.
    setContainedBinding(this.countdownBinding);
    this.startWaitingLayout = startWaitingLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which stores the listener, sets its dirty bit and notifies
   * observers; one listener serves every clickable view.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

}
