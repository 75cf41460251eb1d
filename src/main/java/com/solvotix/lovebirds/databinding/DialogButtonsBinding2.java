/*
 * Abstract holder for a dialog button row. It exposes two icons, a button, a label and a divider
 * as final public fields, plus a bindable click listener whose setter each concrete subclass must
 * implement.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  /**
   * Declared bindable so that a subclass setter can report changes through notifyPropertyChanged.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, MaterialButton button, TextView textView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.button = button;
    this.textView = textView;
    this.divider = divider;
  }

  /**
   * Abstract, so each concrete binding decides how the listener reaches its views; null is
   * allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
