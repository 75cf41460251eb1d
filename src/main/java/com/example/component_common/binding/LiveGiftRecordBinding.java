/*
 * Concrete binding for a gift record row with a ConstraintLayout root. mapBindings collects six
 * views into an array, with the root at slot 0 and the five mapped ids at 1 to 5, and the private
 * constructor casts them into the base fields. The layout has no variables, so executeBindings
 * only resets the dirty flags that invalidateAll sets and hasPendingBindings reports.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.R;

public class LiveGiftRecordBinding extends LiveGiftRecordBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Head, name, time, value and gift name take slots 1 to 5 in that order, which lets the
        // constructor pass the slots straight through.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_live_giftrecord_head, 1);
        sViewsWithIds.put(R.id.tv_live_giftrecord_name, 2);
        sViewsWithIds.put(R.id.tv_live_giftrecord_time, 3);
        sViewsWithIds.put(R.id.tv_live_giftrecord_giftvalue, 4);
        sViewsWithIds.put(R.id.tv_live_giftrecord_giftname, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // views end
    private long mDirtyFlags = -1;
    public LiveGiftRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Base order is head, name, time, value, gift name; casts use slots 1, 2, 3, 4, 5, matching
     * the id map.
     */
    private LiveGiftRecordBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {super(bindingComponent, root, 0,
            (CircleImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {synchronized(this) {
            // Resets the flags under the lock; with no expressions, nothing else happens in the
            // pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {synchronized(this) {
            if(mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 0x1L;}
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; every id is reported as set.
        return true;
    }
}
