/*
 * Binds a ranking screen. The first three list entries fill fixed top, second and third slots in
 * included layouts, a separate RankInfo drives a toolbar and three texts, and a loading flag and a
 * position set the empty view's visibility and an icon. Each setter and each observed object sets
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings takes those bits, derives
 * branch bits above them, writes only the views whose inputs changed, then runs the included
 * bindings. RankInfo objects taken from the list are registered as observed fields whenever their
 * slot is recomputed, so edits inside them come back through onFieldChange.
 */
package com.solvalio.live.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.callback.ItemViewCallback;
import com.solvalio.live.entity.RankInfo;

import java.text.DecimalFormat;
import java.util.List;

public class RankListBinding extends RankFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three contribution includes sit inside view 1 and get slots 8, 9 and 10, and the
        // wealth-level include sits inside view 4 and gets slot 11. Views with only an id follow
        // in slots 12 to 18 and the root is slot 0, which is why mapBindings is asked for 19
        // slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"item_contribution2", "item_contribution", "item_contribution2"},
            new int[] {8, 9, 10},
            new int[] {com.solvalio.live.R.layout.item_contribution2, com.solvalio.live.R.layout.item_contribution,
                com.solvalio.live.R.layout.item_contribution2});
        sIncludes.setIncludes(4, 
            new String[] {"wealth_level_layout"},
            new int[] {11},
            new int[] {com.example.component_common.R.layout.wealth_level_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.scroll, 12);
        sViewsWithIds.put(com.solvalio.live.R.id.crl_content, 13);
        sViewsWithIds.put(com.solvalio.live.R.id.recycler_view, 14);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_head, 15);
        sViewsWithIds.put(com.solvalio.live.R.id.crl_me_setting, 16);
        sViewsWithIds.put(com.solvalio.live.R.id.sw_rankcount, 17);
        sViewsWithIds.put(com.solvalio.live.R.id.empty_lock, 18);
    }

    public RankListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RankListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, ids 0 to 10 in onFieldChange. The view
        // arguments follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.solvotix.common.component.base.view.EmptyLayout) bindings[3]
            , (com.solvotix.common.component.base.view.EmptyLayout) bindings[18]
            , (com.example.component_common.binding.GradeClickBinding) bindings[11]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.solvalio.live.binding.RankItemBinding2) bindings[9]
            , (com.solvalio.live.binding.RankBinding) bindings[8]
            , (com.solvalio.live.binding.RankBinding) bindings[10]
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.Switch) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.iconView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x10000 replaces the all-ones initial value with the single bit that every
     * first-level mask in executeBindings includes, so one pass recomputes everything. The four
     * includes are invalidated as well so they rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        titleBar.invalidateAll();
        pkInfo.invalidateAll();
        bottomBar.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or any of the four includes still has work; the lock covers
     * only the read of the shared flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (pkInfo.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter and returns false for an id this layout does not
     * handle. The values for loading, position and userId are unboxed, so a null for any of them
     * throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.rankList == variableId) {
            setRankList((java.util.List<com.solvalio.live.entity.RankInfo>) variable);
        }
        else if (BR.rankInfo == variableId) {
            setRankInfo((com.solvalio.live.entity.RankInfo) variable);
        }
        else if (BR.userId == variableId) {
            setUserId((java.lang.Integer) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((com.solvalio.live.callback.ItemViewCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners of that property, then request a rebind. Loading uses bit 0x800, which
     * executeBindings reads through mask 0x10800.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setRankList(@Nullable java.util.List<com.solvalio.live.entity.RankInfo> RankList) {
        this.rankList = RankList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.rankList);
        super.requestRebind();
    }
    /**
     * updateRegistration(8) makes the new RankInfo the observed local field 8 and drops the
     * previous one. A later change inside the object then reaches onCurrentRankChanged and sets
     * the same 0x100 bit as this setter.
     */
    @Override
    public void setRankInfo(@Nullable com.solvalio.live.entity.RankInfo RankInfo) {
        updateRegistration(8, RankInfo);
        this.rankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }
    @Override
    public void setUserId(int UserId) {
        this.userId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.solvalio.live.callback.ItemViewCallback ItemClick) {
        this.itemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each include, so lifecycle-aware data they observe follows the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        pkInfo.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed local field to its handler. Each handler sets 1 shifted left by the local
     * id; for example, id 5 sets 0x20 and id 10 sets 0x400. The masks in executeBindings are built
     * from these bits, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.solvalio.live.binding.RankBinding) object, fieldId);
            case 1 :
                return onRankChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 2 :
                return onItemChanged((com.solvalio.live.binding.RankItemBinding2) object, fieldId);
            case 3 :
                return onCountChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 4 :
                return onFooterChanged((com.solvalio.live.binding.RankBinding) object, fieldId);
            case 5 :
                return onSecondRankChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 6 :
                return onContributionChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 7 :
                return onTopRankChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 8 :
                return onCurrentRankChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
            case 9 :
                return onLevelChanged((com.example.component_common.binding.GradeClickBinding) object, fieldId);
            case 10 :
                return onThirdRankChanged((com.solvalio.live.entity.RankInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit; a single-property change returns
     * false and leaves the flags alone. Every handler below follows the same rule.
     */
    private boolean onHeaderChanged(com.solvalio.live.binding.RankBinding HeaderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRankChanged(com.solvalio.live.entity.RankInfo RankItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(com.solvalio.live.binding.RankItemBinding2 Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(com.solvalio.live.entity.RankInfo CountItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(com.solvalio.live.binding.RankBinding FooterItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondRankChanged(com.solvalio.live.entity.RankInfo SecondRankItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onContributionChanged(com.solvalio.live.entity.RankInfo ContributionItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopRankChanged(com.solvalio.live.entity.RankInfo TopRankItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentRankChanged(com.solvalio.live.entity.RankInfo CurrentRankItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLevelChanged(com.example.component_common.binding.GradeClickBinding LevelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdRankChanged(com.solvalio.live.entity.RankInfo ThirdRankItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
        // next one; the local copy then collects derived branch bits above 0x10000.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass works from the same
        // values.
        boolean loading = this.loading;
        int position = this.position;
        List<RankInfo> rankList = this.rankList;
        RankInfo rankInfo = this.rankInfo;
        int userId = this.userId;
        ItemViewCallback itemClick = this.itemClick;

        int emptyVisibility = 0;
        // Mask 0x10800 is the full-invalidate bit plus the loading bit. While loading is true the
        // empty layout is GONE; when it is false the layout is VISIBLE.
        if ((dirtyFlags & 0x10800L) != 0) {
            if ((dirtyFlags & 0x10800L) != 0) {
                dirtyFlags |= loading ? 0x4000000000L : 0x2000000000L;
            }
            emptyVisibility = loading ? View.GONE : View.VISIBLE;
        }

        Drawable iconDrawable = null;
        // Position 0 picks treasure_bg_ranking, and any other position, such as 3, picks
        // treasurecount_bg_ranking.
        if ((dirtyFlags & 0x11000L) != 0) {
            boolean positionZero = position == 0;
            if ((dirtyFlags & 0x11000L) != 0) {
                dirtyFlags |= positionZero ? 0x10000000L : 0x8000000L;
            }
            iconDrawable = positionZero ? getDrawableFromResource(iconView, R.drawable.treasure_bg_ranking)
                    : getDrawableFromResource(iconView, R.drawable.treasurecount_bg_ranking);
        }

        boolean hasThirdRank = false;
        boolean hasTopRank = false;
        boolean hasSecondRank = false;
        // Mask 0x124ea joins the full-invalidate bit, the rankList bit and the six observed
        // rank-item bits. Each sub-mask below adds only the two bits of one slot; for example,
        // 0x12082 covers ids 1 and 7, the two registrations of the top item.
        if ((dirtyFlags & 0x124eaL) != 0) {
            // A null list counts as empty. With two entries, hasTopRank (2 > 0) and hasSecondRank
            // (2 > 1) are true and hasThirdRank (2 > 2) is false, so the third slot is bound to
            // null further down.
            int rankListSize = rankList != null ? rankList.size() : 0;
            if ((dirtyFlags & 0x12440L) != 0) {
                hasThirdRank = rankListSize > 2;
                if ((dirtyFlags & 0x12440L) != 0) {
                    dirtyFlags |= hasThirdRank ? 0x4000000L : 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x12082L) != 0) {
                hasTopRank = rankListSize > 0;
                if ((dirtyFlags & 0x12082L) != 0) {
                    dirtyFlags |= hasTopRank ? 0x400000L : 0x200000L;
                }
            }
            if ((dirtyFlags & 0x12028L) != 0) {
                hasSecondRank = rankListSize > 1;
                if ((dirtyFlags & 0x12028L) != 0) {
                    dirtyFlags |= hasSecondRank ? 0x1000000L : 0x800000L;
                }
            }
        }

        boolean rankInfoNull = false;
        boolean rankInfoNotNull = false;
        int toolbarVisibility = 0;
        // Mask 0x10100 is the full-invalidate bit plus the rankInfo bit. The bits set here gate
        // the later reads: 0x20000 allows the vlevel read, 0x40000000 the contribution format,
        // 0x400000000 the nickname and 0x1000000000 the ranking. None of these is set for a null
        // rankInfo.
        if ((dirtyFlags & 0x10100L) != 0) {
            rankInfoNull = rankInfo == null;
            rankInfoNotNull = rankInfo != null;
            if ((dirtyFlags & 0x10100L) != 0) {
                if (rankInfoNull) {
                    dirtyFlags |= 0x40000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x10100L) != 0) {
                if (rankInfoNotNull) {
                    dirtyFlags |= 0x40000000L | 0x400000000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x20000000L | 0x200000000L | 0x800000000L;
                }
            }
            toolbarVisibility = rankInfoNull ? View.GONE : View.VISIBLE;
        }

        int ranking = 0;
        boolean ranked = false;
        // Only a positive ranking counts as ranked, so 0 or a negative value leads to the
        // no_on_rank text further down.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            ranking = rankInfo != null ? rankInfo.getRanking() : 0;
            ranked = ranking > 0;
        }

        RankInfo secondRankItem = null;
        // Bit 0x1000000 is set only when the list has more than one entry, so index 1 is read only
        // when it exists. Registering the item as local field 5 here, and again as field 3 below,
        // routes later changes inside it back to the second slot's mask 0x12028.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (rankList != null) {
                secondRankItem = getFromList(rankList, 1);
            }
            updateRegistration(5, secondRankItem);
        }

        // Bit 0x20000 is set only for a non-null rankInfo, so otherwise this falls back to 0.
        int rankInfoVlevel = (dirtyFlags & 0x20000L) != 0 && rankInfo != null ? rankInfo.getVlevel() : 0;

        RankInfo topRankItem = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (rankList != null) {
                topRankItem = getFromList(rankList, 0);
            }
            updateRegistration(7, topRankItem);
        }

        String contributionText = null;
        // Formats with the default locale's number format, so a contributionValue of 1234567
        // becomes 1,234,567 in an English locale.
        if ((dirtyFlags & 0x40000000L) != 0) {
            long contributionValue = rankInfo != null ? rankInfo.getContributionValue() : 0L;
            contributionText = DecimalFormat.getNumberInstance().format(contributionValue);
        }

        String rankInfoNickName = (dirtyFlags & 0x400000000L) != 0 && rankInfo != null ? rankInfo.getNickName() : null;

        RankInfo thirdRankItem = null;
        // Same pattern as the second slot: index 2 is read only when the list has three or more
        // entries, and the item is observed as local field 10.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (rankList != null) {
                thirdRankItem = getFromList(rankList, 2);
            }
            updateRegistration(10, thirdRankItem);
        }

        // When rankInfo changed and is null, vlevel is reset to 0, the texts to empty strings and
        // ranked to false. When it did not change, these values are cleared but never written,
        // because the view updates below use the same mask.
        if ((dirtyFlags & 0x10100L) != 0) {
            if (rankInfoNull) {
                rankInfoVlevel = 0;
            }
            if (!rankInfoNotNull) {
                contributionText = "";
                rankInfoNickName = "";
                ranked = false;
            }
            if ((dirtyFlags & 0x10100L) != 0) {
                dirtyFlags |= ranked ? 0x100000000L : 0x80000000L;
            }
        } else {
            contributionText = null;
            rankInfoNickName = null;
            rankInfoVlevel = 0;
            ranked = false;
        }

        // Each slot is set to null when the list is too short, then observed again under a second
        // id (1, 3 or 6), so that id keeps tracking what the slot shows. With no relevant bit set,
        // the value is discarded and that slot's include is left untouched.
        long topRankDirty = dirtyFlags & 0x12082L;
        if (topRankDirty != 0) {
            if (!hasTopRank) {
                topRankItem = null;
            }
            updateRegistration(1, topRankItem);
        } else {
            topRankItem = null;
        }
        long secondRankDirty = dirtyFlags & 0x12028L;
        if (secondRankDirty != 0) {
            if (!hasSecondRank) {
                secondRankItem = null;
            }
            updateRegistration(3, secondRankItem);
        } else {
            secondRankItem = null;
        }
        long thirdRankDirty = dirtyFlags & 0x12440L;
        if (thirdRankDirty != 0) {
            if (!hasThirdRank) {
                thirdRankItem = null;
            }
            updateRegistration(6, thirdRankItem);
        } else {
            thirdRankItem = null;
        }

        // Reads getRanking again for the text, so a ranking of 5 shows as 5; bit 0x100000000 is
        // set only when ranked was true.
        String rankingText = (dirtyFlags & 0x100000000L) != 0
                ? String.valueOf(rankInfo != null ? rankInfo.getRanking() : ranking) : null;
        long rankInfoDirty = dirtyFlags & 0x10100L;
        if (rankInfoDirty != 0) {
            // without a positive ranking the "not on rank" text is shown
            if (!ranked) {
                rankingText = scoreText.getResources().getString(R.string.no_on_rank);
            }
        } else {
            rankingText = null;
        }

        if ((dirtyFlags & 0x10800L) != 0) {
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        // The toolbar's visibility and vlevel and the three texts are written together, only when
        // rankInfo changed or everything was invalidated.
        if (rankInfoDirty != 0) {
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
            this.toolbar.setVlevel(rankInfoVlevel);
            TextViewBindingAdapter.setText(this.titleText, contributionText);
            TextViewBindingAdapter.setText(this.nameText, rankInfoNickName);
            TextViewBindingAdapter.setText(this.scoreText, rankingText);
        }
        // The same position goes to the icon and to all three slot includes.
        if ((dirtyFlags & 0x11000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            this.pkInfo.setSex(position);
            this.titleBar.setScore(position);
            this.bottomBar.setScore(position);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.pkInfo.setClick(itemClick);
            this.titleBar.setClick(itemClick);
            this.bottomBar.setClick(itemClick);
        }
        if (topRankDirty != 0) {
            this.pkInfo.setRankInfo(topRankItem);
        }
        // The fixed ranks 0, 1 and 2 match the list indices whose items pkInfo, titleBar and
        // bottomBar receive. They never change, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.pkInfo.setRank(0);
            this.titleBar.setRank(1);
            this.bottomBar.setRank(2);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.pkInfo.setUserId(userId);
            this.titleBar.setUserId(userId);
            this.bottomBar.setUserId(userId);
        }
        if (secondRankDirty != 0) {
            this.titleBar.setRankInfo(secondRankItem);
        }
        if (thirdRankDirty != 0) {
            this.bottomBar.setRankInfo(thirdRankItem);
        }
        // The includes run their pending work last, after their inputs were set above, so they
        // bind the new values in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(pkInfo);
        executeBindingsOn(bottomBar);
        executeBindingsOn(toolbar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
