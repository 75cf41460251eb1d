/*
 * Exposes the same five dialog views as fields (title, content text, content container, cancel and
 * confirm buttons) for a layout bound by a subclass. The subclass looks the views up and hands
 * them to this constructor once.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton sureButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each view exactly once; whichever view the subclass passes in each position becomes
   * that field, so positions must line up with the layout.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton sureButton, ConstraintLayout contentLayout,
      TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
