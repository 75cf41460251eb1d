/*
 * Holds references to a level badge's container and its level text, plus the bindable int level
 * that a subclass stores through setVlevel and then renders.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;

public abstract class LevelBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TtfTextView levelText;

  /**
   * Defaults to 0 until setVlevel is called, which LevelBinding renders with its non-positive
   * style.
   */
  @Bindable
  protected int level;

  protected LevelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout levelLayout, TtfTextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelLayout = levelLayout;
    this.levelText = levelText;
  }

  public abstract void setVlevel(int level);
}
