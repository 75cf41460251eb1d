package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the gift layer layout. It holds the bound variables (userInfo, click) and every view
 * and include reference that subclasses fill from their slot arrays.
 */
public abstract class VideochatGiftBinding extends ViewDataBinding {

    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse mUserInfo;
    @Bindable
    protected android.view.View.OnClickListener mClick;


    /**
     * The parameter order is fixed. A subclass passes slot entries in exactly this order, so
     * adding or moving a view means changing the constructor and every caller together.
     */
    protected VideochatGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionGiftSend
        , android.view.View bgGiftLayout
        , com.solvotix.onetonechat.component.view.GiftControlLayout giftControlLayout
        , com.solvotix.onetonechat.component.view.GiftLuckyWinLayout giftLuckyWin
        , androidx.constraintlayout.widget.Group gwWealthHeadwear
        , com.solvotix.common.component.base.view.ColorFilterImageView ivGiftIcon
        , com.solvotix.onetonechat.databinding.ChatMsgBinding vdGiftChatMsgLayout
        , com.solvotix.onetonechat.databinding.LevelBaseBinding vdGiftHeadwearLayout
        , android.widget.ImageView viewCountdownBg
        , android.widget.ImageView viewVideochatCountdownPic
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearCamera
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearJoin
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearSweet
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatLayer
        , com.airbnb.lottie.LottieAnimationView viewVideochatObjectAnimation
        , android.widget.ImageView viewVideochatRealjudgeobject
        , com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding vdGiftWealthLayout
        , androidx.constraintlayout.widget.ConstraintLayout videocahtLayoutGiftRoot
        , android.widget.FrameLayout videochatLayoutActionBottom
        , com.opensource.svgaplayer.SVGAImageView videochatLayoutSpecialEffectView
        , android.widget.TextView vChatTipView
        , android.widget.TextView vCountTime
        , com.solvotix.common.component.base.view.DiaTextView vCountTitle
        , android.widget.TextView vTitle
        , android.widget.TextView videochatMiddleGiftLayout
        , android.widget.TextView tvVideochatPrice
        , androidx.constraintlayout.widget.Group wgGroup
        , androidx.constraintlayout.widget.Group wgGroupClearscreen
    ) {
        // _localFieldCount is the number of observed fields the subclass tracks in onFieldChange;
        // it is 3 for the three includes below.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGiftSend = actionGiftSend;
        this.bgGiftLayout = bgGiftLayout;
        this.giftControlLayout = giftControlLayout;
        this.giftLuckyWin = giftLuckyWin;
        this.gwWealthHeadwear = gwWealthHeadwear;
        this.ivGiftIcon = ivGiftIcon;
        this.vdGiftChatMsgLayout = vdGiftChatMsgLayout;
        // Registers each include as a child binding, so it is tied to this binding's rebinding.
        // The same is done for the headwear and wealth includes.
        setContainedBinding(this.vdGiftChatMsgLayout);
        this.vdGiftHeadwearLayout = vdGiftHeadwearLayout;
        setContainedBinding(this.vdGiftHeadwearLayout);
        this.viewCountdownBg = viewCountdownBg;
        this.viewVideochatCountdownPic = viewVideochatCountdownPic;
        this.viewVideochatHeadwearCamera = viewVideochatHeadwearCamera;
        this.viewVideochatHeadwearJoin = viewVideochatHeadwearJoin;
        this.viewVideochatHeadwearSweet = viewVideochatHeadwearSweet;
        this.viewVideochatLayer = viewVideochatLayer;
        this.viewVideochatObjectAnimation = viewVideochatObjectAnimation;
        this.viewVideochatRealjudgeobject = viewVideochatRealjudgeobject;
        this.vdGiftWealthLayout = vdGiftWealthLayout;
        setContainedBinding(this.vdGiftWealthLayout);
        this.videocahtLayoutGiftRoot = videocahtLayoutGiftRoot;
        this.videochatLayoutActionBottom = videochatLayoutActionBottom;
        this.videochatLayoutSpecialEffectView = videochatLayoutSpecialEffectView;
        this.vChatTipView = vChatTipView;
        this.vCountTime = vCountTime;
        this.vCountTitle = vCountTitle;
        this.vTitle = vTitle;
        this.videochatMiddleGiftLayout = videochatMiddleGiftLayout;
        this.tvVideochatPrice = tvVideochatPrice;
        this.wgGroup = wgGroup;
        this.wgGroupClearscreen = wgGroupClearscreen;
    }

    /**
     * Subclasses store the value, mark the userInfo dirty bit and request a rebind. Null is
     * allowed and clears the bound text and visibility.
     */
    public abstract void setUserInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo);

    /**
     * The listener is shared by every clickable view in the layout and by the chat message
     * include.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
// variables
    @NonNull
    public final com.google.android.material.button.MaterialButton actionGiftSend;
    @NonNull
    public final android.view.View bgGiftLayout;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftControlLayout giftControlLayout;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftLuckyWinLayout giftLuckyWin;
    @NonNull
    public final androidx.constraintlayout.widget.Group gwWealthHeadwear;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView ivGiftIcon;
    @NonNull
    public final com.solvotix.onetonechat.databinding.ChatMsgBinding vdGiftChatMsgLayout;
    @NonNull
    public final com.solvotix.onetonechat.databinding.LevelBaseBinding vdGiftHeadwearLayout;
    @NonNull
    public final android.widget.ImageView viewCountdownBg;
    @NonNull
    public final android.widget.ImageView viewVideochatCountdownPic;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearCamera;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearJoin;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearSweet;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatLayer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewVideochatObjectAnimation;
    @NonNull
    public final android.widget.ImageView viewVideochatRealjudgeobject;
    @NonNull
    public final com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding vdGiftWealthLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videocahtLayoutGiftRoot;
    @NonNull
    public final android.widget.FrameLayout videochatLayoutActionBottom;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView videochatLayoutSpecialEffectView;
    @NonNull
    public final android.widget.TextView vChatTipView;
    @NonNull
    public final android.widget.TextView vCountTime;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView vCountTitle;
    @NonNull
    public final android.widget.TextView vTitle;
    @NonNull
    public final android.widget.TextView videochatMiddleGiftLayout;
    @NonNull
    public final android.widget.TextView tvVideochatPrice;
    @NonNull
    public final androidx.constraintlayout.widget.Group wgGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group wgGroupClearscreen;
}
