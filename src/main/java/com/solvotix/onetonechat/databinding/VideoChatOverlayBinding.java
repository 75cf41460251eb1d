/*
 * Holds the views of a video call overlay: the local video area and its cover, a waiting state
 * with avatar, name and text, and the hangup controls. It nests a complete VideoChatBinding as
 * chatLayout and links it as a contained binding. It declares the same two bindable variables as
 * that binding and, unlike it, exposes a getter for the response.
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
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

public abstract class VideoChatOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ColorFilterImageView hangupButton;

  @NonNull
  public final CircleImageView waitingAvatar;

  @NonNull
  public final FrameLayout localVideoContainer;

  @NonNull
  public final View localVideoCover;

  @NonNull
  public final TextView hangupText;

  @NonNull
  public final DiaTextView sweetCountText;

  @NonNull
  public final TextView waitingName;

  @NonNull
  public final TextView waitingTextView;

  /**
   * A LayerAnimationView that groups the waiting avatar, name and text.
   */
  @NonNull
  public final LayerAnimationView waitingLayout;

  /**
   * A nested VideoChatBinding, through which the inner chat screen's own views and setters are
   * reached.
   */
  @NonNull
  public final VideoChatBinding chatLayout;

  @Bindable
  protected HttpCheckIsVideoResponse videoResponse;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The parameter order differs from the field order, so subclasses must pass views in exactly
   * this sequence.
   */
  protected VideoChatOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout localVideoContainer, View localVideoCover, LayerAnimationView waitingLayout,
      VideoChatBinding chatLayout, ColorFilterImageView hangupButton,
      CircleImageView waitingAvatar, DiaTextView sweetCountText, TextView waitingName, TextView hangupText,
      TextView waitingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localVideoContainer = localVideoContainer;
    this.localVideoCover = localVideoCover;
    this.waitingLayout = waitingLayout;
    this.chatLayout = chatLayout;
    // Makes this binding the container of chatLayout, so the nested binding's work runs together
    // with this one.
    setContainedBinding(this.chatLayout);
    this.hangupButton = hangupButton;
    this.waitingAvatar = waitingAvatar;
    this.sweetCountText = sweetCountText;
    this.waitingName = waitingName;
    this.hangupText = hangupText;
    this.waitingTextView = waitingTextView;
  }

  public abstract void setVideoResponse(
      @Nullable HttpCheckIsVideoResponse videoResponse);

  /**
   * Returns the last stored response, or null if none has been set.
   */
  @Nullable
  public HttpCheckIsVideoResponse getVideoResponse() {
    return videoResponse;
  }

  /**
   * Implementations store the listener in clickListener.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
