/*
 * Concrete binding for a gift item layout with a RelativeLayout root and nine child views.
 * mapBindings fills a ten-slot array with the root at 0 and the ids from the map at 1 to 9. The
 * private constructor casts those slots into the base's fields in the order the base declares. No
 * variables exist, so executeBindings just clears the dirty flags that invalidateAll sets.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.component_common.R;

public class ItemGiftBinding extends ItemGiftBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each of the nine ids a fixed slot; the private constructor reads the array by
        // these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_pic, 1);
        sViewsWithIds.put(R.id.tv_gift_name, 2);
        sViewsWithIds.put(R.id.iv_gift_star, 3);
        sViewsWithIds.put(R.id.tv_gift_price, 4);
        sViewsWithIds.put(R.id.iv_gift_continuous, 5);
        sViewsWithIds.put(R.id.iv_gift_label, 6);
        sViewsWithIds.put(R.id.iv_gift_new, 7);
        sViewsWithIds.put(R.id.iv_gift_limitcount, 8);
        sViewsWithIds.put(R.id.iv_gift_floorcount, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    // views end
    private long mDirtyFlags = -1;

    public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemGiftBinding(
            DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments follow the base's parameter order, slots 5, 9, 6, 8, 7, 1, 3, 2, 4. Slot 9
        // (iv_gift_floorcount) is cast to TextView, so that view must be a TextView in the layout
        // or construction throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[5],
                (TextView) bindings[9],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and reset under the lock so hasPendingBindings turns false;
            // there is nothing to apply.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
