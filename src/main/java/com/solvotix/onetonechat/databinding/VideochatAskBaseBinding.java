package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the ask-match screen binding: it holds the view references and two included child
 * bindings. The variables are videoResponse and clickListener.
 */
public abstract class VideochatAskBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bigVideoViewContainer;
    @NonNull
    public final android.view.View cameraCloseLayer;
    @NonNull
    public final VideoChatBindingImpl2 wealthLevelBinding;
    @NonNull
    public final ReservationCountdownBaseBinding countdownBinding;
    @NonNull
    public final com.solvotix.common.component.base.view.LayerAnimationView animateLayer;
    @NonNull
    public final android.widget.FrameLayout bigVideoContainerFrame;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgLiveSpecial;
    @NonNull
    public final android.widget.TextView tvMatchTip;
    protected VideochatAskBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bigVideoViewContainer, android.view.View cameraCloseLayer
        , VideoChatBindingImpl2 wealthLevelBinding, ReservationCountdownBaseBinding countdownBinding
        , com.solvotix.common.component.base.view.LayerAnimationView animateLayer
        , android.widget.FrameLayout bigVideoContainerFrame
        , com.opensource.svgaplayer.SVGAImageView svgLiveSpecial
        , android.widget.TextView tvMatchTip
    ) {
        // The local field count passed up sets how many observable fields the subclass may
        // register, by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigVideoViewContainer = bigVideoViewContainer;
        this.cameraCloseLayer = cameraCloseLayer;
        this.wealthLevelBinding = wealthLevelBinding;
        // Registering the included binding lets it inherit this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.wealthLevelBinding);
        this.countdownBinding = countdownBinding;
        // Same registration for the countdown include. Leaving it out would detach it from
        // parent-driven rebinds.
        setContainedBinding(this.countdownBinding);
        this.animateLayer = animateLayer;
        this.bigVideoContainerFrame = bigVideoContainerFrame;
        this.svgLiveSpecial = svgLiveSpecial;
        this.tvMatchTip = tvMatchTip;
    }
    /**
     * Setters are abstract so that the subclass can set its own dirty bit and request a rebind.
     */
    public abstract void setVideoResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoResponse);
    @Nullable
    public com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse getVideoResponse() {
        return mVideoResponse;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
    // variables
    @Bindable
    protected com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse mVideoResponse;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
}
