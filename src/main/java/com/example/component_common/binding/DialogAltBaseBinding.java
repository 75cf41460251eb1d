/*
 * Holds typed references to the five views of a two-button dialog (title, content text, content
 * container, cancel and confirm buttons), so callers reach them without lookups. A concrete
 * subclass finds the views and passes them in.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogAltBaseBinding extends ViewDataBinding {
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
   * Each field is final and set once here, so the subclass's argument order alone decides which
   * view lands in which field.
   */
  protected DialogAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
