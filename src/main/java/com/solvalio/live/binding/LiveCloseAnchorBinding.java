/*
 * Declares the host summary page's views as public final fields together with two bindable values,
 * the user info and a click listener. The setters are abstract, so a concrete binding stores each
 * value and applies it, while callers fill the figure texts through the exposed views. Neither
 * bindable field has a getter here.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;

/**
 * Base binding of the host's end-of-live summary (fragment_liveclose_anchor): cover, avatar and the
 * live's figures (time, new fans, viewers, points).
 */
public abstract class LiveCloseAnchorBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivCover;
    /**
     * The figure texts are plain TextViews, so callers format the numbers before setting them.
     */
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvLiveTime;
    @NonNull
    public final TextView tvPromit;
    @NonNull
    public final TextView tvViewers;

    /**
     * Protected with no getter; only a concrete binding reads it.
     */
    @Bindable
    protected UserInfo userInfo;
    @Bindable
    protected View.OnClickListener click;

    protected LiveCloseAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText,
                                     ImageView actionImage, CircleImageView ivAvatar, ImageView ivCover, TextView tvFans,
                                     TextView tvIntegral, TextView tvLiveTime, TextView tvPromit, TextView tvViewers) {
        // The views are stored as passed; this base does no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.actionImage = actionImage;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvFans = tvFans;
        this.tvIntegral = tvIntegral;
        this.tvLiveTime = tvLiveTime;
        this.tvPromit = tvPromit;
        this.tvViewers = tvViewers;
    }

    /**
     * Nullable, so a concrete binding has to cope with a missing user.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    /**
     * Abstract; which views get the listener is left to the subclass.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
