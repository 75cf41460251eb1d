/*
 * Declares the views and bindable variables of a ranking row: an included grade header binding, an
 * avatar, and name, level, count and id text views. A generated subclass implements the setters
 * for rank, rank info, click callback, score and user id to store values and schedule rebinding.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.callback.ItemViewCallback;
import com.solvalio.live.entity.RankInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.binding.GradeClickBinding;

public abstract class RankBinding extends ViewDataBinding {
    @NonNull
    public final GradeClickBinding rankHeader;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView levelView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView idView;
    /**
     * Bindable values the subclass's binding pass reads; rankInfo and clickHandler may be null.
     */
    @Bindable
    protected int rank;
    @Bindable
    protected RankInfo rankInfo;
    @Bindable
    protected ItemViewCallback clickHandler;
    @Bindable
    protected int score;
    @Bindable
    protected int userId;
    protected RankBinding(Object _bindingComponent, View _root, int _localFieldCount, GradeClickBinding rankHeader, CircleImageView avatar, TextView nameView, TextView levelView, TextView countView, TextView idView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankHeader = rankHeader;
        // Registers the included header as a child binding, so the data binding framework runs its
        // pending bindings along with this one.
        setContainedBinding(this.rankHeader);
        this.avatar = avatar;
        this.nameView = nameView;
        this.levelView = levelView;
        this.countView = countView;
        this.idView = idView;
    }
    public abstract void setRank(int Rank);
    public abstract void setRankInfo (@Nullable RankInfo RankInfo);
    /**
     * Takes an ItemViewCallback, the same type as the clickHandler field, and may receive null.
     */
    public abstract void setClick (@Nullable ItemViewCallback click);
    public abstract void setScore (int Score);
    public abstract void setUserId (int UserId);
}
