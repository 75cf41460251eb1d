/*
 * Binds a chat-message layout. It looks up the views once from the root, puts position-tagged
 * click callbacks on the tip row and its close icon, and forwards their clicks to the listener
 * given by setClick. State lives in mDirtyFlags, guarded by synchronized(this). Setters and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits under
 * the lock before it touches any view. A click travels from the view to a PositionClickListener,
 * then to onPositionClick, then to mClick, which is read at click time.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;

public class ChatMsgBindingImpl extends ChatMsgBinding  implements com.solvotix.onetonechat.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array. Slots 0 to 2 have no entry here; the
        // constructor's casts show they hold the root, tipLayout and ivTipClose, for 10 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tm_message_container, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.lmr_message_list, 4);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_energy_charge_tip_asked, 5);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_energy_charge_tip_recharge, 6);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll_inputboard, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.et_message_input, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.bt_message_send, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChatMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, so onFieldChange has no
        // cases. The slot order in the casts must match sViewsWithIds: for example, slot 9 is the
        // send button and slot 4 the message list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[4]
            , (com.solvotix.onetonechat.component.view.TouchMoveFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the bound views, then setRootTag ties the root to this binding.
        this.ivTipClose.setTag(null);
        this.tipLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solvotix.onetonechat.click.PositionClickListener(this, 2);
        mCallback1 = new com.solvotix.onetonechat.click.PositionClickListener(this, 1);
        // Sets the first dirty state so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. On the first call this replaces the all-ones start
                // value of mDirtyFlags, and it drops any pending 0x1 bit, which no view update
                // depends on.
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
        // Only BR.clickListener is accepted; any other id returns false and leaves the state
        // unchanged.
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
        // The 0x1 bit set above does not rewire any view. The new listener takes effect because
        // the callbacks read mClick on each click.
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
        // Listeners are attached only on a full invalidation, which the constructor triggers. For
        // example, setClick sets 0x1, and 0x1 & 0x2 is 0, so this block is skipped on that pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivTipClose.setOnClickListener(mCallback2);
            this.tipLayout.setOnClickListener(mCallback1);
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



        // Both sources pass the clicked view on unchanged, so the listener tells the tip row from
        // the close icon by the view. A null mClick turns the click into a no-op.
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
