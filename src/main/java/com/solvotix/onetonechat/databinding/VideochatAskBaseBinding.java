/*
 * Declares the view references and bindable variables shared by bindings of a video-call request
 * layout: two video containers, a camera-closed cover, a connecting animation, a special-gift
 * animation view, a status label and two nested child bindings. A subclass maps the inflated
 * layout and passes each view to the constructor, which stores the views and attaches both
 * children to this binding. The response and click-listener variables live here. Their setters are
 * abstract, so each subclass sets its own dirty bits and schedules its own rebind.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideochatAskBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout localVideoContainer;
    @NonNull
    public final android.view.View cameraClosedCover;
    @NonNull
    public final VideoChatBindingImpl2 controlLayout;
    @NonNull
    public final ReservationCountdownBaseBinding subscribeLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.LayerAnimationView connectingView;
    @NonNull
    public final android.widget.FrameLayout remoteVideoContainer;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView specialGiftContainer;
    @NonNull
    public final android.widget.TextView tvStatus;
    protected VideochatAskBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout localVideoContainer, android.view.View cameraClosedCover
        , VideoChatBindingImpl2 controlLayout, ReservationCountdownBaseBinding subscribeLayout
        , com.solvotix.common.component.base.view.LayerAnimationView connectingView
        , android.widget.FrameLayout remoteVideoContainer
        , com.opensource.svgaplayer.SVGAImageView specialGiftContainer
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localVideoContainer = localVideoContainer;
        this.cameraClosedCover = cameraClosedCover;
        this.controlLayout = controlLayout;
        // Links the child to this binding so that a rebind the child requests is routed here. The
        // subscribe layout below is linked the same way.
        setContainedBinding(this.controlLayout);
        this.subscribeLayout = subscribeLayout;
        setContainedBinding(this.subscribeLayout);
        this.connectingView = connectingView;
        this.remoteVideoContainer = remoteVideoContainer;
        this.specialGiftContainer = specialGiftContainer;
        this.tvStatus = tvStatus;
    }
    public abstract void setVideoResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoResponse);
    @Nullable
    public com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse getVideoResponse() {
        // Returns the last value a subclass setter stored, or null before any setter has run.
        return mVideoResponse;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
    // variables
    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse mVideoResponse;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
}
