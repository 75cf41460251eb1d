/*
 * Holds the six text views of the settings sheet as final references and declares the click
 * listener that a concrete subclass must apply to them. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding, then stores each view in the order
 * given, so a subclass has to pass them in that same order.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the host's live settings sheet (live_setting_df): six switches and actions,
 * each forwarding its click to one listener.
 */
public abstract class LiveMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMicSwitch;
    @NonNull
    public final TextView tvBeauty;
    @NonNull
    public final TextView tvAdministrator;
    @NonNull
    public final TextView tvChangeCamera;
    @NonNull
    public final TextView tvBigfonts;
    @NonNull
    public final TextView tvMirror;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * All six views are TextViews, so passing them in the wrong order still compiles; the
     * parameter order here is the contract.
     */
    protected LiveMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMicSwitch,
                              TextView tvBeauty, TextView tvAdministrator, TextView tvChangeCamera, TextView tvBigfonts,
                              TextView tvMirror) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMicSwitch = tvMicSwitch;
        this.tvBeauty = tvBeauty;
        this.tvAdministrator = tvAdministrator;
        this.tvChangeCamera = tvChangeCamera;
        this.tvBigfonts = tvBigfonts;
        this.tvMirror = tvMirror;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);
}
