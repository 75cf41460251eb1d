/*
 * Holds the views of a gift cell (six images and three text views) as public final fields that the
 * subclass fills once through the constructor. No variables or listeners are declared here.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a gift cell of the gift board.
 */
public abstract class ItemGiftBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGiftContinuous;
    /**
     * Declared as a TextView, unlike the other iv-prefixed fields, which are ImageView.
     */
    @NonNull
    public final TextView ivGiftFloorcount;
    @NonNull
    public final ImageView ivGiftLabel;
    @NonNull
    public final ImageView ivGiftLimitcount;
    @NonNull
    public final ImageView ivGiftNew;
    @NonNull
    public final ImageView ivGiftPic;
    @NonNull
    public final ImageView ivGiftStar;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftPrice;

    /**
     * Arguments are assigned positionally; the ImageView ones all share a type, so their order
     * must match the subclass's casts exactly.
     */
    protected ItemGiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGiftContinuous
        , TextView ivGiftFloorcount
        , ImageView ivGiftLabel
        , ImageView ivGiftLimitcount
        , ImageView ivGiftNew
        , ImageView ivGiftPic
        , ImageView ivGiftStar
        , TextView tvGiftName
        , TextView tvGiftPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGiftContinuous = ivGiftContinuous;
        this.ivGiftFloorcount = ivGiftFloorcount;
        this.ivGiftLabel = ivGiftLabel;
        this.ivGiftLimitcount = ivGiftLimitcount;
        this.ivGiftNew = ivGiftNew;
        this.ivGiftPic = ivGiftPic;
        this.ivGiftStar = ivGiftStar;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
    }
}
