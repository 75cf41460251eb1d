/*
 * Wires the random-match page's click listener and match state into its views. setClick and
 * setType each store the value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under a lock. It then puts the listener on back and
 * cancel, and sets the cancel button's label from type, each only when its own bit or the
 * invalidate-all bit 0x4 is set.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvotix.common.component.base.view.CircleImageView;

/**
 * Binding of livepk_random_df; click goes to back and cancel, and the type names the cancel button.
 */
public class LivePkItemBindingImpl extends LivePkItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the six views take slots 1 to 6, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_pk_me_avatar, 2);
        sViewsWithIds.put(R.id.iv_pk_other_avatar, 3);
        sViewsWithIds.put(R.id.iv_pk_status, 4);
        sViewsWithIds.put(R.id.tv_pk_other, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4; zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public LivePkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LivePkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.click == variableId) {
            setClick((OnClickListener) variable);
            return true;
        } else if (BR.type == variableId) {
            // The value is unboxed, so a null or non-Integer value throws instead of returning
            // false.
            setType((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset share the setters' lock, so a bit set during this pass waits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener serves both views, so it must tell them apart itself, for example
            // by view id.
            this.ivBack.setOnClickListener(click);
            this.tvCancel.setOnClickListener(click);
        }
        // With type 1 the label is left as it was, even on the first pass. Type 2 shows the first
        // literal, and any other value, including the default 0, shows the second. Example:
        // setType(2) sets 0x2, 0x2 & 0x6 is nonzero and type is not 1, so the label becomes the
        // first literal.
        if ((dirtyFlags & 0x6L) != 0 && type != 1) {
            this.tvCancel.setText(type == 2 ? "再次匹配" : "取消匹配");
        }
    }
}
