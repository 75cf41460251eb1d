/*
 * Abstract binding base that holds three ColorFilterImageView references, fixed at construction,
 * and a bindable click listener that subclasses set through setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ColorFilterBarBinding extends ViewDataBinding  {

    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView imageFirst;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView imageSecond;
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView imageThird;
    protected ColorFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solvotix.common.component.base.view.ColorFilterImageView imageFirst
        , com.solvotix.common.component.base.view.ColorFilterImageView imageSecond
        , com.solvotix.common.component.base.view.ColorFilterImageView imageThird
    ) {
        // The views are kept exactly as passed in; this class does no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Bindable
    protected View.OnClickListener clickListener;
}
