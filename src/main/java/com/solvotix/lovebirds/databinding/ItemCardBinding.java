/*
 * Holds three views of a card layout (an image, a text and the container around them) as final
 * fields set once in the constructor. It declares no bindable variables, so subclasses only supply
 * the views.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView textView;

    /**
     * The subclass passes in the views already located in its layout; the first three arguments go
     * on to ViewDataBinding unchanged.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout container
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

}
