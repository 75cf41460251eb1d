/*
 * Maps the sheet's six action views by id into the base binding and forwards one click listener to
 * all of them. setClick and setUserType each store their value, set bit 0x1 or 0x2 in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under a lock. When bit 0x1 or
 * the invalidate-all bit 0x4 is set, it puts the listener on every action view.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvalio.live.BR;
import com.solvalio.live.R;

/**
 * Binding of more_operat_df; click goes to every action.
 */
public class MoreOperatDfBinding2 extends MoreOperatDfBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the six actions take slots 1 to 6, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_administrator_setting, 1);
        sViewsWithIds.put(R.id.tv_my_administrator, 2);
        sViewsWithIds.put(R.id.tv_muted, 3);
        sViewsWithIds.put(R.id.tv_kickout, 4);
        sViewsWithIds.put(R.id.tv_block, 5);
        sViewsWithIds.put(R.id.tv_report, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x4; zero means no pass
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public MoreOperatDfBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MoreOperatDfBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listener, even a null one, is applied once without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setClick((OnClickListener) variable);
            return true;
        } else if (BR.userType == variableId) {
            // The value is unboxed, so a null or non-Integer userType throws here instead of
            // returning false.
            setUserType((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the setters' lock, so a bit set during this pass stays for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClick(l) leaves the flags at 0x1, 0x1 & 0x5 is nonzero, and all six views
        // get l. A null listener goes through the same path and clears the listeners on all six.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvAdministratorSetting.setOnClickListener(click);
            this.tvMyAdministrator.setOnClickListener(click);
            this.tvMuted.setOnClickListener(click);
            this.tvKickout.setOnClickListener(click);
            this.tvBlock.setOnClickListener(click);
            this.tvReport.setOnClickListener(click);
        }
    }
}
