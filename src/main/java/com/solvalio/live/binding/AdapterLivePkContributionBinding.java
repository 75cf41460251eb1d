/*
 * Binds one row of a PK contribution ranking from a PkContribRankInfo and the current user id,
 * driving one text view and an included wealth-level badge. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind, and observable changes on the rank info reach onFieldChange
 * and set bits too. executeBindings takes and clears the bits under the lock, recomputes only the
 * values whose inputs changed, writes them to the views and then binds the badge.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.example.component_common.binding.WealthLevelBaseBinding;

public class AdapterLivePkContributionBinding extends PkContribRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root layout includes wealth_level_app_layout. Its binding lands in slot 2 and is
        // passed to the parent as rankBadge.
        sIncludes.setIncludes(0, new String[] {"wealth_level_app_layout"}, new int[] {2}, new int[] {com.example.component_common.R.layout.wealth_level_app_layout});
        // These ids put layout views in binding slots 3 to 6; slot 0 is the root, slot 1 is the
        // bound text view found by its tag, and slot 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dt_livepk_rank_order, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_energy, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public AdapterLivePkContributionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterLivePkContributionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 observes the rank info through updateRegistration, and
        // slot 1 is handled as the wealth-level binding in onFieldChange.
        super(bindingComponent, root, 2
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[3]
            , (com.example.component_common.binding.WealthLevelBaseBinding) bindings[2]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located these views, so the tags used to find them are cleared.
        this.rootView.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings includes it, so
                // each derived value is refreshed. It also replaces the all-ones start value of
                // mDirtyFlags. The other bits are 0x1 rank info, 0x2 badge, 0x4 user id and 0x8
                // rankInfo.isFocus.
                mDirtyFlags = 0x10L;
        }
        // The badge keeps its own dirty flags, so it must be invalidated separately.
        rankBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts even when this binding's own flags are clear.
        if (rankBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.rankInfo == variableId) {
                setRankInfo((com.solvalio.live.pk.entity.PkContribRankInfo) variable);
            }
            else if (BR.userId == variableId) {
                // The cast unboxes, so the value must be a non-null Integer.
                setUserId((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable PkContribRankInfo RankInfo) {
        // Moves the slot 0 observer to the new object, so its property notifications reach
        // onFieldChange.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rankBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeRankInfo((PkContribRankInfo) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeWealthLevel((WealthLevelBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A full change marks all of the rank info (0x1). An isFocus change marks only 0x8, which is
     * inside mask 0x19 but not 0x15, so it recomputes the text and the enabled state but not the
     * visibility. Any other field returns false and schedules nothing.
     */
    private boolean onChangeRankInfo(PkContribRankInfo rankInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.isFocus) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * A full change of slot 1 sets 0x2 and returns true, which leads to a rebind.
     */
    private boolean onChangeWealthLevel(WealthLevelBaseBinding wealthLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.solvalio.live.pk.entity.PkContribRankInfo rankInfo = this.rankInfo;
        java.lang.String followText = null;
        int userId = this.userId;
        boolean rankInfoUserIdUserId = true;
        int NicknameTextVISVIS = 0;
        // rankInfo.isFocus == 0
        boolean notFocused = false;
        long rankInfoUserId = 0L;

        // 0x1d covers rank info, user id, isFocus and full rebind; 0x19 (rank info, isFocus, full)
        // gates the text, and 0x15 (rank info, user id, full) gates the visibility.
        if ((dirtyFlags & 0x1dL) != 0) {
            // A null rank info counts as isFocus 0 and therefore as not focused.
            if ((dirtyFlags & 0x19L) != 0) {

                        // read rankInfo.isFocus == 0
                        notFocused = ((rankInfo) != (null) ? rankInfo.getIsFocus() : 0) == (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(notFocused) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // The first literal is used when not focused and the second otherwise.
                        // With isFocus 1 the view shows the second literal and is disabled.
                        followText = (notFocused) ? ("关注") : ("已关注");
            }
            // rankInfoUserId stays 0 when rank info is null.
            if ((dirtyFlags & 0x15L) != 0 && rankInfo != null) {

                        // read rankInfo.userId
                        rankInfoUserId = rankInfo.getUserId();
            }
        }
        // Example: with rank info user 42 and userId 42 the view is hidden, and with userId 7 it
        // is shown. With null rank info and userId 0, both values are 0 and the view is hidden.
        if ((dirtyFlags & 0x15L) != 0) {

                    // read rankInfo.userId == userId
                    if (rankInfoUserId != userId) {
                            rankInfoUserIdUserId = false;
                    }
            if((dirtyFlags & 0x15L) != 0) {
                if(rankInfoUserIdUserId) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // read rankInfo.userId == userId ? View.GONE : View.VISIBLE
                    NicknameTextVISVIS = (rankInfoUserIdUserId) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The view is enabled only while the row is not focused.
            this.nicknameText.setEnabled(notFocused);
            TextViewBindingAdapter.setText(this.nicknameText, followText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.nicknameText.setVisibility(NicknameTextVISVIS);
        }
        // Runs on every pass, after this binding's own views, so the badge applies its pending
        // changes even when none of this binding's bits were set.
        executeBindingsOn(rankBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
