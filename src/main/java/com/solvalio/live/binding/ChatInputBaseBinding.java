/*
 * Declares the shared shape of a chat input binding: a title text, an editable input and a clear
 * image, plus a bindable click listener that concrete bindings set through setClick. Subclasses
 * supply the three views and do the rebinding.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final android.widget.ImageView clearView;

  @Bindable
  protected View.OnClickListener click;

  /**
   * Arguments arrive as title, input, clear, which differs from the field declaration order, so
   * callers must follow this parameter list.
   */
  protected ChatInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditText inputView, android.widget.ImageView clearView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.inputView = inputView;
    this.clearView = clearView;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
