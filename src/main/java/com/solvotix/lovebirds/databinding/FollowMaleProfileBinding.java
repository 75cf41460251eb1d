/*
 * Concrete profile-card binding with no variables of its own; its only dynamic part is an included
 * layout bound by a WealthLevelBaseBinding. It resolves seven slots, with the included binding in
 * slot 2, and passes invalidation, pending-state checks, the lifecycle owner and execution through
 * to that child. The child is observed as local field 0. When the child reports field 0 changed,
 * onLevelBindingChanged sets dirty bit 0x1, and executeBindings clears the mask and runs the
 * child's bindings.
 */
package com.solvotix.lovebirds.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.logger.R;
import com.example.component_common.binding.WealthLevelBaseBinding;

public class FollowMaleProfileBinding extends ProfileCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        // The view in slot 1 hosts the included wealth level layout, whose binding fills slot 2.
        INCLUDES.setIncludes(1, new String[]{"wealth_level_app_layout"},
                new int[]{2}, new int[]{R.layout.wealth_level_app_layout});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // Slots 3 to 6 come from view ids; slot 0 is the card and slot 1 the inner root layout,
        // both found by binding tags.
        VIEWS_WITH_IDS.put(R.id.iv_head, 3);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.cl_follow_male_nick, 4);
        VIEWS_WITH_IDS.put(R.id.tv_nickname, 5);
        VIEWS_WITH_IDS.put(com.yuntun.huayuanvideochat.R.id.tv_sweet_value, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FollowMaleProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FollowMaleProfileBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     android.view.View root, java.lang.Object[] bindings) {
        // One local field: the included level binding, watched under local field id 0.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (WealthLevelBaseBinding) bindings[2]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
                , (TextView) bindings[5]
                , (com.solvotix.common.component.base.view.DiaTextView) bindings[6]
        );
        this.cardView.setTag(null);
        // The constraint layout in slot 1 is kept private; the public constraintLayout field is
        // the one in slot 4.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound along with this binding's.
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has changes that have
        // not been executed.
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as its parent.
        levelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this binding's pass; this binding binds
        // nothing else itself.
        executeBindingsOn(levelBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLevelBindingChanged((WealthLevelBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLevelBindingChanged(WealthLevelBaseBinding LevelBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child is treated as a change to the child as a whole.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
