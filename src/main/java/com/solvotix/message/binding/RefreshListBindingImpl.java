/*
 * Maps the system_msg_fragment views into slots and shows the empty-state view only while
 * refreshing is false. Setting the variable marks a dirty bit and schedules a rebind. The
 * framework then calls executeBindings, which clears the flags and applies the visibility.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.message.BR;
import com.solvotix.message.R;
import com.solvotix.message.view.PointConstraintLayout;

/**
 * system_msg_fragment: slot 0 the root, 1 the refresh layout, 2 the list, 3 the empty-state text.
 */
public class RefreshListBindingImpl extends RefreshListBinding {
    /**
     * Maps each view id to its slot index; the root has no entry and is taken as slot 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
        VIEWS_WITH_IDS.put(R.id.tv_empty, 3);
    }

    @NonNull
    private final View emptyView;
    /**
     * Bit 0x1 marks refreshing as changed and 0x2 a full invalidation; -1 leaves every bit set, so
     * the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PointConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1], (LoadMoreRecyclerView) bindings[2]);
        this.emptyView = (View) bindings[3];
        // Clears the tag the root carried for mapping before setRootTag stores this binding on it.
        this.pointLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.refreshing != variableId) {
            return false;
        }
        // Unboxes the value, so it must be a non-null Boolean; any other variable id is refused
        // with false.
        setRefreshing((Boolean) variable);
        return true;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass whatever bits were set: true hides the empty text (GONE), false shows
        // it.
        emptyView.setVisibility(mRefreshing ? View.GONE : View.VISIBLE);
    }
}
