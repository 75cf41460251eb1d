/*
 * Holds a container and two TtfTextViews for a user info layout, plus three bindable inputs:
 * selected, sex and vlevel. A subclass must accept these through the abstract setters and apply
 * them to the views. The values are kept here as protected fields, so the subclass's binding pass
 * can read them.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    @Bindable
    protected boolean selected;
    @Bindable
    protected int sex;
    @Bindable
    protected int vlevel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TtfTextView levelText;
    @NonNull
    public final TtfTextView contentView;

    protected UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TtfTextView levelText
        , TtfTextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.levelText = levelText;
        this.contentView = contentView;
    }
    public abstract void setSelected(boolean selected);
    public abstract void setSex(int sex);
    public abstract void setVlevel(int vlevel);
}
