/*
 * Holds the views of a clickable content card (icon, action button, content layout, background,
 * content text and title text) as final fields set once by the constructor. It also holds a
 * bindable click listener, which subclasses must accept through setClick. A subclass finds the
 * views in the inflated tree and passes them in.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ClickableContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    /**
     * Bindable, so notifyPropertyChanged(BR.click) reaches observers; protected, so the subclass
     * can read it when a view is clicked.
     */
    @Bindable
    protected android.view.View.OnClickListener click;

    protected ClickableContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , MaterialButton actionButton
        , ConstraintLayout contentLayout
        , ImageView backgroundView
        , TextView contentText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.backgroundView = backgroundView;
        this.contentText = contentText;
        this.titleText = titleText;
    }
    /**
     * ClickableCardBinding stores the listener and requests a rebind; null is allowed and turns
     * clicks into no-ops there.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
}
