package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.TtfTextView;

/**
 * Abstract binding for a wealth level layout. It exposes an avatar, an icon, a container and a
 * level text as public final fields, set once from views the subclass finds, and declares no
 * bindable variables.
 */
public abstract class WealthLevelBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout wealthContainer;

    @NonNull
    public final TtfTextView levelText;

    protected WealthLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView, ImageView iconView, LinearLayout wealthContainer
        , TtfTextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.wealthContainer = wealthContainer;
        this.levelText = levelText;
    }

}
