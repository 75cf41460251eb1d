/*
 * Exposes the two gift lanes as public fields for callers to drive directly, and extends
 * ViewDataBinding itself rather than a separate base. It maps three slots, keeps one dirty bit set
 * on creation and by invalidateAll, and declares no variables, so each rebind does nothing but
 * clear that bit.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvotix.onetonechat.component.view.GiftControlLayout;

/**
 * Binding of the room's gift banners (fragment_live_giftboard): the gift lanes and the lucky-win
 * lane. It declares no variables.
 */
public class FragmentLiveGiftboardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the regular lane and slot 2 the lucky-win lane; both share the
        // GiftControlLayout type, so only the slot tells them apart.
        sViewsWithIds.put(R.id.gift_control_layout, 1);
        sViewsWithIds.put(R.id.lucky_gift_layout, 2);
    }

    @NonNull
    public final GiftControlLayout giftControlLayout;
    @NonNull
    public final GiftControlLayout luckyGiftLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentLiveGiftboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two lanes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLiveGiftboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the lanes are assigned here because no intermediate base class takes
        // them.
        super(bindingComponent, root, 0);
        this.giftControlLayout = (GiftControlLayout) bindings[1];
        this.luckyGiftLayout = (GiftControlLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag and calling setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit is set by assignment, which also covers the first rebind after
            // construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // False only between an executeBindings and the next invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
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
    }
}
