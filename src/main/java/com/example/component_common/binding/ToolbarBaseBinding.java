/*
 * Abstract binding for a toolbar layout that holds a header ConstraintLayout, a FrameLayout
 * container, back and right image views and a title text view. All five are public final fields,
 * fixed once a subclass constructor passes them in.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHead;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvTitle;
    // views end
    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clHead
        , FrameLayout flContainer
        , ImageView ivBack
        , ImageView ivRight
        , TextView tvTitle
    ) {
        // The superclass takes the component, root and field count before the five view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHead = clHead;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
    }
}
