/*
 * Binds a card layout whose icon and button both report clicks to one shared listener. The
 * constructor maps the layout into seven view slots and hands six of them to the parent binding.
 * It also creates two click forwarders, each given this binding as handler and a source id.
 * setClick or setVariable store the listener, invalidateAll requests a full rebind, and
 * executeBindings then attaches the forwarders to the views. handleClick reads the listener field
 * when a click arrives, so a later setClick takes effect without reattaching anything.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuntun.huayuanvideochat.R;
import com.solvotix.lovebirds.listener.view.ClickForwarder;

public class CardButtonBinding extends MissedCallBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final CardView mboundView0;

    static {
        // Id-to-slot table for mapBindings: views with these ids land in slots 3 to 6, and slots 0
        // to 2 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_text1, 5);
        sViewsWithIds.put(R.id.tv_text2, 6);
    }
    /**
     * Pending-work bits: 0x1 means the click listener was set, 0x2 means a full rebind. All bits
     * are set at first, until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;

    public CardButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 the icon, 2 the button, and 3 to 6 come from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        // The source ids 2 and 1 are the cases handleClick switches on; executeBindings gives id 2
        // to the button and id 1 to the icon.
        mCallback1 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is folded into the full-rebind
                // bit.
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
            // Id 4 is the only variable this binding accepts, and a value that is not an
            // OnClickListener fails the cast with ClassCastException. Any other id returns false
            // and changes nothing.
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
            // Only bit 0x1 is set, and executeBindings does not test it. For example, 0x1 & 0x2 is
            // 0, so the views keep their forwarders and handleClick picks up the new listener from
            // the field.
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
            // Snapshot and clear under the lock, so a setClick that arrives during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click= this.clickListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.icon.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            // Both cases run the same code: the icon (id 1) and the button (id 2) reach the same
            // listener, which receives the clicked view to tell them apart. A null listener makes
            // the click a no-op.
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
            }
    }
}
