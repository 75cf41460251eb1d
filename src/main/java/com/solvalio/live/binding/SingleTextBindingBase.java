/*
 * Base for layouts bound to a single TextView. It stores that view and passes the rest to
 * ViewDataBinding, while subclasses supply the binding pass.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
