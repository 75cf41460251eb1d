/*
 * Abstract holder for a user card layout. The constructor passes the root and the local field
 * count to ViewDataBinding, then stores seven typed views as final public fields, which concrete
 * bindings such as ChatUserBinding fill from their mapped view arrays.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.lovebirds.component.view.StateLayout;

public abstract class UserCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ColorFilterImageView filterImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView chatPriceText;

  /**
   * The parameter order decides which argument reaches which field, so every subclass call has to
   * match it position by position.
   */
  protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatar, ColorFilterImageView filterImage,
      StateLayout stateLayout, TextView distanceText, TextView nicknameText,
      TextView chatPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatar = avatar;
    this.filterImage = filterImage;
    this.stateLayout = stateLayout;
    this.distanceText = distanceText;
    this.nicknameText = nicknameText;
    this.chatPriceText = chatPriceText;
  }
}
