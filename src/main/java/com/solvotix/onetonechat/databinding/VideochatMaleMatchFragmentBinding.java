package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solvotix.common.component.entity.UserInfo;

/**
 * Abstract holder for the male-match layout: public view references plus the bindable variables. A
 * subclass maps the views and implements the setters.
 */
public abstract class VideochatMaleMatchFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.FrameLayout cameraPreviewContainer;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView marqueeOne;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView marqueeThree;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView marqueeTwo;
  @NonNull
  public final com.solvotix.common.component.base.view.LayerAnimationView layerAnimation;
  @NonNull
  public final UserInfoBaseBinding matchUserInfoOne;
  @NonNull
  public final UserInfoBaseBinding matchUserInfoTwo;
  @NonNull
  public final android.widget.LinearLayout matchButtonLayout;
  @NonNull
  public final android.widget.LinearLayout peopleNumberContainer;
  @NonNull
  public final android.widget.Space spaceView;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView matchStartAnimation;
  @NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView maleMatchImage;
  @NonNull
  public final android.widget.TextView matchTip;
  @NonNull
  public final android.widget.TextView matchStartTip;
  @NonNull
  public final com.solvotix.common.component.base.view.MatchStatisticsView matchStatistics;
  @NonNull
  public final com.solvotix.common.component.base.view.MarqueeTextView matchTipMarquee;
  @NonNull
  public final android.widget.TextView peopleNumberDes;
  @NonNull
  public final com.solvotix.common.component.base.view.NumberAnimateTextView peopleNumber;
  @NonNull
  public final android.widget.TextView peopleUnit;
  @NonNull
  public final android.widget.TextView peopleNumberText;
  @NonNull
  public final android.view.View cameraPreviewLayer;
  /**
   * Set these through the setters. Writing a field directly marks nothing dirty, so no rebind
   * follows.
   */
  @Bindable
  protected UserInfo mLeftUserInfo;
  @Bindable
  protected UserInfo mRightUserInfo;
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observed local fields. The subclass passes 2, one for each
   * included UserInfoBaseBinding.
   */
  protected VideochatMaleMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , android.widget.FrameLayout cameraPreviewContainer
    , com.solvalio.marqueeview.HorizontalMarqueeView marqueeOne
    , com.solvalio.marqueeview.HorizontalMarqueeView marqueeThree
    , com.solvalio.marqueeview.HorizontalMarqueeView marqueeTwo
    , com.solvotix.common.component.base.view.LayerAnimationView layerAnimation
    , UserInfoBaseBinding matchUserInfoOne
    , UserInfoBaseBinding matchUserInfoTwo
    , android.widget.LinearLayout matchButtonLayout
    , android.widget.LinearLayout peopleNumberContainer
    , android.widget.Space spaceView
    , com.airbnb.lottie.LottieAnimationView matchStartAnimation
    , com.solvotix.common.component.base.view.ColorFilterImageView maleMatchImage
    , android.widget.TextView matchTip
    , android.widget.TextView matchStartTip
    , com.solvotix.common.component.base.view.MatchStatisticsView matchStatistics
    , com.solvotix.common.component.base.view.MarqueeTextView matchTipMarquee
    , android.widget.TextView peopleNumberDes
    , com.solvotix.common.component.base.view.NumberAnimateTextView peopleNumber
    , android.widget.TextView peopleUnit
    , android.widget.TextView peopleNumberText
    , android.view.View cameraPreviewLayer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorFilterImage = colorFilterImage;
    this.rootLayout = rootLayout;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.marqueeOne = marqueeOne;
    this.marqueeThree = marqueeThree;
    this.marqueeTwo = marqueeTwo;
    this.layerAnimation = layerAnimation;
    this.matchUserInfoOne = matchUserInfoOne;
    // Marks the included binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.matchUserInfoOne);
    this.matchUserInfoTwo = matchUserInfoTwo;
    setContainedBinding(this.matchUserInfoTwo);
    this.matchButtonLayout = matchButtonLayout;
    this.peopleNumberContainer = peopleNumberContainer;
    this.spaceView = spaceView;
    this.matchStartAnimation = matchStartAnimation;
    this.maleMatchImage = maleMatchImage;
    this.matchTip = matchTip;
    this.matchStartTip = matchStartTip;
    this.matchStatistics = matchStatistics;
    this.matchTipMarquee = matchTipMarquee;
    this.peopleNumberDes = peopleNumberDes;
    this.peopleNumber = peopleNumber;
    this.peopleUnit = peopleUnit;
    this.peopleNumberText = peopleNumberText;
    this.cameraPreviewLayer = cameraPreviewLayer;
  }
  /**
   * In the subclass the sides are crossed: the left value goes to matchUserInfoTwo and the right
   * value to matchUserInfoOne.
   */
  public abstract void setLeftUserInfo(@Nullable UserInfo LeftUserInfo);

  public abstract void setRightUserInfo(@Nullable UserInfo RightUserInfo);
  @Nullable
  public UserInfo getRightUserInfo() {
    return mRightUserInfo;
  }

  /**
   * One listener receives the clicks of every clickable view. Callers tell them apart by the view
   * passed in.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
