/*
 * Holds the view references of a chat screen (message list, input row, send button and tip row)
 * and a bindable click listener, as an abstract ViewDataBinding. A concrete subclass looks the
 * views up in the inflated layout and passes them to the protected constructor, which stores them
 * in final fields. That subclass implements setClick and decides which views forward their clicks
 * to mClick.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.onetonechat.component.view.TouchMoveFrameLayout;

public abstract class ChatMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btMessageSend;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LoadMoreRecyclerView messageList;

  @NonNull
  public final TouchMoveFrameLayout scrollView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView freeTryTip;

  /**
   * ChatMsgBindingImpl reads this on every click of the tip row or its close icon, so it can be
   * replaced at any time; null makes those clicks do nothing.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btMessageSend, EditText etMessageInput, ImageView ivTipClose,
      LinearLayout tipLayout, LinearLayout inputLayout, LoadMoreRecyclerView messageList,
      TouchMoveFrameLayout scrollView, TextView tvTip,
      TextView freeTryTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMessageSend = btMessageSend;
    this.etMessageInput = etMessageInput;
    this.ivTipClose = ivTipClose;
    this.tipLayout = tipLayout;
    this.inputLayout = inputLayout;
    this.messageList = messageList;
    this.scrollView = scrollView;
    this.tvTip = tvTip;
    this.freeTryTip = freeTryTip;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
