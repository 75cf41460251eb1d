package com.solvalio.live.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.entity.RankInfo;
import com.solvotix.common.component.base.view.CircleImageView;
import com.example.component_common.binding.WealthLevelBaseBinding;

/**
 * Binds one ranking row from a RankInfo, the viewer's userId and the row's rankIndex, driving one
 * text view's text, enabled state, background and visibility. An included wealth level layout,
 * avatarFrame, is kept in step with the row. Each setter stores its value, sets a dirty bit and
 * requests a rebind, and RankInfo is also observed. executeBindings masks the collected bits so
 * only the bindings whose inputs changed run, then runs the included binding. Bits: 0x1 rankInfo,
 * 0x2 included layout, 0x4 userId, 0x8 rankIndex, 0x10 rankInfo.focus, 0x20 full rebind.
 */
public class RankItemBindingImpl2 extends RankItemBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The array has seven slots. The included wealth_level_app_layout sits inside slot 0, the
        // root, and is placed in slot 2, while the rank, head, nickname and energy views go to
        // slots 3 to 6 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"wealth_level_app_layout"},
                new int[] {2},
                new int[] {com.example.component_common.R.layout.wealth_level_app_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_energy, 6);
    }

    public RankItemBindingImpl2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RankItemBindingImpl2(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        // Local field count 2: slot 0 tracks rankInfo through updateRegistration, and slot 1 is
        // the included binding that onFieldChange handles.
        super(bindingComponent, root0, 2, (WealthLevelBaseBinding) bindings[2], (CircleImageView) bindings[4]
                , (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5]
                , (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView.setTag(null);
        this.setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full rebind recomputes all
                // four groups of bindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, and executeBindings ends by running it, so
        // both refresh in one pass.
        avatarFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone still counts as pending for the whole row.
        if (avatarFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.rankInfo == variableId) {
            setRankInfo((RankInfo) variable);
        } else if (BR.userId == variableId) {
            // userId and rankIndex are unboxed into int setters, so a null Integer for either
            // throws NullPointerException.
            setUserId((Integer) variable);
        } else if (BR.rankIndex == variableId) {
            setRankIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRankInfo(@Nullable RankInfo RankInfo) {
        // Moves observation from the previous RankInfo to this one, so this object's property
        // changes arrive in onFieldChange as index 0. Passing null stops observing.
        updateRegistration(0, RankInfo);
        this.rankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }
    @Override
    public void setUserId(int UserId) {
        this.userId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }
    @Override
    public void setRankIndex(int RankIndex) {
        this.rankIndex = RankIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rankIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object target, final int binding) {
        switch(index) {
            case 0 :
            return onRankInfoChanged((RankInfo) target, binding);
            case 1 :
            return onUserInfoChanged((WealthLevelBaseBinding) target, binding);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the included layout observes with the same lifecycle as the row.
        avatarFrame.setLifecycleOwner(owner);
    }

    /**
     * BR._all means any property may have changed, so the full 0x1 bit is set. BR.focus sets only
     * 0x10, which reruns the text and enabled state but not the userid check. Any other property
     * id returns false and causes no rebind.
     */
    private boolean onRankInfoChanged(RankInfo RankInfo, final int binding) {
        if (binding == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (binding == BR.focus) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChanged(WealthLevelBaseBinding UserInfo, final int binding) {
        if (binding == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankInfo rankInfoRankInfo = rankInfo;
        // These defaults are used when rankInfo is null: userid 0 and focus 0. With focus 0 the
        // text takes the not-yet-followed form and the view is enabled.
        long rankInfoUserid = 0;
        String rankInfoFocusTxt = null;
        boolean rankInfoIsFocus = false;
        int rankInfoFocus = 0;
        int rankIndex = this.rankIndex;
        int userId = this.userId;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean1 = false;
        Drawable scoreViewAndroidDrawableFollowContributionItemBgScoreViewAndroidDrawableFollowContributionCountItemBg = null;

        if ((dirtyFlags & 0x35L) != 0) {
            // 0x25 covers a rankInfo change, a userId change or a full rebind.
            if ((dirtyFlags & 0x25L) != 0) {
                if (rankInfoRankInfo != null) {
                    // read rankInfo.userid
                    rankInfoUserid = rankInfoRankInfo.getUserid();
                }
            }

            // 0x31 covers a rankInfo change, its focus property or a full rebind; only these can
            // change the focus text.
            if ((dirtyFlags & 0x31L) != 0) {
                if (rankInfoRankInfo != null) {
                    // read rankInfo.focus
                    rankInfoFocus = rankInfoRankInfo.getFocus();
                }

                // focus == 0: not followed yet, so the follow button is shown enabled
                rankInfoIsFocus = (((rankInfoFocus) == (0)) ? (true) : (false));
                if((dirtyFlags & 0x31L) != 0) {
                    if(rankInfoIsFocus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Picks one of two fixed labels using the same focus test that later sets the
                // enabled state.
                rankInfoFocusTxt = ((rankInfoIsFocus) ? ("\u5173\u6ce8") : ("\u5df2\u5173\u6ce8"));
            }
        }
        // The long userid is compared with the int userId after widening. For example, userid 42
        // and userId 42 give true, so the view is set to GONE below. With rankInfo null and userId
        // 0 the test is 0 == 0, so the view is hidden as well.
        if ((dirtyFlags & 0x25L) != 0) {


                // read safeUnbox(rankInfo.userid == userId)
                androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(rankInfoUserid == userId);
            if((dirtyFlags & 0x25L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x28 covers a rankIndex change or a full rebind; the background depends on rankIndex
        // alone.
        if ((dirtyFlags & 0x28L) != 0) {


                // read safeUnbox(rankIndex == 0)
                androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(rankIndex == 0);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // For example, rankIndex 0 gets follow_contribution_item_bg, and any other index gets
        // follow_contributioncount_item_bg.
        if((dirtyFlags & 0x28L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean1) {
                scoreViewAndroidDrawableFollowContributionItemBgScoreViewAndroidDrawableFollowContributionCountItemBg = getDrawableFromResource(scoreView, R.drawable.follow_contribution_item_bg);
            } else {
                scoreViewAndroidDrawableFollowContributionItemBgScoreViewAndroidDrawableFollowContributionCountItemBg = getDrawableFromResource(scoreView, R.drawable.follow_contributioncount_item_bg);
            }
        }
        // Text and enabled state are written under the same mask, so they always reflect the same
        // focus value.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.scoreView, rankInfoFocusTxt);
            this.scoreView.setEnabled(rankInfoIsFocus);
            }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.scoreView, scoreViewAndroidDrawableFollowContributionItemBgScoreViewAndroidDrawableFollowContributionCountItemBg);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // the follow button is hidden on the user's own entry
            this.scoreView.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxIntegerUserIdBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Runs the included layout's pending bindings in the same pass, after this row's own views
        // are updated.
        executeBindingsOn(avatarFrame);
    }
}
