/*
 * Concrete binding for the list layout: the intercepting frame is the tagged root in slot 0 and
 * the RecyclerView is found by id into slot 1. It has no variables and no bound expressions, so
 * the dirty-flag cycle runs but applies nothing to the views.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.R;
import com.solvalio.live.base.view.HorizontalInterceptFrameLayout;

public class LiveChangeBindingImpl extends LiveChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_live_change, 1);
    }

    public LiveChangeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has two slots: slot 0 for the root and slot 1 for rcv_live_change.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveChangeBindingImpl(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        super(bindingComponent, root0, 0, (RecyclerView) bindings[1], (HorizontalInterceptFrameLayout) bindings[0]	);
        // Clears the tag that mapBindings used to locate the root frame.
        this.interceptFrame.setTag(null);
        this.setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, so the caller always gets a report of
        // success.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int index, final Object target, final int binding) {
        switch(index) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a rebind does here. Afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
