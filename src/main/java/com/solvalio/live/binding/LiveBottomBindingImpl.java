/*
 * Locates the views of the bottom layout and hands them to LiveBottomBinding. With no variables or
 * expressions, each binding pass only clears the dirty flags. The three frames are found by id
 * through sViewsWithIds, and the root by its tag in slot 0.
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

public class LiveBottomBindingImpl extends LiveBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings indices read in the private constructor: 1 prew, 2
        // other, 3 special gift.
        sViewsWithIds.put(R.id.fl_live_prew, 1);
        sViewsWithIds.put(R.id.fl_live_other, 2);
        sViewsWithIds.put(R.id.fl_live_special_gift, 3);
    }

    private long mDirtyFlags = -1L;

    public LiveBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private LiveBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is registered. Slot 2 is passed before
        // slot 1 to follow LiveBottomBinding's parameter order, which lists flLiveOther before
        // flLivePrew.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[2],
                (FrameLayout) bindings[1], (FrameLayout) bindings[3]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1, so hasPendingBindings reports true until
        // the first pass runs.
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
