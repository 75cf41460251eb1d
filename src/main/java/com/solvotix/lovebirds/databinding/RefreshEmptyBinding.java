/*
 * Binds a refreshable list with an empty state. One boolean, hasData, decides which of the list
 * and the empty layout is visible, so after each pass exactly one of the two shows. setHasData
 * sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings clears the flags and applies
 * visibility when either bit is set.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class RefreshEmptyBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is found by id: all three slots are reached by tag, with the refresh
     * layout at 0, the empty layout at 1 and the list at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final EmptyLayout emptyLayout;
    private long mDirtyFlags = -1L;

    public RefreshEmptyBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private RefreshEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (LoadMoreRecyclerView) bindings[2]
            , (SuperSwipeRefreshLayout) bindings[0]
        );
        // Only this class holds the empty layout; the list and the refresh layout come from
        // RefreshListBinding.
        this.emptyLayout = (EmptyLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is hasData. A null value throws NullPointerException when unboxed to boolean, and
        // any other id returns false.
        if (16 == variableId) {
            setHasData((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the field declared in RefreshListBinding, sets bit 0x1, notifies id 16 and schedules
     * a pass.
     */
    public void setHasData(boolean HasData) {
        this.mHasData = HasData;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyLayoutVisibility = 0;
        boolean hasData = this.mHasData;
        int recyclerViewVisibility = 0;

        // Example: hasData false makes the empty layout VISIBLE and the list GONE. The bits 0x4 to
        // 0x20 set below stay on this local copy and are not read again.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (hasData) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // the empty layout is shown only while the list is hidden
            emptyLayoutVisibility = ((hasData) ? (View.GONE) : (View.VISIBLE));
            recyclerViewVisibility = ((hasData) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
