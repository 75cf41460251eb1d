/*
 * An abstract data-binding base that only holds the row's views, each in a public final field set
 * once in the constructor. The subclass finds the views and passes them in the constructor's
 * order.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a received text row (chat_message_left_text): avatar, time, text, send state, call reward and the anti-fraud tip.
 */
public abstract class ChatLeftTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView ivHead;
    @NonNull
    public final android.widget.ProgressBar pbSending;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvReward;
    @NonNull
    public final android.widget.TextView tvAlertTip;

    /**
     * The arguments are positional. tvContent, tvTime, tvReward and tvAlertTip are all TextViews,
     * so a swap among them compiles yet shows each text in another view. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ChatLeftTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivError, com.solvotix.common.component.base.view.CircleImageView ivHead, android.widget.ProgressBar pbSending, android.widget.TextView tvContent, android.widget.TextView tvTime, android.widget.TextView tvReward, android.widget.TextView tvAlertTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivError = ivError;
        this.ivHead = ivHead;
        this.pbSending = pbSending;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvReward = tvReward;
        this.tvAlertTip = tvAlertTip;
    }
}
