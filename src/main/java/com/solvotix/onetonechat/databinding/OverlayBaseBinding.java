/*
 * Holds final references to a frame container, two icons and a label, as passed to the constructor
 * by a subclass. It declares no bindable variables and no abstract setters, so it carries views
 * only.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  protected OverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView leftIcon, ImageView rightIcon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }
}
