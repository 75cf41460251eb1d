/*
 * Abstract base for one PK invite row. It holds the avatar, nickname, invite button and age views
 * plus a nested WealthLevelBaseBinding, and declares bindable user and userId state. Concrete
 * bindings supply setUser and do the actual rendering.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.entity.UserForPK;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class PkInviteBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView age;
    @Bindable
    protected UserForPK user;
    @NonNull
    public final DiaTextView nickname;
    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final WealthLevelBaseBinding wealthLevelLayout;
    @Bindable
    protected int userId;

    /**
     * Mind the order: the fourth argument becomes inviteButton and the fifth becomes age, not the
     * other way round.
     */
    protected PkInviteBaseBinding(Object bindingComponent, View root, int localFieldCount, WealthLevelBaseBinding wealthLevelBaseBinding, CircleImageView circleImageView, DiaTextView diaTextView, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.wealthLevelLayout = wealthLevelBaseBinding;
        // Registers the included binding as a child of this one, so the data binding runtime
        // treats it as part of this binding.
        setContainedBinding(this.wealthLevelLayout);
        this.avatar = circleImageView;
        this.nickname = diaTextView;
        this.inviteButton = textView;
        this.age = textView2;
    }
    public abstract void setUser(@Nullable UserForPK user);

}
