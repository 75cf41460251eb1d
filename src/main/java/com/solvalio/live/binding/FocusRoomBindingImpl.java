/*
 * Binds a RoomInfo to a follow-style row. The avatar image and name text come from the room, and
 * the action button's label and enabled state depend on whether isFocus equals 1. Setters and
 * observed field changes only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Button
 * taps go through one PositionClickListener to onItemClick, which forwards them to whatever click
 * listener is stored at that moment.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.util.Binding;
import com.google.android.material.button.MaterialButton;

public class FocusRoomBindingImpl extends FollowDfBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_promit has an id but no bound expression, so it is mapped to slot 4 by id and handed
        // to the superclass with no further setup.
        sViewsWithIds.put(R.id.tv_promit, 4);
    }

    /**
     * Bit meanings: 0x1 is roomInfo replaced or all of its fields changed, 0x2 is click listener
     * set, 0x4 is isFocus changed, and 0x8 is a full invalidate. It starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FocusRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 avatar, 2 name, 3 action button, 4 tv_promit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private FocusRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[3], (CircleImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4]);
        actionButton.setTag(null);
        avatarView.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which ignores it because only one view is
        // wired.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRoomInfo(@Nullable com.solvalio.live.entity.RoomInfo RoomInfo) {
       // Local field 0 makes this binding observe the new RoomInfo, so its property changes arrive
       // in onFieldChange with local id 0.
       updateRegistration(0, RoomInfo);
       this.mRoomInfo = RoomInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		com.solvalio.live.entity.RoomInfo roomInfo = mRoomInfo;
		int roomInfoIsFocus = 0;
		int androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocus = 0;
		boolean focuseBtnEnable = false;
		java.lang.String roomInfoName = null;
		java.lang.String roomInfoUserPic = null;
		android.view.View.OnClickListener click = mClick;
		java.lang.String RoomInfoFocusText = null;

        // Mask 0xd covers 0x1, 0x4 and 0x8, so the focus text and enabled state are recomputed on
        // a new room, an isFocus change or a full invalidate. A null room leaves isFocus at 0.
        if ((dirtyFlags & 0xdL) != 0) {

        		if (roomInfo != null) {
        			// read RoomInfo.isFocus
        			roomInfoIsFocus = roomInfo.getIsFocus();
        		}

		androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocus = roomInfoIsFocus;
		// read roomInfo.isFocus == 1
		boolean androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocusEqual1 = (androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocus) == (1);
		// read !(roomInfo.isFocus == 1)
		boolean roomInfoIsFocusInvAndroidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocus = !androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocusEqual1;
		// The 0x20 and 0x10 bits mark the branch taken in the local copy only and are never
		// written back to mDirtyFlags.
		if((dirtyFlags & 0xdL) != 0) {
			if(androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocusEqual1) {
					dirtyFlags |= 0x20L;
			}
			else {
					dirtyFlags |= 0x10L;
			}
		}
                if (androidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocusEqual1) {
                        RoomInfoFocusText = actionButton.getResources().getString(R.string.duigou);
                }
                else {
                        RoomInfoFocusText = actionButton.getResources().getString(R.string.facous);
                }



		// Mask 0x9 leaves out 0x4, so an isFocus-only change does not reread the name or picture.
		// With a null room both stay null and are bound as null.
		if ((dirtyFlags & 0x9L) != 0) {

				if (roomInfo != null) {
					// read RoomInfo.name
					roomInfoName = roomInfo.getName();
					// read RoomInfo.userPic
					roomInfoUserPic = roomInfo.getUserPic();
				}
		}
            // read !(roomInfo.isFocus == 1)
            focuseBtnEnable = roomInfoIsFocusInvAndroidxDatabindingViewDataBindingSafeUnboxRoomInfoIsFocus;
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached on the first pass and
        // after later full invalidates, not when the click listener changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
        // Applies the text and enabled pair computed above; the same 0xd mask guarantees both were
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, RoomInfoFocusText);
            this.actionButton.setEnabled(focuseBtnEnable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The possibly null picture URL is handed to Binding.bindImgUrl together with the
            // avatar view.
            Binding.bindImgUrl(this.avatarView, roomInfoUserPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, roomInfoName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x2 click bit that no view update depends
        // on.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since 0x8 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind; unknown local ids return false
        // and change nothing.
        switch (localFieldId) {
            case 0 :
                return handleFieldChange((com.solvalio.live.entity.RoomInfo) object, fieldId);
        }
        return false;
    }
    private boolean handleFieldChange(com.solvalio.live.entity.RoomInfo RoomInfo, int fieldId) {
        // BR._all means every property may have changed, so it reuses the 0x1 bit that refreshes
        // name, picture and focus. BR.isFocus sets 0x4, which refreshes only the button. Other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFocus) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The 0x2 bit is in none of the masks that executeBindings tests, so no view is touched.
        // The new listener takes effect because onItemClick reads mClick at tap time.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so callers can detect an unmatched
        // variable; a value of the wrong type fails its cast with ClassCastException.
        if (BR.roomInfo == variableId) {
            setRoomInfo((com.solvalio.live.entity.RoomInfo) variable);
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
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read on each tap, so a listener set after binding is used without a rebind. A
        // null listener makes the tap a no-op, and sourceId is not consulted.
        android.view.View.OnClickListener Click = mClick;
        boolean Click___sourceId = false;
        // Click != null
        Click___sourceId = (Click) != (null);

        if (Click___sourceId) {
        Click.onClick(callbackArg_0);
        }
    }
}
