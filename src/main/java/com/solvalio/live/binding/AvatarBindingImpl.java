/*
 * Binds an integer rank to two image views of the avatar layout. Rank 0 picks the first-place
 * avatar frame and rank icon, rank 1 the second-place pair, and any other value the third-place
 * pair. setRank stores the value, marks a dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the object lock and sets both drawables. Bit 0x1 means the
 * rank changed, and bit 0x2 means everything must be redrawn, as set by invalidateAll from the
 * constructor.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.BR;
import com.solvalio.live.R;

public class AvatarBindingImpl extends AvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the iv_head view to binding slot 3, which becomes the inherited avatarView; the
        // other slots are filled from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.ImageView rankIcon;

    public AvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-slot array: index 0 is the root layout,
        // 1 the avatar image, 2 the rank icon, and 3 the circular avatar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views while mapping, so they are cleared once the
        // views are held in fields.
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rankIcon = (android.widget.ImageView) bindings[2];
        this.rankIcon.setTag(null);
        setRootTag(root);
        // Forces the first pass to draw both images even if no rank was set; mRank then defaults
        // to 0, which shows the first-place pair.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already covers every view this
                // binding updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rank id is recognised; other ids return false so the caller can tell the
        // variable was not applied.
        if (BR.rank == variableId) {
            setRank((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRank(@Nullable int Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to clear the flags, so a
            // change that lands during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step; a setter call after this point sets
        // its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rank = mRank;
        boolean rankFirst = false;
        boolean rankSecond = false;
        android.graphics.drawable.Drawable rankIconSecondOrThird = null;
        android.graphics.drawable.Drawable avatarImageSecondOrThird = null;
        android.graphics.drawable.Drawable rankIconDrawable = null;
        android.graphics.drawable.Drawable avatarImageDrawable = null;

        // Mask 0x3 covers a rank change or a full refresh. The higher bits set below live only in
        // this local copy and record which branch is needed; for example, rank 2 sets 0x4 and
        // 0x100, so the rank == 1 test runs next.
        if ((dirtyFlags & 0x3L) != 0) {
                // read rank == 0
                rankFirst = (rank) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (rankFirst) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Reached only when rank is not 0, so the second-or-third choice is skipped for first
        // place.
        if ((dirtyFlags & 0x104L) != 0) {
                // read rank == 1
                rankSecond = (rank) == (1);
            if ((dirtyFlags & 0x4L) != 0) {
                if (rankSecond) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (rankSecond) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                    // read rank == 1 ? @drawable/icon_rank_second : @drawable/icon_rank_third
                    rankIconSecondOrThird = ((rankSecond) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(rankIcon, R.drawable.icon_rank_second)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(rankIcon, R.drawable.icon_rank_third)));
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    // read rank == 1 ? @drawable/second_avatar : @drawable/third_avatar
                    avatarImageSecondOrThird = ((rankSecond) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.second_avatar)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.third_avatar)));
            }
        }
        // Merges both tests. For rank 1, rankFirst is false and rankSecond is true, giving
        // icon_rank_second and second_avatar. For rank 5 both tests fail, so the third-place
        // drawables are used.
        if ((dirtyFlags & 0x3L) != 0) {
                // read rank == 0 ? @drawable/icon_rank_first : rank == 1 ? @drawable/icon_rank_second : @drawable/icon_rank_third
                rankIconDrawable = ((rankFirst) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(rankIcon, R.drawable.icon_rank_first)) : (rankIconSecondOrThird));
                // read rank == 0 ? @drawable/first_avatar : rank == 1 ? @drawable/second_avatar : @drawable/third_avatar
                avatarImageDrawable = ((rankFirst) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.first_avatar)) : (avatarImageSecondOrThird));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rankIcon, rankIconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
