/*
 * Holds typed references to the views of a video chat screen, plus two included layouts (chatMsg
 * and subscribeLayout) and two bindable variables: the response data and one shared click
 * listener. The constructor takes the views from a subclass and links both included bindings to
 * this one as their container. Subclasses implement the setters and do all binding work.
 */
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
 * Every view field is final and set once in the constructor, so the layout's views cannot be
 * swapped after creation.
 */
public abstract class VideoChatBinding extends ViewDataBinding {
  @NonNull
  public final com.solvotix.common.component.base.view.FavorLayout favorLayout;

  @NonNull
  public final FrameLayout remoteVideoContainer;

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
  public final GiftControlLayout giftView;

  @NonNull
  public final GiftLuckyWinLayout luckyGiftView;

  @NonNull
  public final Group toolsLayout;

  @NonNull
  public final Group topBar;

  /**
   * An included layout's binding rather than a view; it is linked as a contained binding in the
   * constructor.
   */
  @NonNull
  public final ChatMsgBinding chatMsg;

  @NonNull
  public final ColorFilterImageView closeImage;

  @NonNull
  public final ColorFilterImageView followButton;

  @NonNull
  public final ImageView lockMasterIcon;

  @NonNull
  public final LottieAnimationView rechargeWallet;

  @NonNull
  public final ColorFilterImageView settingButton;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final DiaTextView sweetValueText;

  /**
   * A second included binding, handled the same way as chatMsg.
   */
  @NonNull
  public final ReservationCountdownBaseBinding subscribeLayout;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView specialGiftContainer;

  @NonNull
  public final TextView chatTimeText;

  @NonNull
  public final TextView sweetLayout;

  @Bindable
  protected HttpCheckIsVideoResponse videoResponse;

  /**
   * One listener serves every clickable view; it receives the clicked view, so it must tell the
   * sources apart by that view.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The parameter order differs from the field order, so subclasses must pass views in exactly
   * this sequence.
   */
  protected VideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavorLayout favorLayout, GiftControlLayout giftView,
      GiftLuckyWinLayout luckyGiftView, Group toolsLayout, ColorFilterImageView settingButton,
      ChatMsgBinding chatMsg, ImageView backgroundImage, ColorFilterImageView cancelButton,
      ColorFilterImageView callButton, LottieAnimationView rechargeWallet, ImageView lockMasterIcon,
      ColorFilterImageView closeImage, ColorFilterImageView followButton,
      ReservationCountdownBaseBinding subscribeLayout, ConstraintLayout rootLayout,
      FrameLayout remoteVideoContainer, com.opensource.svgaplayer.SVGAImageView specialGiftContainer,
      TextView sweetLayout, TextView chatPriceText, DiaTextView sweetValueText, TextView chatTimeText,
      TextView nickNameText, Group topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorLayout = favorLayout;
    this.giftView = giftView;
    this.luckyGiftView = luckyGiftView;
    this.toolsLayout = toolsLayout;
    this.settingButton = settingButton;
    this.chatMsg = chatMsg;
    // Makes this binding the container of chatMsg, so the included layout's binding work runs
    // together with this one.
    setContainedBinding(this.chatMsg);
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.callButton = callButton;
    this.rechargeWallet = rechargeWallet;
    this.lockMasterIcon = lockMasterIcon;
    this.closeImage = closeImage;
    this.followButton = followButton;
    this.subscribeLayout = subscribeLayout;
    // Same linking as for chatMsg; both included bindings must be linked before use.
    setContainedBinding(this.subscribeLayout);
    this.rootLayout = rootLayout;
    this.remoteVideoContainer = remoteVideoContainer;
    this.specialGiftContainer = specialGiftContainer;
    this.sweetLayout = sweetLayout;
    this.chatPriceText = chatPriceText;
    this.sweetValueText = sweetValueText;
    this.chatTimeText = chatTimeText;
    this.nickNameText = nickNameText;
    this.topBar = topBar;
  }

  public abstract void setVideoResponse(@Nullable HttpCheckIsVideoResponse videoResponse);

  /**
   * Implementations store the listener in clickListener.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
