/*
 * Binds one ranking row. From a RankInfo, a rank, a sex code, the viewer's user id and a click
 * callback, it fills the nickname and contribution texts, the included wealth-level header, a
 * place avatar and two follow buttons. Setters store a value, OR a dirty bit into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, derives the shown values and
 * writes only the views whose inputs changed. Property changes of the bound RankInfo arrive
 * through onFieldChange as local field 0, and the included header as field 1. Taps on the avatar
 * and both buttons reach the current callback through onItemClick.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.example.component_common.binding.GradeClickBinding;

import java.text.DecimalFormat;

public class RankItemBindingImpl extends RankBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root, index 0, includes wealth_level_layout; its binding lands in slot
        // 7 of the eight-slot array and is passed up as the level binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"wealth_level_layout"},
            new int[] {7},
            new int[] {com.example.component_common.R.layout.wealth_level_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    // listeners
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback2;
    private final android.view.View.OnClickListener callback1;

    public RankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the place avatar image, 2 the circular avatar, 3 to 6 the
        // text views, and 7 the included level binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: 0 for the RankInfo and 1 for the included header binding.
        super(bindingComponent, root, 2
            , (GradeClickBinding) bindings[7]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate bound views are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.levelView.setTag(null);
        this.countView.setTag(null);
        this.idView.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new com.solvalio.live.listener.PositionClickListener(this, 3);
        callback2 = new com.solvalio.live.listener.PositionClickListener(this, 2);
        callback1 = new com.solvalio.live.listener.PositionClickListener(this, 1);
        // Comes last so the full-refresh pass, which attaches callback1 to callback3, finds them
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map used throughout: 0x1 is rankInfo, 0x2 the included header, 0x4 sex, 0x8
                // rank, 0x10 userId, 0x20 click, 0x40 rankInfo.focus, and 0x80 full refresh.
                // Assigning 0x80 replaces the rest because every view mask includes it.
                mDirtyFlags = 0x80L;
        }
        // The included header is invalidated too, so its own views are redrawn in the same pass.
        rankHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this row has no dirty bits.
        if (rankHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The sex id is routed to setScore, which stores into the score field that executeBindings
        // reads as sex; the other ids call the setter of the same name.
        if (BR.sex == variableId) {
            setScore((int) variable);
        }
        else if (BR.rankInfo == variableId) {
            setRankInfo((com.solvalio.live.entity.RankInfo) variable);
        }
        else if (BR.rank == variableId) {
            setRank((int) variable);
        }
        else if (BR.userId == variableId) {
            setUserId((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.solvalio.live.callback.ItemViewCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(int Sex) {
        this.score = Sex;
        synchronized(this) {
            // Sex only decides which follow button is hidden, through mask 0x95.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sex);
        super.requestRebind();
    }
    @Override
    public void setRankInfo(@Nullable com.solvalio.live.entity.RankInfo RankInfo) {
        // Moves the property-change subscription for local field 0 to this RankInfo, so later
        // focus changes on it reach onChangeRankInfo.
        updateRegistration(0, RankInfo);
        this.rankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }
    @Override
    public void setRank(@Nullable int Rank) {
        this.rank = Rank;
        synchronized(this) {
            // Rank only selects the place avatar image, through mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable int UserId) {
        this.userId = UserId;
        synchronized(this) {
            // The user id only matters for hiding the follow buttons on the viewer's own row.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.solvalio.live.callback.ItemViewCallback Click) {
        this.clickHandler = Click;
        synchronized(this) {
            // No view mask includes 0x20; onItemClick reads the handler at tap time, so a new
            // handler takes effect without a redraw.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included header on the same lifecycle owner as this row.
        rankHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankInfo((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 1 :
                return onChangeRankHeader((GradeClickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankInfo(com.solvalio.live.entity.RankInfo RankInfo, int fieldId) {
        // _all means the whole object changed, so everything derived from rankInfo (bit 0x1) is
        // recomputed. A focus change sets only 0x40, which redraws just the button texts and
        // enabled state. Any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.focus) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankHeader(GradeClickBinding RankHeader, int fieldId) {
        // Only a whole-object change of the header marks bit 0x2. No view expression reads that
        // bit, but returning true still leads to a pass that ends with executeBindingsOn.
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
        // Snapshots and clears the flags under the lock; a setter that runs after this sets its
        // bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sex = this.score;
        com.solvalio.live.entity.RankInfo rankInfo = this.rankInfo;
        int rank = this.rank;
        int userId = this.userId;
        com.solvalio.live.callback.ItemViewCallback clickHandler = this.clickHandler;
        boolean rankInfoNull = false;
        boolean rankInfoNotNull = false;
        int rankHeaderVisibility = 0;

        // Bits above 0x80 set from here on exist only in the local copy. They record which branch
        // each test took, so later blocks compute only the values that branch uses.
        if ((dirtyFlags & 0xd5L) != 0) {
            if ((dirtyFlags & 0x95L) != 0) {
                // read rankInfo == null
                rankInfoNull = (rankInfo) == (null);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (rankInfoNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x95L) != 0) {
                    if (rankInfoNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                        // read rankInfo == null ? View.GONE : View.VISIBLE
                        rankHeaderVisibility = ((rankInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // read rankInfo != null
                rankInfoNotNull = (rankInfo) != (null);
                if (rankInfoNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (rankInfoNotNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }

        android.graphics.drawable.Drawable rankAvatarDrawable = null;
        // Only rank 1 is tested here: rank 1 shows second_avatar, and any other rank, 0 included,
        // shows third_avatar.
        if ((dirtyFlags & 0x88L) != 0) {
            // read rank == 1
            boolean rankSecond = (rank) == (1);
            if ((dirtyFlags & 0x88L) != 0) {
                if (rankSecond) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read rank == 1 ? @drawable/second_avatar : @drawable/third_avatar
            rankAvatarDrawable = ((rankSecond) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarView, R.drawable.second_avatar)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarView, R.drawable.third_avatar)));
        }

        // read rankInfo.focus == 0
        boolean rankInfoFocus0 = false;
        if ((dirtyFlags & 0x200L) != 0) {
            // Bit 0x200 is set above only when rankInfo was found non-null, so the focus value
            // here comes from the entry itself.
            rankInfoFocus0 = ((rankInfo != null) ? (rankInfo.getFocus()) : (0)) == (0);
        }
        // read rankInfo.vlevel
        int rankInfoVlevel = 0;
        // Bit 0x400 marks the non-null branch of the test under mask 0x81.
        if ((dirtyFlags & 0x400L) != 0 && rankInfo != null) {
            rankInfoVlevel = rankInfo.getVlevel();
        }
        // read rankInfo.contributionValue as a formatted number
        java.lang.String contributionString = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            long contributionValue = 0;
            if (rankInfo != null) {
                contributionValue = rankInfo.getContributionValue();
            }
            // The default-locale number format groups digits; for example, 1234567 becomes
            // 1,234,567 in an English locale.
            contributionString = DecimalFormat.getNumberInstance().format(contributionValue);
        }
        // read rankInfo.userid == userId
        boolean rankInfoSelf = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Compares the entry's user id with the viewer's; for example, getUserid 42 and userId
            // 42 mark the row as the viewer's own.
            rankInfoSelf = ((rankInfo != null) ? (rankInfo.getUserid()) : (0L)) == (userId);
        }
        // read rankInfo.nickName
        java.lang.String rankInfoNickName = null;
        if ((dirtyFlags & 0x20000000L) != 0 && rankInfo != null) {
            rankInfoNickName = rankInfo.getNickName();
        }

        java.lang.String levelViewFocusText = null;
        java.lang.String countViewFocusText = null;
        boolean focusEnabled = false;
        if ((dirtyFlags & 0xc1L) != 0) {
            // read rankInfo != null && rankInfo.focus == 0
            focusEnabled = ((rankInfoNotNull) ? (rankInfoFocus0) : (false));
            if (focusEnabled) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            levelViewFocusText = ((focusEnabled) ? (levelView.getResources().getString(R.string.facous)) : (levelView.getResources().getString(R.string.have_facous)));
            countViewFocusText = ((focusEnabled) ? (countView.getResources().getString(R.string.facous)) : (countView.getResources().getString(R.string.have_facous)));
        }

        java.lang.String nickNameText = null;
        int wealthLevel = 0;
        java.lang.String contributionText = null;
        if ((dirtyFlags & 0x81L) != 0) {
            // A null entry shows empty texts and level 0 instead of reading through null.
            nickNameText = ((rankInfoNotNull) ? (rankInfoNickName) : (""));
            wealthLevel = ((rankInfoNull) ? (0) : (rankInfoVlevel));
            contributionText = ((rankInfoNotNull) ? (contributionString) : (""));
        }

        // the follow buttons are hidden for an empty entry or for the user's own entry
        boolean followHidden = false;
        if ((dirtyFlags & 0x95L) != 0) {
            followHidden = ((rankInfoNull) ? (true) : (rankInfoSelf));
            if (followHidden) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000000L;
            }
        }

        boolean levelViewHidden = false;
        boolean countViewHidden = false;
        // Bits 0x400000 and 0x100000000 mark that follow is not hidden, so sex is consulted only
        // in that case.
        if ((dirtyFlags & 0x100400000L) != 0) {
            // read sex == 1
            levelViewHidden = (dirtyFlags & 0x400000L) != 0 && (sex) == (1);
            // read sex == 0
            countViewHidden = (dirtyFlags & 0x100000000L) != 0 && (sex) == (0);
        }

        int levelViewVisibility = 0;
        int countViewVisibility = 0;
        // Worked case: for a non-null entry of another user with sex 1, followHidden is false,
        // levelViewHidden true and countViewHidden false, so levelView is GONE and countView
        // VISIBLE. Sex 0 gives the reverse, and any other sex value shows both.
        if ((dirtyFlags & 0x95L) != 0) {
            levelViewHidden = ((followHidden) ? (true) : (levelViewHidden));
            countViewHidden = ((followHidden) ? (true) : (countViewHidden));
            if (levelViewHidden) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            if ((dirtyFlags & 0x95L) != 0) {
                if (countViewHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            levelViewVisibility = ((levelViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            countViewVisibility = ((countViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // nameView receives the formatted contribution and idView the nickname.
        if ((dirtyFlags & 0x81L) != 0) {
            this.rankHeader.setVlevel(wealthLevel);
            this.rankHeader.getRoot().setVisibility(rankHeaderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, contributionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idView, nickNameText);
        }
        // Listeners are attached only on a full refresh, that is after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.avatar.setOnClickListener(callback1);
            this.levelView.setOnClickListener(callback2);
            this.countView.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView, rankAvatarDrawable);
        }
        // Text and enabled state always change together, so a focus-only change (bit 0x40)
        // refreshes both buttons consistently.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, levelViewFocusText);
            this.levelView.setEnabled(focusEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewFocusText);
            this.countView.setEnabled(focusEnabled);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            this.levelView.setVisibility(levelViewVisibility);
            this.countView.setVisibility(countViewVisibility);
        }
        // Runs the included header's pending bindings after its level and visibility were set
        // above, so it draws them in this same pass.
        executeBindingsOn(rankHeader);
    }
    // callback impls
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // localize variables for thread safety
        // rankInfo
        com.solvalio.live.entity.RankInfo rankInfo = this.rankInfo;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.solvalio.live.callback.ItemViewCallback clickHandler = this.clickHandler;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);



        // The listener ids map to views as 1 avatar, 2 levelView and 3 countView. Each case passes
        // the tapped view and the rankInfo held at tap time, which may be null, to the current
        // handler, and does nothing when no handler is set.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull1 = false;
                // clickHandler
                com.solvalio.live.callback.ItemViewCallback clickHandler1 = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);



                if (clickHandlerJavaLangObjectNull1) {
                    if (clickHandler1 != null) {


                        clickHandler1.onItemClick(view, rankInfo);
                    }
                }
                break;
            }
            case 2: {
                if (clickHandlerJavaLangObjectNull) {
                    if (clickHandler != null) {


                        clickHandler.onItemClick(view, rankInfo);
                    }
                }
                break;
            }
            case 3: {
                if (clickHandlerJavaLangObjectNull) {
                    if (clickHandler != null) {


                        clickHandler.onItemClick(view, rankInfo);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
