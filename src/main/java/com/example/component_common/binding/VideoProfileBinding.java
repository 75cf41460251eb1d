/*
 * Holds the views of a video profile card: video container and player, avatar, animation, action
 * button and several text views. It also holds two bindable values, a click listener and a
 * HelloUserInfo. A subclass finds the views, passes them in, and fills the avatar and nickname
 * from the user info. Both clickable views forward clicks to clickListener.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.common.component.entity.HelloUserInfo;
import com.google.android.material.button.MaterialButton;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public abstract class VideoProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final PhotoView avatarView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final PLVideoTextureView videoView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final DiaTextView distanceText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final AspectFrameLayout videoContainer;

  /**
   * Set through setClick and read by the subclass when a click arrives, so replacing it takes
   * effect without rebinding the views.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Declared here but set through the subclass's setUserInfo; a null value leaves the avatar and
   * nickname empty after the next rebind.
   */
  @Bindable
  protected HelloUserInfo userInfo;

  /**
   * videoContainer comes first in this signature although its field is declared last. Subclasses
   * must pass arguments in this order.
   */
  protected VideoProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectFrameLayout videoContainer, MaterialButton actionButton, PhotoView avatarView,
      LottieAnimationView animationView, PLVideoTextureView videoView, TextView priceText,
      TextView contentText, TextView nicknameText, DiaTextView distanceText, TextView sureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.animationView = animationView;
    this.videoView = videoView;
    this.priceText = priceText;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
    this.distanceText = distanceText;
    this.sureText = sureText;
  }

  /**
   * Accepts null; clicks on the bound views are then ignored.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
