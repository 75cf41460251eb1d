/*
 * Connects a call-guide layout to one click listener. The constructor collects the inflated views
 * into a nine-slot array and passes eight of them to the base binding. It also wraps the logo,
 * microphone and camera images in ClickForwarder objects carrying source ids 1, 2 and 3.
 * invalidateAll sets dirty bit 0x2, and the next executeBindings pass attaches the three
 * forwarders to their views. Each click then comes back through handleClick, which passes the
 * clicked view to the listener setClick stored at that moment, or does nothing when none is
 * stored.
 */
package com.solvotix.lovebirds.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class CallGuideBindingImpl extends BaseContainerBinding implements ClickForwarder.ClickHandler {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots 4 to 8 of the bindings array; slots 1 to 3 are located
     * through their binding tags instead, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_title, 5);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_content, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.iv_microphone, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCamera;
    @Nullable
    private final android.view.View.OnClickListener mCallbackLogo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMicrophone;

    public CallGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: index 0 for the root up to index 8, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CallGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views are passed by position, so this order must match the BaseContainerBinding
        // constructor parameters; each cast throws ClassCastException if the layout holds a
        // different view type at that slot. The 0 declares no observable local fields, which is
        // why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to find bound views during inflation are cleared once the views are held
        // in fields.
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.microphoneImage.setTag(null);
        this.cameraImage.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackCamera = new ClickForwarder(this, 3);
        mCallbackLogo = new ClickForwarder(this, 1);
        mCallbackMicrophone = new ClickForwarder(this, 2);
        // Queues the first binding pass, which is what attaches the forwarders; until it runs,
        // taps on the three images do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, the bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the all-ones initial value makes this true even
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is recognised; returning false for other ids tells the generic caller this
        // layout has no such variable. A value that is not an OnClickListener throws
        // ClassCastException.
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
        // The field write is outside the lock; only the dirty flags are guarded.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids run the same code and the listener is not given the sourceId, so it must
        // tell the logo, microphone and camera apart by the view argument; with no listener set,
        // the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setClick arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Only bit 0x2 attaches the forwarders; bit 0x1 alone changes no view, because each
        // forwarder reads clickListener at click time. For example, setClick(listener) sets 0x1,
        // and the next tap still reaches that listener without anything being re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
                this.logoImage.setOnClickListener(mCallbackLogo);
                this.microphoneImage.setOnClickListener(mCallbackMicrophone);
                this.cameraImage.setOnClickListener(mCallbackCamera);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
