/*
 * An abstract data-binding base that only holds the row's views. Each view is in a public final
 * field set once in the constructor, so the views cannot be swapped after construction. The
 * subclass finds the views in the inflated layout and passes them in the constructor's order.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a received gift row (chat_message_left_gift): avatar, time, sender, gift name, count and picture.
 */
public abstract class ChatLeftGiftBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMessageInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPersonInfo;
    @NonNull
    public final android.widget.TextView giftSendTag;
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
    public final android.widget.TextView tvFromName;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The arguments are positional, in this order: clMessageInfo, clPersonInfo, giftSendTag,
     * ivError, ivGift, ivHead, pbSending, tvGiftCount, tvGiftName, tvFromName, tvTime. Passing two
     * views of the same class in the wrong order still compiles but fills the wrong fields.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ChatLeftGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMessageInfo, androidx.constraintlayout.widget.ConstraintLayout clPersonInfo, android.widget.TextView giftSendTag, android.widget.ImageView ivError, android.widget.ImageView ivGift, com.solvotix.common.component.base.view.CircleImageView ivHead, android.widget.ProgressBar pbSending, android.widget.TextView tvGiftCount, android.widget.TextView tvGiftName, android.widget.TextView tvFromName, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMessageInfo = clMessageInfo;
        this.clPersonInfo = clPersonInfo;
        this.giftSendTag = giftSendTag;
        this.ivError = ivError;
        this.ivGift = ivGift;
        this.ivHead = ivHead;
        this.pbSending = pbSending;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
        this.tvFromName = tvFromName;
        this.tvTime = tvTime;
    }
}
