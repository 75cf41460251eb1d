/*
 * Abstract holder for a video chat screen. It exposes six typed views as final public fields, plus
 * two bindable values, a video response and a click listener, that concrete subclasses store and
 * turn into view updates and click handling.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

public abstract class VideoChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final DiaTextView chatPrice;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView tipText;

  /**
   * VideoWaitBinding reads the head image and nickname from this during a rebind.
   */
  @Bindable
  protected HttpCheckIsVideoResponse videoInfo;

  /**
   * VideoWaitBinding writes this in setClick and reads it in handleClick at click time.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected VideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, CircleImageView avatar, DiaTextView chatPrice,
      TextView distanceText, TextView nicknameText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.avatar = avatar;
    this.chatPrice = chatPrice;
    this.distanceText = distanceText;
    this.nicknameText = nicknameText;
    this.tipText = tipText;
  }

  /**
   * Abstract, so each subclass chooses how the listener reaches its views; null is allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
