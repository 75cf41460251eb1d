/*
 * Concrete data binding for a video chat layout. It maps 24 binding slots from the inflated root,
 * one of which is an included chat message layout. It wires seven views to one shared click
 * listener and binds nickname, sweet count and lock state from a video-check response. Each setter
 * stores its variable, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later
 * snapshots and clears the mask under the lock and updates only the views whose bits are set.
 * Clicks go through PositionClickListener instances, which call back into onPositionClick with a
 * fixed position. The included chatMsgLayout binding is kept in step for lifecycle, invalidation,
 * pending checks and execution.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

public class VideoChatBinding2 extends VideoChatBindingImpl2 implements PositionClickListener.PositionClickCallback {

    /**
     * Built once in the static block and shared by every instance. It describes the single include
     * under root slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One PositionClickListener per clickable view, created in the constructor. Because they are
     * final, the same instances are reattached on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: chatMsgLayout changed, 0x2: videoResponse, 0x4: click listener, 0x8: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The same total of 24 slots is passed to mapBindings in the public constructor. Slots 0
        // to 10 are views found through binding tags, slot 11 is the included layout, and slots 12
        // to 23 are the id lookups below.
        sIncludes = new IncludedLayouts(24);
        // Root slot 0 contains one include: tag name chatmsg, placed in slot 11 and inflated from
        // R.layout.chatmsg.
        sIncludes.setIncludes(0, new String[]{"chatmsg"}, new int[]{11}, new int[]{R.layout.chatmsg});
        // Views that have an id but no binding expression. They are found by id and placed in
        // slots 12 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_videochat_price, 12);
        sViewsWithIds.put(R.id.tv_videochat_time, 13);
        sViewsWithIds.put(R.id.iv_videochat_judge, 14);
        sViewsWithIds.put(R.id.favor_layout, 15);
        sViewsWithIds.put(R.id.group, 16);
        sViewsWithIds.put(R.id.gift_control_layout, 17);
        sViewsWithIds.put(R.id.gift_lucky_win, 18);
        sViewsWithIds.put(R.id.ll_charge_tip, 19);
        sViewsWithIds.put(R.id.tv_charge_countdown_tip, 20);
        sViewsWithIds.put(R.id.tv_charge_countdown, 21);
        sViewsWithIds.put(R.id.tv_charge_tip, 22);
        sViewsWithIds.put(R.id.wg_group_clearscreen, 23);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 24-slot array that the private
     * constructor casts into typed fields.
     */
    public VideoChatBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and hands it to the superclass, so the slot numbers here
     * have to agree with the static tables. For example, the ChatMsgBinding is read from slot 11
     * because setIncludes put it there.
     */
    private VideoChatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields. Only field 0, the included
        // chatMsgLayout binding, is handled in onFieldChange.
        super(bindingComponent, root, 1, (com.solvotix.common.component.base.view.FavorLayout) bindings[15],
                (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[17],
                (com.solvotix.onetonechat.component.view.GiftLuckyWinLayout) bindings[18],
                (androidx.constraintlayout.widget.Group) bindings[16],
                (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[9],
                (com.solvotix.onetonechat.databinding.ChatMsgBinding) bindings[11],
                (android.widget.ImageView) bindings[3], (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[8],
                (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[5],
                (com.airbnb.lottie.LottieAnimationView) bindings[6], (android.widget.ImageView) bindings[14],
                (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[10],
                (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[7],
                (android.widget.LinearLayout) bindings[19],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[12],
                (com.solvotix.common.component.base.view.DiaTextView) bindings[2], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.Group) bindings[23]
        );
        // Clears the binding tags that mapBindings used to find these eleven views, which leaves
        // the view tags free for other use.
        this.bottomBar.setTag(null);
        this.ivLockMaster.setTag(null);
        this.cancelButton.setTag(null);
        this.judgeIcon.setTag(null);
        this.tvFollow.setTag(null);
        this.muteIcon.setTag(null);
        this.giftIcon.setTag(null);
        this.walletAnimView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvSweetCount.setTag(null);
        this.tvNickname.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 6);
        // Each listener's number is the position handed back to onPositionClick. executeBindings
        // attaches 1 to rootLayout, 2 to judgeIcon, 3 to tvFollow, 4 to giftIcon, 5 to
        // cancelButton, 6 to ivSetting and 7 to muteIcon.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial -1 mask with 0x8. The first executeBindings then attaches all
        // listeners and, because 0x8 also satisfies the 0xa and 0xc tests, binds the response
        // views and the chat click too. The call also invalidates the included binding and
        // schedules the pass.
        invalidateAll();
    }

    /**
     * Bit 0x2 later selects the response section through the 0xa test. notifyPropertyChanged
     * informs observers of this binding, and requestRebind schedules executeBindings rather than
     * running it now.
     */
    @Override
    public void setVideoResponse(@Nullable HttpCheckIsVideoResponse VideoResponse) {
        this.mVideoResponse = VideoResponse;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoResponse);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside one lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one value each,
        // even if a setter runs meanwhile.
        HttpCheckIsVideoResponse videoResponse = mVideoResponse;
        android.view.View.OnClickListener clickListener = mClickListener;
        int videoResponseSweetCount = 0;
        int videoResponseIsLockMaster1 = 0;
        String videoResponseNickName = null;
        int lockedGroupVISIBLELOCKEDGONE = 0;
        boolean videoResponseIsLockMaster1LOCKED1 = false;
        int sweetGroupVISIBLESWEETGONE = 0;
        boolean videoResponseSweetCountGT99 = false;
        boolean videoResponseSweetCountGT0 = false;

        // 0xa is 0x8 | 0x2, so the response views are recomputed on a full rebind or after
        // setVideoResponse.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null response the defaults are used: lock value 0, nickname null, sweet count
            // 0. The locked bottomBar and the sweet count text are then GONE and the nickname is
            // cleared.
            if (videoResponse != null) {
                // read videoResponse.isLockMaster
                videoResponseIsLockMaster1 = videoResponse.getIsLockMaster();
                // read videoResponse.nickName
                videoResponseNickName = videoResponse.getNickName();
                // read videoResponse.sweetCount
                videoResponseSweetCount = videoResponse.getSweetCount();
            }


            // read videoResponse.isLockMaster == 1
            videoResponseIsLockMaster1LOCKED1 = (videoResponseIsLockMaster1) == (1);
            // read videoResponse.sweetCount > 99
            videoResponseSweetCountGT99 = (videoResponseSweetCount) > (99);
            // read videoResponse.sweetCount > 0
            videoResponseSweetCountGT0 = (videoResponseSweetCount) > (0);
            // Bits 0x10 to 0x200 go only into the local dirtyFlags, after mDirtyFlags was cleared,
            // and record which branch each condition took. Of these, only 0x40 is tested later.
            if ((dirtyFlags & 0xaL) != 0) {
                if (videoResponseIsLockMaster1LOCKED1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Example: a sweetCount of 150 sets 0x80 and the text becomes 99+. A sweetCount of
                // 42 sets 0x40 and the text becomes 42.
                if (videoResponseSweetCountGT99) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (videoResponseSweetCountGT0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read videoResponse.isLockMaster == 1 ? View.VISIBLE : View.GONE
            lockedGroupVISIBLELOCKEDGONE = ((videoResponseIsLockMaster1LOCKED1) ? (View.VISIBLE) : (View.GONE));
            // read videoResponse.sweetCount > 0 ? View.VISIBLE : View.GONE
            sweetGroupVISIBLESWEETGONE = ((videoResponseSweetCountGT0) ? (View.VISIBLE) : (View.GONE));
        }

        String androidxDatabindingViewDataBindingSafeUnboxVideoResponseSweetCount = null;
        // The numeric string is built only in the 0x40 branch, when the count is 99 or less. Above
        // 99 it stays null and goes unused, because 99+ is chosen instead. A count of 0 gives "0"
        // here, but the view is then GONE.
        if ((dirtyFlags & 0x40L) != 0) {

            // read "" + videoResponse.sweetCount
            androidxDatabindingViewDataBindingSafeUnboxVideoResponseSweetCount = "" + videoResponseSweetCount;
        }

        java.lang.String videoResponseSweetCountGT99Videores = null;
        // Same 0xa gate as the setText call below, so the string is ready whenever that call runs.
        if ((dirtyFlags & 0xaL) != 0) {

            // read videoResponse.sweetCount > 99 ? "99+" : "" + videoResponse.sweetCount
            videoResponseSweetCountGT99Videores = ((videoResponseSweetCountGT99) ? ("99+") : (androidxDatabindingViewDataBindingSafeUnboxVideoResponseSweetCount));
        }
        // Only a full rebind (0x8) attaches the listeners. The callbacks are fixed instances, so
        // one attachment suffices, and setClick does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivSetting.setOnClickListener(mCallback6);
            this.cancelButton.setOnClickListener(mCallback5);
            this.judgeIcon.setOnClickListener(mCallback2);
            this.tvFollow.setOnClickListener(mCallback3);
            this.muteIcon.setOnClickListener(mCallback7);
            this.giftIcon.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // 0xc is 0x8 | 0x4. The chat message layout receives the listener value itself rather than
        // a callback, so the value has to be pushed again after each setClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.chatMsgLayout.setClick(clickListener);
        }
        // ivLockMaster is VISIBLE only when isLockMaster equals 1; a value of 0 or 2 gives GONE.
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivLockMaster.setVisibility(lockedGroupVISIBLELOCKEDGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSweetCount, videoResponseSweetCountGT99Videores);
            this.tvSweetCount.setVisibility(sweetGroupVISIBLESWEETGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, videoResponseNickName);
        }

        // Runs the included binding's pending work inside this pass, after its click listener was
        // set above.
        executeBindingsOn(chatMsgLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask, including the pass-local bits never stored, means this binding still
            // has work to do. The included chatMsgLayout binding is checked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatMsgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any pending bits are replaced by 0x8, which the 0xa and 0xc
        // tests treat as covering all of them.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding, so the next pass reaches it through
        // executeBindingsOn.
        chatMsgLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatMsg((com.solvotix.onetonechat.databinding.ChatMsgBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // The dirty bit 0x4 only controls chatMsgLayout.setClick. The view callbacks read mClickListener
        // at click time, so they pick up the new listener at once.
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chatMsgLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.videoResponse == variableId) {
            setVideoResponse((HttpCheckIsVideoResponse) variable);
        } else if (BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only BR._all, meaning the included binding changed as a whole, sets bit 0x1 and returns
     * true; returning true makes the base class schedule a rebind. A single-property change
     * returns false. Bit 0x1 is not tested in executeBindings, because executeBindingsOn refreshes
     * the included layout on every pass.
     */
    private boolean onChangeChatMsg(ChatMsgBinding ChatMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every position takes the same path: read the listener once into a local, then call it with
     * the clicked view if it is non-null. The position does not change the outcome, so the
     * listener has to tell views apart by the View argument. With no listener set, clicks are
     * dropped.
     */
    @Override
    public final void onPositionClick(int position, android.view.View arg0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        // Positions 1 to 7 are the numbers given to mCallback1 through mCallback7. Any other value
        // matches no case and does nothing.
        switch (position) {
            case 6: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 7: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // clickListener != null
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(arg0);
                }
                break;
            }
        }
    }
}
