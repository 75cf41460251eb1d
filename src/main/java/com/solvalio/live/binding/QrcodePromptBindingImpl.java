/*
 * Ties the click variable to the certify button through a two-bit dirty mask. Bit 0x1 marks a
 * changed listener and bit 0x2 marks a full refresh. setClick and invalidateAll set these bits and
 * request a rebind. executeBindings later takes and clears the mask under the object's lock, and
 * when either bit is set it hands the current listener to the button.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvalio.live.BR;
import com.solvalio.live.R;

/**
 * Binding of fragment_live_certification; click goes to the certify button.
 */
public class QrcodePromptBindingImpl extends QrcodePromptBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the binding array is the button and index 0 is the root ConstraintLayout, so
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.bt_certification, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2. Any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public QrcodePromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QrcodePromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full refresh.
            // executeBindings treats both bits alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            // A value of the wrong type throws ClassCastException here. An unknown id returns
            // false, which tells the caller this layout has no such variable.
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable OnClickListener click) {
        this.click = click;
        // The field is set before the dirty bit, so the next executeBindings reads the new
        // listener.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and then cleared under the lock. A setClick that arrives during
            // the bind therefore sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both the click bit and the refresh bit. With neither set, the button keeps
        // its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btCertification.setOnClickListener(click);
        }
    }
}
