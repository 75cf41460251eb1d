/*
 * Binds a user card to three variables: a LiveUserInfo, a position and a click listener. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * recomputes only the groups of views whose bits are set: 0x2 for user info, 0x4 for position,
 * 0x10 for a full invalidate, and 0x1 when the included binding changes. Eleven views each get a
 * PositionClickListener with a distinct id, and every id reaches onItemClick, which forwards the
 * click to whatever clickListener holds at that moment. The included wealth-level binding is given
 * the vlevel, and it is invalidated, observed and executed together with this one.
 */
package com.solvalio.live.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.example.component_common.binding.GradeClickBinding;

public class LiveUserInfoBinding extends UserCardBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener avatarClick;
    /**
     * Each listener is final and is attached once during a full pass; the view it calls back from
     * is identified only by the id given at construction.
     */
    @Nullable
    private final android.view.View.OnClickListener followClick;
    @Nullable
    private final android.view.View.OnClickListener chatClick;
    @Nullable
    private final android.view.View.OnClickListener homeClick;
    @Nullable
    private final android.view.View.OnClickListener giftClick;
    @Nullable
    private final android.view.View.OnClickListener rankClick;
    @Nullable
    private final android.view.View.OnClickListener profileClick;
    @Nullable
    private final android.view.View.OnClickListener closeClick;
    @Nullable
    private final android.view.View.OnClickListener manageClick;
    @Nullable
    private final android.view.View.OnClickListener reportClick;
    @Nullable
    private final android.view.View.OnClickListener inviteClick;
    /**
     * Starts at -1 so that every bit is set before the constructor's invalidateAll replaces the
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // 22 slots: the wealth-level layout is included inside the root at slot 0, and its
        // GradeClickBinding is stored in slot 18.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(
                0,
                new String[] {"wealth_level_layout"},
                new int[] {18},
                new int[] {R.layout.wealth_level_layout});
        // Views that have ids but no expressions take slots 19 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_monthly_first, 19);
        sViewsWithIds.put(R.id.iv_crown_first, 20);
        sViewsWithIds.put(R.id.tv_distance, 21);
    }

    public LiveUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LiveUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included GradeClickBinding; onFieldChange watches it through case
        // 0.
        super(bindingComponent, root, 1
                , (GradeClickBinding) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.solvotix.common.component.base.view.DiaTextView) bindings[7]
                , (com.solvotix.common.component.base.view.DiaTextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[13]
                );
        // Tags are cleared on the views that carry expressions, now that mapBindings has found
        // them.
        this.avatarImage.setTag(null);
        this.avatarFrame.setTag(null);
        this.nameText.setTag(null);
        this.tagsLayout.setTag(null);
        this.animationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.distanceText.setTag(null);
        this.ageText.setTag(null);
        this.genderText.setTag(null);
        this.cityText.setTag(null);
        this.signatureText.setTag(null);
        this.followCountText.setTag(null);
        this.followButton.setTag(null);
        this.liveTagText.setTag(null);
        this.hostText.setTag(null);
        this.rankText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        avatarClick = new PositionClickListener(this, 2);
        // The ids 1 to 11 are each used exactly once, and each matches one case in onItemClick.
        // The listeners are built before invalidateAll so that the first full pass can attach
        // them.
        followClick = new PositionClickListener(this, 10);
        chatClick = new PositionClickListener(this, 6);
        homeClick = new PositionClickListener(this, 5);
        giftClick = new PositionClickListener(this, 11);
        rankClick = new PositionClickListener(this, 7);
        profileClick = new PositionClickListener(this, 8);
        closeClick = new PositionClickListener(this, 3);
        manageClick = new PositionClickListener(this, 1);
        reportClick = new PositionClickListener(this, 9);
        inviteClick = new PositionClickListener(this, 4);
        // Sets 0x10, which falls inside the 0x12, 0x10 and 0x14 masks, so the first pass fills
        // every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate recomputes everything: for example 0x10 & 0x12 = 0x10 is
                // nonzero, so both the user-info group and the position group run.
                mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included wealth-level binding also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; any id other than userInfo, position or click returns false.
        if (BR.userInfo == variableId) {
            setUserInfo((com.solvalio.live.entity.LiveUserInfo) variable);
        }
        else if (BR.position == variableId) {
            // Casting Object to int unboxes through Integer, so a null value throws
            // NullPointerException and a non-Integer value throws ClassCastException.
            setPosition((int) variable);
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
    public void setUserInfo(@Nullable com.solvalio.live.entity.LiveUserInfo UserInfo) {
        // Views are not touched here; the new value is applied in the next executeBindings pass,
        // which the 0x2 bit selects.
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x4 selects the position group, which sets the manage text, its icon and the
            // visibility of three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // No executeBindings block tests 0x8 alone. The listeners read clickListener when a
            // click happens, so a new listener takes effect without rebinding any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered by the constructor's field
                // count of 1.
                return onViewModelChanged((GradeClickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(GradeClickBinding ViewModel, int fieldId) {
        // Only a whole-object change marks bit 0x1; changes to single fields return false and
        // cause no rebind.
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
        // The flags are snapshotted and cleared under the lock; the pass below works only on the
        // local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals so that the whole pass uses one set of values.
        com.solvalio.live.entity.LiveUserInfo userInfo = this.userInfo;
        int position = this.position;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int userInfoVlevel = 0;
        java.lang.String userInfoIntroduce = null;
        java.lang.String userInfoName = null;
        java.lang.String yearText = null;
        java.lang.String userIdText = null;
        java.lang.String followText = null;
        boolean followEnabled = false;
        Drawable sexDrawable = null;
        Drawable manageDrawable = null;
        java.lang.String manageText = null;
        int manageVisibility = 0;
        int dividerVisibility = 0;

        // Mask 0x12 covers a new userInfo (0x2) or a full invalidate (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                int userInfoIsFocus = 0;
                int userInfoYear = 0;
                long userInfoUserid = 0L;
                int userInfoSex = 0;
                // With a null userInfo the defaults stay in place: year text "0", id text "ID:0",
                // vlevel 0, null name and introduction, not followed, and the girl icon, because
                // sex 0 is not 1.
                if (userInfo != null) {
                    // read userInfo.introduce
                    userInfoIntroduce = userInfo.getIntroduce();
                    // read userInfo.vlevel
                    userInfoVlevel = userInfo.getVlevel();
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                    // read userInfo.isFocus
                    userInfoIsFocus = userInfo.getIsFocus();
                    // read userInfo.year
                    userInfoYear = userInfo.getYear();
                    // read userInfo.userid
                    userInfoUserid = userInfo.getUserid();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                }

                // read (userInfo.isFocus) == (1)
                boolean userInfoFocused = userInfoIsFocus == 1;
                // read String.valueOf(userInfo.year)
                yearText = java.lang.String.valueOf(userInfoYear);
                // read "ID:"+ userInfo.userid
                userIdText = "ID:" + userInfoUserid;
                // read (userInfo.sex) == (1)
                boolean userInfoIsBoy = userInfoSex == 1;
            // Records the branch taken with bits 0x100|0x1000 (followed) or 0x80|0x800 (not
            // followed). These go only into the local copy, since mDirtyFlags was already cleared.
            if((dirtyFlags & 0x12L) != 0) {
                if(userInfoFocused) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(userInfoIsBoy) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Followed means isFocus is exactly 1. isFocus 1 gives the have_facous text with
                // the button disabled; 0 or any other value gives plus_facous with the button
                // enabled.
                followText = userInfoFocused
                    ? ageText.getResources().getString(R.string.have_facous)
                    : ageText.getResources().getString(R.string.plus_facous);
                // the follow button is only enabled while not following yet
                followEnabled = !userInfoFocused;
                // Only sex 1 picks the boy icon; 0, 2 or any other value picks the girl icon.
                sexDrawable = userInfoIsBoy
                    ? getDrawableFromResource(titleText, R.drawable.hopa_icon_boy)
                    : getDrawableFromResource(titleText, R.drawable.hopa_icon_girl);
        }
        // Mask 0x14 covers a new position (0x4) or a full invalidate. Position 0 makes the divider
        // INVISIBLE (space kept) and the manage view and tags layout GONE. Position 3 shows the
        // report icon with empty text. Any other position, such as 1, shows the manage string with
        // no icon and keeps everything visible.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read (position) == (0)
                    boolean positionIsZero = position == 0;
                    // read (position) == (3)
                    boolean positionIsThree = position == 3;
                // The branch bits 0x4000|0x10000, 0x2000|0x8000, 0x400|0x40000 and 0x200|0x20000
                // record which way each position test went, again only in the local copy.
                if((dirtyFlags & 0x14L) != 0) {
                    if(positionIsZero) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(positionIsThree) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read (position) == (0) ? View.INVISIBLE : View.VISIBLE
                    dividerVisibility = positionIsZero ? View.INVISIBLE : View.VISIBLE;
                    // read (position) == (0) ? View.GONE : View.VISIBLE
                    manageVisibility = positionIsZero ? View.GONE : View.VISIBLE;
                    // read (position) == (3) ? @drawable/icon_report : null
                    manageDrawable = positionIsThree
                        ? getDrawableFromResource(nameText, R.drawable.icon_report)
                        : null;
                    // read (position) == (3) ? "" : @string/manage
                    manageText = positionIsThree
                        ? ""
                        : nameText.getResources().getString(R.string.manage);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // The included binding receives the vlevel before its own pass is run at the end of
            // this method.
            includedBinding.setVlevel(userInfoVlevel);
            // titleText shows the year as its text and the sex icon as its background.
            ViewBindingAdapter.setBackground(this.titleText, sexDrawable);
            TextViewBindingAdapter.setText(this.titleText, yearText);
            // ageText carries the follow text and its enabled state, and it also gets reportClick
            // in the full-pass block below.
            this.ageText.setEnabled(followEnabled);
            TextViewBindingAdapter.setText(this.ageText, followText);
            TextViewBindingAdapter.setText(this.followCountText, userIdText);
            TextViewBindingAdapter.setText(this.liveTagText, userInfoIntroduce);
            TextViewBindingAdapter.setText(this.hostText, userInfoName);
        }
        // Runs only on a full invalidate; the listeners are final, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ageText.setOnClickListener(reportClick);
            this.genderText.setOnClickListener(chatClick);
            this.signatureText.setOnClickListener(profileClick);
            this.avatarFrame.setOnClickListener(inviteClick);
            this.followButton.setOnClickListener(giftClick);
            this.cityText.setOnClickListener(rankClick);
            this.avatarImage.setOnClickListener(closeClick);
            this.nameText.setOnClickListener(manageClick);
            this.rankText.setOnClickListener(followClick);
            this.animationView.setOnClickListener(avatarClick);
            this.distanceText.setOnClickListener(homeClick);
        }
        // nameText and tagsLayout share one visibility, so both hide together when the position is
        // 0.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.nameText, manageDrawable);
            TextViewBindingAdapter.setText(this.nameText, manageText);
            this.nameText.setVisibility(manageVisibility);
            this.tagsLayout.setVisibility(manageVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        // Runs last, so the vlevel set above is applied in this same pass.
        executeBindingsOn(includedBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Read once so that the null check and the call in each case use the same reference.
        android.view.View.OnClickListener clickListener = this.clickListener;



        // The switch is on the listener id, not on the card position. Every case forwards the
        // clicked view to clickListener when it is not null, so the id only selects a case. For
        // example, a tap on nameText (manageClick, id 1) reaches case 1 and calls
        // clickListener.onClick(nameText). A null listener or an id outside 1 to 11 does nothing.
        switch(position) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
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
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 is giftClick, attached to followButton.
            case 11: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
