/*
 * Binds a user head row. mapBindings finds an included wealth-level layout at slot 1 and the
 * avatar, nickname and age views by id, and the constructor passes them to the base class. No
 * variables are bound; the only tracked state is mDirtyFlags, guarded by this binding's lock, with
 * 0x2 for a full refresh and 0x1 for a whole-object change of the included binding. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to the wealth-level binding
 * too.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public class UserHeadBinding extends UserLevelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Five slots: 0 the root, 1 the included layout placed inside slot 0, and 2 to 4 the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"wealth_level_app_layout"}, new int[]{1}, new int[]{com.example.component_common.R.layout.wealth_level_app_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
    }

    public UserHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserHeadBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slot 3 (tv_nickname) is the nickname and slot 4 (tv_age) the age, in the parameter order
        // of the base constructor.
        super(bindingComponent, root, 1,
                (WealthLevelBaseBinding) os[1],
                (CircleImageView) os[2],
                (DiaTextView) os[3],
                (TextView) os[4]);
        this.rootLayout = (ConstraintLayout) os[0];
        // Clears the binding tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit; the wealth-level binding is invalidated on its own
            // because these flags do not cover it.
            mDirtyFlags = 0x2L;
        }
        wealthLevelView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wealthLevelView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the wealth-level binding, reserved through localFieldCount 1; other
                // ids report no change.
                return onUserLevelChange((WealthLevelBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onUserLevelChange(WealthLevelBaseBinding UserLevel, int fieldId) {
        // Only a whole-object change marks this binding dirty and triggers a rebind;
        // single-property changes return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding follows this binding's lifecycle.
        wealthLevelView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are cleared without being tested; the pass only runs the included binding's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(wealthLevelView);
    }
}
