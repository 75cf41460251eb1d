/*
 * Abstract binding for a layout with a RecyclerView inside a HorizontalInterceptFrameLayout. It
 * exposes both views as public final fields, declares no bindable variables and leaves the lookup
 * of the views to its subclass.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.base.view.HorizontalInterceptFrameLayout;

public abstract class LiveChangeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalInterceptFrameLayout interceptFrame;

    protected LiveChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, HorizontalInterceptFrameLayout interceptFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.interceptFrame = interceptFrame;
    }

}
