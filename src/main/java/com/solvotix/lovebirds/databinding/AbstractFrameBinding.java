/*
 * Abstract data-binding base for a layout whose single bound view is a FrameLayout; the generated
 * subclass finds that view and passes it in, and it is kept as a final public field.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  protected AbstractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
