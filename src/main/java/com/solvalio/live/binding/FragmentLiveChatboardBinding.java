/*
 * Binds the chat board screen: a prompt layout included in the root, a chat list found by id, and
 * a hint text that passes clicks to a settable listener. The bits in mDirtyFlags are 0x1 for a
 * whole change of the prompt binding, 0x2 for a new click listener and 0x4 for a full invalidate.
 * executeBindings tests only 0x4, which it uses to attach the hint's click callback, and then runs
 * the prompt binding's pending bindings.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.base.chatboard.LiveChatRecyclerview;
import com.solvalio.live.listener.PositionClickListener;

public class FragmentLiveChatboardBinding extends LiveChatboardBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, hint text 1, the included prompt binding 2 inside the
        // root, and the chat list 3 found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"adapter_livechat_prompt"},
            new int[] {2},
            new int[] {R.layout.adapter_livechat_prompt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lcrv_chatboardlist, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;

    public FragmentLiveChatboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLiveChatboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the prompt binding, which the base constructor makes a
        // contained binding.
        super(bindingComponent, root, 1
            , (TitleBaseBinding) bindings[2]
            , (LiveChatRecyclerview) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // invalidateAll sets 0x4, so the first pass attaches the hint's click callback.
        invalidateAll();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.mClick = clickListener;
        synchronized(this) {
            // executeBindings does not test bit 0x2. onItemClick reads mClick at click time, so
            // the new listener works without any view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        promptBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (promptBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough, because 0x4 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The prompt binding is invalidated too, so it reapplies all its values during this
        // binding's pass.
        promptBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.clickListener == variableId) {
                setClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePrompt((TitleBaseBinding) object, fieldId);
    }
    private boolean onChangePrompt(TitleBaseBinding prompt, int fieldId) {
        // Only a whole-object change of the prompt marks bit 0x1, and other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        View.OnClickListener clickListener = this.mClick;

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached on each full invalidate; the callback object itself never changes.
            this.hintText.setOnClickListener(mCallback7);
        }
        // The prompt binding's own pending work runs as part of this pass.
        executeBindingsOn(promptBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean hasClickListener = false;
        // The position given to the callback is ignored and every click goes to mClick alike. A
        // null listener turns the click into a no-op.
        View.OnClickListener clickListener = mClick;
        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {
            clickListener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
