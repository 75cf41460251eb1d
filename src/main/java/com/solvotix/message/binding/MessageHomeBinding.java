/*
 * Base binding for the message home screen: it holds a banner, a notice container, an included row
 * binding, an avatar, a PointConstraintLayout, a recycler view and five text views, plus a click
 * listener property. The subclass maps the views and passes them up; the constructor only stores
 * them and links the included binding.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.solvotix.message.binding.ChatListOtherItemBinding chatListOtherItem;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.solvotix.message.view.PointConstraintLayout pointLayout;
    @NonNull
    public final com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView sweetValueText;

    protected MessageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, androidx.constraintlayout.widget.ConstraintLayout container, com.solvotix.message.binding.ChatListOtherItemBinding chatListOtherItem, android.widget.ImageView avatarImage, com.solvotix.message.view.PointConstraintLayout pointLayout, com.solvotix.common.component.base.view.LoadMoreRecyclerView recyclerView, android.widget.TextView titleText, android.widget.TextView timeText, android.widget.TextView contentText, android.widget.TextView nicknameText, android.widget.TextView sweetValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.container = container;
        this.chatListOtherItem = chatListOtherItem;
        // Registers the included row with this binding as its container, so the row's rebind
        // requests go through this binding.
        setContainedBinding(this.chatListOtherItem);
        this.avatarImage = avatarImage;
        this.pointLayout = pointLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.sweetValueText = sweetValueText;
    }

    /**
     * The implementation stores the listener in mClick; null is allowed.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * One listener shared by all the per-view click handlers in the subclass, which read it when a
     * click arrives, so it can be replaced after binding.
     */
    @Bindable
    protected View.OnClickListener mClick;
}
