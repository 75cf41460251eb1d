/*
 * Holds the views of a user level row, an included wealth-level binding, an avatar, a nickname and
 * an age view, all passed in by a subclass constructor.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class UserLevelBaseBinding extends ViewDataBinding {
    @NonNull
    public final WealthLevelBaseBinding wealthLevelView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView ageView;

    @NonNull
    public final DiaTextView nicknameView;

    /**
     * The nickname comes before the age in the parameters, though the age field is declared first.
     */
    protected UserLevelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   WealthLevelBaseBinding wealthLevelView, CircleImageView avatarView, DiaTextView nicknameView, TextView ageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wealthLevelView = wealthLevelView;
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.wealthLevelView);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.ageView = ageView;
    }
}
