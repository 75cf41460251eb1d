/*
 * Resolves the new-user row's views into the holder's fields with the same five-slot layout as the
 * follow row, and tracks a single dirty bit. The constructor maps views by id, passes slots 1 to 5
 * to the superclass, clears the root's tag and invalidates. Nothing is declared to bind, so
 * setVariable rejects every id and a rebind only clears the bit, leaving the adapter to set texts
 * and images.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.solvalio.live.BR;
import com.solvalio.live.R;

/**
 * Binding of adapter_liverank_newuser; it declares no variables, the adapter sets the views.
 */
public class AdapterLiveRankNewUserBinding extends LiveRankNewUserViewHolder {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor: 1 cover, 2 nickname, 3
        // animation view, 4 location, 5 rank text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.lot_pk, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_activity_rank, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AdapterLiveRankNewUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterLiveRankNewUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed, so no observable ever triggers onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the layout tag and then calling setRootTag ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to exactly 0x1 rather than OR-ing, since this binding has no other bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll runs
            // in the constructor.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared atomically; nothing below reads it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
