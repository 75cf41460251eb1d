/*
 * Binds a PK rank layout that has no variables. The constructor maps the root and ten views found
 * by id into eleven slots and hands the ten views to RankItemBaseBinding. Its dirty flag only
 * tracks whether a pass is pending. executeBindings clears it without touching any view, so this
 * binding itself writes nothing to the views.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvotix.common.component.base.view.CircleImageView;

public class PkRankBinding extends RankItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array returned by mapBindings. Slot 0 is kept for the root, which
        // is why eleven slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_left, 1);
        sViewsWithIds.put(R.id.iv_bg_right, 2);
        sViewsWithIds.put(R.id.iv_head_me, 3);
        sViewsWithIds.put(R.id.iv_crown_me, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.tv_integral, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_head_other, 9);
        sViewsWithIds.put(R.id.iv_crown_other, 10);
    }

    public PkRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag set by invalidateAll, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 1, so exactly one pending pass is recorded however often
            // this is called.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int i, @Nullable Object o) {
        return true;
    }

    private PkRankBinding(DataBindingComponent bindingComponent, View currentRootView, Object[] bindings) {
        // The base constructor takes four ImageViews, two CircleImageViews, a Space and three
        // TextViews, so the slots are passed grouped by type rather than in index order: 1, 2, 4,
        // 10, then 3, 9, then 5, then 7, 6, 8.
        super(bindingComponent, currentRootView, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[10], (CircleImageView) bindings[3], (CircleImageView) bindings[9], (Space) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(currentRootView);
        invalidateAll();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a change
     * to react to.
     */
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
