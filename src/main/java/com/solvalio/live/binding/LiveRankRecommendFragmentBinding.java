/*
 * Binds a refreshable list screen whose only variable is a boolean that switches between the list
 * and an empty-state layout. setHasData stores the value, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then applies both visibilities.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;

public class LiveRankRecommendFragmentBinding extends AbstractRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slot 1 (the list) and slot 2 (the empty layout) are found
        // by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.appbarlayout, 4);
        sViewsWithIds.put(R.id.banner, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final com.solvotix.common.component.base.view.EmptyLayout empty1Layout;

    public LiveRankRecommendFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveRankRecommendFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[5]
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[1]
            , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[3]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // The empty layout is kept only in this subclass; the base class does not hold it.
        this.empty1Layout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[2];
        this.empty1Layout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and replaces the all-ones start value, while 0x1 is
                // the flag. Mask 0x3 covers both.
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
            if (BR.empty == variableId) {
                // The cast unboxes, so the value must be a non-null Boolean.
                setHasData((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHasData(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that a concurrent setter schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // empty
        boolean empty = mEmpty;

        int Empty1LayoutVISVIS = 0;
        int RecyclerViewVISVIS = 0;



        // Example: true makes the empty layout GONE and the list VISIBLE, and false does the
        // reverse. On the first pass mEmpty still holds its default false, so the empty layout
        // shows.
        if ((dirtyFlags & 0x3L) != 0) {
            if(empty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
                Empty1LayoutVISVIS = (empty) ? View.GONE : View.VISIBLE;
                RecyclerViewVISVIS = (empty) ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both visibilities are always written together, so after any pass exactly one of the
            // two views is visible.
            this.empty1Layout.setVisibility(Empty1LayoutVISVIS);
            this.recyclerView.setVisibility(RecyclerViewVISVIS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
