/*
 * Binds the gift chat item layout, a ConstraintLayout root plus eleven views found by id, to the
 * view fields of ChatLeftGiftBinding. The public constructor has mapBindings fill a 12-slot array,
 * and the private constructor casts each slot into the superclass arguments, clears the root tag
 * and marks everything dirty. The layout has no variables or observed fields, so a binding pass
 * only resets the dirty bits.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GiftMessageBinding extends ChatLeftGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array and must match the index cast in
        // the private constructor; a mismatch hands over the wrong view or throws
        // ClassCastException.
        sViewsWithIds.put(com.solvotix.message.R.id.tv_time, 1);
        sViewsWithIds.put(com.solvotix.message.R.id.iv_head, 2);
        sViewsWithIds.put(com.solvotix.message.R.id.cl_message_info, 3);
        sViewsWithIds.put(com.solvotix.message.R.id.cl_person_info, 4);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_person_info, 5);
        sViewsWithIds.put(com.solvotix.message.R.id.gift_send_tag, 6);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_gift_name, 7);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_gift_count, 8);
        sViewsWithIds.put(com.solvotix.message.R.id.iv_gift_pic, 9);
        sViewsWithIds.put(com.solvotix.message.R.id.iv_error, 10);
        sViewsWithIds.put(com.solvotix.message.R.id.progress_bar, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so bindings count as pending until the constructor's invalidateAll sets 0x1;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public GiftMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slot 0 is the root, slots 1 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GiftMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock; with no variables there is nothing to
        // apply to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
