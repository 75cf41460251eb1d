/*
 * Exposes a tabbed panel with a title, a pager and three adjustment rows. Each row is a nested
 * AdjustSeekBarBinding rather than a plain view. The subclass builds those nested bindings from
 * included layouts and passes them in with the other views. It also implements setClick, which
 * this class only declares next to the stored click field.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.solvotix.common.component.widget.NoScrollViewPager;

/**
 * Base for a tabbed panel with three adjustment rows and a title.
 */
public abstract class ShareMenuBinding extends ViewDataBinding {
    /**
     * A whole binding object, so its views are reached through it, and its pending work is run
     * from the parent's executeBindings.
     */
    @NonNull
    public final AdjustSeekBarBinding adjustFirst;
    @NonNull
    public final AdjustSeekBarBinding adjustSecond;
    @NonNull
    public final AdjustSeekBarBinding adjustThird;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NoScrollViewPager viewPager;
    @Bindable
    protected android.view.View.OnClickListener click;

    protected ShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdjustSeekBarBinding adjustFirst
        , AdjustSeekBarBinding adjustSecond
        , AdjustSeekBarBinding adjustThird
        , TabLayout tabLayout
        , TextView titleView
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustFirst = adjustFirst;
        this.adjustSecond = adjustSecond;
        this.adjustThird = adjustThird;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
