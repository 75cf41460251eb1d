/*
 * Declares the match card's avatar and name views as final fields set once by the subclass, plus
 * the bindable UserInfo. The subclass implements its setter to push the user into those views.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;

/**
 * Binding of match_user_info: a matched user's card (avatar and name) in the quick-match lobby.
 */
public abstract class UserInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameText;
    /**
     * The field is protected so the subclass's executeBindings can read it, and it may be null
     * before a user is set.
     */
    @Bindable
    protected UserInfo userInfo;

    protected UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CircleImageView avatarView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
