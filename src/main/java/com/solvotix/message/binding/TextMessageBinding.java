/*
 * Binds the text chat item layout, a ConstraintLayout root with seven views found by id, to
 * ChatLeftTextBinding's fields. mapBindings fills eight slots and the private constructor casts
 * them into the superclass arguments, clears the root tag and marks everything dirty. With no
 * variables or observed fields, a binding pass only resets the dirty bits, so hasPendingBindings
 * turns false after the first pass until invalidateAll runs again.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextMessageBinding extends ChatLeftTextBinding {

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
        sViewsWithIds.put(com.solvotix.message.R.id.tv_content, 3);
        sViewsWithIds.put(com.solvotix.message.R.id.iv_error, 4);
        sViewsWithIds.put(com.solvotix.message.R.id.progress_bar, 5);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_videochat_award, 6);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_warn, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so bindings count as pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public TextMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 the root, slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TextMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in onFieldChange; the views are passed in
        // superclass order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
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
