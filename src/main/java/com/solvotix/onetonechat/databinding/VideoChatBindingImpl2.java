/*
 * Declares the quick-match caller's in-call screen as final fields set once by the concrete
 * subclass's constructor. They cover the gift, lucky-win and favor layers, the bottom control
 * icons, the chat strip, the countdown and charge tips, and the peer's name, price and sweetCount
 * texts. Two bindable variables drive the screen: the call's HttpCheckIsVideoResponse, which
 * setVideoResponse takes, and one click listener for the controls.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

/**
 * Binding of videochat_new_ask_match_comunication_fragment: the in-call controls of the quick-match caller.
 */
public abstract class VideoChatBindingImpl2 extends ViewDataBinding {
    /**
     * FavorLayout, GiftControlLayout and GiftLuckyWinLayout are custom views of this app, and the
     * binding only holds references to them.
     */
    @NonNull
    public final com.solvotix.common.component.base.view.FavorLayout favorLayout;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftControlLayout giftShowView;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftLuckyWinLayout luckyGiftView;
    /**
     * bottomBar and clearScreenGroup are ConstraintLayout Groups, so setting one's visibility
     * hides or shows every view it lists together without touching each.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group bottomBar;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView ivSetting;
    /**
     * chatMsgLayout is a nested binding of an included layout, not a view, and its own views are
     * reached through its fields.
     */
    @NonNull
    public final ChatMsgBinding chatMsgLayout;
    @NonNull
    public final android.widget.ImageView ivLockMaster;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView cancelButton;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView giftIcon;
    /**
     * walletAnimView is a Lottie animation view, so play and stop it through its own methods.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView walletAnimView;
    @NonNull
    public final android.widget.ImageView judgeIcon;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView muteIcon;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView tvFollow;
    @NonNull
    public final android.widget.LinearLayout countdownLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCountdown;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvChargeTip;
    @NonNull
    public final android.widget.TextView topBar;
    @NonNull
    public final android.widget.TextView tvCallPrice;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView tvSweetCount;
    @NonNull
    public final android.widget.TextView tvElapsedTime;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final androidx.constraintlayout.widget.Group clearScreenGroup;
    /**
     * These are kept in m-prefixed fields, unlike the other base bindings, and getVideoResponse is
     * the only getter of the two.
     */
    @Bindable
    protected HttpCheckIsVideoResponse mVideoResponse;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The argument order must match the subclass's super call exactly. Many arguments share a
     * type, so a swap would still compile yet wire the wrong views.
     */
    protected VideoChatBindingImpl2(Object _bindingComponent, View _root, int _localFieldCount,
            com.solvotix.common.component.base.view.FavorLayout favorLayout, com.solvotix.onetonechat.component.view.GiftControlLayout giftShowView, com.solvotix.onetonechat.component.view.GiftLuckyWinLayout luckyGiftView, androidx.constraintlayout.widget.Group bottomBar, com.solvotix.common.component.base.view.ColorFilterImageView ivSetting, ChatMsgBinding chatMsgLayout, android.widget.ImageView ivLockMaster, com.solvotix.common.component.base.view.ColorFilterImageView cancelButton, com.solvotix.common.component.base.view.ColorFilterImageView giftIcon, com.airbnb.lottie.LottieAnimationView walletAnimView, android.widget.ImageView judgeIcon, com.solvotix.common.component.base.view.ColorFilterImageView muteIcon, com.solvotix.common.component.base.view.ColorFilterImageView tvFollow, android.widget.LinearLayout countdownLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView tvCountdown, android.widget.TextView tvTip, android.widget.TextView tvChargeTip, android.widget.TextView topBar, android.widget.TextView tvCallPrice, com.solvotix.common.component.base.view.DiaTextView tvSweetCount, android.widget.TextView tvElapsedTime, android.widget.TextView tvNickname, androidx.constraintlayout.widget.Group clearScreenGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favorLayout = favorLayout;
        this.giftShowView = giftShowView;
        this.luckyGiftView = luckyGiftView;
        this.bottomBar = bottomBar;
        this.ivSetting = ivSetting;
        this.chatMsgLayout = chatMsgLayout;
        // setContainedBinding links the nested binding to this one so that pending bindings here
        // also run the nested binding's.
        setContainedBinding(this.chatMsgLayout);
        this.ivLockMaster = ivLockMaster;
        this.cancelButton = cancelButton;
        this.giftIcon = giftIcon;
        this.walletAnimView = walletAnimView;
        this.judgeIcon = judgeIcon;
        this.muteIcon = muteIcon;
        this.tvFollow = tvFollow;
        this.countdownLayout = countdownLayout;
        this.rootLayout = rootLayout;
        this.tvCountdown = tvCountdown;
        this.tvTip = tvTip;
        this.tvChargeTip = tvChargeTip;
        this.topBar = topBar;
        this.tvCallPrice = tvCallPrice;
        this.tvSweetCount = tvSweetCount;
        this.tvElapsedTime = tvElapsedTime;
        this.tvNickname = tvNickname;
        this.clearScreenGroup = clearScreenGroup;
    }

    /**
     * Implemented by the concrete binding, and the response may be null.
     */
    public abstract void setVideoResponse(@Nullable HttpCheckIsVideoResponse videoResponse);

    /**
     * Returns the response last stored, or null if none has been.
     */
    @Nullable
    public HttpCheckIsVideoResponse getVideoResponse() {
        return mVideoResponse;
    }

    /**
     * Takes the one listener for the controls, and the subclass decides which views get it.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
