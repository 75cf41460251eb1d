/*
 * Binds the adjust_seekbar layout: it finds the root LinearLayout, the name text and the seek bar
 * once, and then has no variables or expressions to evaluate. The dirty flags still go through the
 * usual invalidateAll, requestRebind and executeBindings cycle, so pending-binding checks behave
 * as they do for any binding.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.component_common.BR;
import com.example.component_common.R;

/**
 * The adjust_seekbar layout's binding (what the data-binding compiler makes from it).
 */
public class AdjustSeekBarBindingImpl extends AdjustSeekBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child's view id to its slot in the bindings array. Slot 0 is the root, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdjustSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdjustSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SeekBar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag and calling setRootTag marks the view as bound, so
        // DataBindingUtil.getBinding on the root returns this binding.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock because invalidateAll can run on
            // another thread while this method runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
