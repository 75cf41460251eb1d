/*
 * Keeps typed references to the missed-call card's button, two images and three texts, handed in
 * by a subclass and assigned once. The click setter is abstract, so the implementing class stores
 * the listener and attaches it to views.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * miss_call_df: the missed-call card (icon, title, texts) with its view and close buttons; variable click (BR 4).
 */
public abstract class MissedCallBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView icon;
    public final ImageView iconImage;
    public final TextView missCallText;
    public final TextView secondText;
    public final TextView titleText;
    protected View.OnClickListener clickListener;

    protected MissedCallBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ImageView icon, ImageView iconImage, TextView missCallText, TextView secondText, TextView titleText) {
        // localFieldCount passes straight through to ViewDataBinding to size its observable-field
        // listener slots.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.iconImage = iconImage;
        this.missCallText = missCallText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    public abstract void setClick(View.OnClickListener click);
}
