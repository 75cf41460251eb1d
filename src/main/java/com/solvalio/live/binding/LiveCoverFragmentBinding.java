/*
 * Declares the pre-live page's views as public finals and two bindable values, click and liveInfo,
 * whose setters are abstract and whose getters return the stored fields. FragmentLiveCoverBinding
 * is the concrete side: its setters write these protected fields and schedule a rebind, so a
 * getter reflects the last setter call even before that rebind runs.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.solvalio.live.entity.LiveInfo;

/**
 * Base binding of the host's pre-live page (fragment_live_cover): cover picker, beauty, camera switch and the start button.
 */
public abstract class LiveCoverFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvCover;
    /**
     * Typed as a LinearLayout container, unlike the single-purpose views around it.
     */
    @NonNull
    public final LinearLayout layoutControls;
    @NonNull
    public final TextView tvBeauty;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final Button btLive;
    /**
     * Written by the concrete setter and applied to the buttons on rebind.
     */
    @Bindable
    protected OnClickListener click;
    @Bindable
    protected LiveInfo liveInfo;

    protected LiveCoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCover, TextView tvCover, LinearLayout layoutControls, TextView tvBeauty, TextView tvSwitch, Button btLive) {
        // The local field count passes straight through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvCover = tvCover;
        this.layoutControls = layoutControls;
        this.tvBeauty = tvBeauty;
        this.tvSwitch = tvSwitch;
        this.btLive = btLive;
    }

    public abstract void setClick(@Nullable OnClickListener click);

    /**
     * Returns null until setClick has been called.
     */
    @Nullable
    public OnClickListener getClick() {
        return click;
    }

    public abstract void setLiveInfo(@Nullable LiveInfo liveInfo);

    /**
     * Returns null until setLiveInfo has been called; the concrete binding binds no view to it.
     */
    @Nullable
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }
}
