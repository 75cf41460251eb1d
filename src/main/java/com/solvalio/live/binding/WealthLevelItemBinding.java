/*
 * Binds a wealth level item layout rooted at a LinearLayout, with no bound variables. mapBindings
 * fills five slots, and the constructor hands slots 1 to 4 to the TextLayoutBinding base while
 * keeping the root privately. Callers set text on the views directly, and executeBindings only
 * clears the dirty flags.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvotix.common.component.base.view.TtfTextView;

public class WealthLevelItemBinding extends TextLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 4 are found by id. Slot 0 is the root, whose tag the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_wealthlevel, 1);
    sViewsWithIds.put(R.id.tv_wealthlevel_icon, 2);
    sViewsWithIds.put(R.id.tv_wealthlevel, 3);
    sViewsWithIds.put(R.id.tv_livechat_content, 4);
  }
  // views
  @NonNull
  private final LinearLayout wealthLevelLayout;
  private long mDirtyFlags = -1L;
  public WealthLevelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WealthLevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views follow the base constructor's parameter order, not slot order: slot 1
    // (ll_wealthlevel), then slot 4 (tv_livechat_content), slot 3 (tv_wealthlevel) and slot 2
    // (tv_wealthlevel_icon).
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TtfTextView) bindings[3]
        , (TtfTextView) bindings[2]
        );
    this.wealthLevelLayout = (LinearLayout) bindings[0];
    this.wealthLevelLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists, and it keeps hasPendingBindings true until the first
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as set, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The snapshot-and-clear only resets the pending state, since no view depends on a variable.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
