/*
 * Base binding for a user profile screen. It exposes twenty views (text views, images, an edit
 * field, a Lottie animation view, an SVGA image view and a recycler view among them) plus an
 * included UserInfoBaseBinding. It also declares five bindable properties: a user, a user info, a
 * followed flag, a mute flag and a click listener. A subclass maps the views, passes them to the
 * constructor in the declared order, and implements the five abstract setters.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final com.solvotix.common.component.widget.HotVideoLayout hotVideoLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView levelImage;
    @NonNull
    public final android.widget.ImageView giftImage;
    @NonNull
    public final android.widget.ImageView vipImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.ImageView frameImage;
    @NonNull
    public final com.example.component_common.binding.UserInfoBaseBinding includedBinding;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView giftAnimView;
    @NonNull
    public final com.solvotix.common.component.widget.SliderViewGroupLayout sliderLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView signatureText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView locationText;

    /**
     * Arguments must follow the declared order; several share a type, so a swap would put the
     * wrong TextView or ImageView in a field without any error.
     */
    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView followText, android.widget.EditText inputEdit, com.solvotix.common.component.widget.HotVideoLayout hotVideoLayout, android.widget.ImageView avatarImage, android.widget.ImageView levelImage, android.widget.ImageView giftImage, android.widget.ImageView vipImage, android.widget.ImageView badgeImage, android.widget.ImageView frameImage, com.example.component_common.binding.UserInfoBaseBinding includedBinding, android.widget.ImageView coverImage, com.airbnb.lottie.LottieAnimationView animationView, android.widget.LinearLayout actionLayout, com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.opensource.svgaplayer.SVGAImageView giftAnimView, com.solvotix.common.component.widget.SliderViewGroupLayout sliderLayout, com.solvotix.common.component.base.view.DiaTextView signatureText, android.widget.TextView ageText, android.widget.TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.followText = followText;
        this.inputEdit = inputEdit;
        this.hotVideoLayout = hotVideoLayout;
        this.avatarImage = avatarImage;
        this.levelImage = levelImage;
        this.giftImage = giftImage;
        this.vipImage = vipImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.includedBinding = includedBinding;
        // Links the included binding to this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includedBinding);
        this.coverImage = coverImage;
        this.animationView = animationView;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.giftAnimView = giftAnimView;
        this.sliderLayout = sliderLayout;
        this.signatureText = signatureText;
        this.ageText = ageText;
        this.locationText = locationText;
    }

    public abstract void setUser(@Nullable com.solvotix.common.component.entity.User user);

    /**
     * Set through setUser; may be null.
     */
    @Bindable
    protected com.solvotix.common.component.entity.User user;

    public abstract void setUserInfo(@Nullable com.solvotix.common.component.entity.UserInfo userInfo);

    /**
     * Returns the value the subclass stored through setUserInfo, or null if nothing has been set
     * yet.
     */
    @Nullable
    public com.solvotix.common.component.entity.UserInfo getUserInfo() {
        return userInfo;
    }

    @Bindable
    protected com.solvotix.common.component.entity.UserInfo userInfo;

    /**
     * setFollowed and setMute take primitives, so unlike the object properties these flags can
     * never be null.
     */
    public abstract void setFollowed(boolean Followed);

    /**
     * The field names differ from their setters (setFollowed, setMute); a flag that has never been
     * set reads as false.
     */
    @Bindable
    protected boolean isFollowed;
    public abstract void setMute(boolean Mute);

    @Bindable
    protected boolean isMute;

    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Stored by setClick, whose annotation allows null.
     */
    @Bindable
    protected View.OnClickListener clickListener;
}
