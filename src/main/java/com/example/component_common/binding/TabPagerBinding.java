/*
 * Holds a tab strip and a pager for a tabbed layout. The subclass finds both views and passes them
 * in once, and the fields keep those references for the binding's life. Nothing here is bindable,
 * so there are no setters.
 */
package com.example.component_common.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.solvotix.common.component.widget.NoScrollViewPager;

/**
 * Base for tabs over a pager.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabBeauty;
    @NonNull
    public final NoScrollViewPager vpBeauty;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabBeauty
        , NoScrollViewPager vpBeauty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBeauty = tabBeauty;
        this.vpBeauty = vpBeauty;
    }
}
