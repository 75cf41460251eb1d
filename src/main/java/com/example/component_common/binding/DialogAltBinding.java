/*
 * Binds the two-button dialog layout, which has no data variables. The public constructor maps the
 * inflated tree into a six-slot array, takes the root card from slot 0 and passes the five named
 * views to the base class. The dirty-flag methods keep the ViewDataBinding contract, but
 * executeBindings only clears the flags because no view depends on a variable.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;

public class DialogAltBinding extends DialogAltBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each view id its slot in the mapBindings array; slot 0 is left for the root card, which
   * is why the array size is 6.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.cl_content, 1);
    viewsWithIds.put(R.id.tv_dialog_title, 2);
    viewsWithIds.put(R.id.tv_dialog_content, 3);
    viewsWithIds.put(R.id.bt_dialog_cancel, 4);
    viewsWithIds.put(R.id.bt_dialog_sure, 5);
  }
  @NonNull
  private final CardView rootCard;
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  public DialogAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private DialogAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order: cancel is slot 4, confirm
    // 5, container 1, content 3, title 2. Swapping the two TextView slots would still compile but
    // mix up title and content.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L ;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
    // invalidation is either consumed here or left set for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
