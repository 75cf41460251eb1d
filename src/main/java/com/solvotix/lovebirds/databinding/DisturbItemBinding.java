/*
 * Abstract base for a setting-row binding: it holds five views from the layout and a bindable
 * click listener, leaving the listener's storage and the rebind to the subclass's setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DisturbItemBinding extends ViewDataBinding{

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView contentText;

    /**
     * Nullable listener that DisturbSettingBinding reads at click time for both clickable text
     * views.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Views are taken as passed; the subclass resolves them from its bindings array in this
     * parameter order.
     */
    protected DisturbItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText, ImageView backgroundImage, LinearLayout container, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.backgroundImage = backgroundImage;
        this.container = container;
        this.contentText = contentText;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);

}
