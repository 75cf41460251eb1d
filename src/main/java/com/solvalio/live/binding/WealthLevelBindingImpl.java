package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.TtfTextView;

/**
 * Concrete binding for the wealth level layout: it locates the root and four views by id and hands
 * the four views to the base class. There are no variables or expressions, so invalidation, the
 * pending check and executeBindings only manage the dirty flag.
 */
public class WealthLevelBindingImpl extends WealthLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_live_hostboard_adapter_head, 1);
        sViewsWithIds.put(R.id.ll_wealthlevel, 2);
        sViewsWithIds.put(R.id.iv_wealthlevel_icon, 3);
        sViewsWithIds.put(R.id.tv_wealthlevel, 4);
    }

    public WealthLevelBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has five slots: 0 for the tagged root and 1 to 4 for the ids listed above,
        // which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WealthLevelBindingImpl(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        super(bindingComponent, root0, 0, (CircleImageView) bindings[1], (ImageView) bindings[3]
                , (LinearLayout) bindings[2], (TtfTextView) bindings[4]	);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only tagged view, so it is the only tag cleared.
        this.rootLayout.setTag(null);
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
        // Returns true for any id without storing the value, because nothing in this layout is
        // bound.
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
            // Clearing the flag is the whole rebind. Afterwards hasPendingBindings is false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
