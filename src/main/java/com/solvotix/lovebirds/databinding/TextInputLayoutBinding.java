/*
 * Abstract binding holding an edit field and a character-count tip view, with no variables. The
 * constructor passes the binding arguments to ViewDataBinding and then stores both views for
 * subclasses such as CharCountInputLayoutBinding.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputLayoutBinding extends ViewDataBinding {
@NonNull
public final TextView charCountTip;
@NonNull
public final EditText content;
    protected TextInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView charCountTip, EditText content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charCountTip = charCountTip;
        this.content = content;
    }

}
