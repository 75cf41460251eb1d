/*
 * Abstract binding base for a rank item that holds ten non-null view references: two
 * CircleImageViews, four ImageViews, a Space and three TextViews. It adds no variables or binding
 * logic; a concrete subclass maps the views and passes them in.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class RankItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView bottomBadge;

  @NonNull
  public final ImageView leftBadge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView rightBadge;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in the order badges, avatars, spacer, then texts, not in field declaration
   * order, so a subclass must pass its views in exactly this sequence.
   */
  protected RankItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftBadge, ImageView rightBadge, ImageView topBadge, ImageView bottomBadge,
      CircleImageView avatarImage, CircleImageView secondAvatar, Space spacer, TextView nameText,
      TextView rankText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBadge = leftBadge;
    this.rightBadge = rightBadge;
    this.topBadge = topBadge;
    this.bottomBadge = bottomBadge;
    this.avatarImage = avatarImage;
    this.secondAvatar = secondAvatar;
    this.spacer = spacer;
    this.nameText = nameText;
    this.rankText = rankText;
    this.valueText = valueText;
  }
}
