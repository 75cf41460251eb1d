/*
 * Holds the views of one contributor row, already found and cast by a subclass, plus the rankInfo
 * variable that the layout's expressions read. The subclass passes the five views through the
 * constructor and must implement setRankInfo. getRankInfo only returns the field, so it reads null
 * until a setter stores a value.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvotix.common.component.base.view.CircleImageView;

/**
 * Base binding of a row of the host's PK contributors (adapter_pk_host_contribution): rank,
 * avatar, name, energy, and the follow state of rankInfo.
 */
public abstract class PkContributionBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView contribText;
    @NonNull
    public final TextView focusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rankText;

    @Bindable
    protected PkContribRankInfo rankInfo;

    /**
     * The views arrive already cast from the layout's binding array. _localFieldCount is the
     * number of observable fields the subclass tracks, and it goes straight to ViewDataBinding.
     */
    protected PkContributionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarView,
                                        TextView contribText, TextView focusText, TextView nameText, TextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contribText = contribText;
        this.focusText = focusText;
        this.nameText = nameText;
        this.rankText = rankText;
    }

    public abstract void setRankInfo(@Nullable PkContribRankInfo rankInfo);

    @Nullable
    public PkContribRankInfo getRankInfo() {
        return rankInfo;
    }
}
