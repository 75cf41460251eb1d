/*
 * Wires the message home screen: five views get fixed listeners, each built with this callback and
 * a source id from 1 to 5 that onItemClick switches on, and onItemClick forwards the click to
 * whatever listener setClick stored last. The included notification row is invalidated, queried,
 * given the lifecycle owner and rebound along with this binding. Bit 0x4 marks a full
 * invalidation, 0x2 a new click listener and 0x1 a full change in the included row, and only 0x4
 * leads to view writes here.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.message.BR;
import com.solvotix.message.R;

public class MessageHomeBindingImpl extends MessageHomeBinding implements com.solvotix.message.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * These are final and built once in the constructor, so they only need attaching on a full
     * invalidation.
     */
    @Nullable
    private final View.OnClickListener nicknameClickListener;
    @Nullable
    private final View.OnClickListener sweetValueClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnClickListener timeClickListener;
    @Nullable
    private final View.OnClickListener avatarClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Twelve slots: slot 6 is a ConstraintLayout that includes chat_list_other_item, whose
        // binding fills slot 7; slots 8 to 11 come from the ids below, and slots 0 to 5 from
        // layout tags.
        sIncludes.setIncludes(6, new String[]{"chat_list_other_item"}, new int[]{7}, new int[]{R.layout.chat_list_other_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_title, 8);
        sViewsWithIds.put(R.id.cl_notice_tip, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    public MessageHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MessageHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.youth.banner.Banner) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.solvotix.message.binding.ChatListOtherItemBinding) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.solvotix.message.view.PointConstraintLayout) bindings[0]
                , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.avatarImage.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pointLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.sweetValueText.setTag(null);
        setRootTag(root);
        // listeners
        this.nicknameClickListener = new com.solvotix.message.click.PositionClickListener(this, 4);
        this.sweetValueClickListener = new com.solvotix.message.click.PositionClickListener(this, 5);
        this.titleClickListener = new com.solvotix.message.click.PositionClickListener(this, 2);
        this.timeClickListener = new com.solvotix.message.click.PositionClickListener(this, 3);
        this.avatarClickListener = new com.solvotix.message.click.PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included row too means both layouts redraw on the next pass.
        chatListOtherItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatListOtherItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // executeBindings writes nothing for bit 0x2; the new listener takes effect because
            // onItemClick reads mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included row; any other id returns false.
                return onChangeChatListOther((com.solvotix.message.binding.ChatListOtherItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included row follows the same lifecycle.
        chatListOtherItem.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeChatListOther(com.solvotix.message.binding.ChatListOtherItemBinding ChatListOther, int fieldId) {
        // Only a BR._all notice sets bit 0x1 and returns true, which makes the base class schedule
        // a rebind; notices about a single property are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        android.view.View.OnClickListener Click = mClick;
        // Listeners are set only on a full invalidation; a later setClick leaves them in place
        // because they look up mClick themselves.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.titleText.setOnClickListener(this.titleClickListener);
            this.timeText.setOnClickListener(this.timeClickListener);
            this.nicknameText.setOnClickListener(this.nicknameClickListener);
            this.sweetValueText.setOnClickListener(this.sweetValueClickListener);
        }
        // Runs the included row's pending bindings after this binding's own writes.
        executeBindingsOn(chatListOtherItem);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it reads mClick once and, if that is not null, passes it
        // the clicked view, so the listener tells the five views apart by the view it receives. A
        // null listener or an unknown source id makes the click a no-op.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener Click = mClick;
                boolean Clicknull = false;



                Clicknull = (Click) != (null);
                if (Clicknull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener Click = mClick;
                boolean Clicknull = false;



                Clicknull = (Click) != (null);
                if (Clicknull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener Click = mClick;
                boolean Clicknull = false;



                Clicknull = (Click) != (null);
                if (Clicknull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener Click = mClick;
                boolean Clicknull = false;



                Clicknull = (Click) != (null);
                if (Clicknull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener Click = mClick;
                boolean Clicknull = false;



                Clicknull = (Click) != (null);
                if (Clicknull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
