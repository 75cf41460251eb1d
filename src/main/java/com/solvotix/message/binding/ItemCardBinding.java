/*
 * Holds the views of a conversation row as final fields, which a subclass hands to the protected
 * constructor once the layout is mapped. The row declares no binding variables of its own. The
 * included wealth-level layout keeps its own binding, and the constructor links it to this one as
 * a child so that it rebinds along with the row.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a conversation row (chat_list_adapter): check mark, avatar, name, wealth level, badge,
 * sweet value, time, last message and unread count.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leadImage;
    /**
     * Binding of the included wealth-level layout, not a View; reach its views through it.
     */
    @NonNull
    public final com.example.component_common.binding.WealthLevelBinding includedBinding;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView signatureText;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.TextView ageText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view argument
     * arrives already cast from its mapped slot.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leadImage, com.example.component_common.binding.WealthLevelBinding includedBinding, com.solvotix.common.component.base.view.CircleImageView avatar, android.widget.ImageView badgeImage, android.widget.TextView nameText, android.widget.TextView levelText, com.solvotix.common.component.base.view.DiaTextView signatureText, android.widget.TextView genderText, android.widget.TextView ageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadImage = leadImage;
        this.includedBinding = includedBinding;
        // Makes the included binding a child of this one, so a rebind it requests is routed
        // through this row's binding.
        setContainedBinding(this.includedBinding);
        this.avatar = avatar;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.signatureText = signatureText;
        this.genderText = genderText;
        this.ageText = ageText;
    }
}
