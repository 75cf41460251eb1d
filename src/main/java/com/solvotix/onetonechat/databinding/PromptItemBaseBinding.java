/*
 * Holds the views of a list item, namely a title, an icon, promitText, a subtitle, a value label
 * and a divider, plus one bindable click listener that setClick fills in. The subclass passes each
 * view to the constructor and reads clickListener when a click arrives, so a null listener leaves
 * clicks without effect.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PromptItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView promitText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerView;

  /**
   * Shared by every clickable view in the item; it may be null.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected PromptItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView promitText, TextView subText,
      TextView valueText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.promitText = promitText;
    this.subText = subText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }

  /**
   * Implementations store the listener and request a rebind; null is allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
