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

/**
 * Base for the overlay that wraps the video chat layout. It adds the profile views and the same
 * two bindable variables.
 */
public abstract class VideoChatOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ColorFilterImageView avatarImage;

  @NonNull
  public final CircleImageView circleAvatar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlayBackground;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final DiaTextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LayerAnimationView layerAnimation;

  /**
   * The nested video chat binding. It gets its own videoResponse and listener only if the subclass
   * passes them on.
   */
  @NonNull
  public final VideoChatBinding videoChatBinding;

  @Bindable
  protected HttpCheckIsVideoResponse videoResponse;

  @Bindable
  protected View.OnClickListener clickListener;

  protected VideoChatOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View overlayBackground, LayerAnimationView layerAnimation,
      VideoChatBinding videoChatBinding, ColorFilterImageView avatarImage,
      CircleImageView circleAvatar, DiaTextView descriptionText, TextView nameText, TextView ageText,
      TextView statusText) {
    // The superclass must be constructed before setContainedBinding below can link the child.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.overlayBackground = overlayBackground;
    this.layerAnimation = layerAnimation;
    this.videoChatBinding = videoChatBinding;
    // Links the nested binding, so its pending state and lifecycle are tied to this overlay.
    setContainedBinding(this.videoChatBinding);
    this.avatarImage = avatarImage;
    this.circleAvatar = circleAvatar;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.statusText = statusText;
  }

  public abstract void setVideoResponse(
      @Nullable HttpCheckIsVideoResponse videoResponse);

  /**
   * Returns the last value set, which may be null, without triggering a rebind.
   */
  @Nullable
  public HttpCheckIsVideoResponse getVideoResponse() {
    return videoResponse;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
