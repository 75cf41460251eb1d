/*
 * Gives the hand-written bindings a shared rebind cycle. Setters call changed, which sets the flag
 * and requests a rebind. The framework's later executeBindings then clears the flag and runs the
 * subclass's bind.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The common part of this module's hand-written bindings: one dirty flag, set by every variable
 * change and cleared when bind() runs.
 */
public abstract class PlainBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected PlainBinding(Object bindingComponent, View root) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
    }

    protected void changed(int brId) {
        dirty = true;
        notifyPropertyChanged(brId);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flag is cleared before bind runs, so a change made during bind sets it again and
        // stays pending.
        dirty = false;
        bind();
    }

    protected abstract void bind();
}
