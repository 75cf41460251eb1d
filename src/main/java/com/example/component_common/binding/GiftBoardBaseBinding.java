/*
 * Holds the views of a gift board as public final fields: a balance text, two avatar and name
 * pairs, the gift list, a send button and the layout holding the targets. The fields are filled
 * once by the constructor, and a bindable click listener is kept for subclasses to apply through
 * setClick; getClick returns whatever was last stored.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotix.common.component.base.view.CircleImageView;

/**
 * Base for the gift sending board: gift grid, balance, send button and the two PK targets.
 */
public abstract class GiftBoardBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final CircleImageView blueAvatar;
    @NonNull
    public final TextView blueName;
    @NonNull
    public final RecyclerView giftRecycler;
    @NonNull
    public final CircleImageView redAvatar;
    @NonNull
    public final TextView redName;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final LinearLayout targetLayout;
    /**
     * Null until setClick stores a listener; subclasses read it in their bind pass.
     */
    @Bindable
    protected android.view.View.OnClickListener click;

    /**
     * Arguments must arrive in this exact order, since the fields are assigned positionally and
     * several share a type: balanceText and blueName are both TextView, blueAvatar and redAvatar
     * both CircleImageView.
     */
    protected GiftBoardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceText
        , CircleImageView blueAvatar
        , TextView blueName
        , RecyclerView giftRecycler
        , CircleImageView redAvatar
        , TextView redName
        , Button sendButton
        , LinearLayout targetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.blueAvatar = blueAvatar;
        this.blueName = blueName;
        this.giftRecycler = giftRecycler;
        this.redAvatar = redAvatar;
        this.redName = redName;
        this.sendButton = sendButton;
        this.targetLayout = targetLayout;
    }

    /**
     * An implementation must store the value in click so getClick reflects it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
