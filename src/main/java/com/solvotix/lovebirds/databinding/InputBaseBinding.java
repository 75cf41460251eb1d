/*
 * Abstract binding base that only holds two view references, an EditText and an ImageView, which a
 * subclass supplies once through the constructor after ViewDataBinding is initialized.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    public final android.widget.ImageView closeIcon;
    protected InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText contentInput
        , android.widget.ImageView closeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
        this.closeIcon = closeIcon;
    }

}
