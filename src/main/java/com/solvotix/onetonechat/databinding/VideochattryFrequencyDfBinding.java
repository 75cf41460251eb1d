/*
 * Binds a selectable row layout with a check box, an icon, a title and a select button, and
 * forwards clicks on the icon and the select button to the listener from setClick. The constructor
 * fills six slots, creates one PositionClickListener for each clickable view and calls
 * invalidateAll, so the first executeBindings attaches them; the check box and ll get no listener
 * here. mDirtyFlags, guarded by synchronized(this), carries changes from setClick and
 * invalidateAll to the next executeBindings, which snapshots the flags and clears them.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;

public class VideochattryFrequencyDfBinding extends SelectableItemBinding implements com.solvotix.onetonechat.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll, the title and the check box take slots 3 to 5. Slot 0 is the root, and slots 1 and 2
        // hold the select button and the icon, which have no id entry.
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_title, 4);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.check, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VideochattryFrequencyDfBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideochattryFrequencyDfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (R.id.check) becomes checkBox and slot 1 becomes selectButton. The casts follow
        // the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.selectButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.solvotix.onetonechat.click.PositionClickListener(this, 2);
        mCallback1 = new com.solvotix.onetonechat.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. 0x2 is the only bit that makes
                // executeBindings attach the callbacks.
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
        // Only BR.clickListener is handled; any other id returns false.
        if (BR.clickListener == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Bit 0x1 rewires no view. The callbacks already in place read the new mClick on the next
        // click.
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        android.view.View.OnClickListener clickListener = mClick;
        // Example: right after construction the flags are 0x2, so both callbacks are attached. A
        // later setClick leaves 0x1, and since 0x1 & 0x2 is 0, this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(mCallback0);
            this.selectButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClick;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The icon (id 2) and the select button (id 1) pass their view to the same listener, which
        // tells them apart by the view. When mClick is null, the click is dropped.
        switch(sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
