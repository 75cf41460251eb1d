/*
 * Base binding for a layout that exposes a single TextView; the concrete subclass finds that view
 * and passes it up through the constructor.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AwardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView awardText;

    protected AwardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView awardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardText = awardText;
    }
}
