/*
 * Binds a refreshable list layout with an empty placeholder and one bindable flag, visible.
 * setVisible stores the flag, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. executeBindings reads and clears the bits under the lock, and when either is set it
 * shows either the list or the empty layout, never both.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyListBinding extends ListRefreshBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No view is found by id: all three slots are tagged views, so the id map is null.
   */
  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  private final com.solvotix.common.component.base.view.EmptyLayout emptyLayout;

  private long dirtyFlags = -1L;

  public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the list and slot 0 the swipe-refresh root; slot 1, the empty layout, has no field
    // in ListRefreshBinding and is kept below.
    super(bindingComponent, root, 0,
        (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[2],
        (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[0]
        );
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind, separate from the visibility bit 0x1.
        dirtyFlags = 0x2L;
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
    // 16 is the id that setVisible notifies; any other id returns false and changes nothing.
    if (16 == variableId) {
      // Unboxing a null Boolean here throws NullPointerException.
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      // OR keeps a pending full-rebind bit intact.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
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
    boolean visibleJava = visible;
    int visibleViewGONEViewVISIBLE = 0;
    int visibleViewVISIBLEViewGONE = 0;
    // Bit 0x1 or 0x2 triggers the recomputation, so the first rebind after construction also
    // applies the default false.
    if ((dirtyFlags & 0x3L) != 0) {
        if(visibleJava) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
        // For example, visible false gives the empty layout VISIBLE and the list GONE, and true
        // gives the reverse.
        visibleViewGONEViewVISIBLE = ((visibleJava) ? (View.GONE) : (View.VISIBLE));
        visibleViewVISIBLEViewGONE = ((visibleJava) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyLayout.setVisibility(visibleViewGONEViewVISIBLE);
      this.recyclerView.setVisibility(visibleViewVISIBLEViewGONE);
    }
  }
}
