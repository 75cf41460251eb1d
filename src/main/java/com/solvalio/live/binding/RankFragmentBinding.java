/*
 * Declares the views and bindable variables a ranking screen layout exposes, while a concrete
 * subclass supplies the setters that store each variable and schedule a rebind. The constructor
 * receives every view already resolved from the inflated layout and keeps them as public final
 * references for direct use. It also registers the four nested layouts as contained bindings.
 * Callers set the list, the single entry, the user id, the position, the click callback and the
 * loading flag through the abstract setters rather than the protected fields.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvalio.live.callback.ItemViewCallback;
import com.solvalio.live.entity.RankInfo;
import com.example.component_common.binding.GradeClickBinding;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

import java.util.List;

/**
 * 直播间排行榜
 */
public abstract class RankFragmentBinding extends ViewDataBinding {
    @Bindable
    protected int userId;

    @Bindable
    protected List<RankInfo> rankList;

    @Bindable
    protected RankInfo rankInfo;

    @Bindable
    protected int position;

    @Bindable
    protected ItemViewCallback itemClick;

    /**
     * Changed only through setLoading, whose implementation decides which views react to it.
     */
    @Bindable
    protected boolean loading;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    /**
     * A nested binding rather than a plain view, like pkInfo, titleBar and bottomBar; each one is
     * linked to this binding in the constructor.
     */
    @NonNull
    public final GradeClickBinding toolbar;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RankItemBinding2 pkInfo;

    /**
     * titleBar and bottomBar are two separate instances of the same included layout type.
     */
    @NonNull
    public final RankBinding titleBar;

    @NonNull
    public final RankBinding bottomBar;

    @NonNull
    public final LoadMoreRecyclerView rankRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Switch pkSwitch;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    protected RankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, EmptyLayout emptyLayout,
                                  EmptyLayout errorLayout, GradeClickBinding toolbar, CircleImageView avatarView, ImageView iconView, RankItemBinding2 pkInfo, RankBinding titleBar, RankBinding bottomBar,
                                  LoadMoreRecyclerView rankRecyclerView, NestedScrollView scrollView, Switch pkSwitch, SwipeRefreshLayout refreshLayout, TextView titleText, TextView nameText, TextView scoreText) {
        // _localFieldCount tells the base class how many observable fields this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.toolbar = toolbar;
        // Linking the nested binding makes its pending changes execute whenever this binding
        // executes its own; the same call follows each nested binding below.
        setContainedBinding(this.toolbar);
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.pkInfo = pkInfo;
        setContainedBinding(this.pkInfo);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.bottomBar = bottomBar;
        setContainedBinding(this.bottomBar);
        this.rankRecyclerView = rankRecyclerView;
        this.scrollView = scrollView;
        this.pkSwitch = pkSwitch;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }

    /**
     * Each setter is implemented by the concrete binding, which decides when and how the value
     * reaches the views.
     */
    public abstract void setUserId(int userId);

    /**
     * Nullable, so callers may clear the list here, or the single entry in setRankInfo, by passing
     * null.
     */
    public abstract void setRankList(@Nullable List<RankInfo> rankList);

    public abstract void setRankInfo(@Nullable RankInfo rankInfo);

    public abstract void setPosition(int position);

    public abstract void setItemClick(@Nullable ItemViewCallback click);

    public abstract void setLoading(boolean loading);
}
