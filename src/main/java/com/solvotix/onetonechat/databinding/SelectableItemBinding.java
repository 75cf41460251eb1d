/*
 * Stores the five view references of a selectable row in final fields, taking them in the order
 * checkBox, icon, ll, selectButton, tvTitle. Subclasses implement setClick and choose which views
 * forward their clicks.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a selectable row: checkBox box, icon, title, select button. Clicks on the wired
 * views go to mClick.
 */
public abstract class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * VideochattryFrequencyDfBinding reads this on each click of the icon or the select button, so
   * it may be null or replaced at any time.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon, LinearLayout ll, MaterialButton selectButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.ll = ll;
    this.selectButton = selectButton;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
