/*
 * Holds the views of a lottery gift row (two images, a container and four text views) as public
 * final fields. The subclass passes them once through the constructor, and they are assigned
 * positionally with no data bound here.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a lottery gift row.
 */
public abstract class IndianaGiftItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGiftPic;
    @NonNull
    public final ImageView ivGiftStar;
    @NonNull
    public final LinearLayout llIndianaGift;
    @NonNull
    public final TextView tvIndianaGift;
    @NonNull
    public final TextView tvJoinWin;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTo;

    /**
     * Parameter order is the order the fields are assigned in; the four TextView arguments share a
     * type, so swapping them still compiles but fills the wrong fields.
     */
    protected IndianaGiftItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGiftPic
        , ImageView ivGiftStar
        , LinearLayout llIndianaGift
        , TextView tvIndianaGift
        , TextView tvJoinWin
        , TextView tvTime
        , TextView tvTo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGiftPic = ivGiftPic;
        this.ivGiftStar = ivGiftStar;
        this.llIndianaGift = llIndianaGift;
        this.tvIndianaGift = tvIndianaGift;
        this.tvJoinWin = tvJoinWin;
        this.tvTime = tvTime;
        this.tvTo = tvTo;
    }
}
