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

/**
 * Shared base for a video chat layout binding. It holds every view and included binding as a
 * final, non-null field, assigned once in the constructor.
 */
public abstract class VideoChatBaseBinding extends ViewDataBinding {

    /**
     * Fields marked as bindable are set through the abstract setters, which also mark the binding
     * dirty for the next pass.
     */
    @Bindable
    protected HttpGetUserInfoResponse userInfo;
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final GiftControlLayout giftControl;
    @NonNull
    public final GiftLuckyWinLayout giftLuckyWin;
    @NonNull
    public final Group group;
    @NonNull
    public final ColorFilterImageView favorLayout;
    /**
     * chatMsg, headerBinding and tipBinding are included layouts with their own bindings. They are
     * registered as contained so that lifecycle and rebinds reach them.
     */
    @NonNull
    public final ChatMsgBinding chatMsg;
    @NonNull
    public final LevelBaseBinding headerBinding;
    @NonNull
    public final ImageView judgeIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ColorFilterImageView actionIconOne;
    @NonNull
    public final ColorFilterImageView muteIcon;
    @NonNull
    public final ColorFilterImageView giftIcon;
    @NonNull
    public final ColorFilterImageView cameraIcon;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ReservationCountdownBaseBinding tipBinding;
    @NonNull
    public final LinearLayout chargeTipLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView sweetCountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView chargeCountdownTipText;
    @NonNull
    public final TextView chargeCountdownText;
    @NonNull
    public final DiaTextView diaText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView videoPriceText;
    @NonNull
    public final TextView chargeTipText;
    @NonNull
    public final Group clearScreenGroup;
    @NonNull
    public final Group headerGroup;

    /**
     * Arguments are matched to fields only by position. Many of them share a type, so reordering
     * arguments compiles without error but wires views to the wrong fields.
     */
    protected VideoChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialButton button, View backgroundView, GiftControlLayout giftControl, GiftLuckyWinLayout giftLuckyWin,
                                   Group group, ColorFilterImageView favorLayout, ChatMsgBinding chatMsg, LevelBaseBinding headerBinding,
                                   ImageView judgeIcon, ImageView leftIcon, ColorFilterImageView actionIconOne,
                                   ColorFilterImageView muteIcon, ColorFilterImageView giftIcon, ColorFilterImageView cameraIcon,
                                   LottieAnimationView animationView, ImageView avatarView, ReservationCountdownBaseBinding tipBinding, LinearLayout chargeTipLayout,
                                   ConstraintLayout rootLayout, FrameLayout frameLayout, TextView sweetCountText, TextView timeText,
                                   TextView nicknameText, TextView chargeCountdownTipText, TextView chargeCountdownText, DiaTextView diaText,
                                   TextView countdownText,
                                   TextView videoPriceText, TextView chargeTipText, Group clearScreenGroup, Group headerGroup) {
        // The local field count is passed unchanged to ViewDataBinding. It sets how many
        // observable fields the subclass may track.
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.backgroundView = backgroundView;
        this.giftControl = giftControl;
        this.giftLuckyWin = giftLuckyWin;
        this.group = group;
        this.favorLayout = favorLayout;
        this.chatMsg = chatMsg;
        // Each included binding is registered right after its assignment, before the constructor
        // returns, so the parent's rebind logic knows about it from the start.
        setContainedBinding(this.chatMsg);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.judgeIcon = judgeIcon;
        this.leftIcon = leftIcon;
        this.actionIconOne = actionIconOne;
        this.muteIcon = muteIcon;
        this.giftIcon = giftIcon;
        this.cameraIcon = cameraIcon;
        this.animationView = animationView;
        this.avatarView = avatarView;
        this.tipBinding = tipBinding;
        setContainedBinding(this.tipBinding);
        this.chargeTipLayout = chargeTipLayout;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.sweetCountText = sweetCountText;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
        this.chargeCountdownTipText = chargeCountdownTipText;
        this.chargeCountdownText = chargeCountdownText;
        this.diaText = diaText;
        this.countdownText = countdownText;
        this.videoPriceText = videoPriceText;
        this.chargeTipText = chargeTipText;
        this.clearScreenGroup = clearScreenGroup;
        this.headerGroup = headerGroup;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. A null value clears
     * what was bound from it.
     */
    public abstract void setUserInfo(@Nullable HttpGetUserInfoResponse userInfo);

    /**
     * The listener given here receives clicks from the views it is bound to. With null, those
     * clicks are dropped rather than passed on.
     */
    public abstract void setClick(@Nullable View.OnClickListener listener);
}
