/*
 * Binds a user profile layout, with an included wealth-level binding, to a UserInfo, a followed
 * flag and one shared click listener. Setters store a value, set its bit in mDirtyFlags under the
 * object lock and request a rebind; executeBindings then snapshots and clears the bits and updates
 * only the views tied to them, ending by running the included binding. Eleven views get a
 * PositionClickListener carrying an index, and every index lands in onItemClick, which forwards to
 * whatever clickListener is current. Changes inside the included binding arrive through
 * onFieldChange as local field 0.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.BR;

/**
 * Implements ItemClickCallback so the PositionClickListener instances built in the constructor can
 * call back into onItemClick with their index.
 */
public class MessageFragmentBinding extends UserProfileBinding implements com.solvotix.message.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 23 slots cover indices 0 through 22. The include entry says the view at index 2 holds
        // the wealth_level_databinding_layout include, whose binding lands in slot 15 and is cast
        // to UserInfoBaseBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, new String[]{"wealth_level_databinding_layout"}, new int[]{15}, new int[]{com.example.component_common.R.layout.wealth_level_databinding_layout});
        // Views located by id instead of by tag; each number must match the bindings index cast in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.message.R.id.rootView, 16);
        sViewsWithIds.put(com.solvotix.message.R.id.et_message_input, 17);
        sViewsWithIds.put(com.solvotix.message.R.id.ll_sitting_tip, 18);
        sViewsWithIds.put(com.solvotix.message.R.id.tv_sitting_tip, 19);
        sViewsWithIds.put(com.solvotix.message.R.id.lmr_message_list, 20);
        sViewsWithIds.put(com.solvotix.message.R.id.hvl_message_uservideo, 21);
        sViewsWithIds.put(com.solvotix.message.R.id.svg_live_special, 22);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mChildLayout;
    /**
     * Bits: 0x1 wealthLevel change in the included binding, 0x2 userInfo, 0x8 isFollowed, 0x20
     * clickListener, 0x40 full invalidate. Bits from 0x80 up are set only on executeBindings'
     * local copy to choose branches. Starts at -1 until the constructor's invalidateAll replaces
     * it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener per clickable view, named by the index it reports to onItemClick; built once in
     * the constructor and attached only in a pass with bit 0x40.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener11;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener10;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;

    public MessageFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 23-slot array: slot 0 the root, tagged views by
        // their index, id-only views by sViewsWithIds, slot 15 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private MessageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[17]
                , (com.solvotix.common.component.widget.HotVideoLayout) bindings[21]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (com.example.component_common.binding.UserInfoBaseBinding) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[14]
                , (android.widget.LinearLayout) bindings[18]
                , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[22]
                , (com.solvotix.common.component.widget.SliderViewGroupLayout) bindings[13]
                , (com.solvotix.common.component.base.view.DiaTextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
        );
        // Clears the layout tags that were used to locate each bound view.
        this.nameText.setTag(null);
        this.followText.setTag(null);
        this.avatarImage.setTag(null);
        this.levelImage.setTag(null);
        this.giftImage.setTag(null);
        this.vipImage.setTag(null);
        this.badgeImage.setTag(null);
        this.frameImage.setTag(null);
        this.coverImage.setTag(null);
        this.animationView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mChildLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mChildLayout.setTag(null);
        this.sliderLayout.setTag(null);
        this.signatureText.setTag(null);
        this.ageText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickListener3 = new com.solvotix.message.click.PositionClickListener(this, 3);
        mClickListener11 = new com.solvotix.message.click.PositionClickListener(this, 11);
        mClickListener7 = new com.solvotix.message.click.PositionClickListener(this, 7);
        mClickListener4 = new com.solvotix.message.click.PositionClickListener(this, 4);
        mClickListener5 = new com.solvotix.message.click.PositionClickListener(this, 5);
        mClickListener1 = new com.solvotix.message.click.PositionClickListener(this, 1);
        mClickListener9 = new com.solvotix.message.click.PositionClickListener(this, 9);
        mClickListener8 = new com.solvotix.message.click.PositionClickListener(this, 8);
        mClickListener2 = new com.solvotix.message.click.PositionClickListener(this, 2);
        mClickListener10 = new com.solvotix.message.click.PositionClickListener(this, 10);
        mClickListener6 = new com.solvotix.message.click.PositionClickListener(this, 6);
        // Runs after every listener exists, so the first pass sees bit 0x40 and attaches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every block in executeBindings tests a mask that contains 0x40 or a branch bit set
            // under one, so a full invalidate recomputes all views.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings ends by
        // running it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id not listed returns false so the caller knows this layout has
        // no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.userInfo == variableId) {
            setUserInfo((com.solvotix.common.component.entity.UserInfo) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.solvotix.common.component.entity.User) variable);
        }
        else if (BR.isFollowed == variableId) {
            // Unboxing cast: a null value throws NullPointerException.
            setFollowed((boolean) variable);
        }
        else if (BR.isMute == variableId) {
            // Cast to Boolean, then unboxed for setMute(boolean), so null throws
            // NullPointerException here too.
            setMute((java.lang.Boolean) variable);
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
    public void setUserInfo(@Nullable com.solvotix.common.component.entity.UserInfo UserInfo) {
        // Bit 0x2 drives the 0x42 and 0x4a blocks in executeBindings: included level and sex,
        // signature text and the three userInfo-based visibilities.
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.solvotix.common.component.entity.User User) {
        this.user = User;
    }

    @Override
    public void setFollowed(boolean followed) {
        // Bit 0x8 reaches the 0x4a and 0x48 blocks: it flips the level image, gift icon and
        // included selection, and re-evaluates the three userInfo-based visibilities because
        // following forces them to GONE.
        this.isFollowed = followed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.isFollowed);
        super.requestRebind();
    }

    @Override
    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x20 is in none of executeBindings' masks; onItemClick reads this field at click
        // time, so a new listener works without reattaching anything.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onWealthLevelChanged((com.example.component_common.binding.UserInfoBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWealthLevelChanged(com.example.component_common.binding.UserInfoBaseBinding WealthLevel, int fieldId) {
        // Only a wealthLevel change in the included binding counts: it sets bit 0x1 and returns
        // true; any other property id returns false.
        if (fieldId == BR.wealthLevel) {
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
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit for
        // the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults kept when userInfo is null: level and sex 0, sweet stars null.
        int userInfoVlevel = 0;
        java.lang.String userInfoSweetStars = null;
        int userInfoSex = 0;
        com.solvotix.common.component.entity.UserInfo userInfo = this.userInfo;
        boolean isFollowed1 = this.isFollowed;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable giftImageAndroidDrawableNoticeDeleteGiftImageAndroidDrawableNewsIconMore = null;
        int isFollowedViewVISIBLEViewGONE = 0;
        int userInfoSweetStarsEquals0ViewINVISIBLEViewVISIBLE = 0;
        int userInfoIsFollowViewINVISIBLEViewVISIBLE = 0;
        int userInfoIsLockMaster1ViewVISIBLEViewGONE = 0;

        boolean userInfoSweetStarsEquals0 = false;
        boolean userInfoIsLockMaster1 = false;
        boolean userInfoIsFollow = false;
        // 0x42 means userInfo changed or a full invalidate.
        if ((dirtyFlags & 0x42L) != 0) {
            if (userInfo != null) {
                userInfoVlevel = userInfo.getVlevel();
                userInfoSweetStars = userInfo.getSweetStars();
                userInfoSex = userInfo.getSex();
            }
        }
        // 0x4a means userInfo, isFollowed or full invalidate. The branch bits picked here decide
        // which values are computed below: not followed sets 0x800, 0x2000 and 0x20000, requesting
        // the sweet-stars, lock-master and isFollow visibilities; followed skips them since they
        // are forced to GONE further down.
        if ((dirtyFlags & 0x4aL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                if(isFollowed1) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // 0x48 means isFollowed changed or a full invalidate.
            if ((dirtyFlags & 0x48L) != 0) {
                if(isFollowed1) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // Followed hides the level image and shows notice_delete on the gift image; not
                // followed shows the level image and news_icon_more.
                isFollowedViewVISIBLEViewGONE = isFollowed1 ? android.view.View.GONE : android.view.View.VISIBLE;
                giftImageAndroidDrawableNoticeDeleteGiftImageAndroidDrawableNewsIconMore = isFollowed1 ? (android.graphics.drawable.Drawable) getDrawableFromResource(giftImage, com.solvotix.message.R.drawable.notice_delete) : (android.graphics.drawable.Drawable) getDrawableFromResource(giftImage, com.solvotix.message.R.drawable.news_icon_more);
            }
        }

        // 0x22800 combines the three not-followed branch bits, each tested on its own below.
        if ((dirtyFlags & 0x22800L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                // Read again because a pass triggered only by isFollowed skips the 0x42 load.
                // Example: setFollowed(false) alone gives dirtyFlags 0x8, the 0x42 block is
                // skipped, but 0x800 is set here, so the stars are fetched in this block.
                if (userInfo != null) {
                    userInfoSweetStars = userInfo.getSweetStars();
                }
                // Only the string "0" gives INVISIBLE; null, as with a null userInfo, or any other
                // value gives VISIBLE.
                userInfoSweetStarsEquals0 = ("0").equals(userInfoSweetStars);
                if((dirtyFlags & 0x800L) != 0) {
                    if(userInfoSweetStarsEquals0) {
                        dirtyFlags |= 0x400L;   } else {
                        dirtyFlags |= 0x200L;   }
                }
                userInfoSweetStarsEquals0ViewINVISIBLEViewVISIBLE = userInfoSweetStarsEquals0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0x20000L) != 0) {
                if (userInfo != null) {
                    // userInfo.isFollow() true gives INVISIBLE; a null userInfo counts as false,
                    // so VISIBLE.
                    userInfoIsFollow = userInfo.isFollow();
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(userInfoIsFollow) {
                        dirtyFlags |= 0x400000L;   } else {
                        dirtyFlags |= 0x200000L;   }
                }
                userInfoIsFollowViewINVISIBLEViewVISIBLE = userInfoIsFollow ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0x2000L) != 0) {
                if (userInfo != null) {
                    // isLockMaster equal to 1 gives VISIBLE; any other value, or a null userInfo,
                    // gives GONE.
                    userInfoIsLockMaster1 = userInfo.getIsLockMaster() == 1;
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(userInfoIsLockMaster1) {
                        dirtyFlags |= 0x100L;   } else {
                        dirtyFlags |= 0x80L;   }
                }
                userInfoIsLockMaster1ViewVISIBLEViewGONE = userInfoIsLockMaster1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Followed overrides all three userInfo-based visibilities with GONE, which is why their
        // inputs were not computed in that case.
        if ((dirtyFlags & 0x4aL) != 0) {
            if(isFollowed1) {
                userInfoSweetStarsEquals0ViewINVISIBLEViewVISIBLE = android.view.View.GONE;
                userInfoIsLockMaster1ViewVISIBLEViewGONE = android.view.View.GONE;
                userInfoIsFollowViewINVISIBLEViewVISIBLE = android.view.View.GONE;
            }
        }

        // Listeners are attached only on a full invalidate; since onItemClick reads clickListener
        // live, later setClick calls need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.nameText.setOnClickListener(mClickListener4);
            this.followText.setOnClickListener(mClickListener8);
            this.avatarImage.setOnClickListener(mClickListener1);
            this.levelImage.setOnClickListener(mClickListener7);
            this.giftImage.setOnClickListener(mClickListener3);
            this.vipImage.setOnClickListener(mClickListener5);
            this.badgeImage.setOnClickListener(mClickListener6);
            this.frameImage.setOnClickListener(mClickListener9);
            this.animationView.setOnClickListener(mClickListener11);
            this.sliderLayout.setOnClickListener(mClickListener10);
            this.ageText.setOnClickListener(mClickListener2);
        }

        // Same 0x4a mask under which the three visibilities were set, so the values applied are
        // the ones just computed.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.nameText.setVisibility(userInfoIsFollowViewINVISIBLEViewVISIBLE);
            this.coverImage.setVisibility(userInfoIsLockMaster1ViewVISIBLEViewGONE);
            this.signatureText.setVisibility(userInfoSweetStarsEquals0ViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.levelImage.setVisibility(isFollowedViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.giftImage, giftImageAndroidDrawableNoticeDeleteGiftImageAndroidDrawableNewsIconMore);
            // Passes the followed flag to the included binding as its selected state.
            this.includedBinding.setSelected(isFollowed1);
        }
        // With a null userInfo this passes sex 0, level 0 and null text.
        if ((dirtyFlags & 0x42L) != 0) {
            this.includedBinding.setSex(userInfoSex);
            this.includedBinding.setVlevel(userInfoVlevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, userInfoSweetStars);
        }
        // Runs the included binding's pending work in this pass, after its sex, level and
        // selection were set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        boolean clickListenerNull = false;
        switch (index) {
            case 1: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 8: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 9: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 10: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 11: {
                clickListenerNull = clickListener == null;
                if (!clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
