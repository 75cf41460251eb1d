/*
 * Keeps the icon and label views of a filter item in public final fields that a subclass fills
 * once through the constructor; the local field count goes straight to ViewDataBinding.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a filter item: icon and label.
 */
public abstract class BeautyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected BeautyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
