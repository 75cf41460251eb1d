/*
 * Declares the views of a tab screen, with two images, a TabLayout and a ViewPager inside a
 * ConstraintLayout root. It also declares two bindable values: the selected tab index and a click
 * listener. LiveTabBindingImpl supplies the views and implements both setters.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveTabBinding extends ViewDataBinding {
    @NonNull
    public final com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * tabIndex is 0 until set, which selects the first background in LiveTabBindingImpl.
     */
    @Bindable
    protected int tabIndex;
    @Bindable
    protected View.OnClickListener clickListener;

    protected LiveTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.solvotix.common.component.base.view.ColorFilterImageView colorFilterImage, ImageView imageView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorFilterImage = colorFilterImage;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * The setter's parameter is named Click, but in LiveTabBindingImpl it fills the clickListener
     * field.
     */
    public abstract void setTabIndex(int TabIndex);

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
}
