package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video chat layout. It holds three bindable variables (userInfo, videochatUserInfo,
 * click) and the view and include references a subclass fills.
 */
public abstract class VideochatBaseBinding extends ViewDataBinding {

    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse mUserInfo;
    @Bindable
    protected com.solvotix.common.component.entity.VideochatUserInfo mVideochatUserInfo;
    @Bindable
    protected android.view.View.OnClickListener mClick;


    /**
     * The argument order is fixed and must match the subclass's slot casts. The two bindings
     * (vdVideochatInclude, videochatLayerAvatar) are includes.
     */
    protected VideochatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bigVideochatViewCameraclose
        , android.widget.FrameLayout bigVideoViewContainer
        , com.solvotix.common.component.base.view.LayerAnimationView imgVideochatLayer
        , com.solvotix.onetonechat.databinding.LevelBaseBinding vdVideochatInclude
        , com.solvotix.onetonechat.databinding.VideochatGiftBinding videochatLayerAvatar
        , com.solvotix.common.component.base.view.ColorFilterImageView videochatTitleImg
        , com.solvotix.common.component.base.view.ColorFilterImageView vtChatAvatarView
        , com.solvotix.common.component.base.view.CircleImageView vChatNickNameView
        , android.widget.TextView vCountTime
        , android.widget.TextView vCountTitle
        , android.widget.TextView vTitle
        , android.widget.TextView viewVideochatDrawerShape
        , android.widget.TextView tvVideochatLabel
        , android.widget.TextView tvVideochatHint
        , com.solvotix.common.component.base.view.DiaTextView tvVideochatDia
        , android.view.View viewVideochatExtra
    ) {
        // _localFieldCount comes from the subclass and counts the observed includes it handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigVideochatViewCameraclose = bigVideochatViewCameraclose;
        this.bigVideoViewContainer = bigVideoViewContainer;
        this.imgVideochatLayer = imgVideochatLayer;
        this.vdVideochatInclude = vdVideochatInclude;
        // Both includes are registered as children of this binding, so they are rebound together
        // with it.
        setContainedBinding(this.vdVideochatInclude);
        this.videochatLayerAvatar = videochatLayerAvatar;
        setContainedBinding(this.videochatLayerAvatar);
        this.videochatTitleImg = videochatTitleImg;
        this.vtChatAvatarView = vtChatAvatarView;
        this.vChatNickNameView = vChatNickNameView;
        this.vCountTime = vCountTime;
        this.vCountTitle = vCountTitle;
        this.vTitle = vTitle;
        this.viewVideochatDrawerShape = viewVideochatDrawerShape;
        this.tvVideochatLabel = tvVideochatLabel;
        this.tvVideochatHint = tvVideochatHint;
        this.tvVideochatDia = tvVideochatDia;
        this.viewVideochatExtra = viewVideochatExtra;
    }
    // getters
    @Nullable
    public com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse getUserInfo() { return mUserInfo; }
    @Nullable
    public com.solvotix.common.component.entity.VideochatUserInfo getVideochatUserInfo() { return mVideochatUserInfo; }

    /**
     * Subclasses must mark the matching dirty bit and request a rebind. A null value is allowed.
     */
    public abstract void setVideochatUserInfo(@Nullable com.solvotix.common.component.entity.VideochatUserInfo videochatUserInfo);

    public abstract void setUserInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo);

    /**
     * One listener is shared by the layout's clickable views; null disables their clicks.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
// variables
    @NonNull
    public final android.view.View bigVideochatViewCameraclose;
    @NonNull
    public final android.widget.FrameLayout bigVideoViewContainer;
    @NonNull
    public final com.solvotix.common.component.base.view.LayerAnimationView imgVideochatLayer;
    @NonNull
    public final com.solvotix.onetonechat.databinding.LevelBaseBinding vdVideochatInclude;
    @NonNull
    public final com.solvotix.onetonechat.databinding.VideochatGiftBinding videochatLayerAvatar;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView videochatTitleImg;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView vtChatAvatarView;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView vChatNickNameView;
    @NonNull
    public final android.widget.TextView vCountTime;
    @NonNull
    public final android.widget.TextView vCountTitle;
    @NonNull
    public final android.widget.TextView vTitle;
    @NonNull
    public final android.widget.TextView viewVideochatDrawerShape;
    @NonNull
    public final android.widget.TextView tvVideochatLabel;
    @NonNull
    public final android.widget.TextView tvVideochatHint;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView tvVideochatDia;
    @NonNull
    public final android.view.View viewVideochatExtra;
}
