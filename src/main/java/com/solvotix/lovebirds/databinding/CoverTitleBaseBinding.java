/*
 * Abstract base for a card-style item binding: it holds seven views that a subclass resolves from
 * the inflated layout, plus a bindable click listener. Storing the listener and scheduling a
 * rebind are left to the subclass's setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.google.android.material.button.MaterialButton;

public abstract class CoverTitleBaseBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final CircleImageView coverImage;
    public final ImageView passImage;
    public final TextView coverTipText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Holds the current click listener, which may be null. CoverTitleItemBinding writes it in
     * setClick and reads it again on every click.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Stores the views exactly as given; the subclass constructor resolves them from its bindings
     * array and passes them in this parameter order.
     */
    protected CoverTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, ImageView icon, CircleImageView coverImage, ImageView passImage, TextView coverTipText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.coverImage = coverImage;
        this.passImage = passImage;
        this.coverTipText = coverTipText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);


}
