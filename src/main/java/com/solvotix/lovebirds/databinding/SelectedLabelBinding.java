/*
 * Concrete binding with no bindable variables for a layout that has a TextView and two
 * RecyclerViews under a LinearLayout root. The three views are found by resource id and handed to
 * DualListBinding. After that the binding only tracks a single dirty bit, which invalidateAll sets
 * and executeBindings clears without touching any view.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuntun.huayuanvideochat.R;

public class SelectedLabelBinding extends DualListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 1 to 3 hold tv_label_selected, recycler_checked_view and recycler_view; slot 0
        // holds the root, hence 4 slots in mapBindings.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_label_selected, 1);
        viewIdMap.put(R.id.recycler_checked_view, 2);
        viewIdMap.put(com.solvotix.logger.R.id.recycler_view, 3);
    }


    private long dirtyFlags = -1L;

    public SelectedLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

@Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is all a pass does, since no view depends on any value.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    
    private SelectedLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows DualListBinding's parameters rather than slot numbers:
        // recycler_checked_view (slot 2) goes first, recycler_view (slot 3) second and the label
        // (slot 1) last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

}
