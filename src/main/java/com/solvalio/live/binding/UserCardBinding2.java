/*
 * Binds a user card layout on top of LiveCloseAnchorBinding. The constructor maps ten slots,
 * passes nine views to the base and builds six PositionClickListener objects with this object as
 * callback. executeBindings attaches them to six views. Each click comes back through onItemClick,
 * which passes the clicked view to the current click listener. Bit 2 records setClick and bit 4
 * records invalidateAll; only bit 4 attaches listeners.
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

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;

public class UserCardBinding2 extends LiveCloseAnchorBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slots 7 to 9 come from ids. Slots 1 to 6 are the six tagged views cleared in the
        // constructor, and slot 0 is the root, so ten slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_headbg, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_promit, 9);
    }

    public UserCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setClick made during the pass keeps
            // bit 2 for the next pass.
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener click = this.click;
        // Bit 4 is set only by invalidateAll, so this block runs on the first pass and after each
        // later invalidateAll. The listeners read click at click time, so setClick does not depend
        // on it.
        if ((dirtyFlags2 & 4L) != 0) {
            this.actionText.setOnClickListener(this.clickListener3);
            this.actionImage.setOnClickListener(this.clickListener1);
            this.tvFans.setOnClickListener(this.clickListener5);
            this.tvIntegral.setOnClickListener(this.clickListener4);
            this.tvLiveTime.setOnClickListener(this.clickListener6);
            this.tvViewers.setOnClickListener(this.clickListener2);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 2 plus requestRebind schedules a pass, but that pass attaches nothing unless bit 4 is
     * also set.
     */
    public void setClick(@Nullable View.OnClickListener clickListener) {
        click = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.click);
        requestRebind();
    }

    /**
     * Accepts BR.userInfo and BR.click; anything else returns false. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    public boolean setVariable(int i, @Nullable Object o) {
        if (BR.userInfo == i) {
            setUserInfo((UserInfo) o);
            return true;
        } else {
            if (BR.click == i) {
                setClick((View.OnClickListener) o);
                return true;
            }
            return false;
        }
    }

    private UserCardBinding2(DataBindingComponent bindingComponent, View currentRootView, Object[] bindings) {
        // Slots go in the order of the base constructor's parameters, not by index. The ImageView
        // from slot 1 is actionImage, while the ImageView from slot 7 and the CircleImageView from
        // slot 8 are found by id.
        super(bindingComponent, currentRootView, 0, (TextView) bindings[6], (ImageView) bindings[1], (CircleImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[2]);
        actionText.setTag(null);
        actionImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvFans.setTag(null);
        tvIntegral.setTag(null);
        tvLiveTime.setTag(null);
        tvViewers.setTag(null);
        setRootTag(currentRootView);
        // Field suffixes and positions differ. clickListener1 and clickListener2 keep positions 1
        // and 2, clickListener4, 5 and 6 get 3, 4 and 5, and clickListener3 gets 6. Combined with
        // executeBindings this gives actionImage 1, tvViewers 2, tvIntegral 3, tvFans 4,
        // tvLiveTime 5 and actionText 6.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 6);
        clickListener4 = new PositionClickListener(this, 3);
        clickListener5 = new PositionClickListener(this, 4);
        clickListener6 = new PositionClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Positions 1 to 6 all forward the same way and drop the position, so the click listener has
     * to identify the source by the view. Unknown positions and a null click do nothing.
     */
    public final void onItemClick(int i, View v) {
        switch (i) {
            case 1:
                View.OnClickListener click = this.click;
                boolean x = click != null;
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
            case 4:
                click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
            case 5:
                click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
            case 6:
                click = this.click;
                x = click != null;
                if (x) {
                    click.onClick(v);
                }
                return;
        }
    }

    /**
     * No observable fields are registered (the count passed in the constructor is 0), so there are
     * no field changes to handle.
     */
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
