/*
 * Connects the pre-live page's seven views and binds one click listener to five of them. setClick
 * and setLiveInfo store their value, set their dirty bit, notify observers and request a rebind.
 * executeBindings then snapshots and clears the bits and reapplies the listener when the click bit
 * or the full-invalidate bit is set. The listener reaches ivBack, ivCover, tvBeauty, tvSwitch and
 * btLive, but not tvCover or layoutControls, and liveInfo is stored without being bound to any
 * view.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.entity.LiveInfo;

/**
 * Binding of fragment_live_cover; click goes to every button.
 */
public class FragmentLiveCoverBinding extends LiveCoverFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The seven views in slots 1 to 7 plus the root in slot 0 give the 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_cover, 3);
        sViewsWithIds.put(R.id.layout_controls, 4);
        sViewsWithIds.put(R.id.tv_beauty, 5);
        sViewsWithIds.put(R.id.tv_switch, 6);
        sViewsWithIds.put(R.id.bt_live, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentLiveCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLiveCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit, above the per-variable bits 0x1 for click and 0x2
            // for liveInfo.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A layout or caller setting the variable data reaches setLiveInfo, which writes the
        // liveInfo field.
        if (BR.click == variableId) {
            setClick((OnClickListener) variable);
            return true;
        } else if (BR.data == variableId) {
            setLiveInfo((LiveInfo) variable);
            return true;
        }
        // Unknown ids return false, so the caller can tell the variable was not taken.
        return false;
    }

    @Override
    public void setClick(@Nullable OnClickListener click) {
        // The field is written before the flag is raised, so the coming rebind reads the new
        // listener.
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.click are told before the rebind runs.
        notifyPropertyChanged(BR.click);
        // Several setters in a row each OR in their bit, so one later executeBindings sees all of
        // them.
        super.requestRebind();
    }

    @Override
    public void setLiveInfo(@Nullable LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        synchronized (this) {
            // Sets only 0x2, which the mask in executeBindings does not include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1 OR 0x4. For example, after setLiveInfo alone the flags are 0x2, 0x2 & 0x5 is
        // 0, and the listeners stay as they were; after invalidateAll they are 0x4 and all five
        // get reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null click removes the listener from all five views.
            this.ivBack.setOnClickListener(click);
            this.ivCover.setOnClickListener(click);
            this.tvBeauty.setOnClickListener(click);
            this.tvSwitch.setOnClickListener(click);
            this.btLive.setOnClickListener(click);
        }
    }
}
