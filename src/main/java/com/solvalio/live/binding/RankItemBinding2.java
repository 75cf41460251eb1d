/*
 * Abstract binding for a ranking row. It exposes an included wealth-level binding, a circular
 * avatar, and four text views for contribution, two follow states and nickname. It declares five
 * bindable values (rank, rank info, sex, click callback and user id), whose setters are left to a
 * subclass.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.binding.GradeClickBinding;

public abstract class RankItemBinding2 extends ViewDataBinding {
    @NonNull
    public final GradeClickBinding wealthLevelBinding;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView avatarView;
    @NonNull
    public final android.widget.TextView contributionView;
    @NonNull
    public final android.widget.TextView facousView;
    @NonNull
    public final android.widget.TextView haveFacousView;
    @NonNull
    public final android.widget.TextView nicknameView;

    /**
     * Views arrive already looked up; the wealth level part is passed as its own binding object
     * rather than as a view.
     */
    protected RankItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , GradeClickBinding wealthLevelBinding, CircleImageView avatarView, TextView contributionView
          , TextView facousView, TextView haveFacousView, TextView nicknameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wealthLevelBinding = wealthLevelBinding;
        // Marks the included level binding as contained by this binding; it follows the field
        // assignment so the registered object is the one exposed.
        setContainedBinding(this.wealthLevelBinding);
        this.avatarView = avatarView;
        this.contributionView = contributionView;
        this.facousView = facousView;
        this.haveFacousView = haveFacousView;
        this.nicknameView = nicknameView;
    }
    public abstract void setRank(@Nullable int Rank);
    public abstract void setRankInfo(@Nullable com.solvalio.live.entity.RankInfo RankInfo);
    public abstract void setSex(@Nullable int Sex);
    public abstract void setClick(@Nullable com.solvalio.live.callback.ItemViewCallback Click);
    public abstract void setUserId(@Nullable int UserId);

    @Bindable
    protected int rank;
    @Bindable
    protected com.solvalio.live.entity.RankInfo mRankInfo;
    @Bindable
    protected int sex;
    /**
     * Row click callback, kept in clickHandler although its setter is named setClick.
     */
    @Bindable
    protected com.solvalio.live.callback.ItemViewCallback clickHandler;
    @Bindable
    protected int userId;
}
