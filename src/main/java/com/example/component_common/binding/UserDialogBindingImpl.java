/*
 * Fills the dialog views from a UserInfo and sends clicks on both buttons to one listener. Setters
 * record dirty bits under the instance lock and request a rebind. executeBindings takes and clears
 * those bits, then updates only the views tied to them. Each button gets a ClickDispatcher
 * carrying its own id, which calls back into onViewClick, and that method reads the current
 * listener at click time. The private constructor wires the views and dispatchers before
 * invalidateAll schedules the first pass.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.Binding;
import com.example.component_common.BR;
import com.example.component_common.R;
import com.example.component_common.listener.ClickDispatcher;
import com.google.android.material.button.MaterialButton;

public class UserDialogBindingImpl extends UserDialogBinding implements ClickDispatcher.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the content text is looked up by id, at slot 5; the other slots are matched from the
    // layout's binding tags.
    sViewsWithIds.put(R.id.tv_dialog_content, 5);
  }

  @NonNull
  private final CardView mboundView0;

  @Nullable
  private final View.OnClickListener mCallback12;

  @Nullable
  private final View.OnClickListener mCallback11;

  // Dirty bits: 0x1 user info, 0x2 click listener, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs; 0x4 alone passes both the 0x5 and 0x4 checks in executeBindings,
      // so every view and listener is reapplied.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.userInfo == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else if (BR.click == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable UserInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is tested by no check in executeBindings; the new listener takes effect because
    // onViewClick reads mClick when the click happens.
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one locked step means a setter called during this pass
      // marks bits for the next pass instead of having them wiped.
      mDirtyFlags = 0;
    }
    String userInfoName = null;
    String userInfoUserPic = null;
    UserInfo userInfo = mUserInfo;
    View.OnClickListener click = mClick;

    // Example: after setUserInfo alone the flags are 0x1; 0x1 & 0x5 is nonzero, so the avatar and
    // name update, while 0x1 & 0x4 is zero, so the listeners are not reassigned.
    if ((dirtyFlags & 0x5L) != 0) {
        if (userInfo != null) {
          // read userInfo.name
          userInfoName = userInfo.getName();
          // read userInfo.userPic
          userInfoUserPic = userInfo.getUserPic();
        }
    }
    // The dispatchers never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.firstButton.setOnClickListener(mCallback11);
      this.secondButton.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        Binding.bindImgUrl(this.avatar, userInfoUserPic);
        TextViewBindingAdapter.setText(this.nameText, userInfoName);
    }
  }

  @Override
  public final void onViewClick(int callbackArg, View callbackArg_0) {
      switch(callbackArg) {
        // Id 1 comes from firstButton's dispatcher and id 2 from secondButton's; both reach the
        // same listener, which can tell them apart only by the view passed in.
        case 1: {
          // localize variables for thread safety
          View.OnClickListener click = mClick;
          if (click != null) {
              click.onClick(callbackArg_0);
          }
          break;
        }
        case 2: {
          // localize variables for thread safety
          View.OnClickListener click = mClick;
          if (click != null) {
              click.onClick(callbackArg_0);
          }
          break;
        }
      }
  }

  private UserDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.avatar.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    mCallback12 = new ClickDispatcher(this, 2);
    mCallback11 = new ClickDispatcher(this, 1);
    invalidateAll();
  }
}
