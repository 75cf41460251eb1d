/*
 * Abstract binding for the in-call gift overlay. It keeps final references to the overlay's views
 * and three nested bindings: chat messages, a level badge and a reservation countdown. It also
 * holds two bindable variables, a user-info response and one shared click listener. A concrete
 * subclass such as VideochatLayerBinding passes its mapped views to the constructor in the fixed
 * parameter order, and implements setUserInfo and setClick to store the values and drive the
 * binding pass. The nested bindings are registered as contained, so their rebind requests go to
 * this binding.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideochatGiftBinding extends ViewDataBinding {

    /**
     * Written by VideochatLayerBinding.setUserInfo and read once into a local at the start of each
     * binding pass.
     */
    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse mUserInfo;
    /**
     * One listener serves every clickable view. It receives the clicked View, which is how it
     * tells the views apart.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;


    /**
     * The parameter order is fixed. A subclass passes its views in exactly this sequence, and
     * swapping two parameters of the same type still compiles but wires the wrong view.
     */
    protected VideochatGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton tvFollow
        , android.view.View layoutBottom
        , com.solvotix.onetonechat.component.view.GiftControlLayout giftAnimView
        , com.solvotix.onetonechat.component.view.GiftLuckyWinLayout giftToastView
        , androidx.constraintlayout.widget.Group welcomeGuideLayout
        , com.solvotix.common.component.base.view.ColorFilterImageView ivGiftIcon
        , com.solvotix.onetonechat.databinding.ChatMsgBinding chatMsgLayout
        , com.solvotix.onetonechat.databinding.LevelBaseBinding vdGiftHeadwearLayout
        , android.widget.ImageView viewCountdownBg
        , android.widget.ImageView viewVideochatCountdownPic
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearCamera
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearJoin
        , com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearSweet
        , com.solvotix.common.component.base.view.ColorFilterImageView ivSetting
        , com.airbnb.lottie.LottieAnimationView viewVideochatObjectAnimation
        , android.widget.ImageView ivLockMaster
        , com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding subscribeLayout
        , androidx.constraintlayout.widget.ConstraintLayout videocahtLayoutGiftRoot
        , android.widget.FrameLayout remoteVideoContainer
        , com.opensource.svgaplayer.SVGAImageView specialGiftContainer
        , android.widget.TextView tvReward
        , android.widget.TextView tvElapsedTime
        , com.solvotix.common.component.base.view.DiaTextView tvSweetCount
        , android.widget.TextView vTitle
        , android.widget.TextView firstChatTipLayout
        , android.widget.TextView tvVideochatPrice
        , androidx.constraintlayout.widget.Group userInfoLayout
        , androidx.constraintlayout.widget.Group bottomToolbar
    ) {
        // _localFieldCount is how many nested bindings the subclass observes;
        // VideochatLayerBinding passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFollow = tvFollow;
        this.layoutBottom = layoutBottom;
        this.giftAnimView = giftAnimView;
        this.giftToastView = giftToastView;
        this.welcomeGuideLayout = welcomeGuideLayout;
        this.ivGiftIcon = ivGiftIcon;
        this.chatMsgLayout = chatMsgLayout;
        // A contained binding forwards its rebind requests to this binding, whose pass then runs
        // it through executeBindingsOn.
        setContainedBinding(this.chatMsgLayout);
        this.vdGiftHeadwearLayout = vdGiftHeadwearLayout;
        setContainedBinding(this.vdGiftHeadwearLayout);
        this.viewCountdownBg = viewCountdownBg;
        this.viewVideochatCountdownPic = viewVideochatCountdownPic;
        this.viewVideochatHeadwearCamera = viewVideochatHeadwearCamera;
        this.viewVideochatHeadwearJoin = viewVideochatHeadwearJoin;
        this.viewVideochatHeadwearSweet = viewVideochatHeadwearSweet;
        this.ivSetting = ivSetting;
        this.viewVideochatObjectAnimation = viewVideochatObjectAnimation;
        this.ivLockMaster = ivLockMaster;
        this.subscribeLayout = subscribeLayout;
        setContainedBinding(this.subscribeLayout);
        this.videocahtLayoutGiftRoot = videocahtLayoutGiftRoot;
        this.remoteVideoContainer = remoteVideoContainer;
        this.specialGiftContainer = specialGiftContainer;
        this.tvReward = tvReward;
        this.tvElapsedTime = tvElapsedTime;
        this.tvSweetCount = tvSweetCount;
        this.vTitle = vTitle;
        this.firstChatTipLayout = firstChatTipLayout;
        this.tvVideochatPrice = tvVideochatPrice;
        this.userInfoLayout = userInfoLayout;
        this.bottomToolbar = bottomToolbar;
    }

    /**
     * VideochatLayerBinding's version stores the value, sets its user-info bit and schedules a
     * pass.
     */
    public abstract void setUserInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo);

    /**
     * VideochatLayerBinding's version also passes the listener down to chatMsgLayout.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
// variables
    @NonNull
    public final com.google.android.material.button.MaterialButton tvFollow;
    @NonNull
    public final android.view.View layoutBottom;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftControlLayout giftAnimView;
    @NonNull
    public final com.solvotix.onetonechat.component.view.GiftLuckyWinLayout giftToastView;
    @NonNull
    public final androidx.constraintlayout.widget.Group welcomeGuideLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView ivGiftIcon;
    /**
     * A nested binding, not a view; VideochatLayerBinding hands it the click listener.
     */
    @NonNull
    public final com.solvotix.onetonechat.databinding.ChatMsgBinding chatMsgLayout;
    /**
     * Receives vlevel from the user info during VideochatLayerBinding's pass.
     */
    @NonNull
    public final com.solvotix.onetonechat.databinding.LevelBaseBinding vdGiftHeadwearLayout;
    @NonNull
    public final android.widget.ImageView viewCountdownBg;
    /**
     * VideochatLayerBinding shows this view only when isLockMaster is 1.
     */
    @NonNull
    public final android.widget.ImageView viewVideochatCountdownPic;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearCamera;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearJoin;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView viewVideochatHeadwearSweet;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView ivSetting;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewVideochatObjectAnimation;
    @NonNull
    public final android.widget.ImageView ivLockMaster;
    @NonNull
    public final com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding subscribeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videocahtLayoutGiftRoot;
    /**
     * Clickable in VideochatLayerBinding, with source id 9.
     */
    @NonNull
    public final android.widget.FrameLayout remoteVideoContainer;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView specialGiftContainer;
    @NonNull
    public final android.widget.TextView tvReward;
    @NonNull
    public final android.widget.TextView tvElapsedTime;
    /**
     * VideochatLayerBinding writes the sweet count here and hides the view when the count is 0 or
     * below.
     */
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView tvSweetCount;
    @NonNull
    public final android.widget.TextView vTitle;
    /**
     * Despite its type, this is a TextView; VideochatLayerBinding puts the nick name into it.
     */
    @NonNull
    public final android.widget.TextView firstChatTipLayout;
    @NonNull
    public final android.widget.TextView tvVideochatPrice;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group userInfoLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group bottomToolbar;
}
