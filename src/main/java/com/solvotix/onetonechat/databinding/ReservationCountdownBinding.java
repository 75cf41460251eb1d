/*
 * Binds a layout whose root is the countdown view, so the single mapped slot, index 0, is the root
 * itself. With no variables and an empty executeBindings, every rebind does nothing.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvotix.onetonechat.component.view.ReservationCountdownLayout;

/**
 * reservation_countdown_layout: the root is the countdown view itself; no variables.
 */
public class ReservationCountdownBinding extends ReservationCountdownBaseBinding {

    public ReservationCountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed and no id map is passed, because the root is the only view kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ReservationCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ReservationCountdownLayout) bindings[0]);
        // Clears the layout tag that data binding left on the view before setRootTag links this
        // binding to the root.
        this.countdownView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because there is never anything to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
