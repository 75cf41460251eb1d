/*
 * Declares the handles for a rank list item: an included avatar frame binding, an avatar image,
 * four text views and three bindable variables (rank info, rank index and user id). A subclass
 * locates the views and implements the three setters; this base stores the views and registers the
 * included binding.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.entity.RankInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class RankItemBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final WealthLevelBaseBinding avatarFrame;

    @NonNull
    public final CircleImageView avatarView;

    @Nullable
    @Bindable
    protected RankInfo rankInfo;

    /**
     * Plain int, so it reads 0 before any setter runs, as does userId.
     */
    @Bindable
    protected int rankIndex;

    @NonNull
    public final TextView rankView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView ageView;

    @Bindable
    protected int userId;

    protected RankItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   WealthLevelBaseBinding avatarFrame, CircleImageView avatarView,
                                   TextView rankView, TextView scoreView, TextView nameView, TextView ageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFrame = avatarFrame;
        // Makes this binding the container of the avatar frame binding, so its rebind requests are
        // routed through this one.
        setContainedBinding(this.avatarFrame);
        this.avatarView = avatarView;
        this.rankView = rankView;
        this.scoreView = scoreView;
        this.nameView = nameView;
        this.ageView = ageView;
    }

    public abstract void setRankInfo(@Nullable RankInfo RankInfo);

    public abstract void setRankIndex(int RankIndex);

    public abstract void setUserId(int UserId);
}
