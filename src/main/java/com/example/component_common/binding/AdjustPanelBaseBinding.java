/*
 * Holds typed references to the views of an adjustment panel layout: four seek-bar sub-bindings,
 * four picture-item sub-bindings and a LinearLayout. A subclass finds these in the inflated tree
 * and passes them to the constructor. The constructor stores each reference and registers each of
 * the eight sub-bindings as contained, so parent and children are rebound together.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdjustPanelBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdjustSeekBarBinding seekbarBinding1;
    @NonNull
    public final AdjustSeekBarBinding seekbarBinding2;
    @NonNull
    public final AdjustSeekBarBinding seekbarBinding3;
    @NonNull
    public final AdjustSeekBarBinding seekbarBinding4;
    @NonNull
    public final PictureItemBinding imgtvBinding1;
    @NonNull
    public final PictureItemBinding imgtvBinding2;
    @NonNull
    public final PictureItemBinding imgtvBinding3;
    @NonNull
    public final PictureItemBinding imgtvBinding4;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
     * local fields; AdjustPanelBinding passes 8, one per sub-binding.
     */
    protected AdjustPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdjustSeekBarBinding seekbarBinding1
        , AdjustSeekBarBinding seekbarBinding2
        , AdjustSeekBarBinding seekbarBinding3
        , AdjustSeekBarBinding seekbarBinding4
        , PictureItemBinding imgtvBinding1
        , PictureItemBinding imgtvBinding2
        , PictureItemBinding imgtvBinding3
        , PictureItemBinding imgtvBinding4
        , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekbarBinding1 = seekbarBinding1;
        // setContainedBinding makes this binding the child's container, so a rebind the child asks
        // for is handled through this parent. Each of the eight sub-bindings is registered this
        // way; the LinearLayout is a plain view and is not.
        setContainedBinding(this.seekbarBinding1);;
        this.seekbarBinding2 = seekbarBinding2;
        setContainedBinding(this.seekbarBinding2);;
        this.seekbarBinding3 = seekbarBinding3;
        setContainedBinding(this.seekbarBinding3);;
        this.seekbarBinding4 = seekbarBinding4;
        setContainedBinding(this.seekbarBinding4);;
        this.imgtvBinding1 = imgtvBinding1;
        setContainedBinding(this.imgtvBinding1);;
        this.imgtvBinding2 = imgtvBinding2;
        setContainedBinding(this.imgtvBinding2);;
        this.imgtvBinding3 = imgtvBinding3;
        setContainedBinding(this.imgtvBinding3);;
        this.imgtvBinding4 = imgtvBinding4;
        setContainedBinding(this.imgtvBinding4);;
        this.linearLayout = linearLayout;
    }
}
