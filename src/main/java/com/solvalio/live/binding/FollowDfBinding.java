/*
 * Declares a binding over an action button, a circular avatar and two text views, plus @Bindable
 * RoomInfo and click-listener properties. The constructor stores the four views, and a concrete
 * subclass must implement the two setters that fill those properties.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.entity.RoomInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.google.android.material.button.MaterialButton;

public abstract class FollowDfBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;
    @Bindable
    protected RoomInfo mRoomInfo;
    @Bindable
    protected View.OnClickListener mClick;

    protected FollowDfBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              MaterialButton actionButton,
                              CircleImageView avatarView,
                              TextView nameView,
                              TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.countView = countView;
    }

    public abstract void setRoomInfo(@Nullable RoomInfo RoomInfo);

    public abstract void setClick(@Nullable View.OnClickListener Click);
}
