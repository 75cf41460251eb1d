/*
 * Holds the views of an incoming video-chat call screen: the video container, waiting-state texts,
 * avatar, accept and hang-up buttons, and two nested bindings, together with three bindable
 * values. The protected constructor stores the views and registers each nested binding with
 * setContainedBinding, so that this binding can manage them. Subclasses implement the setters. The
 * getters return whatever the last setter call stored, or null before any call.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.LayerAnimationView;
import com.solvotix.common.component.entity.VideochatUserInfo;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class VideochatAskedBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout bigVideoContainer;

  @NonNull
  public final LayerAnimationView callingLayout;

  /**
   * Nested binding taken from an included layout; the subclass sets its level value.
   */
  @NonNull
  public final LevelBaseBinding waitingUserLayout;

  /**
   * Nested binding taken from the other included layout; the subclass passes it the click listener
   * and the user-info response.
   */
  @NonNull
  public final VideoChatBaseBinding chatLayout;

  @NonNull
  public final ColorFilterImageView ivWaitHangup;

  @NonNull
  public final ColorFilterImageView ivWaitAccept;

  @NonNull
  public final CircleImageView ivWaitAvatar;

  @NonNull
  public final SVGAImageView specialGiftContainer;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvWaitDesc;

  @NonNull
  public final TextView tvWaitingStatus;

  @NonNull
  public final TextView waitingTipLayout;

  @NonNull
  public final TextView tvWaitTip;

  @NonNull
  public final TextView tvWaitName;

  @NonNull
  public final DiaTextView tvSweetCount;

  @NonNull
  public final View cameraClosedCover;

  @NonNull
  public final View waitingBackground;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Set through setChatInfo. The subclass in this document stores it without requesting a rebind.
   */
  @Bindable
  protected VideochatUserInfo mChatInfo;

  @Bindable
  protected HttpGetUserInfoResponse mUserInfo;

  /**
   * The parameter order differs from the field order: cameraClosedCover comes first and
   * waitingBackground last. Subclasses must pass the views in parameter order.
   */
  protected VideochatAskedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraClosedCover,
      FrameLayout bigVideoContainer, LayerAnimationView callingLayout,
      LevelBaseBinding waitingUserLayout,
      VideoChatBaseBinding chatLayout,
      ColorFilterImageView ivWaitHangup,
      ColorFilterImageView ivWaitAccept, CircleImageView ivWaitAvatar,
      SVGAImageView specialGiftContainer, TextView tvConnectStatus,
      TextView tvWaitDesc, TextView tvWaitingStatus,
      TextView waitingTipLayout, TextView tvWaitTip,
      TextView tvWaitName, DiaTextView tvSweetCount,
      View waitingBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoContainer = bigVideoContainer;
    this.callingLayout = callingLayout;
    this.waitingUserLayout = waitingUserLayout;
    // This call must come after the field assignment, because it passes the stored reference;
    // called earlier, that reference would still be null.
    setContainedBinding(this.waitingUserLayout);
    this.chatLayout = chatLayout;
    setContainedBinding(this.chatLayout);
    this.ivWaitHangup = ivWaitHangup;
    this.ivWaitAccept = ivWaitAccept;
    this.ivWaitAvatar = ivWaitAvatar;
    this.specialGiftContainer = specialGiftContainer;
    this.tvConnectStatus = tvConnectStatus;
    this.tvWaitDesc = tvWaitDesc;
    this.tvWaitingStatus = tvWaitingStatus;
    this.waitingTipLayout = waitingTipLayout;
    this.tvWaitTip = tvWaitTip;
    this.tvWaitName = tvWaitName;
    this.tvSweetCount = tvSweetCount;
    this.cameraClosedCover = cameraClosedCover;
    this.waitingBackground = waitingBackground;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the last value given to setUserInfo, or null if none was set.
   */
  @Nullable
  public HttpGetUserInfoResponse getUserInfo() {
    return mUserInfo;
  }

  /**
   * The subclass's setVariable routes BR.userInfo to this method.
   */
  public abstract void setChatInfo(@Nullable VideochatUserInfo userInfo);

  public abstract void setUserInfo(@Nullable HttpGetUserInfoResponse userInfoResponse);

  /**
   * Returns the last value stored by setChatInfo, or null if none was set.
   */
  @Nullable
  public VideochatUserInfo getChatInfo() {
    return mChatInfo;
  }
}
