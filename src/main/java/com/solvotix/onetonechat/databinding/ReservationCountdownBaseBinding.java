/*
 * Holds a typed reference to the one ReservationCountdownLayout so callers can reach it without
 * findViewById. There are no bindable variables, so nothing here changes after construction.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.component.view.ReservationCountdownLayout;

/**
 * Binding of reservation_countdown_layout: the countdown view of a booked call.
 */
public abstract class ReservationCountdownBaseBinding extends ViewDataBinding {
    @NonNull
    public final ReservationCountdownLayout countdownView;

    protected ReservationCountdownBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ReservationCountdownLayout countdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
    }
}
