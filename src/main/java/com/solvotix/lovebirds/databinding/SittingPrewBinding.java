/*
 * Binds a sitting preview screen that includes a bar layout as a nested ColorFilterBarBinding and
 * sends one click listener to both the icon and that bar. setClick stores the listener and marks
 * it dirty. executeBindings hands the listener to the bar on that change or on a full rebind, sets
 * the icon's forwarder only on a full rebind, and then runs the bar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the bar, so the parent
 * and the nested binding stay in step.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class SittingPrewBinding extends SittingBaseBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Nine slots in total; the root in slot 0 includes the bar layout, and the bar's binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"sitting_common_fragment"},
            new int[] {2},
            new int[] {R.layout.sitting_common_fragment});
        // Views with these ids fill slots 3 to 8; slot 1, the icon, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solvotix.logger.R.id.video_view, 3);
        sViewsWithIds.put(R.id.sp_baseline_1, 4);
        sViewsWithIds.put(R.id.sp_baseline_2, 5);
        sViewsWithIds.put(R.id.nc_people, 6);
        sViewsWithIds.put(R.id.tv_people_promit, 7);
        sViewsWithIds.put(R.id.mt_sitprew_tip, 8);
    }

    /**
     * Bits: 0x1 means the included bar reported a change, 0x2 means the click listener was set,
     * 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SittingPrewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SittingPrewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included bar is local field 0, which is why onFieldChange
        // handles case 0.
        super(bindingComponent, root, 1
            , (ColorFilterBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.solvotix.common.component.base.view.MarqueeTextView) bindings[8]
            , (com.solvotix.lovebirds.view.NumberCardView) bindings[6]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the bar, so one call schedules a full pass for both bindings.
                mDirtyFlags = 0x4L;
        }
        includedGb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if only the nested bar has work, even when this binding's own bits are
        // clear.
        if (includedGb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bar uses the same lifecycle owner as this binding.
        includedGb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContainedChange((ColorFilterBarBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onContainedChange(ColorFilterBarBinding contained,
            int fieldId) {
        // A change notice from the bar with field id 0 sets bit 0x1 and returns true; other field
        // ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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

        // For example, with flags 0x2, 0x2 & 0x6 is nonzero, so the bar receives the listener. 0x2
        // & 0x4 is 0, so the icon keeps its forwarder, and handleClick reads the field when a
        // click arrives anyway.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedGb.setClick(click);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback31);
        }
        // Runs the bar's own pending bindings after this binding's work, whether or not any bit
        // here was set; a lone 0x1 bit reaches only this call.
        executeBindingsOn(includedGb);
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            android.view.View.OnClickListener Click = this.clickListener;

            // This class creates only one forwarder (source id 1), so sourceId is not checked; a
            // null listener makes the click a no-op.
            if (Click != null) {
                Click.onClick(callbackArg_0);
            }
    }
}
