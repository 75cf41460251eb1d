/*
 * Binds a swipe-refresh layout containing a load-more list and an empty-state view, switching
 * their visibility from a single refreshing flag held in the panel base class. A refreshing change
 * made through setRefreshing or setVariable stores the flag, sets dirty bit 0x1 and requests a
 * rebind. executeBindings consumes the flags and updates both views. invalidateAll uses bit 0x2,
 * so the initial pass sets visibility from the default flag value of false.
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

public class LoadMoreEmptyPanelBinding extends LoadMoreRefreshPanelBinding {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings finds the three views only through their binding tags.
   */
  private final static SparseIntArray sViewsWithIds = null;

  @NonNull
  private final EmptyLayout emptyLayout;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoadMoreEmptyPanelBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The three slots hold the refresh layout root at 0, the empty layout at 1 and the recycler
    // view at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LoadMoreEmptyPanelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[2]
        , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[0]
        );
    // This layout's empty view has no field in the panel base, so it is held privately here.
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
      // This overwrites the initial all-ones value with only the invalidate bit, and the 0x3 mask
      // later still picks that bit up.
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
          // A null or non-Boolean variable fails at this unboxing cast.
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
        // OR-ing keeps any invalidate bit that is already pending, so both reasons to rebind
        // survive until executeBindings runs.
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

    // Either bit in 0x3, the refreshing bit or the invalidate bit, is enough to recompute the
    // visibilities.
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
        // Example: with refreshing false, as after construction, the empty layout is VISIBLE and
        // the list is GONE; with refreshing true the two swap.
        this.emptyLayout.setVisibility(refreshingViewGONEViewVISIBLE);
        this.recyclerView.setVisibility(refreshingViewVISIBLEViewGONE);
    }
  }
}
