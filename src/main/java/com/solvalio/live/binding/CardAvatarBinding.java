/*
 * Holds typed references to a card container, its avatar image and a nickname label. Subclasses
 * find these views in an inflated layout and pass them to this shared base, and callers then reach
 * each view through its public final field.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardAvatarBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  protected CardAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView avatar, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.avatar = avatar;
    this.nickname = nickname;
  }
}
