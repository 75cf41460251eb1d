/*
 * Fills the ask-call screen from a call-check response and a click listener. Setters store the
 * value, set a dirty bit and request a rebind. executeBindings later reads the stored values once,
 * pushes the avatar URL and nick name into the views, and passes both values down to the included
 * chatLayout binding. The dirty bits in mDirtyFlags are shared by the setters,
 * onChangeVideoChatBinding and executeBindings, and each access is guarded by synchronizing on the
 * binding. The hang-up button gets a PositionClickListener that calls back into onPositionClick,
 * which reads the current listener at click time.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.LayerAnimationView;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.click.PositionClickListener;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

/**
 * Binds a HttpCheckIsVideoResponse and a click listener onto the ask-call layout, and forwards
 * both to the included layout held in chatLayout.
 */
public class VideochatAskCallBinding extends VideoChatOverlayBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The array has eleven slots, and the one include inside the root view (index 0) lands at slot
     * 4, where the constructor casts it to VideoChatBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"videochat_ask_comunication_fragment"}, new int[] {4}, new int[] { com.solvotix.onetonechat.R.layout.videochat_ask_comunication_fragment});
        // Views with ids but no bound expression take slots 5 to 10 so the constructor can pass
        // them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_video_view_container, 5);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_ask_view_cameraclose_layer, 6);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.img_videochat_layer, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_sweet, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_accept_tip, 9);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_cancel, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only listener this binding attaches. It goes on hangupButton and carries source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): chatLayout
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/

    public VideochatAskCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array indexed by the
        // numbers in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideochatAskCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only chatLayout, which is field 0 in
        // onFieldChange. Each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            , (LayerAnimationView) bindings[7]
            , (VideoChatBinding) bindings[4]
            , (ColorFilterImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (DiaTextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        // mapBindings needed these tags only to find the views; clearing them leaves each view's
        // tag free.
        this.hangupButton.setTag(null);
        this.waitingAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitingTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-pass bit, and both masks 0xa and 0xc include it. So one
                // invalidate rebinds the avatar, the text and the click, and attaches the hang-up
                // listener.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so its own bindings are redone in the same pass.
        chatLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the include has work, because executeBindings runs it.
        if (chatLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.userInfo feeds setVideoResponse. Unknown ids return false so the caller knows this
        // binding has no such variable.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setVideoResponse((HttpCheckIsVideoResponse) variable);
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
    public void setVideoResponse(@Nullable HttpCheckIsVideoResponse UserInfo) {
        // Sets bit 0x2, which executeBindings tests through mask 0xa.
        this.videoResponse = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Sets bit 0x4, tested through mask 0xc. The hang-up listener needs no rebind because
        // onPositionClick reads clickListener directly.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes LiveData with the same owner.
        chatLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 (chatLayout) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoChatBinding((com.solvotix.onetonechat.databinding.VideoChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoChatBinding(com.solvotix.onetonechat.databinding.VideoChatBinding VideoChatBinding, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; a change to a
        // single property of the include is ignored here.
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
            // The snapshot and clear happen under one lock. A setter that runs during this pass
            // therefore sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        // Each value is read once into a local, so the whole pass uses one consistent value even
        // if a setter replaces it meanwhile.
        HttpCheckIsVideoResponse userInfo = videoResponse;
        android.view.View.OnClickListener click = clickListener;
        java.lang.String userInfoHeadImage = null;

        // 0xa is the userInfo bit (0x2) plus the initial-pass bit (0x8). With a null response both
        // strings stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (userInfo != null) {
                    // read userInfo.headImage
                    userInfoHeadImage = userInfo.getHeadImage();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                }
        }
        // 0xc is the click bit (0x4) plus the initial-pass bit (0x8). After setClick alone the
        // flags are 0x4, and 0x4 & 0xa is 0, so only this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.chatLayout.setClick(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The include receives the same response object, and a null is passed on as null.
            this.chatLayout.setVideoResponse(userInfo);
            // The head image URL goes to waitingAvatar; the nick name goes to the status
            // text below.
            com.solvotix.common.component.util.Binding.bindImgUrl(this.waitingAvatar, userInfoHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitingTextView, userInfoNickName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the initial pass. The listener reads clickListener when clicked, so a
            // later setClick takes effect without re-attaching it.
            this.hangupButton.setOnClickListener(mCallback35);
        }
        // Runs the include's pending bindings in this pass, after its variables were set above.
        executeBindingsOn(chatLayout);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = clickListener;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // clickListener is read at click time, not bind time. While it is null, clicks do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onClick(callbackArg_0);
        }
    }
}
