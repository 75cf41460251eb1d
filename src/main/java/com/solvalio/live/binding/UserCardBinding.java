/*
 * Declares the view handles and bindable data for a user card layout: images, name and profile
 * texts, a tag row, an animation view, a follow button, rank and host labels, a divider and an
 * included grade binding. A subclass supplies the views to the constructor and implements the
 * three setters, which write the protected bindable fields. Only the user info has a getter here.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvalio.live.entity.LiveUserInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.GradeClickBinding;
import com.google.android.material.button.MaterialButton;

public abstract class UserCardBinding extends ViewDataBinding {

    @NonNull
    public final GradeClickBinding includedBinding;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CircleImageView avatarFrame;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final DiaTextView titleText;
    @NonNull
    public final DiaTextView subtitleText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final TextView liveTagText;
    @NonNull
    public final TextView hostText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final View divider;

    /**
     * Null until a subclass setter assigns it, so getUserInfo can return null.
     */
    @Bindable
    protected LiveUserInfo userInfo;
    /**
     * Defaults to 0 until setPosition runs, and no getter is declared for it here.
     */
    @Bindable
    protected int position;
    /**
     * No getter is declared for this field, so subclasses read it directly.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount, GradeClickBinding includedBinding,
                              ImageView badgeImage, CircleImageView avatarImage, CircleImageView avatarFrame, ImageView levelImage,
                              TextView nameText, LinearLayout tagsLayout, LottieAnimationView animationView, DiaTextView titleText,
                              DiaTextView subtitleText, TextView distanceText, TextView ageText, TextView genderText, TextView cityText,
                              TextView signatureText, TextView followCountText, MaterialButton followButton, TextView liveTagText,
                              TextView hostText, TextView rankText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Links the included grade binding as a child of this one, so its rebinds and pending
        // checks go through this binding.
        setContainedBinding(this.includedBinding);
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.avatarFrame = avatarFrame;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.tagsLayout = tagsLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.distanceText = distanceText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
        this.signatureText = signatureText;
        this.followCountText = followCountText;
        this.followButton = followButton;
        this.liveTagText = liveTagText;
        this.hostText = hostText;
        this.rankText = rankText;
        this.divider = divider;
    }

    /**
     * Null is allowed, and getUserInfo returns whatever value was last stored in the field.
     */
    public abstract void setUserInfo(@Nullable LiveUserInfo userInfo);

    @Nullable
    public LiveUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Takes a primitive int, so the only unset state is the default of 0.
     */
    public abstract void setPosition(int position);

    /**
     * The parameter is declared nullable, so every implementation has to accept a null listener.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
}
