/*
 * Wires six TextViews of a menu layout to one shared click listener. Each view gets its own
 * PositionClickListener with a distinct source id, and all of them route back to onItemClick on
 * this binding, which forwards the tapped view to mClick. Listeners are attached once, on the pass
 * that follows invalidateAll. Replacing the click listener later needs no reattach because
 * onItemClick reads mClick on each tap.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.listener.PositionClickListener;

public class LiveMenuBindingImpl extends LiveMenuBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Null because there are no id-only views: all seven views, root included, are found through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidate; only 0x2 drives view updates.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LiveMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private LiveMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six TextViews are passed in LiveMenuBinding's parameter order; the slot indices, not
        // their position here, tie each argument to its view in the layout.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        tvMicSwitch.setTag(null);
        tvBeauty.setTag(null);
        tvAdministrator.setTag(null);
        tvChangeCamera.setTag(null);
        tvBigfonts.setTag(null);
        tvMirror.setTag(null);
        setRootTag(root);
        // Source ids as wired in executeBindings: 1 mirror, 2 change camera, 3 beauty, 4 mic
        // switch, 5 big fonts, 6 administrator.
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		android.view.View.OnClickListener click = mClick;

        // Only the full-invalidate bit 0x2 attaches listeners. A setClick alone (0x1) leaves them
        // as they are, since they already delegate to this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvMicSwitch.setOnClickListener(mCallback4);
            this.tvBeauty.setOnClickListener(mCallback3);
            this.tvAdministrator.setOnClickListener(mCallback6);
            this.tvChangeCamera.setOnClickListener(mCallback2);
            this.tvBigfonts.setOnClickListener(mCallback5);
            this.tvMirror.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing also drops a pending 0x1. Nothing is lost, because
                // the listeners read mClick at tap time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 requests a rebind that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener Click = mClick;
        boolean Click___sourceId = false;
        // Every known source id does the same null check, and an id outside 1 to 6 leaves the flag
        // false so the tap is dropped. Example: a tap on tvBeauty arrives with sourceId 3 and, if
        // mClick is set, calls mClick.onClick with that view.
        switch (sourceId) {
            case  (5): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (3): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (4): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (1): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (2): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (6): {
            Click___sourceId = (Click) != (null);
            }
            break;
        }

        if (Click___sourceId) {
        Click.onClick(callbackArg_0);
        }
    }
}
