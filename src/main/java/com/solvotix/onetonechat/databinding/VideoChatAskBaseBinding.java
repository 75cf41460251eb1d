/*
 * Holds the view references and two bindable variables, mClick and mResponse, for a layout with
 * two included child layouts. A concrete subclass unpacks the inflated layout into this
 * constructor. It then implements setClick and setResponse to store a value, mark it dirty and
 * schedule a rebind. The included layouts are held as child bindings, so their rebinding follows
 * this one.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.LayerAnimationView;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class VideoChatAskBaseBinding extends ViewDataBinding {
    @NonNull
    public final VideoChatBindingImpl2 askMatchInclude;

    @NonNull
    public final ColorFilterImageView avatarImage;

    @NonNull
    public final View cameraCloseLayer;

    @NonNull
    public final LayerAnimationView bigVideoView;

    @NonNull
    public final FrameLayout layerContainer;

    @NonNull
    public final CircleImageView headImage;

    /**
     * Written only through setClick. The subclass reads it again on every click, so replacing it
     * needs no rewiring of views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Written only through setResponse. Null is accepted and leaves the head image and nick name
     * bound to null.
     */
    @Bindable
    protected HttpCheckIsVideoResponse mResponse;

    @NonNull
    public final ReservationCountdownBaseBinding reservationCountdownInclude;

    @NonNull
    public final FrameLayout bigVideoViewContainer;

    @NonNull
    public final SVGAImageView svgLiveSpecial;

    @NonNull
    public final DiaTextView sweetText;

    @NonNull
    public final TextView waitAcceptTip;

    @NonNull
    public final TextView waitCancelText;

    @NonNull
    public final TextView nickNameText;

    /**
     * _localFieldCount sizes the table of observed local fields. The subclass passes 2, one for
     * each included binding.
     */
    protected VideoChatAskBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layerContainer, View cameraCloseLayer, LayerAnimationView bigVideoView, VideoChatBindingImpl2 askMatchInclude,
        ColorFilterImageView avatarImage, CircleImageView headImage, ReservationCountdownBaseBinding reservationCountdownInclude,
        FrameLayout bigVideoViewContainer, SVGAImageView svgLiveSpecial, DiaTextView sweetText, TextView waitAcceptTip,
        TextView waitCancelText, TextView nickNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layerContainer = layerContainer;
        this.cameraCloseLayer = cameraCloseLayer;
        this.bigVideoView = bigVideoView;
        this.askMatchInclude = askMatchInclude;
        // Registers askMatchInclude as a child, so its rebind requests are forwarded to this
        // binding instead of being scheduled on their own. reservationCountdownInclude is
        // registered the same way below.
        setContainedBinding(this.askMatchInclude);
        this.avatarImage = avatarImage;
        this.headImage = headImage;
        this.reservationCountdownInclude = reservationCountdownInclude;
        setContainedBinding(this.reservationCountdownInclude);
        this.bigVideoViewContainer = bigVideoViewContainer;
        this.svgLiveSpecial = svgLiveSpecial;
        this.sweetText = sweetText;
        this.waitAcceptTip = waitAcceptTip;
        this.waitCancelText = waitCancelText;
        this.nickNameText = nickNameText;
    }

    /**
     * Implementations store the listener and request a rebind. Views change only when
     * executeBindings runs.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    /**
     * Implementations store the value, set its dirty bit and request a rebind. Nothing reaches the
     * views until the scheduled pass.
     */
    public abstract void setResponse(@Nullable HttpCheckIsVideoResponse response);

    /**
     * Returns the last value given to setResponse, or null before any was set.
     */
    @Nullable
    public HttpCheckIsVideoResponse getResponse() {
        return mResponse;
    }
}
