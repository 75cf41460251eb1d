/*
 * Binds a user-info response and one click listener onto the gift overlay declared by
 * VideochatGiftBinding. Setters store a value, set its dirty bit and schedule a pass.
 * executeBindings snapshots the bits and derives visibility and text from the user info: the
 * lock-master picture, a sweet count that shows a resource string above 99, the nick name and the
 * level. It also pushes the listener into the chat-message include. Ten views get
 * PositionClickListener instances with distinct source ids on the first pass, and each forwards to
 * whatever listener is current. The three includes are invalidated, checked, given the lifecycle
 * owner and executed together with this binding.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.click.PositionClickListener;

public class VideochatLayerBinding extends VideochatGiftBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has 28 slots, and the three includes inside the root view (index 0) land at
        // slots 14, 15 and 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"wealth_level_videochat_layout", "reservation_countdown_layout", "chatmsg"},
                        new int[] {14, 15, 16},
                        new int[] { 	com.solvotix.onetonechat.R.layout.wealth_level_videochat_layout,
                                        com.solvotix.onetonechat.R.layout.reservation_countdown_layout,
                                        com.solvotix.onetonechat.R.layout.chatmsg});
        // Id-only views take slots 17 to 27. Some of them, such as tv_layer_tip at slot 24, are
        // passed to the base class without any bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.cl_layer_container, 17);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_price, 18);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_time, 19);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_videochat_judge, 20);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.group, 21);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.gift_control_layout, 22);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.gift_lucky_win, 23);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_layer_tip, 24);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.wg_group, 25);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.wg_group_clearscreen, 26);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.svg_live_special, 27);
    }
    /**
     * Each callback pairs one view with one source id, set in the constructor and attached in the
     * 0x20 block of executeBindings. For example, mCallback38 carries id 6 and goes on
     * viewVideochatHeadwearCamera.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x20 before any
     * pass. Bits 0x40 to 0x800 are only ever set in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): chatMsgLayout
        flag 1 (0x2L): vdGiftHeadwearLayout
        flag 2 (0x4L): subscribeLayout
        flag 3 (0x8L): userInfo
        flag 4 (0x10L): click
        flag 5 (0x20L): null
        flag 6 (0x40L): userInfo.isLockMaster == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): userInfo.isLockMaster == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): userInfo.sweetCount > 99 ? @string/star_top : String.valueOf(userInfo.sweetCount)
        flag 9 (0x200L): userInfo.sweetCount > 99 ? @string/star_top : String.valueOf(userInfo.sweetCount)
        flag 10 (0x400L): userInfo.sweetCount > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): userInfo.sweetCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/

    public VideochatLayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 28-slot array indexed as in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VideochatLayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: chatMsgLayout is 0, vdGiftHeadwearLayout 1
        // and subscribeLayout 2, matching onFieldChange. The casts follow the base constructor's
        // order; for example slot 13 becomes tvFollow, and slot 0, the root ConstraintLayout,
        // becomes videocahtLayoutGiftRoot.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.view.View) bindings[17]
            , (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[22]
            , (com.solvotix.onetonechat.component.view.GiftLuckyWinLayout) bindings[23]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            );
        // mapBindings needed these tags only to find the views; clearing them leaves each view's
        // tag free.
        this.tvFollow.setTag(null);
        this.ivGiftIcon.setTag(null);
        this.viewCountdownBg.setTag(null);
        this.viewVideochatCountdownPic.setTag(null);
        this.viewVideochatHeadwearCamera.setTag(null);
        this.viewVideochatHeadwearJoin.setTag(null);
        this.viewVideochatHeadwearSweet.setTag(null);
        this.ivSetting.setTag(null);
        this.viewVideochatObjectAnimation.setTag(null);
        this.videocahtLayoutGiftRoot.setTag(null);
        this.remoteVideoContainer.setTag(null);
        this.tvElapsedTime.setTag(null);
        this.tvSweetCount.setTag(null);
        this.firstChatTipLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new PositionClickListener(this, 6);
        mCallback39 = new PositionClickListener(this, 2);
        mCallback40 = new PositionClickListener(this, 9);
        mCallback41 = new PositionClickListener(this, 3);
        mCallback42 = new PositionClickListener(this, 10);
        mCallback43 = new PositionClickListener(this, 4);
        mCallback44 = new PositionClickListener(this, 7);
        mCallback45 = new PositionClickListener(this, 5);
        mCallback46 = new PositionClickListener(this, 1);
        mCallback47 = new PositionClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit. It is part of masks 0x28 and 0x30 and is tested
                // alone for the listeners, so one invalidate rebinds everything.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so its own bindings are redone in the same pass.
        vdGiftHeadwearLayout.invalidateAll();
        subscribeLayout.invalidateAll();
        chatMsgLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if any of the three includes has work, because executeBindings runs all of them.
        if (vdGiftHeadwearLayout.hasPendingBindings()) {
            return true;
        }
        if (subscribeLayout.hasPendingBindings()) {
            return true;
        }
        if (chatMsgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.userInfo and BR.click are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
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
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x8, tested through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10, tested through mask 0x30. The ten click listeners need no rebind because
            // onPositionClick reads mClick when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so its LiveData observation follows this binding's
        // lifecycle.
        vdGiftHeadwearLayout.setLifecycleOwner(lifecycleOwner);
        subscribeLayout.setLifecycleOwner(lifecycleOwner);
        chatMsgLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the count of 3 given to the constructor; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVdGiftChatMsgLayout((com.solvotix.onetonechat.databinding.ChatMsgBinding) object, fieldId);
            case 1 :
                return onChangeVdGiftHeadwearLayout((com.solvotix.onetonechat.databinding.LevelBaseBinding) object, fieldId);
            case 2 :
                return onChangeVdGiftWealthLayout((com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVdGiftChatMsgLayout(com.solvotix.onetonechat.databinding.ChatMsgBinding VdGiftChatMsgLayout, int fieldId) {
        // Only BR._all marks the include dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdGiftHeadwearLayout(com.solvotix.onetonechat.databinding.LevelBaseBinding VdGiftHeadwearLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles subscribeLayout, field 2, and sets bit 0x4 on a whole-binding change.
     */
    private boolean onChangeVdGiftWealthLayout(com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding VdGiftWealthLayout, int fieldId) {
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
        synchronized(this) {
            // The snapshot and clear happen under one lock, so bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        int userInfoVlevel = 0;
        java.lang.String stringValueOfUserInfoSweetCount = null;
        // Both variables are read once into locals so the whole pass sees one consistent value.
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfo = mUserInfo;
        android.view.View.OnClickListener click = mClick;
        boolean userInfoSweetCountGt0 = false;
        int userInfoSweetCount = 0;
        int userInfoIsLockMaster = 0;
        boolean userInfoIsLockMasterEq1 = false;
        boolean userInfoSweetCountGt99 = false;
        java.lang.String userInfoSweetCountGt99StarTopStringValueOfUserInfoSweetCount = null;
        int userInfoIsLockMasterEq1ViewVISIBLEViewGONE = 0;
        int userInfoSweetCountGt0ViewVISIBLEViewGONE = 0;

        // 0x28 is the userInfo bit (0x8) plus the initial-pass bit (0x20). A null userInfo leaves
        // every read at its default: level 0, lock-master 0, sweet count 0 and a null nick name.
        if ((dirtyFlags & 0x28L) != 0) {



                if (userInfo != null) {
                    // read userInfo.vlevel
                    userInfoVlevel = userInfo.getVlevel();
                    // read userInfo.isLockMaster
                    userInfoIsLockMaster = userInfo.getIsLockMaster();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.sweetCount
                    userInfoSweetCount = userInfo.getSweetCount();
                }


                // read userInfo.isLockMaster == 1
                userInfoIsLockMasterEq1 = (userInfoIsLockMaster) == (1);
                // read userInfo.sweetCount > 99
                userInfoSweetCountGt99 = (userInfoSweetCount) > (99);
                // read userInfo.sweetCount > 0
                userInfoSweetCountGt0 = (userInfoSweetCount) > (0);
            // These branches set bits only in the local copy, recording which side of each
            // conditional applies. Only bit 0x100 is tested afterwards, to decide whether
            // String.valueOf is needed.
            if((dirtyFlags & 0x28L) != 0) {
                if(userInfoIsLockMasterEq1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(userInfoSweetCountGt99) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Any sweetCount of 0 or below, which includes a null userInfo, hides tvSweetCount.
            if((dirtyFlags & 0x28L) != 0) {
                if(userInfoSweetCountGt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read userInfo.isLockMaster == 1 ? View.VISIBLE : View.GONE
                userInfoIsLockMasterEq1ViewVISIBLEViewGONE = ((userInfoIsLockMasterEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read userInfo.sweetCount > 0 ? View.VISIBLE : View.GONE
                userInfoSweetCountGt0ViewVISIBLEViewGONE = ((userInfoSweetCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only when the sweet count is 99 or less. For example, 42 gives the text "42", 150
        // skips this block and uses star_top, and 0 gives "0", though the view is then hidden.
        if ((dirtyFlags & 0x100L) != 0) {

                // read String.valueOf(userInfo.sweetCount)
                stringValueOfUserInfoSweetCount = java.lang.String.valueOf(userInfoSweetCount);
        }

        // star_top is looked up through tvSweetCount's resources only when the count is over 99,
        // so every count from 100 up shows the same string.
        if ((dirtyFlags & 0x28L) != 0) {

                // read userInfo.sweetCount > 99 ? @string/star_top : String.valueOf(userInfo.sweetCount)
                userInfoSweetCountGt99StarTopStringValueOfUserInfoSweetCount = ((userInfoSweetCountGt99) ? (tvSweetCount.getResources().getString(com.solvotix.onetonechat.R.string.star_top)) : (stringValueOfUserInfoSweetCount));
        }
        // Attached only on the first pass. Later passes leave these listeners in place because
        // each one reads mClick when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvFollow.setOnClickListener(mCallback42);
            this.ivGiftIcon.setOnClickListener(mCallback44);
            this.viewCountdownBg.setOnClickListener(mCallback39);
            this.viewVideochatHeadwearCamera.setOnClickListener(mCallback38);
            this.viewVideochatHeadwearJoin.setOnClickListener(mCallback41);
            this.viewVideochatHeadwearSweet.setOnClickListener(mCallback47);
            this.ivSetting.setOnClickListener(mCallback45);
            this.viewVideochatObjectAnimation.setOnClickListener(mCallback43);
            this.remoteVideoContainer.setOnClickListener(mCallback40);
            this.tvElapsedTime.setOnClickListener(mCallback46);
        }
        // 0x30 is the click bit (0x10) plus the initial-pass bit (0x20). After setClick alone,
        // 0x10 & 0x28 is 0, so the user-info work is skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            this.chatMsgLayout.setClick(click);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With a null userInfo the level badge receives 0.
            this.vdGiftHeadwearLayout.setVlevel(userInfoVlevel);
            // Visible only when isLockMaster is exactly 1; any other value, such as 0 or 2, gives
            // GONE.
            this.viewVideochatCountdownPic.setVisibility(userInfoIsLockMasterEq1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSweetCount, userInfoSweetCountGt99StarTopStringValueOfUserInfoSweetCount);
            this.tvSweetCount.setVisibility(userInfoSweetCountGt0ViewVISIBLEViewGONE);
            // A null nick name leaves this view with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstChatTipLayout, userInfoNickName);
        }
        // The includes run after their variables were set above, so they see this pass's values.
        executeBindingsOn(vdGiftHeadwearLayout);
        executeBindingsOn(subscribeLayout);
        executeBindingsOn(chatMsgLayout);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Every source id from 1 to 10 takes the same path: if mClick is set, it receives the
        // clicked view. Any other id is ignored, and a null mClick makes the click do nothing.
        if (sourceId == 1) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 2) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 3) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 4) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 5) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 6) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 7) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 8) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 9) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 10) {

            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.onClick(callbackArg_0);
            }
        }
    }
}
