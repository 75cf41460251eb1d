/*
 * Abstract binding that holds a LinearLayout of points and a ViewPager as public final fields,
 * fixed once a subclass constructor has passed them in.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class GiftPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPoints;
    @NonNull
    public final ViewPager vpGiftData;
    // views end
    protected GiftPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llPoints
        , ViewPager vpGiftData
    ) {
        // Both fields are final, so a subclass must supply the views here; the annotations mark
        // them as never null.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPoints = llPoints;
        this.vpGiftData = vpGiftData;
    }
}
