/*
 * Declares the four views of the invite card as final fields filled once by the subclass
 * constructor, plus the one bindable click listener that setClick stores. The concrete binding
 * decides which views get that listener.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of invite_df: the invite-friends card (invite, close, reward percent and its detail).
 */
public abstract class InviteCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView goInviteText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView percentDetail;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the
     * implementation passes 0.
     */
    protected InviteCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView goInviteText, ImageView closeIcon, TextView percentText, TextView percentDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goInviteText = goInviteText;
        this.closeIcon = closeIcon;
        this.percentText = percentText;
        this.percentDetail = percentDetail;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
