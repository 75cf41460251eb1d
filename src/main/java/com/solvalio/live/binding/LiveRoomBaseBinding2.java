/*
 * Declares the typed view handles for a live-room layout: a banner, four frame containers and an
 * included countdown binding. A subclass constructor hands them all in and they are never
 * reassigned; this base only stores them and registers the countdown binding as contained.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;
import com.youth.banner.Banner;

public abstract class LiveRoomBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final FrameLayout headContainer;

    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final FrameLayout giftContainer;

    @NonNull
    public final FrameLayout controlContainer;

    @NonNull
    public final ReservationCountdownBaseBinding countdownView;

    protected LiveRoomBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   Banner bannerView, FrameLayout headContainer, FrameLayout chatContainer,
                                   FrameLayout giftContainer, FrameLayout controlContainer,
                                   ReservationCountdownBaseBinding countdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.headContainer = headContainer;
        this.chatContainer = chatContainer;
        this.giftContainer = giftContainer;
        this.controlContainer = controlContainer;
        this.countdownView = countdownView;
        // Registers the included countdown binding as a child of this one, so its rebind requests
        // are routed through this binding rather than scheduled on their own.
        setContainedBinding(this.countdownView);
    }
}
