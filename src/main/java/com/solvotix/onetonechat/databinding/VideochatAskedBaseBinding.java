/*
 * Declares the views and bindable variables shared by bindings of a video-chat layout: a
 * camera-off view, a large video container, a gift animation view, a connect tip and two nested
 * child bindings. The constructor stores each view the subclass passes in and attaches both
 * children to this binding. It holds four bindable variables: a match flag, a user-info entity, a
 * click listener and a user-info response. Their setters are abstract, so a subclass decides which
 * dirty bit each one sets and when to rebind.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideochatAskedBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cameraOffView;
    @NonNull
    public final android.widget.FrameLayout bigVideoViewContainer;
    @NonNull
    public final VideoChatBaseBinding askedCommunicationBinding;
    @NonNull
    public final VideochatMatchAskedSmallBinding askedSmallBinding;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgLiveSpecial;
    @NonNull
    public final android.widget.TextView tvConnectTip;
    protected VideochatAskedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cameraOffView, android.widget.FrameLayout bigVideoViewContainer
        , VideoChatBaseBinding askedCommunicationBinding
        , VideochatMatchAskedSmallBinding askedSmallBinding, com.opensource.svgaplayer.SVGAImageView svgLiveSpecial
        , android.widget.TextView tvConnectTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraOffView = cameraOffView;
        this.bigVideoViewContainer = bigVideoViewContainer;
        this.askedCommunicationBinding = askedCommunicationBinding;
        // Routes rebinds requested by either child to this binding.
        setContainedBinding(this.askedCommunicationBinding);
        this.askedSmallBinding = askedSmallBinding;
        setContainedBinding(this.askedSmallBinding);
        this.svgLiveSpecial = svgLiveSpecial;
        this.tvConnectTip = tvConnectTip;
    }
    public abstract void setUserInfo(@Nullable com.solvotix.common.component.entity.VideochatUserInfo userInfo);
    /**
     * Takes a primitive, so mMatchFlag starts as false and has no null state.
     */
    public abstract void setMatchFlag(boolean matchFlag);
    @Nullable
    public com.solvotix.common.component.entity.VideochatUserInfo getUserInfo() {
        return mUserInfo;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setUserResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userResponse);
    @Nullable
    public com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse getUserResponse() {
        return mUserResponse;
    }
    // variables
    @Bindable
    protected boolean mMatchFlag;
    @Bindable
    protected com.solvotix.common.component.entity.VideochatUserInfo mUserInfo;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse mUserResponse;
}
