/*
 * Maps the five button ids to slots 1 to 5 of a six-slot array whose slot 0 is the root. Setting
 * the click variable marks a dirty bit and asks for a rebind, and executeBindings then puts the
 * current listener on every button.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvotix.message.BR;
import com.solvotix.message.R;

/**
 * message_delete_df: slots 1 to 5 are the buttons mark all read, choose and delete, delete read, delete
 * all and cancel.
 */
public class BaseButtonBindingImpl extends BaseButtonBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.bt_all_readed, 1);
        VIEWS_WITH_IDS.put(R.id.bt_choice_delete, 2);
        VIEWS_WITH_IDS.put(R.id.bt_delete_readed, 3);
        VIEWS_WITH_IDS.put(R.id.bt_all_delete, 4);
        VIEWS_WITH_IDS.put(R.id.bt_cancel, 5);
    }

    @NonNull
    private final Object[] views;
    /**
     * Starts at -1 so every bit reads as dirty. Bit 0x1 means the listener changed, and bit 0x2 is
     * set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BaseButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private BaseButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.views = bindings;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the buttons get the listener even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending 0x1 bit. executeBindings reads
            // no bits, so the outcome is the same.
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
        // Any other variable id returns false, telling the caller that this binding has no such
        // variable.
        if (BR.click != variableId) {
            return false;
        }
        setClick((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The loop starts at 1 to skip the root in slot 0; with six slots, the listener goes to
        // the five buttons.
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setOnClickListener(mClick);
        }
    }
}
