/*
 * Binds a layout that swaps a recycler view against an empty layout by the loading flag.
 * setLoading stores the flag, sets dirty bit 0x1 and requests a rebind; executeBindings later
 * reads and clears the bits under the lock and sets both visibilities. invalidateAll forces the
 * same pass through bit 0x2.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.base.view.EmptyLayout;

public class EmptyRecyclerRefreshBinding extends AbstractRecyclerRefreshBinding  {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.solvotix.common.component.base.view.EmptyLayout emptyLayout;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EmptyRecyclerRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EmptyRecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Of the three slots mapBindings filled, slot 0 is the swipe layout, slot 1 the empty layout
    // and slot 2 the recycler view; zero local fields means nothing observable is tracked.
    super(bindingComponent, root, 0
        , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[2]
        , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[0]
        );
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Starts with only the full-rebind bit, so the first pass applies both visibilities before any
    // setLoading call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 16, the id setLoading notifies, is accepted; any other id returns false. The
      // boolean cast unboxes, so a null value throws NullPointerException.
      if (16 == variableId) {
        setLoading((boolean) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and clear the bits.
      mDirtyFlags |= 0x1L;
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
      // Snapshot and clear in one locked step, so a bit set while views are being updated is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    int recyclerViewVISIBLERecyclerViewGONE = 0;
    int emptyLayoutGONEEmptyLayoutVISIBLE = 0;

    // Runs when loading changed (0x1) or on a full rebind (0x2). Example: setLoading(false) gives
    // flags 0x1, and 0x1 & 0x3 is nonzero, so the empty layout becomes VISIBLE and the recycler
    // view GONE; true gives the reverse.
    if ((dirtyFlags & 0x3L) != 0) {



        if (loading) {                dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
        }            else {                dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
        }


        // read loading ? View.VISIBLE : View.GONE
        recyclerViewVISIBLERecyclerViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
        // read loading ? EmptyLayout.GONE : EmptyLayout.VISIBLE
        emptyLayoutGONEEmptyLayoutVISIBLE = ((loading) ? (EmptyLayout.GONE) : (EmptyLayout.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.emptyLayout.setVisibility(emptyLayoutGONEEmptyLayoutVISIBLE);
      this.recyclerView.setVisibility(recyclerViewVISIBLERecyclerViewGONE);
    }
  }
  //flag mapping
  // flag 0 (0x1L): loading
  // flag 1 (0x2L): null
}
