/*
 * Holds the views of a rank item layout: two buttons, an included level layout, two images and
 * three texts. A subclass locates these views and passes them to the constructor. There is also a
 * bindable click listener field, and subclasses must implement setClick. All view fields are
 * final, so the set of views is fixed once the binding is built.
 */
package com.solvalio.live.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RankItemBinding4 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.example.component_common.binding.GradeClickBinding levelBinding;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView badgeImage;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView indexText;
    /**
     * Protected, so subclasses can read and write the listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected RankItemBinding4(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , com.example.component_common.binding.GradeClickBinding levelBinding
        , com.solvotix.common.component.base.view.ColorFilterImageView badgeImage
        , com.solvotix.common.component.base.view.CircleImageView avatarImage
        , android.widget.TextView nameText
        , android.widget.TextView valueText
        , android.widget.TextView indexText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.levelBinding = levelBinding;
        // Makes this binding the container of the included level binding, so a rebind requested by
        // that child is routed through this one.
        setContainedBinding(this.levelBinding);
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.indexText = indexText;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

}
