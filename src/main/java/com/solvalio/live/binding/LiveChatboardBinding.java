/*
 * Declares the views and the bindable click listener used by chat board bindings. Subclasses
 * implement setClick and the binding pass.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.base.chatboard.LiveChatRecyclerview;

public abstract class LiveChatboardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBaseBinding promptBinding;

  @NonNull
  public final LiveChatRecyclerview chatBoardList;

  @NonNull
  public final TextView hintText;

  /**
   * Set by subclasses through setClick and read at click time.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected LiveChatboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBaseBinding promptBinding, LiveChatRecyclerview chatBoardList, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptBinding = promptBinding;
    // Marks the prompt binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.promptBinding);
    this.chatBoardList = chatBoardList;
    this.hintText = hintText;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
