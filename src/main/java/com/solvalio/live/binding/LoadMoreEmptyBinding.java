/*
 * Binds a swipe-refresh layout that wraps a load-more list and an empty-state view, and uses one
 * refreshing flag to decide which of the two is visible. Calling setRefreshing, or setVariable
 * with the refreshing id, stores the flag, marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then reads the flags and applies the visibilities. invalidateAll marks bit 0x2,
 * so the first pass applies visibilities even before the flag is ever set.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvotix.common.component.base.view.EmptyLayout;

public class LoadMoreEmptyBinding extends LoadMoreRefreshBinding {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped, so all three views are located through the layout's binding tags.
   */
  private final static SparseIntArray sViewsWithIds = null;

  @NonNull
  private final EmptyLayout emptyLayout;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoadMoreEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are used: 0 is the refresh layout root, 1 the empty layout and 2 the recycler
    // view, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LoadMoreEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[2]
        , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[0]
        );
    // The empty layout is kept in a private field here because the base only declares the list and
    // the refresh layout.
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning, rather than OR-ing, replaces the all-ones initial value with just the
      // invalidate bit. The 0x3 mask in executeBindings still matches that bit.
      mDirtyFlags = 0x2L;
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
      if (BR.refreshing == variableId) {
          // The cast unboxes the Object to a boolean, which throws if variable is null or is not a
          // Boolean.
          setRefreshing((boolean) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.refreshing);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean refreshing = this.refreshing;

    int refreshingViewVISIBLEViewGONE = 0;
    int refreshingViewGONEViewVISIBLE = 0;

    // The 0x3 mask covers both the refreshing bit and the invalidate bit, so either one causes the
    // visibilities to be recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        // marks which branch of the conditional expressions below was taken
        if (refreshing) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }

        // read refreshing ? View.VISIBLE : View.GONE
        refreshingViewVISIBLEViewGONE = ((refreshing) ? (View.VISIBLE) : (View.GONE));
        // read refreshing ? View.GONE : View.VISIBLE
        refreshingViewGONEViewVISIBLE = ((refreshing) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: refreshing true makes the empty layout GONE and the list VISIBLE; refreshing
        // false shows the empty layout and hides the list.
        this.emptyLayout.setVisibility(refreshingViewGONEViewVISIBLE);
        this.recyclerView.setVisibility(refreshingViewVISIBLEViewGONE);
    }
  }
}
