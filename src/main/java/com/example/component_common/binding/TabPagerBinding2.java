/*
 * Binds a layout whose LinearLayout root holds a TabLayout and a NoScrollViewPager, and passes
 * both views to TabPagerBinding. There are no variables or observed fields, so a binding pass only
 * clears the dirty flag. Pairing the tabs with the pager is not done here.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.widget.NoScrollViewPager;
import com.example.component_common.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding2 extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Both children are found by id: the pager fills slot 1 and the tabs slot 2 of the
        // three-entry array, with the root at slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vp_beauty, 1);
        viewsWithIds.put(R.id.tab_beauty, 2);
    }
    @NonNull
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed tabs first, then pager, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (NoScrollViewPager) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only flag; every invalidate sets it and executeBindings clears it.
            mDirtyFlags = 1L;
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
        // No variable exists; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only swaps the flag to zero under the lock; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
