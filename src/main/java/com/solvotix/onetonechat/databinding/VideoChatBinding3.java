/*
 * Binds a user-info object and one click listener to a layout that has three included child
 * layouts. Setters and child changes set dirty bits, and requestRebind schedules executeBindings.
 * That method reads and clears the bits once and updates only the views whose inputs changed. From
 * the user info it derives a level for the header include, a visibility for the lock-master view,
 * a capped sweet-count label with its visibility, and a nick name text. Ten position listeners are
 * attached on the first pass, and each click goes through onPositionClick to whatever listener is
 * current.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.click.PositionClickListener;

/**
 * Implements PositionClickCallback so that each of the ten PositionClickListeners can report its
 * id back to this object.
 */
public class VideoChatBinding3 extends VideoChatBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 31 slots. The three includes sit at slots 14, 15 and 16, all under the root at
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"wealth_level_videochat_layout", "reservation_countdown_layout", "chatmsg"},
            new int[] {14, 15, 16},
            new int[] {com.solvotix.onetonechat.R.layout.wealth_level_videochat_layout, com.solvotix.onetonechat.R.layout.reservation_countdown_layout, com.solvotix.onetonechat.R.layout.chatmsg});
        // Views looked up by resource id, each paired with its slot, 17 to 30, in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.cl_layer_container, 17);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_price, 18);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_time, 19);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_videochat_judge, 20);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.group, 21);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.ll_charge_tip, 22);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_charge_countdown_tip, 23);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_charge_countdown, 24);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.gift_control_layout, 25);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.gift_lucky_win, 26);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_layer_tip, 27);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_charge_success, 28);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.wg_group, 29);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.wg_group_clearscreen, 30);
    }
    // click listeners, numbered by their callback id
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Dirty bits: 0x1 chatMsg, 0x2 headerBinding, 0x4 subscribeLayout, 0x8 userInfo, 0x10
     * click, 0x20 first bind; 0x40 to 0x800 are set only inside executeBindings for branch
     * results. Starting at -1 marks everything dirty until the first bind clears it.
     */
    private long mDirtyFlags = -1L;

    public VideoChatBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills the 31-slot array once, and the private constructor only unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private VideoChatBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the three includes, numbered as in
        // onFieldChange. Each cast index has to stay aligned with the base constructor's parameter
        // order. A swap either puts a view in the wrong field or fails the cast when the binding
        // is created.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.view.View) bindings[17]
            , (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[25]
            , (com.solvotix.onetonechat.component.view.GiftLuckyWinLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[10]
            , (com.solvotix.onetonechat.databinding.ChatMsgBinding) bindings[16]
            , (com.solvotix.onetonechat.databinding.LevelBaseBinding) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[9]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[6]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[11]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            );
        // Clears the binding tags that mapBindings read, for each view this class writes to
        // directly.
        this.tvFollow.setTag(null);
        this.favorLayout.setTag(null);
        this.ivDescription.setTag(null);
        this.lockMasterView.setTag(null);
        this.ivSetting.setTag(null);
        this.muteIcon.setTag(null);
        this.chargeCountdownText.setTag(null);
        this.giftIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.remoteVideoContainer.setTag(null);
        this.animationView.setTag(null);
        this.sweetCountView.setTag(null);
        this.videoPriceText.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The ids passed here are the sourceIds switched on in onPositionClick;
        // each listener is created once and kept for the binding's lifetime.
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback3 = new PositionClickListener(this, 3);
        // Replaces the -1 start value with 0x20, which still satisfies every mask in
        // executeBindings, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-bind bit is set, because the masks 0x28 and 0x30 both contain
                // 0x20, so every branch reruns.
                mDirtyFlags = 0x20L;
        }
        // Each include tracks its own dirty bits and needs its own invalidation.
        headerBinding.invalidateAll();
        subscribeLayout.invalidateAll();
        chatMsg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or any of the three includes still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (subscribeLayout.hasPendingBindings()) {
            return true;
        }
        if (chatMsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data carries the user info and BR.click the listener. Unknown ids return false so the
        // caller knows they were not handled.
        if (BR.data == variableId) {
            setUserInfo((com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x8 reruns every value derived from userInfo in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        // The views update on the scheduled pass, not during this call.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // Bit 0x10 pushes the new listener into chatMsg. The ten direct listeners need no
            // update, because they read the field on each click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include explicitly, since each binds on its own.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        subscribeLayout.setLifecycleOwner(lifecycleOwner);
        chatMsg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for chatMsg, 1 for the header include and 2 for the countdown
        // include. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeChatMsg((com.solvotix.onetonechat.databinding.ChatMsgBinding) object, fieldId);
            case 1 :
                return onChangeWealthLevelInclude((com.solvotix.onetonechat.databinding.LevelBaseBinding) object, fieldId);
            case 2 :
                return onChangeCountdownInclude((com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatMsg(com.solvotix.onetonechat.databinding.ChatMsgBinding ChatMsg, int fieldId) {
        // Only BR._all sets the bit. Returning false for other ids means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWealthLevelInclude(com.solvotix.onetonechat.databinding.LevelBaseBinding WealthLevelInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdownInclude(com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding CountdownInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when userInfo is null. When the 0x28 branch is skipped they are
        // never written to views, because every view using them is set under the same mask.
        boolean isLockMasterCompareResult = false;
        int juziCounts = 0;
        int vlevelResult = 0;
        boolean nameJuzi = false;
        boolean juziCount = false;
        java.lang.String nickName = null;
        // Fields are copied to locals, so one pass uses a single consistent userInfo and listener
        // even if a setter runs meanwhile.
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo = this.userInfo;
        int isLockMaster = 0;
        int isLockMasterResult = 0;
        int juziVisibility = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The mask 0x28 means userInfo (0x8) or first bind (0x20). With a null userInfo the values
        // stay 0 and null: the level is 0, both views are GONE and the nick name text is null.
        if ((dirtyFlags & 0x28L) != 0) {



                if (userInfo != null) {
                    // read userInfo.vlevel
                    vlevelResult = userInfo.getVlevel();
                    // read userInfo.isLockMaster
                    isLockMaster = userInfo.getIsLockMaster();
                    // read userInfo.nickName
                    nickName = userInfo.getNickName();
                    // read userInfo.sweetCount
                    juziCounts = userInfo.getSweetCount();
                }


                // read userInfo.isLockMaster == 1
                isLockMasterCompareResult = (isLockMaster) == (1);
                // read userInfo.sweetCount > 99
                juziCount = juziCounts > 99;
                // read userInfo.sweetCount > 0
                nameJuzi = juziCounts > 0;
            // Records the outcome of each comparison as a bit in the local copy. Bit 0x100, set
            // when sweetCount is not above 99, is what gates building the plain number string
            // below.
            if((dirtyFlags & 0x28L) != 0) {
                if(isLockMasterCompareResult) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: a sweetCount of 150 makes juziCount true, so 0x200 is set and 0x100 is not.
            if((dirtyFlags & 0x28L) != 0) {
                if(juziCount) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(nameJuzi) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isLockMaster ? View.VISIBLE : View.GONE
                isLockMasterResult = ((isLockMasterCompareResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read userInfo.sweetCount > 0 ? View.VISIBLE : View.GONE
                juziVisibility = ((nameJuzi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String juziCountString = null;
        // The string is built only when the count is 99 or less. For 150 it stays null, which does
        // not matter because the "99+" branch is taken instead.
        if ((dirtyFlags & 0x100L) != 0) {
            // read String.valueOf(userInfo.sweetCount)
            juziCountString = java.lang.String.valueOf(juziCounts);
        }
        java.lang.String juziCountText = null;
        // Examples: 42 gives "42" and 150 gives "99+". A count of 0 gives "0", but the view is
        // GONE because only counts above 0 are shown, and a negative count is hidden the same way.
        if ((dirtyFlags & 0x28L) != 0) {
            // read userInfo.sweetCount > 99 ? "99+" : String.valueOf(userInfo.sweetCount)
            juziCountText = ((juziCount) ? ("99+") : (juziCountString));
        }

        // Click listeners are attached only on the first bind; they keep routing through the
        // callback ids and read clickListener at click time, so a later setClick needs no
        // rewiring.
        if ((dirtyFlags & 0x20L) != 0) {

            // All ten listeners end in the same clickListener, so the handler must tell the source
            // apart by the clicked view, not by the callback id.
            this.tvFollow.setOnClickListener(mCallback10);
            this.favorLayout.setOnClickListener(mCallback7);
            this.ivDescription.setOnClickListener(mCallback2);
            this.ivSetting.setOnClickListener(mCallback6);
            this.muteIcon.setOnClickListener(mCallback3);
            this.chargeCountdownText.setOnClickListener(mCallback8);
            this.giftIcon.setOnClickListener(mCallback5);
            this.cameraIcon.setOnClickListener(mCallback4);
            this.remoteVideoContainer.setOnClickListener(mCallback9);
            this.animationView.setOnClickListener(mCallback1);
        }
        // The mask 0x30 means click (0x10) or first bind (0x20), so chatMsg gets the listener
        // initially and after every setClick.
        if ((dirtyFlags & 0x30L) != 0) {

            // chatMsg applies the listener in its own pass, run by executeBindingsOn below.
            this.chatMsg.setClick(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The header include receives the level here and applies it in its own executeBindings
            // below.
            this.headerBinding.setVlevel(vlevelResult);
            // The lock-master view shows only when isLockMaster is exactly 1. Any other value,
            // such as 0 or 2, sets GONE, which also frees its layout space.
            this.lockMasterView.setVisibility(isLockMasterResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sweetCountView, juziCountText);
            // Text and visibility are set together from the same count, so a visible label never
            // shows a stale number.
            this.sweetCountView.setVisibility(juziVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoPriceText, nickName);
        }
        // Includes run after their inputs were pushed, so changes from this pass reach them now
        // rather than on a later frame.
        executeBindingsOn(headerBinding);
        executeBindingsOn(subscribeLayout);
        executeBindingsOn(chatMsg);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it forwards the clicked view to the current
        // clickListener, or does nothing while it is null. The id only records which of the ten
        // listeners fired.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_1 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_1 = this.clickListener;



                clickListenerJavaLangObjectNull_1 = (clickListener_1) != (null);
                if (clickListenerJavaLangObjectNull_1) {
                    clickListener_1.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_2 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_2 = this.clickListener;



                clickListenerJavaLangObjectNull_2 = (clickListener_2) != (null);
                if (clickListenerJavaLangObjectNull_2) {
                    clickListener_2.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_3 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_3 = this.clickListener;



                clickListenerJavaLangObjectNull_3 = (clickListener_3) != (null);
                if (clickListenerJavaLangObjectNull_3) {
                    clickListener_3.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_4 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_4 = this.clickListener;



                clickListenerJavaLangObjectNull_4 = (clickListener_4) != (null);
                if (clickListenerJavaLangObjectNull_4) {
                    clickListener_4.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_5 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_5 = this.clickListener;



                clickListenerJavaLangObjectNull_5 = (clickListener_5) != (null);
                if (clickListenerJavaLangObjectNull_5) {
                    clickListener_5.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_6 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_6 = this.clickListener;



                clickListenerJavaLangObjectNull_6 = (clickListener_6) != (null);
                if (clickListenerJavaLangObjectNull_6) {
                    clickListener_6.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_7 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_7 = this.clickListener;



                clickListenerJavaLangObjectNull_7 = (clickListener_7) != (null);
                if (clickListenerJavaLangObjectNull_7) {
                    clickListener_7.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_8 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_8 = this.clickListener;



                clickListenerJavaLangObjectNull_8 = (clickListener_8) != (null);
                if (clickListenerJavaLangObjectNull_8) {
                    clickListener_8.onClick(callbackArg_0);
                }
                break;
            }
            // Case 10 is the listener attached to tvFollow. Like the others, it drops the click
            // while no listener is set.
            case 10: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_9 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_9 = this.clickListener;



                clickListenerJavaLangObjectNull_9 = (clickListener_9) != (null);
                if (clickListenerJavaLangObjectNull_9) {
                    clickListener_9.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
