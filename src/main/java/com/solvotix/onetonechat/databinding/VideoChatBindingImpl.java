/*
 * Fills a video chat screen from an HttpCheckIsVideoResponse and sends clicks from eight views to
 * one shared listener. Each of those views gets a PositionClickListener with an id from 1 to 8,
 * and onPositionClick passes the click on to clickListener. The two included bindings (countdown
 * and chat message) are kept in step with this one: invalidation, pending checks, the lifecycle
 * owner and execution are all passed down to them. executeBindings recomputes text and visibility
 * when the response changes or a full rebind is requested (mask 0x14). It attaches listeners only
 * on a full rebind, then executes both included bindings.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class VideoChatBindingImpl extends VideoChatBinding implements PositionClickListener.PositionClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 23 binding slots; the root's includes go into slot 13 (countdown layout)
        // and slot 14 (chat message layout).
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"reservation_countdown_layout", "chatmsg"},
            new int[] {13, 14},
            new int[] {R.layout.reservation_countdown_layout, R.layout.chatmsg});
        // Maps view ids to slots 15–22; the remaining slots are found by mapBindings through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_videochat_time, 15);
        sViewsWithIds.put(R.id.iv_videochat_judge, 16);
        sViewsWithIds.put(R.id.favor_layout, 17);
        sViewsWithIds.put(R.id.group, 18);
        sViewsWithIds.put(R.id.gift_control_layout, 19);
        sViewsWithIds.put(R.id.gift_lucky_win, 20);
        sViewsWithIds.put(R.id.wg_group_clearscreen, 21);
        sViewsWithIds.put(R.id.svg_live_special, 22);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each mCallbackN wraps id N, and those ids are the cases handled by onPositionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: chat message binding, 0x2: countdown binding, 0x4: videoResponse, 0x8: click, 0x10: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 23 matches the IncludedLayouts size and the highest slot index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the localFieldId cases 0 (chatMsg) and 1 (countdown) handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.solvotix.common.component.base.view.FavorLayout) bindings[17]
            , (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[19]
            , (com.solvotix.onetonechat.component.view.GiftLuckyWinLayout) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[10]
            , (com.solvotix.onetonechat.databinding.ChatMsgBinding) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[9]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[11]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[8]
            , (com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            );
        // Only views bound here have their tags cleared; views located by id carry no binding tag.
        this.backgroundImage.setTag(null);
        this.chatPriceText.setTag(null);
        this.rootLayout.setTag(null);
        this.sweetLayout.setTag(null);
        this.settingButton.setTag(null);
        this.cancelButton.setTag(null);
        this.callButton.setTag(null);
        this.rechargeWallet.setTag(null);
        this.closeImage.setTag(null);
        this.followButton.setTag(null);
        this.remoteVideoContainer.setTag(null);
        this.nickNameText.setTag(null);
        this.sweetValueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 alone, which is enough, because 0x10
                // triggers both the listener pass and the data pass.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full rebind reaches their views as well.
        subscribeLayout.invalidateAll();
        chatMsg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding.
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
        if (BR.videoResponse == variableId) {
            setVideoResponse((com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown variable ids return false so the caller knows the id is not handled here.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVideoResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse VideoResponse) {
        this.videoResponse = VideoResponse;
        synchronized(this) {
            // 0x4 is part of the 0x14 mask, so the next executeBindings recomputes every
            // response-driven value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoResponse);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // The views need no update for a new listener, because onPositionClick reads
            // clickListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so any lifecycle-aware data in them follows
        // this screen.
        subscribeLayout.setLifecycleOwner(lifecycleOwner);
        chatMsg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 report no change.
        switch (localFieldId) {
            case 0 :
                return onChatMsgChanged((com.solvotix.onetonechat.databinding.ChatMsgBinding) object, fieldId);
            case 1 :
                return onCountdownChanged((com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChatMsgChanged(com.solvotix.onetonechat.databinding.ChatMsgBinding ChatMsg, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                // This bit only records the change; both included bindings are executed at the end
                // of every executeBindings pass anyway.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountdownChanged(com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding Countdown, int fieldId) {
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
            // Snapshot and clear under the lock, so changes made during binding set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoResponse = this.videoResponse;
        android.view.View.OnClickListener click = this.clickListener;
        // These defaults apply when videoResponse is null: lock flag 0, price 0, name null and
        // sweet count 0.
        int videoResponseIsLockMaster = 0;
        int videoResponseGetChatPrice = 0;
        java.lang.String videoResponseGetNickName = null;
        int videoResponseGetSweetCount = 0;
        boolean videoResponseIsLockMasterEq1 = false;
        boolean videoResponseGetSweetCountGreaterThan99 = false;
        boolean videoResponseGetSweetCountGreaterThan0 = false;
        int videoResponseIsLockMasterEq1ViewVISIBLEViewGONE = 0;
        int videoResponseGetSweetCountGreaterThan0ViewVISIBLEViewGONE = 0;
        java.lang.String xiaohaoJavaLangStringValueOfVideoResponseGetChatPrice = null;
        java.lang.String xiaohaoJavaLangStringValueOfVideoResponseGetChatPricePower = null;
        java.lang.String valueOfVideoResponseGetSweetCount = null;
        java.lang.String videoResponseGetSweetCount99 = null;

        if ((dirtyFlags & 0x14L) != 0) {

                // With a null response the defaults give backgroundImage GONE, a price text built
                // from 0, an empty name and sweetValueText GONE.
                if (videoResponse != null) {
                    // read videoResponse.IsLockMaster
                    videoResponseIsLockMaster = videoResponse.getIsLockMaster();
                    // read videoResponse.ChatPrice
                    videoResponseGetChatPrice = videoResponse.getChatPrice();
                    // read videoResponse.NickName
                    videoResponseGetNickName = videoResponse.getNickName();
                    // read videoResponse.SweetCount
                    videoResponseGetSweetCount = videoResponse.getSweetCount();
                }


                // read videoResponse.IsLockMaster == 1
                videoResponseIsLockMasterEq1 = (videoResponseIsLockMaster) == (1);
                // read chatPrice.resources.getString(R.string.xiaohao) + videoResponse.ChatPrice
                xiaohaoJavaLangStringValueOfVideoResponseGetChatPrice = (this.chatPriceText.getResources().getString(R.string.xiaohao)) + (videoResponseGetChatPrice);
                // read videoResponse.SweetCount > 99
                videoResponseGetSweetCountGreaterThan99 = (videoResponseGetSweetCount) > (99);
                // read videoResponse.SweetCount > 0
                videoResponseGetSweetCountGreaterThan0 = (videoResponseGetSweetCount) > (0);
            // The bits 0x20/0x40, 0x80/0x100 and 0x200/0x400 record which side of each test was
            // taken; only 0x80 is checked later.
            if((dirtyFlags & 0x14L) != 0) {
                if(videoResponseIsLockMasterEq1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x80 marks a count of 99 or less, and it gates building the plain number string
            // below.
            if((dirtyFlags & 0x14L) != 0) {
                if(videoResponseGetSweetCountGreaterThan99) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(videoResponseGetSweetCountGreaterThan0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read videoResponse.IsLockMaster == 1 ? View.VISIBLE : View.GONE
                videoResponseIsLockMasterEq1ViewVISIBLEViewGONE = ((videoResponseIsLockMasterEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatPrice.resources.getString(R.string.xiaohao) + videoResponse.ChatPrice + chatPrice.resources.getString(R.string.power)
                xiaohaoJavaLangStringValueOfVideoResponseGetChatPricePower = (xiaohaoJavaLangStringValueOfVideoResponseGetChatPrice) + (this.chatPriceText.getResources().getString(R.string.power));
                // read videoResponse.SweetCount > 0 ? View.VISIBLE : View.GONE
                videoResponseGetSweetCountGreaterThan0ViewVISIBLEViewGONE = ((videoResponseGetSweetCountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a count of 42 sets 0x80, giving "42"; a count of 150 sets 0x100 instead, so
        // this string stays null and "99+" is used.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ("") + (videoResponse.SweetCount)
                valueOfVideoResponseGetSweetCount = ("") + (videoResponseGetSweetCount);
        }

        // A count above 99 shows "99+"; otherwise the decimal string built above is used.
        if ((dirtyFlags & 0x14L) != 0) {

                // read videoResponse.SweetCount > 99 ? "99+" : ("") + (videoResponse.SweetCount)
                videoResponseGetSweetCount99 = ((videoResponseGetSweetCountGreaterThan99) ? ("99+") : (valueOfVideoResponseGetSweetCount));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The ids map to views as follows: 6 settings, 5 cancel, 2 call, 3 recharge wallet, 7
            // close, 4 follow, 8 remote video container, 1 sweetLayout.
            this.settingButton.setOnClickListener(mCallback6);
            this.cancelButton.setOnClickListener(mCallback5);
            this.callButton.setOnClickListener(mCallback2);
            this.rechargeWallet.setOnClickListener(mCallback3);
            this.closeImage.setOnClickListener(mCallback7);
            this.followButton.setOnClickListener(mCallback4);
            this.remoteVideoContainer.setOnClickListener(mCallback8);
            this.sweetLayout.setOnClickListener(mCallback1);
        }
        // Writes every response-driven view together, so text and visibility always come from the
        // same snapshot.
        if ((dirtyFlags & 0x14L) != 0) {

            this.backgroundImage.setVisibility(videoResponseIsLockMasterEq1ViewVISIBLEViewGONE);
            // The price text is the xiaohao string resource, then the price number, then the power
            // string resource; for example, a price of 30 puts "30" between the two resource
            // strings.
            TextViewBindingAdapter.setText(this.chatPriceText, xiaohaoJavaLangStringValueOfVideoResponseGetChatPricePower);
            TextViewBindingAdapter.setText(this.sweetValueText, videoResponseGetSweetCount99);
            // A count of 0 or less hides the sweet value text; it still receives the text "0".
            this.sweetValueText.setVisibility(videoResponseGetSweetCountGreaterThan0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nickNameText, videoResponseGetNickName);
        }
        // The included bindings run after this one's own views on every pass, whatever the dirty
        // bits were.
        executeBindingsOn(this.subscribeLayout);
        executeBindingsOn(this.chatMsg);
    }

    /**
     * Every case does the same thing, so the id only marks the source. The listener must tell
     * sources apart by the view it receives, and ids outside 1–8 are ignored.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from sweetLayout; a null listener makes the tap a no-op.
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
