/*
 * Holds the six views of the random-match page and two bindable inputs, the click listener and the
 * match state type. The setters are abstract, so a subclass decides how each input reaches the
 * views, while the getters only read back the stored fields.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.solvotix.common.component.base.view.CircleImageView;

/**
 * Base binding of the PK random-match page (livepk_random_df); type 0 matching, 1 failed, 2 matched.
 */
public abstract class LivePkItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivPkMeAvatar;
    @NonNull
    public final CircleImageView ivPkOtherAvatar;
    @NonNull
    public final ImageView ivPkStatus;
    @NonNull
    public final TextView tvPkOther;
    @NonNull
    public final TextView tvCancel;
    @Bindable
    protected OnClickListener click;
    /**
     * Java's default of 0 holds until setType runs; that is the same value the class comment gives
     * the matching state.
     */
    @Bindable
    protected int type;

    /**
     * Views must come in declaration order. The two avatars share one type and the two text views
     * another, so a swap within either pair still compiles.
     */
    protected LivePkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, CircleImageView ivPkMeAvatar, CircleImageView ivPkOtherAvatar, ImageView ivPkStatus, TextView tvPkOther, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPkMeAvatar = ivPkMeAvatar;
        this.ivPkOtherAvatar = ivPkOtherAvatar;
        this.ivPkStatus = ivPkStatus;
        this.tvPkOther = tvPkOther;
        this.tvCancel = tvCancel;
    }

    /**
     * A subclass is expected to store the listener in click and schedule a rebind.
     */
    public abstract void setClick(@Nullable OnClickListener click);

    @Nullable
    public OnClickListener getClick() {
        return click;
    }

    public abstract void setType(int type);

    public int getType() {
        return type;
    }
}
