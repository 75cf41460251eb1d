/*
 * Declares the gender filter's views and two bindable values, the selected sex and the click
 * listener. Concrete bindings implement the setters, and callers read both values back through the
 * getters. Until setSex is called, sex holds the int default 0.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solvotix.common.component.base.view.ColorFilterImageView;

/**
 * Base binding of the PK gender filter (livepk_filter_sex_df): the back icon, the three sex
 * options and the confirm button; sex is -1 (all), 1 (male) or 0 (female).
 */
public abstract class GenderSelectBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ImageView iconFirst;
    /**
     * Only the second icon is a ColorFilterImageView; the other icons are plain ImageViews.
     */
    @NonNull
    public final ColorFilterImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    /**
     * An int, so there is no null state; an unset binding reads 0, not -1.
     */
    @Bindable
    protected int sex;
    @Bindable
    protected View.OnClickListener click;

    protected GenderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton,
                                  ImageView iconFirst, ColorFilterImageView iconSecond, ImageView iconThird, ImageView iconFourth,
                                  TextView descText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.descText = descText;
        this.titleText = titleText;
    }

    /**
     * Subclasses store the value and decide how each of -1, 1 and 0 is shown.
     */
    public abstract void setSex(int sex);

    /**
     * Returns the stored field as is, with no range check.
     */
    public int getSex() {
        return sex;
    }

    /**
     * Subclasses decide which views receive the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return click;
    }
}
