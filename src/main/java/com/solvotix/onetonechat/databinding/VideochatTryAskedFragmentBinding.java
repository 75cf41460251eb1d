/*
 * Binds the incoming video-chat call screen, including two included layouts, to a user-info
 * response and a click listener. The constructor fills 18 slots, attaches the accept and hang-up
 * callbacks, and invalidates itself and both nested bindings. Setters set bits in mDirtyFlags
 * under synchronized(this) and request a rebind. executeBindings snapshots and clears the bits,
 * reads the avatar URL, nickname and level from the response, and pushes them into the avatar, the
 * name text and the nested bindings; it then runs the nested bindings' own pending work.
 * onFieldChange marks this binding dirty when either nested binding reports a change.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.entity.VideochatUserInfo;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;

public class VideochatTryAskedFragmentBinding extends VideochatAskedBinding2 implements com.solvotix.onetonechat.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) contains two included layouts, placed in slots 5 and 6. The array size
        // of 18 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"videochat_new_asked_match_comunication_fragment", "wealth_level_videochat_layout"},
            new int[] {5, 6},
            new int[] {com.solvotix.onetonechat.R.layout.videochat_new_asked_match_comunication_fragment,
                com.solvotix.onetonechat.R.layout.wealth_level_videochat_layout});
        // Ids map to slots 7 to 17. Slots 1 to 4 have no id entry; the constructor's casts show
        // they hold the avatar, the name text, and the accept and hang-up views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_asked_view_container, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_asked_view_cameraclose_layer, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.vv_videochat_asked_waiting_layer, 9);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_connect_tip, 10);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.svg_live_special, 11);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.img_videochat_layer, 12);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_sweet, 13);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_tip, 14);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_cancel, 15);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_accept, 16);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_trycard_tip, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public VideochatTryAskedFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VideochatTryAskedFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 means the two included bindings are watched as local fields 0 and 1,
        // matching the casts in onFieldChange. Slot 16 goes to tvWaitingStatus and slot 15 to
        // waitingTipLayout, because the arguments follow the parent's parameter order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.solvotix.common.component.base.view.LayerAnimationView) bindings[12]
            , (com.solvotix.onetonechat.databinding.LevelBaseBinding) bindings[6]
            , (com.solvotix.onetonechat.databinding.VideoChatBaseBinding) bindings[5]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[13]
            , (android.view.View) bindings[9]
            );
        // Clears the tags of the views this binding wires or updates, then setRootTag ties the
        // root to the binding.
        this.ivWaitHangup.setTag(null);
        this.ivWaitAccept.setTag(null);
        this.ivWaitAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWaitName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.solvotix.onetonechat.click.PositionClickListener(this, 1);
        mCallback5 = new com.solvotix.onetonechat.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. 0x20 is the full-invalidation bit: it passes
                // the 0x28, 0x30 and 0x20 tests in executeBindings, so every view and nested value
                // is pushed on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so their own views refresh when
        // executeBindingsOn runs them.
        chatLayout.invalidateAll();
        waitingUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending work for this binding.
        if (chatLayout.hasPendingBindings()) {
            return true;
        }
        if (waitingUserLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.userInfo is routed to setChatInfo and BR.userInfoResponse to setUserInfo; an unknown
        // id returns false.
        if (BR.userInfo == variableId) {
            setChatInfo((VideochatUserInfo) variable);
        }
        else if (BR.userInfoResponse == variableId) {
            setUserInfo((HttpGetUserInfoResponse) variable);
        }
        else if (BR.clickListener == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInfo(@Nullable VideochatUserInfo UserInfo) {
        // Stores the value only: it sets no dirty bit, sends no notification and requests no
        // rebind. executeBindings never reads mChatInfo, so no view changes; the value is only
        // returned by getChatInfo.
        this.mChatInfo = UserInfo;
    }
    @Override
    public void setUserInfo(@Nullable HttpGetUserInfoResponse UserInfoResponse) {
        this.mUserInfo = UserInfoResponse;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings read the response again and push the avatar,
            // the name and the level.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfoResponse);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 makes the next pass hand the listener to chatLayout. The accept and hang-up
            // callbacks need no rewiring, since they read mClick when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatLayout.setLifecycleOwner(lifecycleOwner);
        waitingUserLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the level layout and local field 1 the chat layout; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeVideochatLevelLayout((com.solvotix.onetonechat.databinding.LevelBaseBinding) object, fieldId);
            case 1 :
                return onChangeIncludeVideochatMatchLayout((com.solvotix.onetonechat.databinding.VideoChatBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVideochatLevelLayout(com.solvotix.onetonechat.databinding.LevelBaseBinding IncludeVideochatLevelLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding counts. It sets 0x1 and
        // returns true, which lets the framework schedule a rebind of this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVideochatMatchLayout(com.solvotix.onetonechat.databinding.VideoChatBaseBinding IncludeVideochatMatchLayout, int fieldId) {
        // The chat layout follows the same rule with bit 0x2. executeBindings tests neither 0x1
        // nor 0x2, so such a pass reaches the nested bindings only through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener clickListener = mClick;
        java.lang.String nickNameGet = null;
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userInfoResponseGet = mUserInfo;
        java.lang.String headImageGet = null;
        int vlevelGet = 0;

        // 0x28 = 0x20 | 0x8: the response is read on a full invalidation or after
        // setUserInfo. With a null response, the avatar URL and nickname are bound as null
        // and the level as 0.
        if ((dirtyFlags & 0x28L) != 0) {



                if (userInfoResponseGet != null) {
                    // read userInfoResponse.headImage
                    headImageGet = userInfoResponseGet.getHeadImage();
                    // read userInfoResponse.vlevel
                    vlevelGet = userInfoResponseGet.getVlevel();
                    // read userInfoResponse.nickName
                    nickNameGet = userInfoResponseGet.getNickName();
                }
        }
        // 0x30 = 0x20 | 0x10, so the listener goes to chatLayout on a full invalidation or after
        // setClick. For example, flags of 0x10 pass this test but skip both 0x28 blocks.
        if ((dirtyFlags & 0x30L) != 0) {

            this.chatLayout.setClick(clickListener);
        }
        // Example: setUserInfo with a response whose vlevel is 3 leaves the flags at 0x8. Since
        // 0x8 & 0x28 is nonzero, the level layout gets 3, chatLayout gets the same response
        // object, and the avatar and the name are bound. Since 0x8 & 0x30 and 0x8 & 0x20 are both
        // 0, those blocks are skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            this.waitingUserLayout.setVlevel(vlevelGet);
            this.chatLayout.setUserInfo(userInfoResponseGet);
            com.solvotix.common.component.util.Binding.bindImgUrl(this.ivWaitAvatar, headImageGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitName, nickNameGet);
        }
        // Callbacks are attached only on a full invalidation, which the constructor's
        // invalidateAll provides.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivWaitHangup.setOnClickListener(mCallback5);
            this.ivWaitAccept.setOnClickListener(mCallback4);
        }
        // Runs after this binding's own values are pushed, so the nested bindings render with the
        // listener, level and response set above in the same pass.
        executeBindingsOn(chatLayout);
        executeBindingsOn(waitingUserLayout);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClick;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Source 1 (accept) and source 2 (hang-up) both pass the clicked view to the same
        // listener, which must tell them apart by the view. When mClick is null, the click is
        // dropped.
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
        flag 0 (0x1L): waitingUserLayout
        flag 1 (0x2L): chatLayout
        flag 3 (0x8L): userInfoResponse
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
