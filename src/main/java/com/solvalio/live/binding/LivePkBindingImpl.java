/*
 * Maps the contributors sheet's views by id into the base binding and keeps two inputs, the
 * refreshing flag and the click listener, in step with the views. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under a lock and pushes only the values whose bit, or the invalidate-all bit 0x4, is set.
 * Bit 0x1 stands for refreshing and 0x2 for the click listener.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

/**
 * Binding of the host's PK contributors sheet (livepk_host_contribiution_df): the host's header,
 * the list, and refreshing bound to the refresh layout; click goes to the back icon.
 */
public class LivePkBindingImpl extends LiveHostBoardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the 13 ids fill slots 1 to 13 and the array size passed below is 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_level, 6);
        sViewsWithIds.put(R.id.iv_crown, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so everything counts as pending until the constructor's invalidateAll narrows
     * it to 0x4; zero means no pass is waiting.
     */
    private long mDirtyFlags = -1L;

    public LivePkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast relies on the slot holding the view type the layout declares at that id; a
     * mismatch throws ClassCastException here.
     */
    private LivePkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ColorFilterImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (CircleImageView) bindings[4]
                , (CircleImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LoadMoreRecyclerView) bindings[10]
                , (SuperSwipeRefreshLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get their starting values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone makes both branches of executeBindings run,
            // because it lies inside both masks, 0x5 and 0x6.
            mDirtyFlags = 0x4L;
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
        if (BR.refreshing == variableId) {
            // The value is unboxed, so a null or non-Boolean variable throws instead of returning
            // false. Ids other than refreshing and click return false and are left unhandled.
            setRefreshing((Boolean) variable);
            return true;
        } else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the same lock the setters use, so a bit set after the
        // snapshot stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setRefreshing(true) alone the flags are 0x1. Then 0x1 & 0x5 is nonzero
        // and 0x1 & 0x6 is zero, so only the refresh layout is touched. After setClick alone the
        // flags are 0x2, and only the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.filterImage.setOnClickListener(clickListener);
        }
    }
}
