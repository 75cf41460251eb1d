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

/**
 * Abstract holder for the views of the asked video chat screen. A subclass maps the inflated
 * layout onto these fields and implements the setters. The fields are set once in the constructor
 * and never reassigned.
 */
public abstract class VideochatAskedBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout bigVideochatAskedViewContainer;

  @NonNull
  public final LayerAnimationView imgVideochatLayer;

  @NonNull
  public final LevelBaseBinding includeVideochatLevelLayout;

  @NonNull
  public final VideoChatBaseBinding includeVideochatMatchLayout;

  @NonNull
  public final ColorFilterImageView imgVideochatAskedSwitchCamera;

  @NonNull
  public final ColorFilterImageView imgVideochatAskedMicroClose;

  @NonNull
  public final CircleImageView imgVideochatAskedAvatar;

  @NonNull
  public final SVGAImageView svgLiveSpecial;

  @NonNull
  public final TextView tvVideochatAskedConnectTip;

  @NonNull
  public final TextView tvVideochatAskedTrycardTip;

  @NonNull
  public final TextView tvVideochatAskedWaitAccept;

  @NonNull
  public final TextView tvVideochatAskedWaitCancel;

  @NonNull
  public final TextView tvVideochatAskedWaitTip;

  @NonNull
  public final TextView tvVideochatAskedNickname;

  @NonNull
  public final DiaTextView tvVideochatSweet;

  @NonNull
  public final View viewVideochatAskedBigCameracloseLayer;

  @NonNull
  public final View vvVideochatAskedWaitingLayer;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected VideochatUserInfo mUserInfo;

  @Bindable
  protected HttpGetUserInfoResponse mUserInfoResponse;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the one subclass shown
   * passes 2, one per included binding. The parameter order differs from the field order, so views
   * must be passed in this signature's order.
   */
  protected VideochatAskedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View viewVideochatAskedBigCameracloseLayer,
      FrameLayout bigVideochatAskedViewContainer, LayerAnimationView imgVideochatLayer,
      LevelBaseBinding includeVideochatLevelLayout,
      VideoChatBaseBinding includeVideochatMatchLayout,
      ColorFilterImageView imgVideochatAskedSwitchCamera,
      ColorFilterImageView imgVideochatAskedMicroClose, CircleImageView imgVideochatAskedAvatar,
      SVGAImageView svgLiveSpecial, TextView tvVideochatAskedConnectTip,
      TextView tvVideochatAskedTrycardTip, TextView tvVideochatAskedWaitAccept,
      TextView tvVideochatAskedWaitCancel, TextView tvVideochatAskedWaitTip,
      TextView tvVideochatAskedNickname, DiaTextView tvVideochatSweet,
      View vvVideochatAskedWaitingLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideochatAskedViewContainer = bigVideochatAskedViewContainer;
    this.imgVideochatLayer = imgVideochatLayer;
    this.includeVideochatLevelLayout = includeVideochatLevelLayout;
    // Registers the included binding as a child of this one, so its rebinds run through this
    // binding.
    setContainedBinding(this.includeVideochatLevelLayout);
    this.includeVideochatMatchLayout = includeVideochatMatchLayout;
    setContainedBinding(this.includeVideochatMatchLayout);
    this.imgVideochatAskedSwitchCamera = imgVideochatAskedSwitchCamera;
    this.imgVideochatAskedMicroClose = imgVideochatAskedMicroClose;
    this.imgVideochatAskedAvatar = imgVideochatAskedAvatar;
    this.svgLiveSpecial = svgLiveSpecial;
    this.tvVideochatAskedConnectTip = tvVideochatAskedConnectTip;
    this.tvVideochatAskedTrycardTip = tvVideochatAskedTrycardTip;
    this.tvVideochatAskedWaitAccept = tvVideochatAskedWaitAccept;
    this.tvVideochatAskedWaitCancel = tvVideochatAskedWaitCancel;
    this.tvVideochatAskedWaitTip = tvVideochatAskedWaitTip;
    this.tvVideochatAskedNickname = tvVideochatAskedNickname;
    this.tvVideochatSweet = tvVideochatSweet;
    this.viewVideochatAskedBigCameracloseLayer = viewVideochatAskedBigCameracloseLayer;
    this.vvVideochatAskedWaitingLayer = vvVideochatAskedWaitingLayer;
  }

  /**
   * One listener serves every clickable view on this screen. The subclass also hands it to the
   * included match layout.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the last value given to setUserInfoResponse, or null if none was set.
   */
  @Nullable
  public HttpGetUserInfoResponse getUserInfoResponse() {
    return mUserInfoResponse;
  }

  public abstract void setUserInfo(@Nullable VideochatUserInfo userInfo);

  public abstract void setUserInfoResponse(@Nullable HttpGetUserInfoResponse userInfoResponse);

  @Nullable
  public VideochatUserInfo getUserInfo() {
    return mUserInfo;
  }
}
