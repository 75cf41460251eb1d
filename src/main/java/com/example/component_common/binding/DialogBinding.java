/*
 * Binds the dialog layout to DialogBaseBinding's fields with no data variables. mapBindings fills
 * six slots from the view tree: slot 0 is the root card and slots 1 to 5 come from the id table.
 * With nothing to bind, invalidateAll and hasPendingBindings only track one dirty bit, which
 * executeBindings clears.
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

public class DialogBinding extends DialogBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slot numbers here are the indexes read back in the private constructor; adding a view means a
   * new id, a new slot and a larger array size.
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
   * A value of -1 sets every bit, so hasPendingBindings is true from the start.
   */
  private long dirtyFlags = -1;

  public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cancelButton takes slot 4 (bt_dialog_cancel) and titleText takes slot 2 (tv_dialog_title).
    // The argument order matches the base constructor's parameters, not the slot numbers.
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
      // Bit 0x1 is the only flag this binding uses and stands for a full rebind.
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
