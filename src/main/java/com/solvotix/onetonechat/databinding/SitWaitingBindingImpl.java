/*
 * Binds a screen with two switches and four text views to one click-listener variable. Each switch
 * gets a PositionClickListener carrying id 1 or 2. When tapped, that listener calls
 * onPositionClick, which passes the tapped view to whatever clickListener holds at that moment, or
 * does nothing if it is null. executeBindings reads and clears mDirtyFlags under the instance lock
 * and acts only on the full-rebind bit, where it attaches the two switch listeners. Because the
 * click path reads the field at click time, a new listener from setClick works without any view
 * update.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class SitWaitingBindingImpl extends SitWaitingBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3–6; slots 0–2 (root and both switches) are found by
     * mapBindings through their tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sitwaiting_title, 3);
        sViewsWithIds.put(R.id.tv_sitwaiting_matching, 4);
        sViewsWithIds.put(R.id.tv_sitwaiting_matching_tip, 5);
        sViewsWithIds.put(R.id.tv_sitwaiting_trychat, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are created once and stay attached to the switches for the
     * binding's life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1: click changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The slot count 7 must cover every index used here: 0–2 from tags and 3–6 from sViewsWithIds.
     */
    public SitWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SitWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed and onFieldChange is never needed; the
        // argument order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.firstSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values handled by onPositionClick.
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first bind so the switch listeners are attached before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings acts on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including 0x1, even though that bit leads to
            // no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown variable id is reported back as false rather than throwing.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // Set under the same lock executeBindings uses to snapshot and clear, so the bit is
            // never lost between them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear, so a setter running during binding sets bits for the next pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = this.clickListener;

        // Listeners are attached only on a full rebind; a click change alone needs no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstSwitch.setOnClickListener(mCallback1);
            this.secondSwitch.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Both ids forward the same way; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
