/*
 * Declares the view handles for a live-room layout: a banner, four frame containers for the head,
 * chat list, gifts and controls, and an included reservation countdown binding. A subclass
 * resolves these views from the inflated layout and passes them to the constructor. The
 * constructor stores them in final fields so callers can reach them directly.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;
import com.youth.banner.Banner;

public abstract class LiveRoomBaseBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;
    @NonNull
    public final FrameLayout chatListContainer;
    @NonNull
    public final FrameLayout controlContainer;
    @NonNull
    public final FrameLayout giftContainer;
    @NonNull
    public final FrameLayout headContainer;
    @NonNull
    public final ReservationCountdownBaseBinding countdownLayout;

    protected LiveRoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerView,
                                  FrameLayout chatListContainer, FrameLayout controlContainer, FrameLayout giftContainer, FrameLayout headContainer,
                                  ReservationCountdownBaseBinding countdownLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.chatListContainer = chatListContainer;
        this.controlContainer = controlContainer;
        this.giftContainer = giftContainer;
        this.headContainer = headContainer;
        this.countdownLayout = countdownLayout;
        // Registers the included countdown binding as a child of this one, so rebinds and
        // pending-binding checks can reach it through this binding.
        setContainedBinding(this.countdownLayout);
    }
}
