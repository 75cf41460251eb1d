/*
 * Abstract base binding for a layout whose only referenced view is a title TextView, kept as a
 * public final field that callers set directly.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

}
