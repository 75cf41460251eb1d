/*
 * Binds the gift message layout by resolving its nine views by id and handing them to the
 * ChatRightGiftBinding constructor. No variable or observable field is bound, so the dirty-flag
 * cycle only tracks whether a pass is pending. The constructor calls invalidateAll, and
 * executeBindings clears the flag under the lock without touching any view.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.message.R;

public class GiftMessageBinding2 extends ChatRightGiftBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {

        // Each id maps to its slot in the array mapBindings returns; slot 0 is the root, which is
        // why 10 slots are requested below.
        VIEWS_WITH_IDS.put(R.id.tv_time, 1);
        VIEWS_WITH_IDS.put(R.id.iv_head, 2);
        VIEWS_WITH_IDS.put(R.id.cl_message_info, 3);
        VIEWS_WITH_IDS.put(R.id.tv_person_info, 4);
        VIEWS_WITH_IDS.put(R.id.tv_gift_name, 5);
        VIEWS_WITH_IDS.put(R.id.tv_gift_count, 6);
        VIEWS_WITH_IDS.put(R.id.iv_gift_pic, 7);
        VIEWS_WITH_IDS.put(R.id.iv_error, 8);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GiftMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private GiftMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3
        // (cl_message_info) is the ConstraintLayout passed first, and slot 1 (tv_time) is the last
        // TextView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[2]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
