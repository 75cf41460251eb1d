/*
 * Binds a tab layout with a lock image and a view pager. mapBindings finds the three views by id
 * and the constructor passes them to the parent type, with no variables or observed fields bound.
 * mDirtyFlags, guarded by this binding's lock, only records that a full refresh was requested.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.live.R;
import com.google.android.material.tabs.TabLayout;

public class LiveTabBinding2 extends RankTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No included layouts; slot 0 is the root and slots 1 to 3 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public LiveTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveTabBinding2(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Zero observed fields, which is why onFieldChange has no cases; the slot order differs
        // from the argument order, so the lock image is slot 2 and the tab layout slot 1.
        super(bindingComponent, root, 0,
                (ImageView) os[2],
                (TabLayout) os[1],
                (ViewPager) os[3]);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
