/*
 * Abstract base for a video-chat screen binding. It keeps final references to the views the layout
 * exposes and three bindable variables: a user-info response, a video-chat user info and a click
 * listener. Subclasses implement the setters that store these and trigger binding. The constructor
 * stores each view once and registers countdownLayout and giftLayout as contained bindings.
 * Callers reach the views through the public fields, and the first two variables through the
 * getters.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideochatBaseBinding extends ViewDataBinding {

    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse mUserInfo;
    @Bindable
    protected com.solvotix.common.component.entity.VideochatUserInfo mVideochatUserInfo;
    @Bindable
    protected android.view.View.OnClickListener mClick;


    /**
     * The argument order is fixed and must match the subclass's slot casts. The two bindings
     * (countdownLayout, giftLayout) are includes.
     */
    protected VideochatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.FrameLayout frameContainer
        , com.solvotix.common.component.base.view.LayerAnimationView layerAnimation
        , com.solvotix.onetonechat.databinding.LevelBaseBinding countdownLayout
        , com.solvotix.onetonechat.databinding.VideochatGiftBinding giftLayout
        , com.solvotix.common.component.base.view.ColorFilterImageView imgBadge
        , com.solvotix.common.component.base.view.ColorFilterImageView imgAvatar
        , com.solvotix.common.component.base.view.CircleImageView circleAvatar
        , android.widget.TextView tvSweet
        , android.widget.TextView tvAskedTime
        , android.widget.TextView tvCancel
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTip
        , android.widget.TextView tvStatus
        , com.solvotix.common.component.base.view.DiaTextView diaTitle
        , android.view.View rootView
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the base class
        // sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.frameContainer = frameContainer;
        this.layerAnimation = layerAnimation;
        this.countdownLayout = countdownLayout;
        // Registering the include as contained makes its rebind requests go to this binding, so
        // both bind in one pass.
        setContainedBinding(this.countdownLayout);
        this.giftLayout = giftLayout;
        setContainedBinding(this.giftLayout);
        this.imgBadge = imgBadge;
        this.imgAvatar = imgAvatar;
        this.circleAvatar = circleAvatar;
        this.tvSweet = tvSweet;
        this.tvAskedTime = tvAskedTime;
        this.tvCancel = tvCancel;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvStatus = tvStatus;
        this.diaTitle = diaTitle;
        this.rootView = rootView;
    }
    // getters
    @Nullable
    public com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse getUserInfo() { return mUserInfo; }
    @Nullable
    public com.solvotix.common.component.entity.VideochatUserInfo getVideochatUserInfo() { return mVideochatUserInfo; }

    /**
     * Abstract: each subclass decides which dirty bit the value sets and how it reaches the views.
     */
    public abstract void setVideochatUserInfo(@Nullable com.solvotix.common.component.entity.VideochatUserInfo videochatUserInfo);

    public abstract void setUserInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
// variables
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final com.solvotix.common.component.base.view.LayerAnimationView layerAnimation;
    /**
     * These two are nested bindings, not views, so their variables are set through their own
     * setters.
     */
    @NonNull
    public final com.solvotix.onetonechat.databinding.LevelBaseBinding countdownLayout;
    @NonNull
    public final com.solvotix.onetonechat.databinding.VideochatGiftBinding giftLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView imgBadge;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView imgAvatar;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView circleAvatar;
    @NonNull
    public final android.widget.TextView tvSweet;
    @NonNull
    public final android.widget.TextView tvAskedTime;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaTitle;
    @NonNull
    public final android.view.View rootView;
}
