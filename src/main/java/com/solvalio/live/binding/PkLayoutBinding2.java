/*
 * Binds a layout that has a swipe-refresh list, an empty-state view, a back icon and a switch to
 * two variables: a refreshing flag and a click listener. Setters mark bits in a shared dirty mask
 * under a lock and then request a rebind. executeBindings later takes and clears that mask and
 * applies only the view changes the set bits call for. Clicks on the back icon go through a
 * position-based listener into onItemClick, which forwards them to whichever click listener is
 * current at that moment.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class PkLayoutBinding2 extends LiveSettingsBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound values to their slots in the bindings array read by
     * the private constructor, so slots 4, 5 and 6 become the refresh layout, the linear layout
     * and the switch.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.ll_pk, 5);
        sViewsWithIds.put(R.id.sw_pk, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final EmptyLayout emptyLayout;

    /**
     * Created once in the constructor and attached to the back icon; because it calls back into
     * onItemClick, it never needs replacing when the click variable changes.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit mask of pending work: 0x1 means refreshing changed, 0x2 means the click listener
     * changed, and 0x4 means a full rebind. It starts with all bits set, but the constructor's
     * invalidateAll replaces it with 0x4 before any binding runs.
     */
    private long dirtyFlags = -1L;

    public PkLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, matching the highest index the private constructor reads,
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.refreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means a setter called during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshing = this.refreshing;
        View.OnClickListener mClick = this.mClick;
        int rvVisibility = 0;
        int flVisibility = 0;

        // Mask 0x5 covers a refreshing change and a full rebind. For example, refreshing true
        // gives the list 0 (View.VISIBLE) and the empty layout 8 (View.GONE); false swaps them, so
        // exactly one of the two shows.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            rvVisibility = refreshing ? 0 : 8;
            flVisibility = refreshing ? 8 : 0;
        }
        // The listener is attached only on a full rebind. A later setClick (bit 0x2) needs no view
        // update, because the attached listener reads mClick at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyLayout.setVisibility(flVisibility);
            this.recyclerView.setVisibility(rvVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the click bit 0x2, which executeBindings
            // applies to no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. 0x4 alone still passes both
            // the 0x4 and 0x5 checks, so every bound view is set again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows this layout does not use it.
        if (BR.refreshing == variableId) {
            setRefreshing((boolean) variable);
        } else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PkLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ColorFilterImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LoadMoreRecyclerView) bindings[3]
                , (Switch) bindings[6]
                , (SuperSwipeRefreshLayout) bindings[4]
        );
        // Clears the tags of the four views that receive bound values; setRootTag then ties the
        // root view to this binding.
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Schedules the first pass with only the full-rebind bit, which attaches the listener and
        // sets both visibilities.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads mClick when the click happens, so the most recently set listener is called; if
        // none is set, the click is dropped, and the position is never used.
        android.view.View.OnClickListener click = mClick;
        boolean clickJavaLangObjectNull = false;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onClick(v);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no field
        // change is ever handled here.
        return false;
    }

}
