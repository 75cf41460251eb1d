/*
 * Keeps the sweet-value card's typed views, assigned once from views a subclass supplies. These
 * are an image, four texts, the DiaTextView value and a background view. The click setter is
 * abstract, so the implementing class keeps the listener and wires it up.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.solvotix.common.component.base.view.DiaTextView;

/**
 * sweet_df: the sweet-value card (stars, value, effect, description, how it is counted) and its close button; variable click (BR 4).
 */
public abstract class SweetBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView calculateText;
    public final TextView descText;
    public final TextView effectText;
    public final TextView sweetStarsText;
    public final DiaTextView sweetValueText;
    public final View backgroundView;
    protected View.OnClickListener listener;

    protected SweetBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView calculateText, TextView descText, TextView effectText, TextView sweetStarsText, DiaTextView sweetValueText, View backgroundView) {
        // localFieldCount is passed through to ViewDataBinding to size its observable-field
        // listener slots.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.calculateText = calculateText;
        this.descText = descText;
        this.effectText = effectText;
        this.sweetStarsText = sweetStarsText;
        this.sweetValueText = sweetValueText;
        this.backgroundView = backgroundView;
    }

    public abstract void setClick(View.OnClickListener click);
}
