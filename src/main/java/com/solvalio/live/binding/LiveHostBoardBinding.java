package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

/**
 * Abstract binding for a host board screen. It holds thirteen views as public final fields:
 * images, avatars, a load-more list, a swipe refresh layout and two texts. It also holds two
 * bindable values, a refreshing flag and a click listener, which the concrete subclass receives
 * through the two abstract setters.
 */
public abstract class LiveHostBoardBinding extends ViewDataBinding {

    @NonNull
    public final ColorFilterImageView filterImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final LoadMoreRecyclerView listView;

    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @Bindable
    protected boolean refreshing;

    /**
     * Protected and without a getter here, so code outside the package reaches it only through a
     * subclass.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The subclass finds and casts every view before calling this. _localFieldCount is the number
     * of observable slots that the subclass tracks.
     */
    protected LiveHostBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ColorFilterImageView filterImage, ImageView backImage, ImageView shareImage
        , CircleImageView avatarImage, CircleImageView headImage, ImageView levelImage
        , ImageView crownImage, ImageView closeImage, ImageView moreImage
        , LoadMoreRecyclerView listView, SuperSwipeRefreshLayout refreshLayout, TextView titleText
        , TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterImage = filterImage;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.avatarImage = avatarImage;
        this.headImage = headImage;
        this.levelImage = levelImage;
        this.crownImage = crownImage;
        this.closeImage = closeImage;
        this.moreImage = moreImage;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Declared on the base type so code that holds only this class can push new values without
     * knowing the concrete class.
     */
    public abstract void setRefreshing(boolean refreshing);

    public abstract void setClick(@Nullable View.OnClickListener listener);

}
