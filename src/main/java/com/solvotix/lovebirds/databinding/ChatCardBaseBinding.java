/*
 * Abstract holder for a chat card layout's seven views, which the concrete binding supplies once
 * at construction; it adds no binding logic beyond passing the component, root and local field
 * count to ViewDataBinding.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.lovebirds.component.view.StateLayout;

public abstract class ChatCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final  ColorFilterImageView avatarView;
    @NonNull
    public final  ImageView imageView;
    @NonNull
    public final  StateLayout stateLayout;
    @NonNull
    public final  TextView nicknameText;
    @NonNull
    public final  TextView chatPriceText;
    @NonNull
    public final  TextView distanceText;
    @NonNull
    public final  CardView cardView;

    /**
     * Parameters come in a different order from the fields (card, image, avatar, state layout,
     * then the nickname, price and distance texts), so a subclass must pass its slots in this
     * parameter order.
     */
    protected ChatCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,  CardView cardView
        ,  ImageView imageView
        ,  ColorFilterImageView avatarView
        ,  StateLayout stateLayout
            ,  TextView nicknameText
            ,  TextView chatPriceText
            ,  TextView distanceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.stateLayout = stateLayout;
        this.nicknameText = nicknameText;
        this.chatPriceText = chatPriceText;
        this.distanceText = distanceText;
        this.cardView = cardView;
    }
}
