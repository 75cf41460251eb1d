/*
 * Drives the empty-state view of a refreshable list from one refreshing flag. setRefreshing, or
 * setVariable with BR.empty, records a dirty bit and requests a rebind, and executeBindings later
 * consumes the bits to hide or show the EmptyLayout. The swipe-refresh and recycler views go to
 * the RefreshListBinding parent, and the dirty bits are only read or written under the instance
 * lock.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvalio.live.BR;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class LiveListBindingImpl extends RefreshListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.swipe_refresh_layout_livepk, 2);
        sViewsWithIds.put(com.solvalio.live.R.id.recycler_view_livepk, 3);
    }

    /**
     * Starts at -1 so all bits are set and hasPendingBindings reports true until the first pass;
     * 0x1 marks a refreshing change, 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final EmptyLayout mEmptyLayout;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public LiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing=Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.empty, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change made during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.refreshing;

        int emptyViewVisibility=0;

        if ((dirtyFlags & 3)!=0){
            if ((dirtyFlags & 3)!=0){
                dirtyFlags|=refreshing?0x8L:0x4L;


            }
            // Example: refreshing true gives GONE, so the placeholder stays hidden during a
            // refresh; false gives VISIBLE.
            emptyViewVisibility=refreshing?View.GONE:View.VISIBLE;
        }
        if ((dirtyFlags & 3)!=0){
            this.mEmptyLayout.setVisibility(emptyViewVisibility);


        }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags=0x2L;
        }
        requestRebind();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.empty == variableId) {
            // A null variable throws NullPointerException on unboxing; any other id returns false
            // so the caller knows this layout has no such variable.
            setRefreshing((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    private LiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){



        super(bindingComponent, root, 0, (LoadMoreRecyclerView) bindings[3],
                (SuperSwipeRefreshLayout) bindings[2]
        );




        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers mapBindings matched on, so the views are not picked up as
        // unbound again.
        this.mRootLayout.setTag(null);
        this.mEmptyLayout=(EmptyLayout) bindings[1];
        this.mEmptyLayout.setTag(null);

        setRootTag(root);


        // Sets bit 0x2 so the first pass applies the initial refreshing value.
        invalidateAll();
    }


    }
