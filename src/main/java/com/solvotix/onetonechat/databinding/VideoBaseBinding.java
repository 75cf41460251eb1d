/*
 * Holds one FrameLayout reference, received from a subclass constructor, and declares no bindable
 * variables.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  protected VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }
}
