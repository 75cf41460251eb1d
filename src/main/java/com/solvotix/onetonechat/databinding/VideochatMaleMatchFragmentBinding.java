/*
 * Declares the binding for a male-side matching screen: public fields for every view and two
 * included user cards, plus three bindable values that a generated subclass fills in. The
 * constructor only stores the views and registers both cards as contained bindings. All dirty
 * tracking and binding passes live in the subclass. Callers set data through the three abstract
 * setters and read the right-side value back through either getter.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solvotix.common.component.entity.UserInfo;

public abstract class VideochatMaleMatchFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.FrameLayout previewContainer;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView maleAvatarList;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView matchAvatarList;
  @NonNull
  public final com.solvalio.marqueeview.HorizontalMarqueeView femaleAvatarList;
  @NonNull
  public final com.solvotix.common.component.base.view.LayerAnimationView previewLayout;
  @NonNull
  public final UserInfoBaseBinding rightUserCard;
  @NonNull
  public final UserInfoBaseBinding leftUserCard;
  @NonNull
  public final android.widget.LinearLayout idleLayout;
  @NonNull
  public final android.widget.LinearLayout matchingLayout;
  @NonNull
  public final android.widget.Space spaceView;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView matchAnimView;
  @NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView matchingTopLayout;
  @NonNull
  public final android.widget.TextView introduceText;
  @NonNull
  public final android.widget.TextView matchStatusText;
  @NonNull
  public final com.solvotix.common.component.base.view.MatchStatisticsView visibilityLayout;
  @NonNull
  public final com.solvotix.common.component.base.view.MarqueeTextView warnMarqueeText;
  @NonNull
  public final android.widget.TextView matchingBottomLayout;
  @NonNull
  public final com.solvotix.common.component.base.view.NumberAnimateTextView onlineCountText;
  @NonNull
  public final android.widget.TextView peopleUnit;
  @NonNull
  public final android.widget.TextView peopleNumberText;
  @NonNull
  public final android.view.View cameraPreviewLayer;
  /**
   * Holds the value passed to setUserInfo; no getter in this class returns it.
   */
  @Bindable
  protected UserInfo mLeftUserInfo;
  /**
   * Holds the value passed to setMatchUserInfo, and both getMatchUserInfo and getRightUserInfo
   * read it.
   */
  @Bindable
  protected UserInfo mRightUserInfo;
  /**
   * The subclass's click callbacks read this listener at tap time; when it is null, taps are
   * dropped.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are matched only by position, and many share a type. A subclass that passes two of
   * them swapped still compiles but binds the wrong view.
   */
  protected VideochatMaleMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , android.widget.FrameLayout previewContainer
    , com.solvalio.marqueeview.HorizontalMarqueeView maleAvatarList
    , com.solvalio.marqueeview.HorizontalMarqueeView matchAvatarList
    , com.solvalio.marqueeview.HorizontalMarqueeView femaleAvatarList
    , com.solvotix.common.component.base.view.LayerAnimationView previewLayout
    , UserInfoBaseBinding rightUserCard
    , UserInfoBaseBinding leftUserCard
    , android.widget.LinearLayout idleLayout
    , android.widget.LinearLayout matchingLayout
    , android.widget.Space spaceView
    , com.airbnb.lottie.LottieAnimationView matchAnimView
    , com.solvotix.common.component.base.view.ColorFilterImageView matchingTopLayout
    , android.widget.TextView introduceText
    , android.widget.TextView matchStatusText
    , com.solvotix.common.component.base.view.MatchStatisticsView visibilityLayout
    , com.solvotix.common.component.base.view.MarqueeTextView warnMarqueeText
    , android.widget.TextView matchingBottomLayout
    , com.solvotix.common.component.base.view.NumberAnimateTextView onlineCountText
    , android.widget.TextView peopleUnit
    , android.widget.TextView peopleNumberText
    , android.view.View cameraPreviewLayer
  ) {
    // _localFieldCount is passed on unchanged; the subclass gives 2, one for each included card.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorFilterImage = colorFilterImage;
    this.rootLayout = rootLayout;
    this.previewContainer = previewContainer;
    this.maleAvatarList = maleAvatarList;
    this.matchAvatarList = matchAvatarList;
    this.femaleAvatarList = femaleAvatarList;
    this.previewLayout = previewLayout;
    this.rightUserCard = rightUserCard;
    // Each card is registered right after its field is assigned, so the stored instance routes its
    // rebind requests through this binding.
    setContainedBinding(this.rightUserCard);
    this.leftUserCard = leftUserCard;
    setContainedBinding(this.leftUserCard);
    this.idleLayout = idleLayout;
    this.matchingLayout = matchingLayout;
    this.spaceView = spaceView;
    this.matchAnimView = matchAnimView;
    this.matchingTopLayout = matchingTopLayout;
    this.introduceText = introduceText;
    this.matchStatusText = matchStatusText;
    this.visibilityLayout = visibilityLayout;
    this.warnMarqueeText = warnMarqueeText;
    this.matchingBottomLayout = matchingBottomLayout;
    this.onlineCountText = onlineCountText;
    this.peopleUnit = peopleUnit;
    this.peopleNumberText = peopleNumberText;
    this.cameraPreviewLayer = cameraPreviewLayer;
  }
  /**
   * In the subclass the sides are crossed: the left value goes to leftUserCard and the right
   * value to rightUserCard.
   */
  public abstract void setUserInfo(@Nullable UserInfo LeftUserInfo);

  /**
   * Returns mRightUserInfo, the same field that getRightUserInfo returns.
   */
  @Nullable
  public UserInfo getMatchUserInfo() {
    return mRightUserInfo;
  }

  /**
   * Stores the right-side value; in the subclass this is the only setter that marks rightUserCard
   * for update.
   */
  public abstract void setMatchUserInfo(@Nullable UserInfo RightUserInfo);
  @Nullable
  public UserInfo getRightUserInfo() {
    return mRightUserInfo;
  }

  /**
   * In the subclass this sets a dirty bit but pushes nothing to views, since the callbacks read
   * the field on each tap.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
