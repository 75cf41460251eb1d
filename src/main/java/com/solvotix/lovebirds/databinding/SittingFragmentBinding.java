/*
 * Binds a sitting screen layout that embeds a second layout, sitting_common_fragment, and sends
 * clicks from two images and from the embedded layout to one listener. The nested binding is kept
 * in step with this one: invalidateAll, hasPendingBindings and setLifecycleOwner all pass through
 * to includedGb. executeBindings hands the nested binding the click listener and then runs its
 * pending bindings. Dirty bit 0x1 is a change reported for local field 0, 0x2 the listener and 0x4
 * a full invalidate.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.common.component.base.view.MarqueeTextView;
import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class SittingFragmentBinding extends ContentBaseBinding
    implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 17 slots. The root at slot 0 includes sitting_common_fragment into slot 3, and
        // the ids listed below fill slots 4 to 16 as views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"sitting_common_fragment"},
            new int[]{3}, new int[]{R.layout.sitting_common_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.big_video_view_container, 4);
        sViewsWithIds.put(R.id.iv_video_online, 5);
        sViewsWithIds.put(R.id.tv_video_online_title, 6);
        sViewsWithIds.put(R.id.mt_sitting_tip, 7);
        sViewsWithIds.put(R.id.sp_baseline_1, 8);
        sViewsWithIds.put(R.id.sp_baseline_2, 9);
        sViewsWithIds.put(R.id.sp_baseline_3, 10);
        sViewsWithIds.put(R.id.sp_baseline_4, 11);
        sViewsWithIds.put(R.id.tv_sitting_price, 12);
        sViewsWithIds.put(R.id.sp_baseline_5, 13);
        sViewsWithIds.put(R.id.img_sitting_layer, 14);
        sViewsWithIds.put(R.id.sp_baseline_6, 15);
        sViewsWithIds.put(R.id.iv_sit_face_tip, 16);
    }

    @NonNull
    private final ConstraintLayout rootContainer;

    @Nullable
    private final View.OnClickListener mClickCallback1;
    @Nullable
    private final View.OnClickListener mClickCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SittingFragmentBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
            sIncludes, sViewsWithIds));
    }

    private SittingFragmentBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One local field, id 0, which onFieldChange treats as a ColorFilterBarBinding.
        super(bindingComponent, root, 1,
            (FrameLayout) bindings[4],
            (ImageView) bindings[14],
            (ColorFilterBarBinding) bindings[3],
            (ImageView) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[16],
            (ImageView) bindings[5],
            (MarqueeTextView) bindings[7],
            (Space) bindings[8],
            (Space) bindings[9],
            (Space) bindings[10],
            (Space) bindings[11],
            (Space) bindings[13],
            (Space) bindings[15],
            (TextView) bindings[12],
            (TextView) bindings[6]
        );
        // Clears the tags that were used to find the two clickable images and the root container;
        // setRootTag then stores this binding on the root.
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new ClickForwarder(this, 1);
        mClickCallback2 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes the embedded
        // layout.
        includedGb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (includedGb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4, the click listener, is settable here; a value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both bindings follow one lifecycle.
        includedGb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onSittingChanged((ColorFilterBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSittingChanged(ColorFilterBarBinding Sitting, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. No branch of executeBindings tests 0x1, so
        // such a change leads to a pass in which only executeBindingsOn(includedGb) does work.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The listener goes to the nested layout when it changed (0x2) or on a full invalidate
        // (0x4), so both layouts share one listener; a null listener is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            includedGb.setClick(clickListener);
        }
        // The forwarders are final, so attaching them once on a full invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView2.setOnClickListener(mClickCallback1);
            this.imageView3.setOnClickListener(mClickCallback2);
        }
        // Runs on every pass, whatever the bits, so the nested binding applies its own pending
        // changes after it has received the listener.
        executeBindingsOn(includedGb);
    }

    /**
     * Ids 1 and 2 come from the two image forwarders, and both call the same listener with the
     * clicked view. The listener is read once, so the null check and the call agree. Other ids do
     * nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
