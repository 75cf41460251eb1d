/*
 * Keeps final references to an anchor card's six views: the card container, the cover image and
 * four text views. It declares no bindable variable, so nothing here writes to them. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding, then
 * stores each view.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of an anchor card in the PK anchors list (adapter_liverank_pk): cover, nickname,
 * viewer count, location and activity rank.
 */
public abstract class LiveRankPkBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView activityRankText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView countText;

    /**
     * The four TextViews arrive as activity rank, location, nickname, count, which differs from
     * the field order of the other rank cards; a swap among them compiles silently.
     */
    protected LiveRankPkBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                                ImageView coverView, TextView activityRankText, TextView locationText,
                                TextView nicknameText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverView = coverView;
        this.activityRankText = activityRankText;
        this.locationText = locationText;
        this.nicknameText = nicknameText;
        this.countText = countText;
    }
}
