/*
 * Holds the image and three text views of one gift row. A subclass locates them in the inflated
 * row and assigns them through the constructor.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final TextView giftPrice;

  /**
   * Parameter order is picture, name, number, price; a subclass must pass views in exactly this
   * order.
   */
  protected GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftPic, TextView giftName, TextView giftNumber, TextView giftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftPic = giftPic;
    this.giftName = giftName;
    this.giftNumber = giftNumber;
    this.giftPrice = giftPrice;
  }
}
