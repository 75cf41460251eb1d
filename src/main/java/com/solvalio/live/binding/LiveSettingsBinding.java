/*
 * Declares the view references and bindable properties of a settings screen that has a back icon,
 * a container, a refreshable list and a switch. Subclasses find the views, pass them to the
 * constructor, and implement the two setters that receive the values for refreshing and mClick.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveSettingsBinding extends ViewDataBinding {
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView backIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final com.solvotix.common.component.base.view.SuperSwipeRefreshLayout refreshLayout;
    @Bindable
    protected boolean refreshing;
    @Bindable
    protected View.OnClickListener mClick;

    protected LiveSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.solvotix.common.component.base.view.ColorFilterImageView backIcon, LinearLayout container,
        com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView, Switch switchView,
        com.solvotix.common.component.base.view.SuperSwipeRefreshLayout refreshLayout) {
        // _localFieldCount tells the base class how many observable objects the subclass tracks;
        // the five view fields are final and assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setRefreshing(boolean Refreshing);

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
}
