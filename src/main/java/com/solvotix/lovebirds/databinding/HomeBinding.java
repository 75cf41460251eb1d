/*
 * Declares the typed views of the recommend screen: an app bar header with activity images, two
 * vertical banners and tabs above a swipe-refresh list. A subclass passes each view in, and the
 * constructor stores it once. The three variable setters are abstract, and the class extends
 * ViewDataBinding directly rather than PlainBinding. Storing values, tracking pending bindings and
 * rebinding are therefore all left to the implementing class.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;
import com.solvotix.common.component.base.view.VerticalBannerView;

/**
 * recommend_female_fragment: rank header (activity images, charm and contribution banners, tabs) over a refreshable list; variables showLoading, showEmpty and click (BR 4).
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * Holds the ConstraintLayout passed as rootLayout. That is a separate argument from the View
     * root handed to the superclass, so the two need not be the same view.
     */
    public final ConstraintLayout root;
    public final ImageView ivActivity;
    public final ImageView ivActivityLight;
    public final LoadMoreRecyclerView recyclerView;
    public final Space spacer;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final ConstraintLayout userRank;
    public final TabLayout userTabs;
    public final VerticalBannerView charmBanner;
    public final VerticalBannerView contributionBanner;
    public final ColorFilterImageView ivLeft;
    public final ColorFilterImageView ivRight;
    protected boolean isOnline;
    protected boolean isLoading;
    protected View.OnClickListener clickListener;

    protected HomeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout rootLayout, ImageView ivActivity, ImageView ivActivityLight, LoadMoreRecyclerView recyclerView, Space spacer, SuperSwipeRefreshLayout swipeRefreshLayout, ConstraintLayout userRank, TabLayout userTabs, VerticalBannerView charmBanner, VerticalBannerView contributionBanner, ColorFilterImageView ivLeft, ColorFilterImageView ivRight) {
        // localFieldCount goes unchanged to ViewDataBinding, which reserves that many slots for
        // observable-field listeners. The value comes from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.root = rootLayout;
        this.ivActivity = ivActivity;
        this.ivActivityLight = ivActivityLight;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.userRank = userRank;
        this.userTabs = userTabs;
        this.charmBanner = charmBanner;
        this.contributionBanner = contributionBanner;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
    }

    /**
     * No state is kept and no rebind is requested here, so what any of these setters does depends
     * wholly on the subclass implementation.
     */
    public abstract void setShowLoading(boolean showLoading);

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setClick(View.OnClickListener click);
}
