/*
 * An abstract data-binding base holding one bindable click listener. The subclass stores the
 * listener and applies it to every button when it rebinds.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a sheet of buttons that share one click listener (message_delete_df).
 */
public abstract class BaseButtonBinding extends ViewDataBinding {

    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Listener of every button; null disables them. */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Written by the subclass's setClick and read when the bindings run.
     */
    @Bindable
    protected View.OnClickListener mClick;
}
