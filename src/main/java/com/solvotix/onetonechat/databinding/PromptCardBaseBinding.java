/*
 * Declares the five views of the recharge tip card as final fields filled once by the subclass
 * constructor, plus the one bindable click listener that setClick stores. No layout logic lives
 * here.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialogfragment_videochattry_rechargetip: the recharge tip card of a trial call.
 */
public abstract class PromptCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView promptImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvLink;

  /**
   * The field is protected so the subclass's executeBindings can read it. setClick is its only
   * setter, and the subclass decides which views receive it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected PromptCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, ImageView iconImage, ImageView promptImage, TextView tvMessage, TextView tvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.promptImage = promptImage;
    this.tvMessage = tvMessage;
    this.tvLink = tvLink;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
