/*
 * Abstract binding holding a cancel button, a confirm button and a message text view, plus one
 * bindable click listener. The listener lives in the protected clickListener field, which a
 * subclass such as CardButtonsBinding fills in setClick and reads when either button is clicked.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
@NonNull
public final MaterialButton cancelButton;
@NonNull
public final MaterialButton confirmButton;
@NonNull
public final TextView messageText;
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton cancelButton, MaterialButton confirmButton, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Bindable
    protected View.OnClickListener clickListener;
}
