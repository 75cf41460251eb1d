/*
 * Abstract holder for a content layout's views: a frame, five image views, a MarqueeTextView
 * title, six spacers, two text views and an included ColorFilterBarBinding. It also keeps a
 * bindable click listener, which concrete subclasses store through setClick. The fields are
 * assigned once in the constructor, and the included bar is marked as contained in this binding.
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

public abstract class ContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final  FrameLayout frameLayout;
    @NonNull
    public final  ImageView imageView;
    @NonNull
    public final  ColorFilterBarBinding includedGb;
    @NonNull
    public final  ImageView imageView2;
    @NonNull
    public final  ImageView imageView3;
    @NonNull
    public final  ImageView imageView4;
    @NonNull
    public final  ImageView imageView5;
    @NonNull
    public final  MarqueeTextView titleView;
    @NonNull
    public final  Space spaceTop;
    @NonNull
    public final  Space spaceBottom;
    @NonNull
    public final  Space spaceLeft;
    @NonNull
    public final  Space spaceRight;
    @NonNull
    public final  Space spaceMiddle;
    @NonNull
    public final  Space spaceEnd;
    @NonNull
    public final  TextView textView1;
    @NonNull
    public final  TextView textView2;
    /**
     * Null until a subclass's setClick stores a value.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,  FrameLayout frameLayout
            ,  ImageView imageView
            , ColorFilterBarBinding includedGb
            ,  ImageView imageView2
            ,  ImageView imageView3
            ,  ImageView imageView4
            ,  ImageView imageView5
            ,  MarqueeTextView titleView
            ,  Space spaceTop
            ,  Space spaceBottom
            ,  Space spaceLeft
            ,  Space spaceRight
            ,  Space spaceMiddle
            ,  Space spaceEnd
            ,  TextView textView1
            ,  TextView textView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.includedGb = includedGb;
        // Marks the included bar binding as contained in this one, right after the field that
        // holds it is assigned.
        setContainedBinding(this.includedGb);
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.titleView = titleView;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceMiddle = spaceMiddle;
        this.spaceEnd = spaceEnd;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    /**
     * Each subclass decides how the listener is stored and which views receive it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

}
