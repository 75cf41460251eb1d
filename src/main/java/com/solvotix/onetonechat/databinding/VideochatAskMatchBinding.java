/*
 * Binds a video-call request screen that shows a match. It pushes a video-check response and a
 * click listener into the nested control binding, and it routes taps on the remote video container
 * to that listener. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock, applies only the changes whose
 * masks hit, and then runs both child bindings. Bit 0x10 means full invalidation, 0x4 the response
 * and 0x8 the listener, while 0x1 and 0x2 come from child changes.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotix.common.component.base.view.LayerAnimationView;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class VideochatAskMatchBinding extends VideochatAskBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: the root at 0, the remote video container at 1, the two included
        // layouts at 2 and 3, and the id-mapped views at 4 to 8 below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"videochat_new_ask_match_comunication_fragment", "reservation_countdown_layout"}, new int[]{2, 3}, new int[]{R.layout.videochat_new_ask_match_comunication_fragment, R.layout.reservation_countdown_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.big_video_view_container, 4);
        sViewsWithIds.put(R.id.big_videochat_ask_view_cameraclose_layer, 5);
        sViewsWithIds.put(R.id.lv_animate_layer, 6);
        sViewsWithIds.put(R.id.tv_match_tip, 7);
        sViewsWithIds.put(R.id.svg_live_special, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = -1L;

    public VideochatAskMatchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideochatAskMatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per watched child binding. The casts must follow the
        // slot numbers set up in the static block.
        super(bindingComponent, root, 2,
                (FrameLayout) bindings[4],
                (View) bindings[5],
                (VideoChatBindingImpl2) bindings[2],
                (ReservationCountdownBaseBinding) bindings[3],
                (LayerAnimationView) bindings[6],
                (android.widget.FrameLayout) bindings[1],
                (com.opensource.svgaplayer.SVGAImageView) bindings[8],
                (android.widget.TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remoteVideoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs after the callback is built so that the first rebind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, leaving only the full-invalidation
            // bit. Every mask in executeBindings includes 0x10, so the next pass reapplies all
            // values.
            mDirtyFlags = 0x10L;
        }
        // The children are reset too, because they keep their own dirty state and are run through
        // executeBindingsOn.
        controlLayout.invalidateAll();
        subscribeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlLayout.hasPendingBindings()) {
            return true;
        }
        if (subscribeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.response == variableId) {
            setVideoResponse((com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse) variable);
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
    public void setVideoResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoResponse) {
        this.mVideoResponse = videoResponse;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        controlLayout.setLifecycleOwner(lifecycle_owner);
        subscribeLayout.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((ReservationCountdownBaseBinding) object, fieldId);
            case 1 :
                return onAskMatchChanged((VideoChatBindingImpl2) object, fieldId);
        }
        return false;
    }
    private boolean onCountdownChanged(ReservationCountdownBaseBinding object, int fieldId) {
        // Child changes mark this binding dirty only on BR._all. The bits 0x1 and 0x2 fall in no
        // mask here, so they only make hasPendingBindings true.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAskMatchChanged(VideoChatBindingImpl2 object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoResponse = mVideoResponse;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after only setClick the flags are 0x8, so mask 0x18 pushes the listener while
        // masks 0x14 and 0x10 skip.
        if ((dirtyFlags & 0x18L) != 0) {
            this.controlLayout.setClick(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.controlLayout.setVideoResponse(videoResponse);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object never changes, so it is attached only on full invalidation.
            this.remoteVideoContainer.setOnClickListener(mCallback);
        }
        // The children run after receiving the new values, so they bind those values in this same
        // pass.
        executeBindingsOn(controlLayout);
        executeBindingsOn(subscribeLayout);
    }

    /**
     * Reads mClickListener at tap time, so a listener set later takes effect without reattaching
     * the callback. With no listener set, the tap is dropped. The position argument is not used.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback;
}
