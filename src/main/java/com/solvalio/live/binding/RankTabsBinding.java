/*
 * Holds an image view, a tab layout and a view pager that a subclass locates and passes in. It
 * declares no variables or bindable state, only final view references.
 */
package com.solvalio.live.binding;

import androidx.annotation.NonNull;

public abstract class RankTabsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The local field count is passed unchanged to ViewDataBinding.
     */
    protected RankTabsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
