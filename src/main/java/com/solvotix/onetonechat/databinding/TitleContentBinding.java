/*
 * Holds a close icon and two text views for a title-and-description layout. A concrete subclass
 * passes them to the protected constructor in the order ivDialogClose, tvDescription, tvTitle, and
 * implements setClick.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass forwards close-icon clicks to this listener; when it is null, those clicks are
   * ignored.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
