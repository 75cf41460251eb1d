/*
 * Binds a refreshable list layout whose root is the swipe-refresh container, switching between the
 * list and an empty placeholder from one boolean. setLoading stores the value, marks bit 0x1 under
 * a lock and requests a rebind. executeBindings takes and clears the bits and sets both
 * visibilities in one step.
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
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class RefreshEmptyBinding extends RefreshListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id; all three slots come from tagged views.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final EmptyLayout emptyLayout;
  /**
   * Bits are 0x1 for loading and 0x2 for a full rebind.
   */
  private long mDirtyFlags = -1L;
  public RefreshEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RefreshEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root swipe-refresh layout, slot 1 is the empty layout kept privately, and slot
    // 2 is the list.
    super(bindingComponent, root, 0
        , (LoadMoreRecyclerView) bindings[2]
        , (SuperSwipeRefreshLayout) bindings[0]
        );
    this.emptyLayout = (EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2, which executeBindings handles the same as a loading change
        // because it tests mask 0x3.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only loading is known here, so other ids return false. A null value throws on unboxing.
    if (BR.loading == variableId) {
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Marked under the lock that executeBindings uses, so a change made during a bind
            // survives to the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
    boolean mLoading = loading;
    int recyclerViewVisibility = 0;
    int emptyLayoutVisibility = 0;

    // For example, loading true leaves the list VISIBLE and the empty layout GONE. False shows the
    // empty layout and hides the list with GONE, so the list takes no space.
    if ((dirtyFlags & 0x3L) != 0) {
            if (mLoading) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }

        // read loading ? View.GONE : View.VISIBLE
        emptyLayoutVisibility = ((mLoading) ? (View.GONE) : (View.VISIBLE));
        // read loading ? View.VISIBLE : View.GONE
        recyclerViewVisibility = ((mLoading) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
                this.emptyLayout.setVisibility(emptyLayoutVisibility);
                this.recyclerView.setVisibility(recyclerViewVisibility);
    }
  }
}
