/*
 * Abstract binding for a ranking tab bar made of a frame, two images and a radio group with left
 * and right buttons, all exposed as final fields. It holds one bindable click listener whose
 * setter is left to a subclass.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 榜单tab
 */
public abstract class RankTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final RadioButton leftRadio;
    @NonNull
    public final RadioButton rightRadio;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Parameter order fixes which passed view becomes which field; the views are stored as given.
     */
    protected RankTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ImageView leftImage, ImageView rightImage, RadioButton leftRadio
          , RadioButton rightRadio, RadioGroup radioGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftRadio = leftRadio;
        this.rightRadio = rightRadio;
        this.radioGroup = radioGroup;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    /**
     * Click listener last passed to setClick; a null value is allowed by the setter's annotation.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
}
