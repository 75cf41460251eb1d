/*
 * Builds the live-room binding from an inflated root. The static tables tell mapBindings where the
 * included countdown layout and the id-mapped containers sit, and the constructor hands the
 * resulting slots to the base class. Dirty state lives in mDirtyFlags, always read and written
 * under this binding's lock; 0x2 marks a full refresh and 0x1 a whole-object change reported by
 * the countdown binding. All binding work here delegates to the countdown binding, which is
 * invalidated, checked, given the lifecycle owner and executed alongside this one.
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

public class LiveRoomBinding2 extends LiveRoomBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Seven slots: 0 is the root, 1 the included countdown layout placed inside slot 0, and 2
        // to 6 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"reservation_countdown_layout"}, new int[]{1}, new int[]{com.solvotix.onetonechat.R.layout.reservation_countdown_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_live_head, 2);
        sViewsWithIds.put(R.id.fl_live_chatlistview, 3);
        sViewsWithIds.put(R.id.fl_live_gift, 4);
        sViewsWithIds.put(R.id.fl_live_control, 5);
        sViewsWithIds.put(R.id.banner, 6);
    }

    public LiveRoomBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] os) {
        // localFieldCount 1 reserves field 0 for observing the countdown binding; the casts pick
        // slots by the table, so the banner comes from slot 6 and the countdown from slot 1.
        super(bindingComponent, root, 1,
                (Banner) os[6],
                (FrameLayout) os[2],
                (FrameLayout) os[3],
                (FrameLayout) os[4],
                (FrameLayout) os[5],
                (ReservationCountdownBaseBinding) os[1]);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so a pending 0x1 bit is dropped; the countdown binding is
            // invalidated separately because these flags do not track its state.
            mDirtyFlags = 0x2L;
        }
        countdownView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countdownView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onReservationChange((ReservationCountdownBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onReservationChange(ReservationCountdownBaseBinding Reservation, int fieldId) {
        // Only a whole-object change marks this binding dirty and returns true; a change to a
        // single property of the countdown binding returns false.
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
        countdownView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is taken and cleared under the lock, so changes arriving during this pass
        // set fresh bits for the next one; no view of this layout is bound here, only the
        // countdown binding is executed.
        ViewDataBinding.executeBindingsOn(countdownView);
    }
}
