/*
 * Holds one text view for a tag label, received from a subclass constructor; with no bindable
 * variables, it only exposes that view.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TagBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  protected TagBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }
}
