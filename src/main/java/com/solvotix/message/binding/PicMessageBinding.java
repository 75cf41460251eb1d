/*
 * Binds the picture chat item layout, a ConstraintLayout root with five views found by id, to
 * MessageItemBaseBinding's fields. mapBindings fills six slots and the private constructor casts
 * them into the superclass order ivError, ivHead, ivPic, progressBar, tvTime, then clears the root
 * tag and marks everything dirty. With no variables or observed fields, a binding pass only resets
 * the dirty bits.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PicMessageBinding extends MessageItemBaseBinding {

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
        sViewsWithIds.put(com.solvotix.message.R.id.iv_pic, 3);
        sViewsWithIds.put(com.solvotix.message.R.id.iv_error, 4);
        sViewsWithIds.put(com.solvotix.message.R.id.progress_bar, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so bindings count as pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public PicMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 the root, slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PicMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both cast to CircleImageView, the head and the picture, so the layout
        // must use that view type for both.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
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
        synchronized(this) {
            // Bits are read and cleared under the lock; with no variables nothing is applied to
            // the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
