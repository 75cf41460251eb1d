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

/**
 * Abstract holder for the chat message screen: message list, input row, send button and charge
 * tips. Clicks on the wired views go to mClick.
 */
public abstract class ChatMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btMessageSend;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final ImageView ivMoreBtn;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llInputboard;

  @NonNull
  public final LoadMoreRecyclerView lmrMessageList;

  @NonNull
  public final TouchMoveFrameLayout tmMessageContainer;

  @NonNull
  public final TextView tvEnergyChargeTipAsked;

  @NonNull
  public final TextView tvEnergyChargeTipRecharge;

  /**
   * One listener is shared by every clickable view; while it is null, clicks on those views do
   * nothing.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btMessageSend, EditText etMessageInput, ImageView ivMoreBtn,
      LinearLayout llInputLayout, LinearLayout llInputboard, LoadMoreRecyclerView lmrMessageList,
      TouchMoveFrameLayout tmMessageContainer, TextView tvEnergyChargeTipAsked,
      TextView tvEnergyChargeTipRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMessageSend = btMessageSend;
    this.etMessageInput = etMessageInput;
    this.ivMoreBtn = ivMoreBtn;
    this.llInputLayout = llInputLayout;
    this.llInputboard = llInputboard;
    this.lmrMessageList = lmrMessageList;
    this.tmMessageContainer = tmMessageContainer;
    this.tvEnergyChargeTipAsked = tvEnergyChargeTipAsked;
    this.tvEnergyChargeTipRecharge = tvEnergyChargeTipRecharge;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
