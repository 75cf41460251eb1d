/*
 * Abstract base of a data binding for a video chat layout. It holds a final reference to each
 * bound view, plus two bindable variables: a user info response and a click listener, whose
 * setters subclasses implement. The constructor passes the binding component, root view and
 * observed-field count up to ViewDataBinding, then stores every view reference in the order given.
 * Three of those references are bindings of included layouts, and each is registered as a
 * contained binding right after it is stored. ViewDataBinding leaves executeBindings abstract, so
 * concrete subclasses supply the dirty tracking and view updates; this class only fixes the shape
 * of the view set.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.component.view.GiftLuckyWinLayout;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.google.android.material.button.MaterialButton;

public abstract class VideoChatBaseBinding extends ViewDataBinding {

    @Bindable
    protected HttpGetUserInfoResponse userInfo;
    /**
     * Listener held for the click handlers a subclass wires up. It may be null, because the
     * abstract setter accepts null.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final MaterialButton tvFollow;
    @NonNull
    public final View videoContainer;
    @NonNull
    public final GiftControlLayout giftAnimView;
    @NonNull
    public final GiftLuckyWinLayout luckyGiftView;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * one call shows or hides the whole set together.
     */
    @NonNull
    public final Group topInfoLayout;
    @NonNull
    public final ColorFilterImageView favorLayout;
    /**
     * chatMsg, headerBinding and subscribeLayout are included layouts with their own bindings. They are
     * registered as contained so that lifecycle and rebinds reach them.
     */
    @NonNull
    public final ChatMsgBinding chatMsg;
    @NonNull
    public final LevelBaseBinding headerBinding;
    @NonNull
    public final ImageView ivDescription;
    @NonNull
    public final ImageView lockMasterView;
    @NonNull
    public final ColorFilterImageView ivSetting;
    @NonNull
    public final ColorFilterImageView muteIcon;
    @NonNull
    public final ColorFilterImageView giftIcon;
    @NonNull
    public final ColorFilterImageView cameraIcon;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView waitingView;
    @NonNull
    public final ReservationCountdownBaseBinding subscribeLayout;
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout remoteVideoContainer;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView chargedTipView;
    @NonNull
    public final TextView chargeCountdownTipText;
    @NonNull
    public final TextView chargeCountdownText;
    @NonNull
    public final DiaTextView sweetCountView;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView videoPriceText;
    @NonNull
    public final TextView tvChatPrice;
    /**
     * Also a Group, so its visibility is applied to each view it references rather than to a drawn
     * view of its own.
     */
    @NonNull
    public final Group bottomLayout;
    @NonNull
    public final Group guideLayout;

    /**
     * _localFieldCount is how many observable local fields the subclass tracks. ViewDataBinding
     * keeps one listener slot per field, so the count has to cover every field id the subclass
     * handles in onFieldChange.
     */
    protected VideoChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialButton tvFollow, View videoContainer, GiftControlLayout giftAnimView, GiftLuckyWinLayout luckyGiftView,
                                   Group topInfoLayout, ColorFilterImageView favorLayout, ChatMsgBinding chatMsg, LevelBaseBinding headerBinding,
                                   ImageView ivDescription, ImageView lockMasterView, ColorFilterImageView ivSetting,
                                   ColorFilterImageView muteIcon, ColorFilterImageView giftIcon, ColorFilterImageView cameraIcon,
                                   LottieAnimationView animationView, ImageView waitingView, ReservationCountdownBaseBinding subscribeLayout, LinearLayout countdownLayout,
                                   ConstraintLayout rootLayout, FrameLayout remoteVideoContainer, TextView tvCountdown, TextView timeText,
                                   TextView chargedTipView, TextView chargeCountdownTipText, TextView chargeCountdownText, DiaTextView sweetCountView,
                                   TextView countdownText,
                                   TextView videoPriceText, TextView tvChatPrice, Group bottomLayout, Group guideLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvFollow = tvFollow;
        this.videoContainer = videoContainer;
        this.giftAnimView = giftAnimView;
        this.luckyGiftView = luckyGiftView;
        this.topInfoLayout = topInfoLayout;
        this.favorLayout = favorLayout;
        this.chatMsg = chatMsg;
        // The call passes the field just stored, so it has to follow the assignment. The same
        // order is kept for headerBinding and subscribeLayout.
        setContainedBinding(this.chatMsg);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.ivDescription = ivDescription;
        this.lockMasterView = lockMasterView;
        this.ivSetting = ivSetting;
        this.muteIcon = muteIcon;
        this.giftIcon = giftIcon;
        this.cameraIcon = cameraIcon;
        this.animationView = animationView;
        this.waitingView = waitingView;
        this.subscribeLayout = subscribeLayout;
        setContainedBinding(this.subscribeLayout);
        this.countdownLayout = countdownLayout;
        this.rootLayout = rootLayout;
        this.remoteVideoContainer = remoteVideoContainer;
        this.tvCountdown = tvCountdown;
        this.timeText = timeText;
        this.chargedTipView = chargedTipView;
        this.chargeCountdownTipText = chargeCountdownTipText;
        this.chargeCountdownText = chargeCountdownText;
        this.sweetCountView = sweetCountView;
        this.countdownText = countdownText;
        this.videoPriceText = videoPriceText;
        this.tvChatPrice = tvChatPrice;
        this.bottomLayout = bottomLayout;
        this.guideLayout = guideLayout;
    }

    /**
     * Abstract: each subclass decides how a new user info value is stored and rebound. The
     * parameter may be null.
     */
    public abstract void setUserInfo(@Nullable HttpGetUserInfoResponse userInfo);

    /**
     * Setter for the clickListener variable, exposed under the name setClick. Null is accepted.
     */
    public abstract void setClick(@Nullable View.OnClickListener listener);
}
