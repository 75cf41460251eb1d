/*
 * Holds the three badge views that a concrete binding hands in after mapping the layout: the icon
 * text, the layout around the badge and the level value text. The fields are final and set once in
 * the constructor, so callers read them straight off the binding.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the level badge of the message list (wealth_level_message_layout): icon text and level number in a badge.
 */
public abstract class WealthLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView levelIconText;
    @NonNull
    public final View levelLayout;
    @NonNull
    public final TextView levelValueText;

    protected WealthLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView levelIconText
        , View levelLayout
        , TextView levelValueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelIconText = levelIconText;
        this.levelLayout = levelLayout;
        this.levelValueText = levelValueText;
    }
}
