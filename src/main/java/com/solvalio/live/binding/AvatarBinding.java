/*
 * Abstract binding for an avatar layout. It exposes the circular avatar view and holds a bindable
 * integer rank; a subclass implements setRank and turns that rank into images.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

/**
 * 头像icon
 */
public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }
    /**
     * Takes a plain int, so there is no null rank despite the annotation; the value is kept in
     * mRank.
     */
    public abstract void setRank(@Nullable int Rank);

    @Bindable
    protected int mRank;
}
