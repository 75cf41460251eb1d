package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.FavorLayout;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.component.view.GiftLuckyWinLayout;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

/**
 * Base for the video chat layout. It holds the views as fields and the two bindable variables, and
 * the subclass applies the bindings.
 */
public abstract class VideoChatBinding extends ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.FavorLayout favorLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ColorFilterImageView callButton;

  @NonNull
  public final ColorFilterImageView cancelButton;

  @NonNull
  public final TextView chatPriceText;

  @NonNull
  public final GiftControlLayout giftControlLayout;

  @NonNull
  public final GiftLuckyWinLayout giftLuckyWinLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final Group clearScreenGroup;

  /**
   * Included layout binding. It is registered as contained, so its pending state and lifecycle
   * follow this binding.
   */
  @NonNull
  public final ChatMsgBinding chatMsgBinding;

  @NonNull
  public final ColorFilterImageView closeImage;

  @NonNull
  public final ColorFilterImageView favorButton;

  @NonNull
  public final ImageView judgeImage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ColorFilterImageView moreButton;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final DiaTextView sweetCountText;

  /**
   * A second included binding, handled the same way as chatMsgBinding.
   */
  @NonNull
  public final ReservationCountdownBaseBinding reservationBinding;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * May be null. The subclass then falls back to zero counts and a null nickname.
   */
  @Bindable
  protected HttpCheckIsVideoResponse videoResponse;

  /**
   * One listener serves every clickable view, so the receiver tells them apart by the View passed
   * to onClick.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameter order must match the subclass constructor call exactly. Views of the same type in
   * the wrong position would be swapped without any error, since only the casts check types.
   */
  protected VideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavorLayout favorLayout, GiftControlLayout giftControlLayout,
      GiftLuckyWinLayout giftLuckyWinLayout, Group group, ColorFilterImageView moreButton,
      ChatMsgBinding chatMsgBinding, ImageView backgroundImage, ColorFilterImageView cancelButton,
      ColorFilterImageView callButton, LottieAnimationView lottieAnimation, ImageView judgeImage,
      ColorFilterImageView closeImage, ColorFilterImageView favorButton,
      ReservationCountdownBaseBinding reservationBinding, ConstraintLayout rootLayout,
      FrameLayout frameContainer, com.opensource.svgaplayer.SVGAImageView svgaImage,
      TextView titleText, TextView chatPriceText, DiaTextView sweetCountText, TextView timeText,
      TextView nickNameText, Group clearScreenGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorLayout = favorLayout;
    this.giftControlLayout = giftControlLayout;
    this.giftLuckyWinLayout = giftLuckyWinLayout;
    this.group = group;
    this.moreButton = moreButton;
    this.chatMsgBinding = chatMsgBinding;
    // Runs after the field is assigned, so the included binding is linked to this parent.
    setContainedBinding(this.chatMsgBinding);
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.callButton = callButton;
    this.lottieAnimation = lottieAnimation;
    this.judgeImage = judgeImage;
    this.closeImage = closeImage;
    this.favorButton = favorButton;
    this.reservationBinding = reservationBinding;
    setContainedBinding(this.reservationBinding);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.chatPriceText = chatPriceText;
    this.sweetCountText = sweetCountText;
    this.timeText = timeText;
    this.nickNameText = nickNameText;
    this.clearScreenGroup = clearScreenGroup;
  }

  /**
   * Implementations are expected to mark the binding dirty and request a rebind.
   */
  public abstract void setVideoResponse(@Nullable HttpCheckIsVideoResponse videoResponse);

  public abstract void setClick(@Nullable View.OnClickListener click);
}
