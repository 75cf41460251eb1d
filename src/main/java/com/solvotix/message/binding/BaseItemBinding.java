/*
 * An abstract data-binding base for a card. It exposes the title and description TextViews
 * directly and holds one bindable click listener, which the subclass applies to the close button.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a small card with a title, a description and a close button (match_integral_df).
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The subclass passes the description view before the title view. Swapping them still compiles
     * but puts each text in the other's place.
     */
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.titleText = titleText;
    }

    /** Listener of the close button; null disables it. */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Bindable
    protected View.OnClickListener mClick;
}
