/*
 * Declares the end-of-live page's views as public final fields, filled once by a concrete binding,
 * plus a bindable click listener. Callers reach the views directly and install the listener
 * through setClick, which subclasses implement. The listener field is protected with no getter, so
 * only the concrete binding reads it.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.view.CircleImageView;

/**
 * Base binding of the audience's end-of-live page (fragment_liveclose_audience): the host's cover,
 * avatar, name and follow button, and the suggested rooms.
 */
public abstract class FragmentLiveCloseAudienceBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPromit;
    @NonNull
    public final TextView tvPromit1;
    /**
     * Typed as a plain View, so without a cast callers can only use general View operations such
     * as visibility on it.
     */
    @NonNull
    public final View layoutRecommend;

    /**
     * Held for the concrete binding to apply on rebind; outside code can set it only through
     * setClick.
     */
    @Bindable
    protected View.OnClickListener click;

    protected FragmentLiveCloseAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText,
                                               ImageView actionImage, CircleImageView ivAvatar, ImageView ivCover,
                                               RecyclerView rvRecommend, TextView tvFollow, TextView tvNickname, TextView tvPromit,
                                               TextView tvPromit1, View layoutRecommend) {
        // The views arrive already cast by the concrete binding and are stored here without
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.actionImage = actionImage;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.rvRecommend = rvRecommend;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvPromit = tvPromit;
        this.tvPromit1 = tvPromit1;
        this.layoutRecommend = layoutRecommend;
    }

    /**
     * The subclass decides which of the views above receive this listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
