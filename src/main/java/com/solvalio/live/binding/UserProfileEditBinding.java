/*
 * Abstract binding for a user profile editing layout. It exposes its views as public final fields,
 * along with an included user-info binding and five bound variables: editable, click listener,
 * loading, user and user info. A concrete subclass implements the setters for these variables.
 * Only userInfo has a getter here, and it returns whatever value the field currently holds.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.binding.UserInfoBaseBinding;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;

public abstract class UserProfileEditBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean editable;
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected boolean loading;
  @Bindable
  protected User user;
  @Bindable
  protected UserInfo userInfo;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final EditText inputView;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final ImageView levelIconView;
  @NonNull
  public final ImageView vipIconView;
  /**
   * This is a binding for an included layout, not a view, and the constructor registers it as a
   * contained binding.
   */
  @NonNull
  public final UserInfoBaseBinding includedBinding;
  @NonNull
  public final ImageView closeIconView;
  @NonNull
  public final LoadMoreRecyclerView recyclerView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final DiaTextView diaTextView;
  @NonNull
  public final TextView hintView;
  protected UserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleView, TextView subtitleView, EditText inputView, ImageView avatarView,
      ImageView levelIconView, ImageView vipIconView, UserInfoBaseBinding includedBinding,
      ImageView closeIconView, LoadMoreRecyclerView recyclerView, ConstraintLayout rootLayout,
      DiaTextView diaTextView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputView = inputView;
    this.avatarView = avatarView;
    this.levelIconView = levelIconView;
    this.vipIconView = vipIconView;
    this.includedBinding = includedBinding;
    // Registers the included binding as contained by this one, so the data-binding library routes
    // its rebind requests through this binding.
    setContainedBinding(this.includedBinding);
    this.closeIconView = closeIconView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.diaTextView = diaTextView;
    this.hintView = hintView;
  }
  /**
   * getUserInfo returns the userInfo field, so it reflects a new value only once setUserInfo
   * stores it there.
   */
  public abstract void setEditable(boolean editable);
  public abstract void setClick(@Nullable View.OnClickListener click);
  public abstract void setLoading(boolean loading);
  public abstract void setUser(@Nullable User user);
  public abstract void setUserInfo(@Nullable UserInfo userInfo);
  @Nullable
  public UserInfo getUserInfo() {
    // Null until a user info value has been stored.
    return userInfo;
  }

}
