/*
 * Abstract base for a profile-card binding holding the card, inner layout, avatar, title and value
 * views. It also holds an included WealthLevelBaseBinding, which the subclass drives through
 * invalidation and execution.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Child binding for the included level layout; FollowMaleProfileBinding observes it as local
     * field 0.
     */
    @NonNull
    public final WealthLevelBaseBinding levelBinding;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DiaTextView valueText;

    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout constraintLayout, WealthLevelBaseBinding levelBinding, CircleImageView avatarImage, TextView titleText, DiaTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.levelBinding = levelBinding;
        // Registers this binding as the child's container, so the included binding is tied to this
        // parent rather than bound on its own.
        setContainedBinding(levelBinding);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
