/*
 * Declares the binding for a small incoming-match view: public fields for the cover image, video
 * area, level layout, texts and a video player view, plus a bindable user info and click listener.
 * The constructor stores the views and registers levelBinding as a contained binding. A subclass
 * supplies the two setters and the binding pass.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solvotix.common.component.entity.VideochatUserInfo;

public abstract class VideochatMatchAskedSmallBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.CircleImageView coverView;
  @NonNull
  public final android.widget.FrameLayout videoLayout;
  @NonNull
  public final com.solvotix.onetonechat.databinding.LevelBaseBinding levelBinding;
  @NonNull
  public final android.widget.TextView connectTip;
  @NonNull
  public final android.widget.TextView nicknameText;
  @NonNull
  public final android.widget.TextView tvIgnore;
  @NonNull
  public final android.widget.TextView firstActionText;
  @NonNull
  public final com.pili.pldroid.player.widget.PLVideoView videoView;
  /**
   * The subclass's setUserInfo writes this field; this class never reads it.
   */
  @Bindable
  protected VideochatUserInfo mUserInfo;
  @Bindable
  protected View.OnClickListener mClickListener;

  protected VideochatMatchAskedSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.solvotix.common.component.base.view.CircleImageView coverView
    , android.widget.FrameLayout videoLayout
    , com.solvotix.onetonechat.databinding.LevelBaseBinding levelBinding
    , android.widget.TextView connectTip
    , android.widget.TextView nicknameText
    , android.widget.TextView tvIgnore
    , android.widget.TextView firstActionText
    , com.pili.pldroid.player.widget.PLVideoView videoView
  ) {
    // _localFieldCount is the number of observed local fields, such as the included
    // levelBinding binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.videoLayout = videoLayout;
    this.levelBinding = levelBinding;
    // Registered right after assignment, so levelBinding's rebind requests go through this
    // binding.
    setContainedBinding(this.levelBinding);
    this.connectTip = connectTip;
    this.nicknameText = nicknameText;
    this.tvIgnore = tvIgnore;
    this.firstActionText = firstActionText;
    this.videoView = videoView;
  }
  public abstract void setUserInfo(@Nullable VideochatUserInfo videochatUserInfo);

  /**
   * The subclass stores the listener in mClickListener; this class declares no getter for it or
   * for mUserInfo.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
