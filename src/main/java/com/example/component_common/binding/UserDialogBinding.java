/*
 * Declares the view handles and bindable state for a dialog that shows a user's avatar, name and
 * content text with two buttons, and leaves the setters to a subclass. The constructor stores the
 * five views the subclass resolves from the layout. The subclass turns each setter call into dirty
 * bits, which its binding pass then applies to these views.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;
import com.google.android.material.button.MaterialButton;

public abstract class UserDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  /**
   * Source of the avatar URL and name during the binding pass; null sends null to both binders.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * One listener shared by both buttons.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected UserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, CircleImageView avatar,
      TextView contentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatar = avatar;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setClick(@Nullable View.OnClickListener click);
}
