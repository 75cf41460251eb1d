/*
 * Keeps the container and two TtfTextViews of a wealth level layout as final fields, stored by the
 * constructor after the base ViewDataBinding is set up. A subclass finds the views and passes them
 * in; no variables are declared.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;

public abstract class WealthLevelBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout wealthlevelContainer;
    @NonNull
    public final TtfTextView wealthlevelText;
    @NonNull
    public final TtfTextView wealthlevelIconText;

    protected WealthLevelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout wealthlevelContainer
        , TtfTextView wealthlevelText
        , TtfTextView wealthlevelIconText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wealthlevelContainer = wealthlevelContainer;
        this.wealthlevelText = wealthlevelText;
        this.wealthlevelIconText = wealthlevelIconText;
    }
}
