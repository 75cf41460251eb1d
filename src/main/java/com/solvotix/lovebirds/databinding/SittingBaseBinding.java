/*
 * Abstract holder for a sitting screen's views: an included ColorFilterBarBinding, an icon, a
 * MarqueeTextView title, a NumberCardView, two baseline spacers, a text view and a frame. It also
 * holds a bindable click listener. A subclass stores the listener in setClick and may pass it on
 * to the included bar.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.MarqueeTextView;
import com.solvotix.lovebirds.view.NumberCardView;

public abstract class SittingBaseBinding extends ViewDataBinding {

    @NonNull
    public final  ColorFilterBarBinding includedGb;
    @NonNull
    public final  ImageView icon;
    @NonNull
    public final  MarqueeTextView titleView;
    @NonNull
    public final  NumberCardView numberCard;
    @NonNull
    public final  Space spaceBaseline1;
    @NonNull
    public final  Space spaceBaseline2;
    @NonNull
    public final  TextView textView;
    @NonNull
    public final  FrameLayout frameLayout;
    /**
     * Null until setClick runs; SittingPrewBinding reads it when it passes the listener to the bar
     * and again on each icon click.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected SittingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ColorFilterBarBinding includedGb
        ,  ImageView icon
        ,  MarqueeTextView titleView
        ,  NumberCardView numberCard
            ,  Space spaceBaseline1
            ,  Space spaceBaseline2
            ,  TextView textView
            ,  FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedGb = includedGb;
        // Marks the included bar binding as contained in this one, right after the field is set.
        setContainedBinding(this.includedGb);
        this.icon = icon;
        this.titleView = titleView;
        this.numberCard = numberCard;
        this.spaceBaseline1 = spaceBaseline1;
        this.spaceBaseline2 = spaceBaseline2;
        this.textView = textView;
        this.frameLayout = frameLayout;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

}
