/*
 * Concrete binding for a layout whose ConstraintLayout root holds a ViewPager and a LinearLayout
 * of points. The public constructor has mapBindings collect three views into an array, with the
 * root in slot 0 and the ids from the map in slots 1 and 2, and the private constructor casts
 * those slots into the base fields. The layout declares no variables, so executeBindings only
 * clears the dirty flags that invalidateAll raises and hasPendingBindings reports.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.component_common.R;

public class GiftPagerBinding extends GiftPagerBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: vp_giftdata to 1 and ll_points to
        // 2, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_giftdata, 1);
        sViewsWithIds.put(R.id.ll_points, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // views end
    private long mDirtyFlags = -1;
    public GiftPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The base takes the points view before the pager, so slot 2 is passed first and slot 1
     * second; swapping them would throw ClassCastException.
     */
    private GiftPagerBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {super(bindingComponent, root, 0,
            (LinearLayout) bindings[2],
            (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view so it
        // can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {synchronized(this) {
            // The flags are read and reset under the lock, but nothing is applied because this
            // layout has no binding expressions.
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
