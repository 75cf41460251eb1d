/*
 * Holds the views and bindable state of one room list item: twelve views plus five @Bindable
 * variables (selected, muted, click listener, rank, room info). A subclass maps the views and
 * passes them to the constructor, and it implements the abstract setters that write these fields
 * and schedule the view updates. isSelected is the only getter provided here.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.base.view.NumberFlipView;
import com.solvalio.live.entity.RoomInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.MarqueeTextView;

public abstract class RoomItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final ColorFilterImageView bgImage;
    @NonNull
    public final ColorFilterImageView flagImage;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MarqueeTextView titleText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final NumberFlipView numberFlipView;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean muted;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected int rank;
    @Bindable
    protected RoomInfo roomInfo;

    protected RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ColorFilterImageView flagImage
        , CircleImageView avatarView
        , ConstraintLayout rootLayout
        , ColorFilterImageView bgImage
        , MarqueeTextView titleText
        , NumberFlipView numberFlipView
        , RecyclerView listView
        , TextView nameText
        , TextView distanceText
        , TextView rankText
        , TextView tagText
        , TextView levelText
    ) {
        // The base class receives the binding component, root and observed-field count before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.titleText = titleText;
        this.numberFlipView = numberFlipView;
        this.listView = listView;
        this.nameText = nameText;
        this.distanceText = distanceText;
        this.rankText = rankText;
        this.tagText = tagText;
        this.levelText = levelText;
    }
    /**
     * Implemented by the subclass, which stores roomInfo and is expected to request a rebind.
     */
    public abstract void setRoomInfo(@Nullable RoomInfo RoomInfo);
    /**
     * Returns the stored field directly; no view state is read.
     */
    public boolean isSelected() {
        return selected;
    }
    /**
     * Like the other setters, this is left to the subclass, which controls the dirty bits and
     * rebinding.
     */
    public abstract void setSelected(boolean Selected);
    public abstract void setMuted(boolean Muted);
    public abstract void setClick(@Nullable View.OnClickListener Click);
    public abstract void setRank(int Rank);
}
