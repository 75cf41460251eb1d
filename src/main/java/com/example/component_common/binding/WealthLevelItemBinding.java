/*
 * Binds a wealth level item whose root LinearLayout is the container, with an icon text and a
 * level text found by id. There are no variables or observed fields, so binding only sets and
 * clears a single dirty flag.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;
import com.example.component_common.R;

public class WealthLevelItemBinding extends WealthLevelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The icon text fills slot 1 and the level text slot 2 of the three-entry array; the
        // container is the root at slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_wealthlevel_icon, 1);
        viewsWithIds.put(R.id.tv_wealthlevel, 2);
    }
    private long mDirtyFlags = -1L;

    public WealthLevelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private WealthLevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed slot 2 first, then slot 1, so wealthlevelText is the tv_wealthlevel
        // view and wealthlevelIconText is the tv_wealthlevel_icon view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TtfTextView) bindings[2]
            , (TtfTextView) bindings[1]
        );
        // The container is the root; its plain tag is cleared, and setRootTag then records this
        // binding on it.
        this.wealthlevelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one pending bit and schedules a pass.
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
        // The pass only clears the flag under the lock; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
