/*
 * Declares the PK record sheet's views as public fields, along with two protected bindable fields,
 * loading and clickListener. setHasData and setClick are abstract, so concrete bindings decide
 * what each one stores and how it reaches the views. No getters are declared, so the bindable
 * values are visible only to subclasses.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

/**
 * Base binding of the PK record sheet (livepk_record_df): the stats texts and the record list;
 * hasData shows the list, otherwise the empty view.
 */
public abstract class IncomeStatsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ColorFilterImageView backView;
    @NonNull
    public final LoadMoreRecyclerView listView;
    /**
     * Exposed with the list so callers can handle the refresh gesture and the list together.
     */
    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView integralText;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final TextView promptText2;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final TextView winCountText;
    @NonNull
    public final TextView winRateText;

    /**
     * Defaults to false until a subclass writes it.
     */
    @Bindable
    protected boolean loading;
    /**
     * The only listener field here; setClick is declared below, and the field has no getter.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected IncomeStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorFilterImageView backView,
                                     LoadMoreRecyclerView listView, SuperSwipeRefreshLayout refreshLayout, TextView integralText,
                                     TextView promptText, TextView promptText2, TextView totalCountText, TextView winCountText,
                                     TextView winRateText) {
        // Each view is stored as passed, already cast by the concrete binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.integralText = integralText;
        this.promptText = promptText;
        this.promptText2 = promptText2;
        this.totalCountText = totalCountText;
        this.winCountText = winCountText;
        this.winRateText = winRateText;
    }

    /**
     * Abstract; the subclass chooses which field or views hasData changes.
     */
    public abstract void setHasData(boolean hasData);

    /**
     * Abstract; the subclass chooses the views that receive the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
