/*
 * Binds the live-room layout into the view fields of its base class and keeps the included
 * reservation countdown in step with it. Static tables tell the layout mapper which slot each view
 * lands in, and the constructor casts those slots into the base. A bit mask guarded by this
 * object's lock records pending work: invalidateAll and countdown changes set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the countdown's
 * bindings.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;
import com.youth.banner.Banner;

public class LiveRoomBinding extends LiveRoomBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 holds one include, and that include's binding goes into slot 1, which
        // is later cast to the countdown binding.
        includedLayouts.setIncludes(0, new String[]{"reservation_countdown_layout"}, new int[]{1}, new int[]{com.solvotix.onetonechat.R.layout.reservation_countdown_layout});
        viewIds = new SparseIntArray();
        // These view ids fill slots 2 to 6, which gives the seven slots passed to the mapper.
        viewIds.put(R.id.fl_live_head, 2);
        viewIds.put(R.id.fl_live_chatlistview, 3);
        viewIds.put(R.id.fl_live_gift, 4);
        viewIds.put(R.id.fl_live_control, 5);
        viewIds.put(R.id.banner, 6);
    }

    /**
     * Bit 0x1 marks a countdown change and bit 0x2 a full invalidation; the starting value of -1
     * sets every bit until invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public LiveRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the countdown binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (Banner) bindings[6]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (ReservationCountdownBaseBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are discarded; the countdown is
            // invalidated separately right after.
            dirtyFlags = 0x2L;
        }
        countdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The countdown may have queued work even when this binding's own flags are clear.
        if (countdownLayout.hasPendingBindings()) {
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
        countdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((ReservationCountdownBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCountdownChanged(ReservationCountdownBaseBinding Countdown, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field id reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are taken and cleared under the lock, and then the countdown's pending
        // bindings run; this binding has no views of its own to update.
        ViewDataBinding.executeBindingsOn(countdownLayout);
    }
}
