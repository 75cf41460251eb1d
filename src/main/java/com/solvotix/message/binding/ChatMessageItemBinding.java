/*
 * Binds a chat message row: it maps eight views registered by id, plus the binding of an included
 * layout, and keeps that child binding in step with its own. It binds no expressions itself, so
 * its work is forwarding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also reach includedBinding. It observes one local field, and a full change notification
 * from that field marks this binding dirty.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.message.BR;
import com.solvotix.message.R;

public class ChatMessageItemBinding extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: the root (slot 0) includes wealth_level_message_layout, whose binding fills
        // slot 1, and slots 2 to 9 come from the ids registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"wealth_level_message_layout"}, new int[]{1}, new int[]{com.example.component_common.R.layout.wealth_level_message_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.iv_newly, 5);
        sViewsWithIds.put(R.id.tv_sweet_value, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_unread, 9);
    }

    public ChatMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe one object, which onFieldChange
        // receives as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.example.component_common.binding.WealthLevelBinding) bindings[1]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (com.solvotix.common.component.base.view.DiaTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; the included binding is invalidated too, so both
            // redraw on the next pass.
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding also counts, so a caller waiting on this binding also waits
        // for the included layout.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id falls through to false.
                return onChangeLayoutWealthA((com.example.component_common.binding.WealthLevelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout follows this binding's lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLayoutWealthA(com.example.component_common.binding.WealthLevelBinding LayoutWealthA, int fieldId) {
        // BR._all means every property of the child changed; returning true makes the base class
        // schedule a rebind, while notices about a single property are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this binding's own views are written; this step only runs the included binding's
        // pending work.
        executeBindingsOn(includedBinding);
    }
}
