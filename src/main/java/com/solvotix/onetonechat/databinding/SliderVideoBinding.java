/*
 * Finds the floating preview's frame by id once, using a two-slot bindings array with the root at
 * slot 0, and exposes it as frame.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * float_sit_waiting: the floating sit-and-wait window holds the own preview.
 */
public class SliderVideoBinding extends ViewDataBinding {
    /**
     * fl_float_video goes to slot 1 and slot 0 is the root, hence the size 2 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.fl_float_video, 1);
    }
    @NonNull
    public final FrameLayout frame;
    @Nullable
    protected View.OnClickListener clickListener;

    public SliderVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SliderVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view is cast from slot 1, matching the id map. If the view with that id is not a
        // FrameLayout, this fails with a ClassCastException.
        this.frame = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the listener under either variable name and returns false for any other id, so
        // the caller can report an unknown variable.
        if (com.solvotix.onetonechat.BR.click == variableId || com.solvotix.onetonechat.BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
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
