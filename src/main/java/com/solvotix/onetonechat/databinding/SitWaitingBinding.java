/*
 * Declares the settings sheet's two switches and four texts as final fields set once by the
 * subclass constructor, plus the bindable click listener. The concrete subclass's setClick decides
 * which views receive that listener.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of sitwaitting_setting_df: the sit-and-wait settings sheet with its two switches.
 */
public abstract class SitWaitingBinding extends ViewDataBinding {
    /**
     * These are plain Switch widgets whose checked state is not bound here, so callers set and
     * read it directly.
     */
    @NonNull
    public final Switch firstSwitch;
    @NonNull
    public final Switch secondSwitch;
    @NonNull
    public final TextView matchingText;
    @NonNull
    public final TextView matchingTipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tryChatText;
    /**
     * The field is protected so the subclass can read it during executeBindings.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount is how many observable fields the subclass watches.
     */
    protected SitWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch firstSwitch,
                                Switch secondSwitch, TextView matchingText, TextView matchingTipText, TextView titleText,
                                TextView tryChatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.matchingText = matchingText;
        this.matchingTipText = matchingTipText;
        this.titleText = titleText;
        this.tryChatText = tryChatText;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
