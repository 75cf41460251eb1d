/*
 * Abstract binding for a clickable item layout: it holds the icon, description and title views and
 * a bindable click listener, and leaves subclasses to implement setClick, which stores that
 * listener and routes clicks to it.
 */
package com.solvotix.message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView descText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.descText = descText;
        this.titleText = titleText;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);

}
