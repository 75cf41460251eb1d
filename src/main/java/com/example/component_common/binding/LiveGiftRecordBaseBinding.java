/*
 * Abstract binding for a gift record row that holds a circular head image and text views for name,
 * time, gift value and gift name. All five are public final fields that a subclass supplies once
 * through the constructor.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class LiveGiftRecordBaseBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvGiftValue;
  @NonNull
  public final TextView tvGiftName;
  // views end
  protected LiveGiftRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CircleImageView civHead
      , TextView tvName
      , TextView tvTime
      , TextView tvGiftValue
      , TextView tvGiftName
  ) {
      // The superclass takes the component, root and field count before the five view fields are
      // assigned.
      super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvGiftValue = tvGiftValue;
    this.tvGiftName = tvGiftName;
  }
}
