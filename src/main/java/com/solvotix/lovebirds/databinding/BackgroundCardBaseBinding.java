/*
 * An abstract data-binding base for the reward card layout. It keeps the final view references
 * passed in by the concrete binding, along with the click variable, which the subclass must apply
 * through setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * reward_df: the reward card (background, count, description) and its action image; variable click (BR 4).
 */
public abstract class BackgroundCardBaseBinding extends ViewDataBinding {
    public final ImageView bgImage;
    public final ImageView actionImage;
    public final TextView countText;
    public final TextView descText;
    public final TextView xText;
    /**
     * The concrete binding holds the listener here once setClick is called, and it stays null
     * until then.
     */
    protected View.OnClickListener click;

    protected BackgroundCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView bgImage, ImageView actionImage, TextView countText, TextView descText, TextView xText) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.actionImage = actionImage;
        this.countText = countText;
        this.descText = descText;
        this.xText = xText;
    }

    public abstract void setClick(View.OnClickListener click);
}
