package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solvotix.common.component.entity.VideochatUserInfo;

/**
 * Abstract holder for the small asked layout. A subclass maps the views and implements the
 * setters. Writing the bindable fields directly schedules no rebind.
 */
public abstract class VideochatMatchAskedSmallBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.CircleImageView avatarImage;
  @NonNull
  public final android.widget.FrameLayout videoContainer;
  @NonNull
  public final com.solvotix.onetonechat.databinding.LevelBaseBinding communicationLayout;
  @NonNull
  public final android.widget.TextView connectTip;
  @NonNull
  public final android.widget.TextView waitTip;
  @NonNull
  public final android.widget.TextView cancelTip;
  @NonNull
  public final android.widget.TextView acceptTip;
  @NonNull
  public final com.pili.pldroid.player.widget.PLVideoView videoPlayer;
  @Bindable
  protected VideochatUserInfo mVideochatUserInfo;
  @Bindable
  protected View.OnClickListener mClickListener;

  protected VideochatMatchAskedSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.solvotix.common.component.base.view.CircleImageView avatarImage
    , android.widget.FrameLayout videoContainer
    , com.solvotix.onetonechat.databinding.LevelBaseBinding communicationLayout
    , android.widget.TextView connectTip
    , android.widget.TextView waitTip
    , android.widget.TextView cancelTip
    , android.widget.TextView acceptTip
    , com.pili.pldroid.player.widget.PLVideoView videoPlayer
  ) {
    // _localFieldCount is the number of observed local fields, such as the included
    // communicationLayout binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.videoContainer = videoContainer;
    this.communicationLayout = communicationLayout;
    // Marks the included LevelBaseBinding as contained in this binding, so its rebind requests go
    // through this one.
    setContainedBinding(this.communicationLayout);
    this.connectTip = connectTip;
    this.waitTip = waitTip;
    this.cancelTip = cancelTip;
    this.acceptTip = acceptTip;
    this.videoPlayer = videoPlayer;
  }
  /**
   * Accepts null, like setClick.
   */
  public abstract void setVideochatUserInfo(@Nullable VideochatUserInfo videochatUserInfo);

  public abstract void setClick(@Nullable View.OnClickListener click);
}
