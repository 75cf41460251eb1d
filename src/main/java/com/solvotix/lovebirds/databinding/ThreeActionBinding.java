/*
 * Binds a three-image action bar: each ColorFilterImageView gets its own click forwarder, and all
 * three reach one shared listener. mapBindings fills four slots without an id table: the root,
 * then the three images, which go to the ColorFilterBarBinding parent in order. setClick only
 * records the listener, while a full rebind attaches the forwarders. handleClick reads the
 * listener when a click arrives, so replacing the listener needs no rebind.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;

public class ThreeActionBinding extends ColorFilterBarBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 means the listener was set, 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ThreeActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, and 1 to 3 are the first, second and third images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[1]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[2]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        mCallback3 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 3);
        // Source ids 1, 2 and 3 match imageFirst, imageSecond and imageThird in executeBindings
        // and the cases in handleClick.
        mCallback1 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 4 is the only variable accepted; a value that is not a listener fails the cast,
            // and other ids return false.
            if (4 == variableId) {
                setClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // executeBindings never tests bit 0x1: 0x1 & 0x2 is 0, so no forwarder is reattached
            // and the new listener is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click= this.clickListener;

        // Only a full rebind (bit 0x2) attaches the forwarders; they stay in place through later
        // passes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageFirst.setOnClickListener(mCallback1);
            this.imageSecond.setOnClickListener(mCallback2);
            this.imageThird.setOnClickListener(mCallback3);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            // All three cases call the same listener with the clicked view, so only that view
            // tells which image was tapped. An unknown source id or a null listener does nothing.
            switch (sourceId) {
                case 1: {
                    // localize variables for thread safety
                    android.view.View.OnClickListener Click = this.clickListener;

                    if (Click != null) {
                        Click.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    android.view.View.OnClickListener Click = this.clickListener;

                    if (Click != null) {
                        Click.onClick(callbackArg_0);
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    android.view.View.OnClickListener Click = this.clickListener;

                    if (Click != null) {
                        Click.onClick(callbackArg_0);
                    }
                    break;
                }
            }
    }
}
