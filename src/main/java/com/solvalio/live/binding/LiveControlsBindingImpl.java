/*
 * Locates the views of the live audience layout and passes them to ActivityLiveAudienceBinding: a
 * ConstraintLayout root found by tag and six FrameLayout containers found by id. No variables or
 * expressions exist, so executeBindings only clears mDirtyFlags and the other overrides do the
 * least the base class requires.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;

public class LiveControlsBindingImpl extends ActivityLiveAudienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 6, and the private constructor reads the same
        // indices. Adding a view needs a new slot here, a larger count in mapBindings and a new
        // argument to super.
        sViewsWithIds.put(R.id.fl_live_audience_container, 1);
        sViewsWithIds.put(R.id.fl_live_prew, 2);
        sViewsWithIds.put(R.id.fl_live_other, 3);
        sViewsWithIds.put(R.id.fl_live_clearscreen, 4);
        sViewsWithIds.put(R.id.fl_live_special_gift, 5);
        sViewsWithIds.put(R.id.fl_live_change, 6);
    }

    private long mDirtyFlags = -1L;

    public LiveControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private LiveControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1 audience
        // container, then 6 change, 4 clearscreen, 3 other, 2 prew and 5 special gift.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1],
                (FrameLayout) bindings[6], (FrameLayout) bindings[4], (FrameLayout) bindings[3],
                (FrameLayout) bindings[2], (FrameLayout) bindings[5]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to exactly 0x1 and requests a rebind; the pass that follows only clears
        // them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
