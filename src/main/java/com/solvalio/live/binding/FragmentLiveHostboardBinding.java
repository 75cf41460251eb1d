/*
 * Binds one host board room item. The avatar and audience count come from a RoomInfo. The
 * background image, number flip view, rank text and level text are shown or hidden according to
 * the room's follow state, the selected and muted flags and the rank number. Each setter stores
 * its value in the inherited field, sets one dirty bit and requests a rebind. executeBindings
 * takes the bits under the lock, recomputes only the values whose inputs changed and writes only
 * those views. Seven clickable views each get a PositionClickListener with its own id, and all of
 * them route through onItemClick to the current click listener.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;

public class FragmentLiveHostboardBinding extends RoomItemBinding implements com.solvalio.live.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_live_hostboard_hotinfo, 10);
        sViewsWithIds.put(R.id.tv_live_hostboard_name, 11);
        sViewsWithIds.put(R.id.rv_live_hostboard_audiences, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click forwarders for the seven clickable views, each built with its own id: avatar 1,
     * background 2, flag 3, name 4, number flip view 5, title 6, level text 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits: 0x1 room replaced or fully changed, 0x2 selected, 0x4 muted, 0x8 rank, 0x10 click
     * listener, 0x20 room isFocus, 0x40 invalidateAll. Higher bits only record which branch
     * executeBindings took.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveHostboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 9 are tagged views and 10 to 12 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLiveHostboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot used for RoomInfo.
        super(bindingComponent, root, 1
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
            , (com.solvotix.common.component.base.view.MarqueeTextView) bindings[8]
            , (com.solvalio.live.base.view.NumberFlipView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.flagImage.setTag(null);
        this.avatarView.setTag(null);
        this.bgImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.numberFlipView.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.rankText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.solvalio.live.listener.PositionClickListener(this, 6);
        mCallback4 = new com.solvalio.live.listener.PositionClickListener(this, 4);
        mCallback1 = new com.solvalio.live.listener.PositionClickListener(this, 1);
        mCallback7 = new com.solvalio.live.listener.PositionClickListener(this, 7);
        mCallback5 = new com.solvalio.live.listener.PositionClickListener(this, 5);
        mCallback3 = new com.solvalio.live.listener.PositionClickListener(this, 3);
        mCallback2 = new com.solvalio.live.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-layout bit is set. Every mask in executeBindings includes 0x40,
                // so this one bit is enough to recompute and rewrite every view and to attach the
                // click forwarders.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts data, selected, muted, rank and click. The boolean and int values are unboxed by
        // cast, so a null passed for selected, muted or rank throws NullPointerException.
        if (BR.data == variableId) {
            setRoomInfo((com.solvalio.live.entity.RoomInfo) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.muted == variableId) {
            setMuted((boolean) variable);
        }
        else if (BR.rank == variableId) {
            setRank((int) variable);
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
    public void setRoomInfo(@Nullable com.solvalio.live.entity.RoomInfo RoomInfo) {
        // Moves the change listener to the new room so that its isFocus changes mark 0x20; a null
        // room drops the registration.
        updateRegistration(0, RoomInfo);
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        this.muted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }
    @Override
    public void setRank(int Rank) {
        this.rank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Bit 0x10 is in none of the masks in executeBindings, so a new listener changes no view.
        // The forwarders read this field at tap time, so the new listener takes effect on the next
        // tap.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRoomFieldChanged((com.solvalio.live.entity.RoomInfo) object, fieldId);
        }
        return false;
    }
    private boolean onRoomFieldChanged(com.solvalio.live.entity.RoomInfo Room, int fieldId) {
        // A whole-object change is treated like a new room (0x1). An isFocus change sets only
        // 0x20, which reruns the follow-dependent background visibility but not the avatar or
        // count. Other properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFocus) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        com.solvalio.live.entity.RoomInfo roomInfo = this.roomInfo;
        boolean selected = this.selected;
        boolean muted = this.muted;
        int rank = this.rank;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String audienceCountText = null;
        java.lang.String userPic = null;
        boolean isFocused = false;

        // 0x65 covers room, muted, isFocus and invalidateAll, which are the inputs of the
        // background visibility computed further down.
        if ((dirtyFlags & 0x65L) != 0) {
            // Avatar and count depend only on the room object itself, so an isFocus-only change
            // skips them. Their null defaults are then never written, because the view updates use
            // the same 0x41 mask.
            if ((dirtyFlags & 0x41L) != 0) {
                int nums = 0;
                if (roomInfo != null) {
                    userPic = roomInfo.getUserPic();
                    nums = roomInfo.getNums();
                }
                // Example: a null room leaves nums at 0, so the text is "0" followed by the fixed
                // suffix.
                audienceCountText = nums + "\u4eba";
            }
            // Only an isFocus of exactly 1 counts as followed; a null room or a value such as 2
            // does not.
            isFocused = (roomInfo != null ? roomInfo.getIsFocus() : 0) == 1;
            if (isFocused) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }

        // 0x4a covers selected, rank and invalidateAll, which are the inputs of the level text
        // visibility.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (selected) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }

        android.graphics.drawable.Drawable numberFlipBackground = null;
        int hostTextVisibility = 0;
        // When muted, the rank text is shown and the number flip view gets the host background.
        // When not muted, the rank text is hidden and the view gets the regular background.
        if ((dirtyFlags & 0x44L) != 0) {
            if (muted) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x80000L;
            }
            hostTextVisibility = muted ? android.view.View.VISIBLE : android.view.View.GONE;
            numberFlipBackground = muted
                    ? getDrawableFromResource(this.numberFlipView, R.drawable.shape_live_periodrank_current_host_bg)
                    : getDrawableFromResource(this.numberFlipView, R.drawable.shape_live_periodrank_current_bg);
        }

        int numberFlipVisibility = 0;
        // Example: rank 1 shows the number flip view; rank 0, 2 or any other value hides it.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean rankFirst = rank == 1;
            if (rankFirst) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            numberFlipVisibility = rankFirst ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x20000L) != 0 && (dirtyFlags & 0x44L) != 0) {
            if (muted) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x80000L;
            }
        }

        int typeTextVisibility = 0;
        // 0x8000 is set above only when selected is false, so this branch runs only for unselected
        // items. For those items, rank 2 makes the level text visible and any other rank hides it.
        if ((dirtyFlags & 0x8000L) != 0) {
            boolean rankSecond = rank == 2;
            if (rankSecond) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            typeTextVisibility = rankSecond ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // a selected item always hides the type text
        if ((dirtyFlags & 0x4aL) != 0) {
            if (selected) {
                typeTextVisibility = android.view.View.GONE;
            }
        }
        else {
            // This value is never applied, because the levelText update below uses the same 0x4a
            // mask.
            typeTextVisibility = 0;
        }

        int bgImageVisibility = 0;
        if ((dirtyFlags & 0x65L) != 0) {
            // the background image is hidden when the room is followed or muted
            boolean hideBgImage = isFocused || muted;
            // Example: not followed and not muted gives VISIBLE, while isFocus 1 with muted false
            // still gives GONE.
            if (hideBgImage) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            bgImageVisibility = hideBgImage ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Forwarders are attached only on a full invalidation, since both the views and the
            // listener fields are final for the binding's lifetime.
            this.flagImage.setOnClickListener(this.mCallback3);
            this.avatarView.setOnClickListener(this.mCallback1);
            this.bgImage.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback6);
            this.numberFlipView.setOnClickListener(this.mCallback5);
            this.nameText.setOnClickListener(this.mCallback4);
            this.levelText.setOnClickListener(this.mCallback7);
        }
        // The avatar URL goes to the shared image helper and the count to the tag text, only when
        // the room object itself changed.
        if ((dirtyFlags & 0x41L) != 0) {
            com.solvotix.common.component.util.Binding.bindImgUrl(this.avatarView, userPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, audienceCountText);
        }
        // Each view is written under the same mask used to compute its value, so a local left at
        // its default is never applied.
        if ((dirtyFlags & 0x65L) != 0) {
            this.bgImage.setVisibility(bgImageVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.numberFlipView, numberFlipBackground);
            this.rankText.setVisibility(hostTextVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.numberFlipView.setVisibility(numberFlipVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.levelText.setVisibility(typeTextVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
