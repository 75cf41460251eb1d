/*
 * Holds the views of one ranking row: a nested binding, an avatar and two text views, with no
 * bindable variables of its own.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class RankItemBinding3 extends ViewDataBinding {
    @NonNull
    public final WealthLevelBaseBinding headerItem;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView scoreView;

    protected RankItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, WealthLevelBaseBinding headerItem,
                               CircleImageView avatarView, TextView nameView, TextView scoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerItem = headerItem;
        // Registering the nested binding ties its pending changes to this binding's execution, so
        // the row and its header refresh together.
        setContainedBinding(this.headerItem);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.scoreView = scoreView;
    }
}
