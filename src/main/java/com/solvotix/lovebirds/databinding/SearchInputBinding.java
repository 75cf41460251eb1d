/*
 * Concrete binding with no bindable variables for a layout that has an EditText and an ImageView
 * under a ConstraintLayout root. It finds the two views by resource id and hands them to
 * InputBaseBinding. After that it only tracks one dirty bit, which invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuntun.huayuanvideochat.R;

public class SearchInputBinding extends InputBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Maps the two resource ids to array slots 1 and 2; slot 0 holds the root, so mapBindings
        // is asked for 3 slots.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.et_content, 1);
        viewIdMap.put(com.solvotix.logger.R.id.iv_close, 2);
    }


    private long dirtyFlags = -1L;

    public SearchInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

@Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags, which makes hasPendingBindings
            // return false.
            dirtyFlags = this.dirtyFlags;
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
        // Stores nothing and returns true for whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    
    private SearchInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 (et_content) becomes contentInput and slot 2 (iv_close) becomes closeIcon; either
        // cast throws a ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
