/*
 * Maps the close, title and description ids to slots 1 to 3 of a four-slot array that has the root
 * in slot 0. It hands the two TextViews to the base and keeps the close view. Only the click
 * variable can be bound, and each rebind puts the current listener on the close view.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvotix.message.BR;
import com.solvotix.message.R;

/**
 * match_integral_df: slots 1 close button, 2 title, 3 description.
 */
public class BaseItemBindingImpl extends BaseItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.iv_close, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 3);
    }

    @NonNull
    private final View closeView;
    /**
     * -1 marks every bit dirty at first. 0x1 is a listener change, and 0x2 comes from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private BaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the base constructor takes the description before the title.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        this.closeView = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the close view gets the listener even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Unknown variable ids return false, so the caller knows nothing was set.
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
            // The flags are cleared first, under the lock, so a setClick that runs during this
            // bind marks new work.
            mDirtyFlags = 0;
        }
        closeView.setOnClickListener(mClick);
    }
}
