/*
 * Binds one PK contribution rank row to a PkContribRankInfo: the focus text shows one of two
 * labels and is enabled only while the entry's isFocus is 0. setRankInfo stores the object,
 * registers it as local field 0 and marks bit 0x1. Later isFocus changes on that object arrive
 * through onFieldChange and mark 0x2, while invalidateAll marks 0x4. executeBindings takes the
 * flags and, when any of those bits is set, rereads isFocus and rewrites the text and enabled
 * state. The other views are only mapped by id and exposed through the base class.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;

public class AdapterPkHostContributionBinding extends PkContributionBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root and slot 1 is the focus
        // text, which is found through its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_energy, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdapterPkHostContributionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterPkHostContributionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the rank info. Views
        // are passed in the order the super constructor takes them, not in slot order, so
        // bindings[1] is the third argument.
        super(bindingComponent, root, 1
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.focusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit; 0x1 and 0x2 belong to the rank info object and its
                // isFocus property.
                mDirtyFlags = 0x4L;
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
        // Only the data variable is accepted; any other id returns false, which tells the caller
        // it was not set here.
        if (BR.data == variableId) {
            setRankInfo((com.solvalio.live.pk.entity.PkContribRankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable com.solvalio.live.pk.entity.PkContribRankInfo RankInfo) {
        // Registering before storing moves the change listener from the previous object to this
        // one, so isFocus changes on the new entry reach onRankFieldChanged; a null entry drops
        // the registration.
        updateRegistration(0, RankInfo);
        this.rankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot, so any other id means there is nothing to
        // handle.
        switch (localFieldId) {
            case 0 :
                return onRankFieldChanged((com.solvalio.live.pk.entity.PkContribRankInfo) object, fieldId);
        }
        return false;
    }
    private boolean onRankFieldChanged(com.solvalio.live.pk.entity.PkContribRankInfo Rank, int fieldId) {
        // A whole-object change counts like replacing the entry (0x1), and an isFocus change gets
        // its own bit (0x2). Other properties return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFocus) {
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
        com.solvalio.live.pk.entity.PkContribRankInfo rankInfo = this.rankInfo;
        boolean rankInfoIsFocusInt0 = false;
        java.lang.String rankInfoIsFocusIntVIntIsFocusFocusValue = null;
        int rankInfoIsFocus = 0;

        // 0x7 covers replacement, an isFocus change and invalidateAll, each of which can change
        // the label. With rankInfo null, isFocus stays 0 and the row shows the not-followed label.
        if ((dirtyFlags & 0x7L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.isFocus
                    rankInfoIsFocus = rankInfo.getIsFocus();
                }


                // read rankInfo.isFocus == 0
                rankInfoIsFocusInt0 = (rankInfoIsFocus) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(rankInfoIsFocusInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // not followed yet offers "follow", otherwise shows "followed"
                rankInfoIsFocusIntVIntIsFocusFocusValue = rankInfoIsFocusInt0 ? "\u5173\u6ce8" : "\u5df2\u5173\u6ce8";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusText, rankInfoIsFocusIntVIntIsFocusFocusValue);
            // Example: isFocus 0 gives the not-followed label and an enabled view. isFocus 1, or
            // any other nonzero value such as 2, gives the followed label and a disabled view.
            this.focusText.setEnabled(rankInfoIsFocusInt0);
        }
    }
}
