/*
 * Concrete binding for a gift item layout with a ConstraintLayout root and seven child views.
 * mapBindings fills an eight-slot array: the root in slot 0 and the ids from the map in slots 1 to
 * 7. The private constructor then casts those slots into the base's fields. With no variables,
 * executeBindings only resets the dirty flags set by invalidateAll.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.component_common.R;

public class IndianaGiftItemBinding extends IndianaGiftItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here decide which array entry each view lands in; the private constructor's
        // casts depend on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_indiana_gift, 1);
        sViewsWithIds.put(R.id.iv_gift_pic, 2);
        sViewsWithIds.put(R.id.iv_gift_star, 3);
        sViewsWithIds.put(R.id.tv_indiana_gift, 4);
        sViewsWithIds.put(R.id.tv_to, 5);
        sViewsWithIds.put(R.id.tv_join_win, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // views end
    private long mDirtyFlags = -1;

    public IndianaGiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IndianaGiftItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: images from slots 2 and 3,
        // the LinearLayout from slot 1, then text views from slots 4, 6, 7 and 5. A cast to the
        // wrong type throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags under the lock ends the pending state even though
            // nothing is bound.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
