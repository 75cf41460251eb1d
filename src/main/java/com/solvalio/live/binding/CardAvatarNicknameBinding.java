/*
 * Binds a layout whose root is a CardView holding an avatar image and a nickname label, and hands
 * the three views to the abstract base. No variables are bindable, so the dirty-flag cycle only
 * records that an initial pass is pending and clears that record when bindings run.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;

public class CardAvatarNicknameBinding extends CardAvatarBinding {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: the avatar goes to slot 1 and the nickname to
   * slot 2, while slot 0 is the root card.
   */
  private final static SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_nickname, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CardAvatarNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardAvatarNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag used here. Setting it makes hasPendingBindings report true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under the lock means a change that arrives during the pass marks the
        // flags again instead of being lost. No view is updated because nothing is bound.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
