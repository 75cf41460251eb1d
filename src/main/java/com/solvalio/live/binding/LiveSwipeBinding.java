/*
 * Declares the bound views of a swipe-refresh list layout with an icon, title and prompt, plus two
 * bindable variables, empty and click. A subclass implements the setters to store each value and
 * schedule a rebind, and the views are fixed at construction.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public abstract class LiveSwipeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    @NonNull
    public final SuperSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView promptView;

    @NonNull
    public final TextView titleView;
    /**
     * Read by the subclass's binding pass to choose between list and empty-state visibility.
     */
    @Bindable
    protected boolean empty;
    /**
     * May be null; the subclass forwards icon taps to whatever listener is stored here when the
     * tap happens.
     */
    @Bindable
    protected android.view.View.OnClickListener click;
    protected LiveSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LoadMoreRecyclerView recyclerView, SuperSwipeRefreshLayout swipeRefreshLayout, TextView promptView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.promptView = promptView;
        this.titleView = titleView;
    }
    public abstract void setEmpty(boolean Empty);
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);
}
