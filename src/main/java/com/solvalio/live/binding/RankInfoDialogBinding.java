/*
 * Binds a dialog layout whose root contains an included wealth-level layout and three views with
 * ids. The public constructor maps the view tree once into a five-slot array, and the private one
 * passes those views to the superclass and requests a full rebind. The only observed state is the
 * included binding at local field 0: its changes or invalidateAll set dirty bits, and
 * executeBindings clears them and rebinds that child.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.BR;

public class RankInfoDialogBinding extends RankItemBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include inside the root (slot 0) gets slot 1 and the id views get slots 2 to 4, so
        // the size 5 passed here and to mapBindings is the highest slot plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"wealth_level_app_layout"},
            new int[] {1},
            new int[] {com.example.component_common.R.layout.wealth_level_app_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.iv_head, 2);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_nickname, 3);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_cancel, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RankInfoDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RankInfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.example.component_common.binding.WealthLevelBaseBinding) bindings[1]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces the all-ones start value with the full-rebind bit, and the child is
     * invalidated too so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWealthLevelChanged((com.example.component_common.binding.WealthLevelBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1; any single-property change returns
     * false.
     */
    private boolean onWealthLevelChanged(com.example.component_common.binding.WealthLevelBaseBinding WealthLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so bits set during the pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerItem);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItem
        flag 1 (0x2L): null
    flag mapping end*/
}
