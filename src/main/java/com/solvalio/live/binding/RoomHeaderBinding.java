/*
 * Binds the room header layout. The constructor maps eleven slots, passes them to
 * FragmentLiveCloseAudienceBinding and builds three PositionClickListener objects, at positions 1
 * to 3, with this object as callback. executeBindings attaches them to actionImage, tvFollow and
 * actionText. Every click returns through onItemClick, which forwards the clicked view to the
 * current click listener. Bit 1 records setClick and bit 2 records invalidateAll; only bit 2
 * reattaches the listeners.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.CircleImageView;

public class RoomHeaderBinding extends FragmentLiveCloseAudienceBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slots 4 to 10 are found by id. Slots 1 to 3 are the tagged views whose tags the
        // constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_headbg, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_promit, 7);
        sViewsWithIds.put(R.id.tv_promit1, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.layout_recommend, 10);
    }

    public RoomHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int i, View v) {
        // Every position forwards the same way and the position is not passed on. The listener
        // given to setClick must therefore tell actionImage (1), tvFollow (2) and actionText (3)
        // apart by the view itself. Positions outside 1 to 3 do nothing, and so does a null click.
        boolean x;
        switch (i) {
            case 1:
                View.OnClickListener click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
            case 2:
                click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
            case 3:
                click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            // The flags are read and reset under the lock, so a setClick made during the pass
            // leaves bit 1 set for the next pass.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener click = this.click;
        // Listeners are attached only when bit 2 is set. They read click when a view is clicked,
        // so replacing click later needs no reattach.
        if ((dirtyFlags2 & 2L) == 0) {
        } else {
            this.actionText.setOnClickListener(this.clickListener3);
            this.actionImage.setOnClickListener(this.clickListener1);
            this.tvFollow.setOnClickListener(this.clickListener2);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        // Stored before the flag update, so the pass triggered by requestRebind sees the new
        // value.
        click = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.click);
        requestRebind();
    }

    /**
     * Only BR.click is accepted; any other id returns false.
     */
    public boolean setVariable(int i, @Nullable Object o) {
        if (BR.click == i) {
            setClick((View.OnClickListener) o);
            return true;
        } else {
            return false;
        }
    }

    private RoomHeaderBinding(DataBindingComponent bindingComponent, View currentRootView, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not by index. The
        // ImageView from slot 1 becomes actionImage.
        super(bindingComponent, currentRootView, 0, (TextView) bindings[3], (ImageView) bindings[1], (CircleImageView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[9], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[10]);
        actionText.setTag(null);
        actionImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvFollow.setTag(null);
        setRootTag(currentRootView);
        // The position, not the number in the field name, decides which onItemClick case runs: 3
        // for actionText, 1 for actionImage and 2 for tvFollow.
        clickListener3 = new PositionClickListener(this, 3);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
