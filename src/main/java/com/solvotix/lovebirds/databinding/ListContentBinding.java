/*
 * Concrete binding for a layout whose root view is a RecyclerView, with no variables and no views
 * looked up by id. mapBindings fills one slot, which is passed up as the recyclerView field.
 * invalidateAll sets the dirty mask to 0x1 and executeBindings simply clears it, so a rebind binds
 * nothing and only resets what hasPendingBindings reports.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListContentBinding extends TaskFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Null means no views are mapped by id; the single slot is found by its binding tag.
        VIEWS_WITH_IDS = null;
    }

    private long dirtyFlags = -1L;

    public ListContentBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListContentBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; it makes hasPendingBindings report true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
