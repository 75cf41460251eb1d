/*
 * Abstract base for a chat list layout binding. It holds the empty placeholder, the list, a title
 * and a count label, plus the count and loading values that a subclass's setters store and turn
 * into view updates.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

public abstract class LiveChatListBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected int count;
  @Bindable
  protected boolean loading;
  @NonNull
  public final EmptyLayout emptyLayout;
  @NonNull
  public final LoadMoreRecyclerView recyclerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView countText;
  protected LiveChatListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EmptyLayout emptyLayout, LoadMoreRecyclerView recyclerView, TextView titleText,
      TextView countText) {
    // The view fields are final, so the views handed in here stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
  }
  public abstract void setCount(int count);
  public abstract void setLoading(boolean loading);

}
