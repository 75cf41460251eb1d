/*
 * Binds one ranking row: avatar, nickname, formatted contribution value, an included wealth-level
 * badge and two buttons, facousView and haveFacousView. Each setter stores a value, ORs its dirty
 * bit under the instance lock and requests a rebind. setRankInfo also registers the RankInfo as
 * observed field 0, so its property changes return through onFieldChange. executeBindings
 * snapshots the bits and derives more bits that decide which getters run. It writes only views
 * whose inputs changed, then runs the included binding. Three PositionClickListeners, with
 * positions 1 to 3 and this binding as callback, lead to onItemClick.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.entity.RankInfo;

import java.text.DecimalFormat;

public class ItemContributionBinding extends com.solvalio.live.binding.RankItemBinding2 implements com.solvalio.live.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven matches the bindings array size. The wealth-level layout is included under the
        // root (slot 0) and takes slot 6, so its binding object arrives as bindings[6].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"wealth_level_layout"},
            new int[] {6},
            new int[] {com.example.component_common.R.layout.wealth_level_layout});
        // No view is found by ID. Slots 1 to 5 are tagged views with expressions, and the casts
        // below match them to avatarView (1), nicknameView (2), contributionView (3), facousView
        // (4) and haveFacousView (5).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallbackThird;
    @Nullable
    private final android.view.View.OnClickListener mClickCallbackSecond;
    @Nullable
    private final android.view.View.OnClickListener mClickCallbackFirst;

    public ItemContributionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemContributionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the observed RankInfo and local field 1 is the included wealth-level
        // binding. The view arguments follow RankItemBinding2's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (com.example.component_common.binding.GradeClickBinding) bindings[6]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view's layout marker is cleared once mapBindings has used it to locate the
        // view.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contributionView.setTag(null);
        this.facousView.setTag(null);
        this.haveFacousView.setTag(null);
        this.nicknameView.setTag(null);
        // Stores this binding on the root so the binding can be fetched back from the row view.
        setRootTag(root);
        // listeners
        mClickCallbackThird = new com.solvalio.live.listener.PositionClickListener(this, 3);
        mClickCallbackSecond = new com.solvalio.live.listener.PositionClickListener(this, 2);
        mClickCallbackFirst = new com.solvalio.live.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. Bit 0x80 is part of every input mask in executeBindings
                // (0xd5, 0x95, 0x81, 0xc1 and 0x80), so the next pass recomputes every expression
                // and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately to be
        // rebound in full.
        wealthLevelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, so callers that check this also
        // wait for the badge.
        if (wealthLevelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each branch casts the untyped value. sex, rank and userId are unboxed into int
            // setters, so each must be a non-null Integer.
            if (com.solvalio.live.BR.sex == variableId) {
                setSex((java.lang.Integer) variable);
            }
            else if (com.solvalio.live.BR.rankInfo == variableId) {
                setRankInfo((com.solvalio.live.entity.RankInfo) variable);
            }
            else if (com.solvalio.live.BR.rank == variableId) {
                setRank((java.lang.Integer) variable);
            }
            else if (com.solvalio.live.BR.userId == variableId) {
                setUserId((java.lang.Integer) variable);
            }
            else if (com.solvalio.live.BR.click == variableId) {
                setClick((com.solvalio.live.callback.ItemViewCallback) variable);
            }
        else {
            // Unknown IDs return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSex(int Sex) {
        this.sex = Sex;
        synchronized(this) {
            // Bit 0x4 only reaches masks 0xd5 and 0x95 and the sex tests behind them, so a new sex
            // value changes only the buttons' visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solvalio.live.BR.sex);
        super.requestRebind();
    }
    @Override
    public void setRankInfo(@Nullable RankInfo RankInfo) {
        // Registers the new RankInfo as observed field 0 in place of the previous one, so its
        // property changes arrive through onFieldChange.
        updateRegistration(0, RankInfo);
        this.mRankInfo = RankInfo;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new RankInfo recomputes the texts, the badge,
            // the button state and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solvalio.live.BR.rankInfo);
        super.requestRebind();
    }
    @Override
    public void setRank(int Rank) {
        this.rank = Rank;
    }
    @Override
    public void setUserId(int UserId) {
        this.userId = UserId;
        synchronized(this) {
            // Bit 0x10 only feeds mask 0x95. A new userId re-runs the userid comparison and the
            // button visibility and leaves the texts untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.solvalio.live.BR.userId);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.solvalio.live.callback.ItemViewCallback Click) {
        // No mask in executeBindings tests bit 0x20. Taps still use the new handler because
        // onItemClick reads this field at click time.
        this.clickHandler = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.solvalio.live.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included badge binding follows the same lifecycle.
        wealthLevelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot: 0 is the RankInfo registered in setRankInfo and 1 is
        // the included wealth-level binding. Returning true tells ViewDataBinding that the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRankInfo((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 1 :
                return onChangeWealthLevel((com.example.component_common.binding.GradeClickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankInfo(RankInfo RankInfo, int fieldId) {
        // BR._all means the whole object changed, so this is treated like a new RankInfo.
        if (fieldId == com.solvalio.live.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.solvalio.live.BR.focus) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to any other property ID are ignored and leave the row as it is.
        return false;
    }
    private boolean onChangeWealthLevel(com.example.component_common.binding.GradeClickBinding WealthLevel, int fieldId) {
        if (fieldId == com.solvalio.live.BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set by setters during the pass wait for the
            // next pass, while bits ORed into the local copy below only steer this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sex = this.sex;
        com.solvalio.live.entity.RankInfo rankInfo = this.mRankInfo;
        int userId = this.userId;
        com.solvalio.live.callback.ItemViewCallback clickHandler = this.clickHandler;
        boolean rankInfoJavaLangObjectNull = false;
        int wealthLevelVisibility = 0;
        boolean rankInfoJavaLangObjectNotNull = false;
        int rankInfoFocus = 0;
        boolean rankInfoFocusInt0 = false;
        int rankInfoVlevel = 0;
        long rankInfoContributionValue = 0;
        java.lang.String contributionValueText = null;
        long rankInfoUserid = 0;
        boolean rankInfoUseridUserId = false;
        java.lang.String rankInfoNickName = null;
        boolean facousViewEnabled = false;
        java.lang.String facousText = null;
        java.lang.String haveFacousText = null;
        java.lang.String nicknameText = null;
        int wealthLevelVlevel = 0;
        java.lang.String contributionText = null;
        boolean hideFacousButtons = false;
        boolean sexInt1 = false;
        boolean sexInt0 = false;
        boolean facousViewHidden = false;
        boolean haveFacousViewHidden = false;
        int facousViewVisibility = 0;
        int haveFacousViewVisibility = 0;

        // Mask 0xd5 covers rankInfo, sex, userId, rankInfo.focus and the full-pass bit. When only
        // click (0x20) or wealthLevel (0x2) is dirty, nothing in this block runs.
        if ((dirtyFlags & 0xd5L) != 0) {


                if ((dirtyFlags & 0x95L) != 0) {
                    // read rankInfo == null
                    rankInfoJavaLangObjectNull = (rankInfo) == (null);
                    // Only the non-null branch sets 0x400, and that bit is what lets getVlevel be
                    // read further down; the null branch leaves it clear.
                    if((dirtyFlags & 0x81L) != 0) {
                        if(rankInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // In the same way, 0x4000000 is set only for a non-null rankInfo and gates the
                    // userid comparison.
                    if((dirtyFlags & 0x95L) != 0) {
                        if(rankInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // A null rankInfo hides the whole wealth-level badge.
                    if ((dirtyFlags & 0x81L) != 0) {
                        // read rankInfo == null ? View.GONE : View.VISIBLE
                        wealthLevelVisibility = ((rankInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }

                // Bit 0x200 (focus) is set only when rankInfo is non-null, and so are 0x80000 and
                // 0x20000000 (contribution and nickname) under 0x81. As a result, each getter
                // below runs only on a real object.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // read rankInfo != null
                    rankInfoJavaLangObjectNotNull = (rankInfo) != (null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(rankInfoJavaLangObjectNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(rankInfoJavaLangObjectNotNull) {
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

        if ((dirtyFlags & 0x200L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.getFocus()
                    rankInfoFocus = rankInfo.getFocus();
                }
                // read rankInfo.getFocus() == 0
                rankInfoFocusInt0 = (rankInfoFocus) == (0);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.getVlevel()
                    rankInfoVlevel = rankInfo.getVlevel();
                }
        }
        // The number format uses the default locale and groups digits. In an English locale, a
        // contribution of 1234567 is shown as 1,234,567.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.getContributionValue()
                    rankInfoContributionValue = rankInfo.getContributionValue();
                }
                // read DecimalFormat.getNumberInstance().format(rankInfo.getContributionValue())
                contributionValueText = DecimalFormat.getNumberInstance().format(rankInfoContributionValue);
        }
        // The long userid is widened against the int userId, so 42L against 42 is true, and later
        // that result hides both buttons.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.getUserid()
                    rankInfoUserid = rankInfo.getUserid();
                }
                // read rankInfo.getUserid() == userId
                rankInfoUseridUserId = (rankInfoUserid) == (userId);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.getNickName()
                    rankInfoNickName = rankInfo.getNickName();
                }
        }

        // Enabled only when rankInfo exists and its focus is 0. A null rankInfo, or any nonzero
        // focus such as 1, disables both buttons and picks have_facous instead of facous.
        if ((dirtyFlags & 0xc1L) != 0) {
                // read rankInfo != null ? rankInfo.getFocus() == 0 : false
                facousViewEnabled = ((rankInfoJavaLangObjectNotNull) ? (rankInfoFocusInt0) : (false));
                // Both buttons get the same string and the same enabled state; only their
                // visibility differs, and that is decided further down.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(facousViewEnabled) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read facousViewEnabled ? @string/facous : @string/have_facous
                facousText = ((facousViewEnabled) ? 
                    (facousView.getResources().getString(com.solvalio.live.R.string.facous)) : 
                    (facousView.getResources().getString(com.solvalio.live.R.string.have_facous)));
                // read facousViewEnabled ? @string/facous : @string/have_facous
                haveFacousText = ((facousViewEnabled) ? 
                    (haveFacousView.getResources().getString(com.solvalio.live.R.string.facous)) : 
                    (haveFacousView.getResources().getString(com.solvalio.live.R.string.have_facous)));
        }
        // When rankInfo is null, the texts become empty strings and vlevel falls back to 0, so a
        // reused row clears instead of keeping old values.
        if ((dirtyFlags & 0x81L) != 0) {
                // read rankInfo != null ? rankInfo.getNickName() : ""
                nicknameText = ((rankInfoJavaLangObjectNotNull) ? (rankInfoNickName) : (""));
                // read rankInfo == null ? 0 : rankInfo.getVlevel()
                wealthLevelVlevel = ((rankInfoJavaLangObjectNull) ? (0) : (rankInfoVlevel));
                // read rankInfo != null ? DecimalFormat.getNumberInstance().format(rankInfo.getContributionValue()) : ""
                contributionText = ((rankInfoJavaLangObjectNotNull) ? (contributionValueText) : (""));
        }
        // Both buttons are hidden when there is no rankInfo or when the row's userid equals
        // userId; sex is consulted only otherwise.
        if ((dirtyFlags & 0x95L) != 0) {
                // read rankInfo == null ? true : rankInfo.getUserid() == userId
                hideFacousButtons = ((rankInfoJavaLangObjectNull) ? (true) : (rankInfoUseridUserId));
                if((dirtyFlags & 0x95L) != 0) {
                    if(hideFacousButtons) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
        }
        // The sex comparisons run only when the buttons are not already hidden. The hidden branch
        // sets 0x800000 and 0x80000000 instead of 0x400000 and 0x40000000.
        if ((dirtyFlags & 0x40400000L) != 0) {
                if ((dirtyFlags & 0x400000L) != 0) {
                    // read sex == 1
                    sexInt1 = (sex) == (1);
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    // read sex == 0
                    sexInt0 = (sex) == (0);
                }
        }
        // Cases with hideFacousButtons false: sex 1 hides facousView and shows haveFacousView, sex
        // 0 does the reverse, and any other value, such as 2, shows both.
        if ((dirtyFlags & 0x95L) != 0) {
                // read hideFacousButtons ? true : sex == 1
                facousViewHidden = ((hideFacousButtons) ? (true) : (sexInt1));
                // read hideFacousButtons ? true : sex == 0
                haveFacousViewHidden = ((hideFacousButtons) ? (true) : (sexInt0));
                if((dirtyFlags & 0x95L) != 0) {
                    if(facousViewHidden) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x95L) != 0) {
                    if(haveFacousViewHidden) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read facousViewHidden ? View.GONE : View.VISIBLE
                facousViewVisibility = ((facousViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read haveFacousViewHidden ? View.GONE : View.VISIBLE
                haveFacousViewVisibility = ((haveFacousViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x81L) != 0) {
                // The writes are grouped by the same masks, so each view is written only when an
                // input it depends on changed.
                this.wealthLevelBinding.getRoot().setVisibility(wealthLevelVisibility);
                this.wealthLevelBinding.setVlevel(wealthLevelVlevel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributionView, contributionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nicknameText);
        }
        // In the shown code, bit 0x80 is set only by invalidateAll, so the listeners are attached
        // on full passes and not re-set on ordinary updates.
        if ((dirtyFlags & 0x80L) != 0) {
                this.avatarView.setOnClickListener(mClickCallbackFirst);
                this.facousView.setOnClickListener(mClickCallbackSecond);
                this.haveFacousView.setOnClickListener(mClickCallbackThird);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.facousView.setEnabled(facousViewEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facousView, facousText);
                this.haveFacousView.setEnabled(facousViewEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.haveFacousView, haveFacousText);
        }
        if ((dirtyFlags & 0x95L) != 0) {
                this.facousView.setVisibility(facousViewVisibility);
                this.haveFacousView.setVisibility(haveFacousViewVisibility);
        }
        // Runs the included binding's pending bindings at the end of this pass, so the vlevel set
        // above is applied without waiting for that binding's own scheduled pass.
        executeBindingsOn(wealthLevelBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int positionIndex, android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.solvalio.live.callback.ItemViewCallback clickHandler = this.clickHandler;
        // rankInfo
        com.solvalio.live.entity.RankInfo rankInfo = mRankInfo;

        // Positions 1, 2 and 3 each forward the tapped view and the current RankInfo, which may be
        // null, to the handler. Any other position is ignored.
        switch (positionIndex) {
            case(1): {



                // With no handler stored, the tap is dropped.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onItemClick(view, rankInfo);
                }
                break;
            }
            case(2): {



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onItemClick(view, rankInfo);
                }
                break;
            }
            case(3): {



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onItemClick(view, rankInfo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankInfo
        flag 1 (0x2L): wealthLevel
        flag 2 (0x4L): sex
        flag 4 (0x10L): userId
        flag 5 (0x20L): click
        flag 6 (0x40L): rankInfo.focus
        flag 7 (0x80L): null
        flag 8 (0x100L): rankInfo != null ? rankInfo.getFocus() == 0 : false
        flag 9 (0x200L): rankInfo != null ? rankInfo.getFocus() == 0 : false
        flag 10 (0x400L): rankInfo == null ? 0 : rankInfo.getVlevel()
        flag 11 (0x800L): rankInfo == null ? 0 : rankInfo.getVlevel()
        flag 18 (0x40000L): rankInfo != null ? DecimalFormat.getNumberInstance().format(rankInfo.getContributionValue()) : ""
        flag 19 (0x80000L): rankInfo != null ? DecimalFormat.getNumberInstance().format(rankInfo.getContributionValue()) : ""
        flag 22 (0x400000L): hideFacousButtons ? true : sex == 1
        flag 23 (0x800000L): hideFacousButtons ? true : sex == 1
        flag 26 (0x4000000L): rankInfo == null ? true : rankInfo.getUserid() == userId
        flag 27 (0x8000000L): rankInfo == null ? true : rankInfo.getUserid() == userId
        flag 28 (0x10000000L): rankInfo != null ? rankInfo.getNickName() : ""
        flag 29 (0x20000000L): rankInfo != null ? rankInfo.getNickName() : ""
        flag 30 (0x40000000L): hideFacousButtons ? true : sex == 0
        flag 31 (0x80000000L): hideFacousButtons ? true : sex == 0
    flag mapping end*/
}
