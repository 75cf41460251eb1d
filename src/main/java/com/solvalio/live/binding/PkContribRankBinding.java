/*
 * Declares the views of a contribution-rank row: a count view, a nested wealth-level badge
 * binding, a circular avatar, and rank, nickname and contribution text views. The bindable rank
 * info and user id are assigned through abstract setters that subclasses implement. The badge is a
 * separate binding, registered in the constructor as contained by this one.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class PkContribRankBinding extends ViewDataBinding {

  @NonNull
  public final DiaTextView countView;

  /**
   * This field holds a binding object for an included layout, not a view.
   */
  @NonNull
  public final WealthLevelBaseBinding rankBadge;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView contribText;

  @Bindable
  protected PkContribRankInfo rankInfo;

  /**
   * Defaults to 0 until setUserId assigns a value.
   */
  @Bindable
  protected int userId;

  protected PkContribRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiaTextView countView, WealthLevelBaseBinding rankBadge, CircleImageView avatarView,
      TextView rankText, TextView nicknameText, TextView contribText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.rankBadge = rankBadge;
    // Registering the badge as a contained binding links it to this binding as its parent, so its
    // rebind requests are routed through this binding rather than scheduled on their own.
    setContainedBinding(this.rankBadge);
    this.avatarView = avatarView;
    this.rankText = rankText;
    this.nicknameText = nicknameText;
    this.contribText = contribText;
  }

  public abstract void setRankInfo(@Nullable PkContribRankInfo rankInfo);

  public abstract void setUserId(int userId);
}
