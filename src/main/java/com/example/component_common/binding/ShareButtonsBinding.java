/*
 * Holds two Material buttons and two text views for a layout, plus one bindable click listener.
 * The subclass passes in the looked-up views once, so the fields never change, and supplies
 * setClick to record and apply the listener.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base for a card with a title, a text and two buttons.
 */
public abstract class ShareButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @Bindable
    protected android.view.View.OnClickListener click;

    protected ShareButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton buttonFirst
        , MaterialButton buttonSecond
        , TextView textFirst
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Abstract so the subclass can set its own dirty bit; getClick below only returns the stored
     * field and triggers nothing.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
