/*
 * Binds the PK content layout, which has no variables of its own, so its job is to wire views and
 * keep the included boss layout in step. The static tables give each view a slot in a 9-entry
 * bindings array that mapBindings fills, and the private constructor passes those slots to
 * PkLayoutBinding. The dirty-flag word records two events: bit 0x1 is set when the included
 * binding reports a whole-object change, and bit 0x2 is set by invalidateAll. executeBindings
 * clears the flags and then runs the included binding's own pending pass.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;

public class LivePkContentBinding extends PkLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    private long mDirtyFlags = -1L;

    static {
        // The slot count must match the 9 passed to mapBindings: the boss layout is included
        // inside the view at slot 1, and its binding object goes into slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(
                1,
                new String[] {"live_pk_boss"},
                new int[] {2},
                new int[] {R.layout.live_pk_boss});
        // These views have ids but no binding expressions; mapBindings finds them by id and stores
        // them in slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_live_host_player, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.ncd_live_countdown, 5);
        sViewsWithIds.put(R.id.cl_livepk_content, 6);
        sViewsWithIds.put(R.id.lev_live_player_empty, 7);
        sViewsWithIds.put(R.id.video_view_layer, 8);
    }

    public LivePkContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the filled array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LivePkContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange treats as the included
        // LivePkBossBinding. The arguments follow the superclass parameter order, not slot order:
        // slot 6 comes first.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (com.solvalio.live.binding.LivePkBossBinding) bindings[2]
                , (com.solvalio.live.pk.view.LayerEmptyView) bindings[7]
                , (com.solvalio.live.pk.view.NumberCountDownView) bindings[5]
                , (android.view.TextureView) bindings[4]
                , (android.view.View) bindings[8]
                );
        // mapBindings finds the bound views by their layout tags, and the tags are cleared once
        // the views are mapped.
        this.bottomContainer.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Links the root view to this binding so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches includedBinding and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is replaced by
                // 0x2; the included binding is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included boss binding also counts, so callers see the whole tree as
        // unbound until both are clean.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPkStateChanged((com.solvalio.live.binding.LivePkBossBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPkStateChanged(com.solvalio.live.binding.LivePkBossBinding PkState, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and requests a rebind; a change to
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset inside one lock, so a bit set by another thread after this
        // point starts a new pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // batch finished
        executeBindingsOn(includedBinding);
    }
}
