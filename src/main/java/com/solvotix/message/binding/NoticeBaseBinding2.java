/*
 * Abstract base for notice item bindings that keeps final references to the notification content
 * text and the time text, each set once by the constructor from a subclass's mapped views.
 */
package com.solvotix.message.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvTime;

  protected NoticeBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotifyContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotifyContent = tvNotifyContent;
    this.tvTime = tvTime;
  }
}
