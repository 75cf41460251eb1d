/*
 * Holds typed references to the views of an evaluation layout: a name label, an input box, two
 * avatar views, a rating bar, a list, and description, duration and title labels. A subclass
 * passes each view to the constructor and implements setClick, which stores one click listener in
 * the bindable clickListener field that every clickable view shares.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class EvaluateBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  /**
   * One listener shared by all clickable views of this layout; EvaluateBinding reads it at click
   * time, so it may be null until setClick is called.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected EvaluateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, EditText inputEdit, ImageView avatarImage, CircleImageView avatarView,
      RatingBar ratingBar, RecyclerView recyclerView, TextView descText, TextView durationText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.inputEdit = inputEdit;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the listener and schedule a rebind; null is allowed, and EvaluateBinding
   * then treats clicks as no-ops.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
