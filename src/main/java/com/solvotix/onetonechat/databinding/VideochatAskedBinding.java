/*
 * Binds a video-chat layout with two nested children. The communication binding receives the click
 * listener and the user-info response. The small binding receives the listener and the user-info
 * entity, and it is hidden when the match flag is true. Each setter records a bit (0x4 response,
 * 0x8 match flag, 0x10 user info, 0x20 listener) and requests a rebind, while 0x40 marks full
 * invalidation. executeBindings snapshots the bits, pushes only the values whose masks hit, sets
 * the small child's visibility, and then runs both children.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.opensource.svgaplayer.SVGAImageView;

public class VideochatAskedBinding extends VideochatAskedBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the two included layouts at 1 and 2, and the id-mapped views
        // at 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"videochat_new_asked_match_comunication_fragment", "videochat_match_asked_small"}, new int[]{1, 2}, new int[]{R.layout.videochat_new_asked_match_comunication_fragment, R.layout.videochat_match_asked_small});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.big_videochat_asked_view_container, 3);
        sViewsWithIds.put(R.id.big_videochat_asked_view_cameraclose_layer, 4);
        sViewsWithIds.put(R.id.tv_videochat_asked_connect_tip, 5);
        sViewsWithIds.put(R.id.svg_live_special, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = -1L;

    public VideochatAskedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideochatAskedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per watched child binding. The casts must match the
        // slot numbers in the static block.
        super(bindingComponent, root, 2,
                (View) bindings[4],
                (android.widget.FrameLayout) bindings[3],
                (VideoChatBaseBinding) bindings[1],
                (VideochatMatchAskedSmallBinding) bindings[2],
                (SVGAImageView) bindings[6],
                (android.widget.TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-invalidation bit, which every mask in executeBindings contains,
            // so all values are pushed on the next pass.
            mDirtyFlags = 0x40L;
        }
        askedCommunicationBinding.invalidateAll();
        askedSmallBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (askedCommunicationBinding.hasPendingBindings()) {
            return true;
        }
        if (askedSmallBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The response id maps to setUserResponse, not setUserInfo. The user-info entity has its
        // own id below.
        if (BR.response == variableId) {
            setUserResponse((com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse) variable);
        }
        else if (BR.matchFlag == variableId) {
            // Casts to boolean by unboxing, so a null value for this id throws
            // NullPointerException.
            setMatchFlag((boolean) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((com.solvotix.common.component.entity.VideochatUserInfo) variable);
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
    public void setMatchFlag(boolean matchFlag) {
        // There is no equality check, so setting the same value again still sets the bit and
        // requests a rebind.
        this.mMatchFlag = matchFlag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.matchFlag);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.solvotix.common.component.entity.VideochatUserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setUserResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userResponse) {
        this.mUserResponse = userResponse;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        askedCommunicationBinding.setLifecycleOwner(lifecycle_owner);
        askedSmallBinding.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the small binding and 1 as the communication binding. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onSmallBindingChanged((VideochatMatchAskedSmallBinding) object, fieldId);
            case 1 :
                return onCommunicationChanged((VideoChatBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSmallBindingChanged(VideochatMatchAskedSmallBinding object, int fieldId) {
        // Child changes set 0x1 or 0x2 only on BR._all. These bits match no mask, so they only make
        // hasPendingBindings true.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommunicationChanged(VideoChatBaseBinding object, int fieldId) {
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse userResponse = mUserResponse;
        boolean matchFlag = mMatchFlag;
        com.solvotix.common.component.entity.VideochatUserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        int userInfoSmallMatchFlagVisibilityInt0Vi = 0;

        // Mask 0x48 fires when the match flag changed or on full invalidation. The visibility is
        // computed here but applied only after the click and response values are pushed.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(matchFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // matchFlag ? View.GONE : View.VISIBLE
            userInfoSmallMatchFlagVisibilityInt0Vi = ((matchFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both children receive the same listener, so one listener handles taps from either child.
        if ((dirtyFlags & 0x60L) != 0) {
            this.askedCommunicationBinding.setClick(clickListener);
            this.askedSmallBinding.setClick(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The communication child's setUserInfo receives the HTTP user-info response, not the
            // VideochatUserInfo entity, which goes to the small child.
            this.askedCommunicationBinding.setUserInfo(userResponse);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Example: matchFlag true gives View.GONE and hides the small child's root, while
            // false gives View.VISIBLE. The child's values are still pushed either way.
            this.askedSmallBinding.getRoot().setVisibility(userInfoSmallMatchFlagVisibilityInt0Vi);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.askedSmallBinding.setUserInfo(userInfo);
        }
        // The children run last, so they bind the values just set on them in this pass.
        executeBindingsOn(askedCommunicationBinding);
        executeBindingsOn(askedSmallBinding);
    }
}
