/*
 * Holds final references to the five views of a followed-anchor card and nothing else. It declares
 * no bindable variable, so nothing in this binding writes to the views. The constructor hands the
 * binding component, root and local field count to ViewDataBinding, then stores each view.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding of a followed-anchor card in the live lobby (adapter_liverank_follow): cover, nickname, PK mark, location and activity rank.
 */
public abstract class LiveRankFollowViewHolder extends ViewDataBinding {
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView nicknameView;
    /**
     * An animated Lottie view rather than a static image.
     */
    @NonNull
    public final LottieAnimationView pkView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView activityRankView;

    /**
     * nicknameView, locationView and activityRankView are all TextViews, so passing them in the
     * wrong order still compiles; the order here is the contract.
     */
    protected LiveRankFollowViewHolder(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverView, TextView nicknameView, LottieAnimationView pkView, TextView locationView, TextView activityRankView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.nicknameView = nicknameView;
        this.pkView = pkView;
        this.locationView = locationView;
        this.activityRankView = activityRankView;
    }
}
