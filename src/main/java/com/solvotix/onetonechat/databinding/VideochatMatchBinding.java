/*
 * Binds a match card. The avatar image, nickname and a level value come from a user-info entity,
 * and two text views forward taps to one click listener. setUserInfo sets bit 0x2 and setClick
 * sets 0x4, each requesting a rebind, while 0x8 marks full invalidation and 0x1 a change in the
 * nested level binding. executeBindings reads the entity fields, loads the image with
 * Binding.bindImgUrl, sets the nickname and passes the level to the nested binding, then runs that
 * binding. Taps reach the listener through position callbacks that read it at tap time.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotix.common.component.util.Binding;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class VideochatMatchBinding extends VideochatMatchAskedSmallBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the four tagged views at 1 to 4, the included level layout at
        // 5, and the id-mapped views at 6 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"wealth_level_videochat_layout"}, new int[]{5}, new int[]{R.layout.wealth_level_videochat_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.tv_match_male_tip, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = -1L;

    public VideochatMatchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideochatMatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single watched level binding. The casts must
        // follow the slot numbers above.
        super(bindingComponent, root, 1,
                (com.solvotix.common.component.base.view.CircleImageView) bindings[1],
                (android.widget.FrameLayout) bindings[6],
                (LevelBaseBinding) bindings[5],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (com.pili.pldroid.player.widget.PLVideoView) bindings[7]);
        this.coverView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameText.setTag(null);
        this.firstActionText.setTag(null);
        this.tvIgnore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        // The positions do not follow the field names: mCallback1 carries 2 and goes on
        // firstActionText, while mCallback2 carries 1 and goes on tvIgnore.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit remains. Both masks in executeBindings include 0x8,
            // so all views are refreshed and the listeners are attached.
            mDirtyFlags = 0x8L;
        }
        // The level child is reset too, because it keeps its own dirty state.
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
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
    public void setUserInfo(@Nullable com.solvotix.common.component.entity.VideochatUserInfo userInfo) {
        // There is no equality check, so setting the same entity again still rebinds and reloads
        // the image.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 appears in no mask in executeBindings, so a new listener changes no view.
            // Taps still pick it up because onPositionClick reads the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        levelBinding.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWealthLevelChanged((LevelBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWealthLevelChanged(LevelBaseBinding object, int fieldId) {
        // Only a full invalidation of the child (BR._all) marks this binding dirty. Other field ids
        // are ignored.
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
            // Snapshot and reset under the lock, so a setter that runs mid-pass sets a fresh bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        java.lang.String userInfoHeadImage = null;
        com.solvotix.common.component.entity.VideochatUserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        int userInfoVlievel = 0;

        // Mask 0xa is 0x2 or 0x8: the user info changed or a full invalidation is pending. With a
        // null entity the defaults stay, so a null image URL, a null nickname and level 0 are
        // pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            if (userInfo != null) {
                // read userInfo.nickName
                userInfoNickName = userInfo.getNickName();
                // read userInfo.vlevel
                userInfoVlievel = userInfo.getVlevel();
                // read userInfo.headImage
                userInfoHeadImage = userInfo.getHeadImage();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            Binding.bindImgUrl(coverView, userInfoHeadImage);
            // The level reaches the child's views only when executeBindingsOn runs the child at
            // the end of this method.
            levelBinding.setVlevel(userInfoVlievel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nicknameText, userInfoNickName);
        }
        // The callbacks never change, so they are attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstActionText.setOnClickListener(mCallback1);
            this.tvIgnore.setOnClickListener(mCallback2);
        }
        executeBindingsOn(levelBinding);
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Both cases call the same listener with the tapped view, so the listener tells the two
        // texts apart by the view, not by position. Any other position does nothing.
        switch(position) {
            case 1: {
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
        }
    }
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
}
