/*
 * An abstract data-binding base that only holds the row's views, each in a public final field set
 * once in the constructor. Unlike the received gift row it has no clPersonInfo and no gift tag. It
 * names the other party tvToName rather than tvFromName.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a sent gift row (chat_message_right_gift): avatar, time, receiver, gift name, count and picture.
 */
public abstract class ChatRightGiftBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMessageInfo;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView ivHead;
    @NonNull
    public final android.widget.ProgressBar pbSending;
    @NonNull
    public final android.widget.TextView tvGiftCount;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvToName;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The arguments are positional. tvGiftCount, tvGiftName, tvToName and tvTime are all
     * TextViews, as are ivError and ivGift ImageViews, so a swap within either group compiles but
     * fills the wrong fields. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ChatRightGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMessageInfo, android.widget.ImageView ivError, android.widget.ImageView ivGift, com.solvotix.common.component.base.view.CircleImageView ivHead, android.widget.ProgressBar pbSending, android.widget.TextView tvGiftCount, android.widget.TextView tvGiftName, android.widget.TextView tvToName, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMessageInfo = clMessageInfo;
        this.ivError = ivError;
        this.ivGift = ivGift;
        this.ivHead = ivHead;
        this.pbSending = pbSending;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
        this.tvToName = tvToName;
        this.tvTime = tvTime;
    }
}
