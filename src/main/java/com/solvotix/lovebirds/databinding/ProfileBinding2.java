/*
 * Binds a screen's views to a User, an index count, an enabled flag and one shared click listener,
 * using Android data binding's dirty-flag scheme. Each observed setter stores its value, sets a
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots
 * and clears those bits, computes only the text, drawables and visibilities the bits touch, and
 * pushes them onto the views and the included titleBar layout. Thirty ClickForwarder instances
 * carry numeric source ids back into handleClick, which sends every click to the current
 * clickListener. invalidateAll runs at the end of construction and sets the bit that makes the
 * first pass wire the listeners and compute every value.
 */
package com.solvotix.lovebirds.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Binding;
import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.example.component_common.binding.GradeClickBinding;

/**
 * Implements ClickHandler so that each ClickForwarder created in the constructor can call back
 * into handleClick with its own source id.
 */
public class ProfileBinding2 extends ProfileBinding implements ClickForwarder.ClickHandler {

    /**
     * Describes the one included layout, which mapBindings inflates into a nested binding at slot
     * 37.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that get no bound values but still need a field on
     * the parent class; the slots run from 38 to 60.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 61 is the total slot count and must match the count passed to mapBindings in the public
        // constructor, or slot indexes would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        // Slot 1 is the parent view that hosts the include; the nested binding for that layout is
        // stored at index 37 of the bindings array.
        sIncludes.setIncludes(1,
                new String[]{"wealth_level_layout"},
                new int[]{37},
                new int[]{com.solvotix.logger.R.layout.wealth_level_layout});
        // Each put pairs a resource id with a fixed array index; the private constructor reads the
        // same index back, so changing one side without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.scroll_view, 38);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_fans_unread, 39);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.iv_apprenticeship_new, 40);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.ll_energy_integral, 41);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_energy, 42);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_energy_value, 43);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_integral, 44);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_integral_value, 45);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.cl_no_disturb, 46);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.sw_videochat_no_disturb, 47);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_video_price, 48);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.cl_videochat_try, 49);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.sw_videochat_try, 50);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_face, 51);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.v_sp_space, 52);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.img_energy_arrow, 53);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_energy_tip, 54);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.img_integral_arrow, 55);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_integral_tip, 56);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.img_mentor_arrow, 57);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.img_kefu_arrow, 58);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_qiyu_unread, 59);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_title, 60);
    }

    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Each forwarder field holds a ClickForwarder with a fixed source id; the number in the name
     * is that id, and executeBindings attaches each one to a single view.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener21;
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener24;
    @Nullable
    private final android.view.View.OnClickListener clickListener10;
    @Nullable
    private final android.view.View.OnClickListener clickListener22;
    @Nullable
    private final android.view.View.OnClickListener clickListener26;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener25;
    @Nullable
    private final android.view.View.OnClickListener clickListener19;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener20;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener17;
    @Nullable
    private final android.view.View.OnClickListener clickListener29;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener13;
    @Nullable
    private final android.view.View.OnClickListener clickListener30;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener18;
    @Nullable
    private final android.view.View.OnClickListener clickListener11;
    @Nullable
    private final android.view.View.OnClickListener clickListener15;
    @Nullable
    private final android.view.View.OnClickListener clickListener27;
    @Nullable
    private final android.view.View.OnClickListener clickListener23;
    @Nullable
    private final android.view.View.OnClickListener clickListener14;
    @Nullable
    private final android.view.View.OnClickListener clickListener28;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener16;
    @Nullable
    private final android.view.View.OnClickListener clickListener12;
    /**
     * Bit set of pending work. 0x1 is a change in the included titleBar, 0x2 index, 0x8 enabled,
     * 0x10 click, 0x20 user, and 0x100 a full invalidation; higher bits are only set during
     * executeBindings to record which branch was taken.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 61-slot array using
     * sIncludes and sViewsWithIds, then the private constructor takes the views out of it.
     */
    public ProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before delegation because Java cannot compute a local value ahead of
        // a this(...) call any other way.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the typed views to the base class, clears their tags, builds the click forwarders and
     * schedules a first full bind.
     */
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observable local fields; local field 0 is the included
        // titleBar, which onFieldChange checks for.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[35],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[32],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[33],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[46],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[36],
                (ConstraintLayout) bindings[49],
                (ImageView) bindings[53],
                (ImageView) bindings[55],
                (ImageView) bindings[58],
                (ImageView) bindings[57],
                (GradeClickBinding) bindings[37],
                (ImageView) bindings[40],
                (CircleImageView) bindings[2],
                (ImageView) bindings[4],
                (LinearLayout) bindings[41],
                (ImageView) bindings[14],
                (NestedScrollView) bindings[38],
                (Switch) bindings[47],
                (Switch) bindings[50],
                (TextView) bindings[5],
                (TextView) bindings[19],
                (DiaTextView) bindings[42],
                (DiaTextView) bindings[54],
                (DiaTextView) bindings[43],
                (TextView) bindings[51],
                (DiaTextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[39],
                (DiaTextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (DiaTextView) bindings[44],
                (TextView) bindings[22],
                (TextView) bindings[56],
                (DiaTextView) bindings[45],
                (TextView) bindings[18],
                (TextView) bindings[3],
                (TextView) bindings[59],
                (DiaTextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[60],
                (TextView) bindings[15],
                (TextView) bindings[48],
                (TextView) bindings[24],
                (View) bindings[52],
                (ImageView) bindings[7]);
        // mapBindings finds bound views by their tags; clearing each tag afterwards leaves the tag
        // free for other uses once the views are stored in fields.
        this.rowD.setTag(null);
        this.rowC.setTag(null);
        this.rowB.setTag(null);
        this.diaL.setTag(null);
        this.rowA.setTag(null);
        this.rowF.setTag(null);
        this.rowG.setTag(null);
        this.rowH.setTag(null);
        this.rowI.setTag(null);
        this.rowJ.setTag(null);
        this.rowK.setTag(null);
        this.rowM.setTag(null);
        this.rowN.setTag(null);
        this.rowO.setTag(null);
        this.rowP.setTag(null);
        this.rowQ.setTag(null);
        this.avatar.setTag(null);
        this.iconZ.setTag(null);
        this.iconB.setTag(null);
        // Slot 0 is the layout root; it is not a base class field, so this class keeps it in its
        // own field.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.textF.setTag(null);
        this.textG.setTag(null);
        this.textDa.setTag(null);
        this.textM.setTag(null);
        this.textU.setTag(null);
        this.textP.setTag(null);
        this.textQ.setTag(null);
        this.textR.setTag(null);
        this.textS.setTag(null);
        this.rowE.setTag(null);
        this.textX.setTag(null);
        this.textY.setTag(null);
        this.diaAa.setTag(null);
        this.textBa.setTag(null);
        this.diaO.setTag(null);
        this.textFa.setTag(null);
        this.iconHa.setTag(null);
        // Tags the root so that later lookups of the binding from this root view return this
        // instance.
        setRootTag(root);
        // Each forwarder holds this handler and an id from 1 to 30; executeBindings attaches them
        // to views only when bit 0x100 is set, so they are created before the invalidateAll call
        // that sets that bit.
        this.clickListener21 = new ClickForwarder(this, 21);
        this.clickListener9 = new ClickForwarder(this, 9);
        this.clickListener24 = new ClickForwarder(this, 24);
        this.clickListener10 = new ClickForwarder(this, 10);
        this.clickListener22 = new ClickForwarder(this, 22);
        this.clickListener26 = new ClickForwarder(this, 26);
        this.clickListener3 = new ClickForwarder(this, 3);
        this.clickListener25 = new ClickForwarder(this, 25);
        this.clickListener19 = new ClickForwarder(this, 19);
        this.clickListener7 = new ClickForwarder(this, 7);
        this.clickListener2 = new ClickForwarder(this, 2);
        this.clickListener8 = new ClickForwarder(this, 8);
        this.clickListener20 = new ClickForwarder(this, 20);
        this.clickListener1 = new ClickForwarder(this, 1);
        this.clickListener17 = new ClickForwarder(this, 17);
        this.clickListener29 = new ClickForwarder(this, 29);
        this.clickListener5 = new ClickForwarder(this, 5);
        this.clickListener13 = new ClickForwarder(this, 13);
        this.clickListener30 = new ClickForwarder(this, 30);
        this.clickListener6 = new ClickForwarder(this, 6);
        this.clickListener18 = new ClickForwarder(this, 18);
        this.clickListener11 = new ClickForwarder(this, 11);
        this.clickListener15 = new ClickForwarder(this, 15);
        this.clickListener27 = new ClickForwarder(this, 27);
        this.clickListener23 = new ClickForwarder(this, 23);
        this.clickListener14 = new ClickForwarder(this, 14);
        this.clickListener28 = new ClickForwarder(this, 28);
        this.clickListener4 = new ClickForwarder(this, 4);
        this.clickListener16 = new ClickForwarder(this, 16);
        this.clickListener12 = new ClickForwarder(this, 12);
        // Starts the first pass with every value dirty, so nothing is shown until a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters running on another thread while
        // executeBindings snapshots it.
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits; 0x100 alone is enough
            // because every mask tested in executeBindings contains it.
            mDirtyFlags = 256;
        }
        // The included layout is invalidated as well, so its own fields are also recomputed on the
        // next pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included titleBar has bindings
     * waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock so that the nested binding's own state is not read while this
        // object's monitor is held.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework; the integer ids are the BR ids of the
     * layout variables, and it returns false for any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            // The casts unbox their argument, so passing null for index, loading, enabled,
            // showBadge or vip throws NullPointerException.
            setIndex((int) variable);
        } else if (34 == variableId) {
            setLoading((boolean) variable);
        } else if (37 == variableId) {
            setEnabled((Boolean) variable);
        } else if (4 == variableId) {
            // A click of null is accepted; handleClick then ignores clicks and the titleBar
            // receives null.
            setClick((android.view.View.OnClickListener) variable);
        } else if (5 == variableId) {
            setUser((User) variable);
        } else if (20 == variableId) {
            setShowBadge((boolean) variable);
        } else if (36 == variableId) {
            setVip((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the count shown in textDa, then notifies observers and schedules a rebind.
     */
    @Override
    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            // Marks only the index-driven views, which are textDa's text and visibility.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers registered on this binding; super.requestRebind
        // then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Changing enabled only swaps the background drawable of rowN during the next pass.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Marks only rowN's background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Marks the click for the included layout. The forwarders read clickListener at click time,
            // so they always use the latest value even without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Any new user, including null, marks bit 0x20, which recomputes every user-driven text,
     * image, background and visibility together.
     */
    @Override
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized (this) {
            // One bit covers all user fields, so a change to a single property still rebinds all
            // of them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores the flag without setting a dirty bit, notifying or requesting a rebind.
     */
    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
    }

    /**
     * Stores the flag only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setVip(boolean Vip) {
        this.vip = Vip;
    }

    /**
     * Stores the flag only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
    }

    /**
     * The lifecycle owner is passed down so that the included binding can observe live data under
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included titleBar. Any other id is not observed and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((GradeClickBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Called when the included titleBar reports a change; it is reached only through local field 0
     * in onFieldChange.
     */
    private boolean onUserInfoChanged(GradeClickBinding WealthLevelLayout, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that the change mattered, so a rebind is
            // requested.
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It computes new values only for the groups whose dirty bits are
     * set, applies them, and then runs the included binding's pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under the lock means a setter that runs during this
        // pass sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that every view in this pass sees the same
        // values, even if a setter changes a field midway.
        int index = this.index;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener click = clickListener;
        User user = this.user;

        // These defaults are what the views receive when their inputs are absent; for example,
        // with user null the counts become "0" and the ID text becomes "ID:0".
        int flagRemoveCount = 0;
        String formattedIndexCount = null;
        boolean userIsMale = false;
        String valueOfIntUserSweetCounts = null;
        String userGetName = null;
        Drawable userIsMaleHeaderLayoutAndroidDrawableBgRadius = null;
        String concatUserYearYearText = null;
        Drawable enabledEntryLayout30Background = null;
        boolean indexGt0 = false;
        boolean indexGt99 = false;
        String valueOfIntIndexCount = null;
        String valueOfIntUserFansCounts = null;
        String valueOfIntUserFocusCounts = null;
        String idTextUserUserIDSUserUserId = null;
        String userUserPic = null;
        int userFansCounts = 0;
        int userUserId = 0;
        int userWithdrawShowFlag = 0;
        int userVlevel = 0;
        int userYear = 0;
        int userFocusCounts = 0;
        int userSweetCounts = 0;
        int userWithdrawShowFlagVisibility = 0;

        // Mask 0x102 is the index bit or a full invalidation; the index badge text and its
        // visibility are computed only then.
        if ((dirtyFlags & 0x102L) != 0) {
            // Two thresholds are used: above 0 the badge is shown, and above 99 the text is
            // capped.
            if (index > 0) {
                indexGt0 = true;
            } else {
                indexGt0 = false;
            }
            if (index > 99) {
                indexGt99 = true;
            } else {
                indexGt99 = false;
            }
            // These bits record which branch was taken; of all of them, only 0x8000 (index not
            // above 99) is read later, to decide whether the number is formatted.
            if ((dirtyFlags & 0x102L) != 0) {
                if (indexGt0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (indexGt99) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // A count of zero or less hides the badge with INVISIBLE, which keeps its layout
            // space; for example, index -3 gives "-3" but the badge is not shown.
            if (indexGt0) {
                flagRemoveCount = View.VISIBLE;
            } else {
                flagRemoveCount = View.INVISIBLE;
            }
        }
        // Mask 0x108 is the enabled bit or a full invalidation.
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The enabled flag picks between two drawable resources for rowN; the drawable is
            // resolved through rowN's context.
            if (enabled) {
                enabledEntryLayout30Background = ViewDataBinding.getDrawableFromResource(this.rowN,
                        com.yuntun.huayuanvideochat.R.drawable.bg_e0e0e0_0);
            } else {
                enabledEntryLayout30Background = ViewDataBinding.getDrawableFromResource(this.rowN,
                        com.yuntun.huayuanvideochat.R.drawable.bg_radius_top_e0e0e0_0);
            }
        }
        // Mask 0x120 is the user bit or a full invalidation; every user-derived value below is
        // computed in this block.
        if ((dirtyFlags & 0x120L) != 0) {
            // With a null user the getters are skipped and the zero, false and null defaults above
            // are used instead.
            if (user != null) {
                userFansCounts = user.getFansCounts();
                userGetName = user.getName();
                userUserPic = user.getUserPic();
                userUserId = user.getUserId();
                // isBoy decides the rowA background: true selects the bottom-radius drawable,
                // false the plain one.
                userIsMale = user.isBoy();
                userWithdrawShowFlag = user.getWithdrawShowFlag();
                userVlevel = user.getVlevel();
                userYear = user.getYear();
                userFocusCounts = user.getFocusCounts();
                userSweetCounts = user.getSweetCounts();
            }
            if ((dirtyFlags & 0x120L) != 0) {
                if (userIsMale) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Counts are turned into decimal strings; for example, 1200 fans becomes "1200", with
            // no grouping or abbreviation.
            valueOfIntUserFansCounts = String.valueOf(userFansCounts);
            // String.format uses the default locale; for example, userId 12345 gives "ID:12345".
            idTextUserUserIDSUserUserId = String.format("ID:%d", userUserId);
            if (userIsMale) {
                userIsMaleHeaderLayoutAndroidDrawableBgRadius = ViewDataBinding.getDrawableFromResource(this.rowA,
                        com.yuntun.huayuanvideochat.R.drawable.bg_radius_bottom_e0e0e0_0);
            } else {
                userIsMaleHeaderLayoutAndroidDrawableBgRadius = ViewDataBinding.getDrawableFromResource(this.rowA,
                        com.yuntun.huayuanvideochat.R.drawable.bg_e0e0e0_0);
            }
            // The year number is joined directly to the year string resource with no space; for
            // example, 25 becomes "25" followed by that resource text.
            concatUserYearYearText = "" + userYear
                    + this.textF.getResources().getString(com.yuntun.huayuanvideochat.R.string.year);
            valueOfIntUserFocusCounts = String.valueOf(userFocusCounts);
            valueOfIntUserSweetCounts = String.valueOf(userSweetCounts);
            if ((dirtyFlags & 0x120L) != 0) {
                if (userWithdrawShowFlag == 1) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Only a withdraw flag of exactly 1 shows rowE; 0 or any other value hides it with
            // INVISIBLE, which keeps its space.
            if (userWithdrawShowFlag == 1) {
                userWithdrawShowFlagVisibility = View.VISIBLE;
            } else {
                userWithdrawShowFlagVisibility = View.INVISIBLE;
            }
        }
        // The plain number is built only when the index is at most 99, so a capped count never
        // formats the full value.
        if ((dirtyFlags & 0x8000L) != 0) {
            valueOfIntIndexCount = String.valueOf(index);
        }
        // Worked cases: index 150 gives "99+" and the badge is visible; index 42 gives "42" and is
        // visible; index 0 gives "0" and is hidden.
        if ((dirtyFlags & 0x102L) != 0) {
            if (indexGt99) {
                formattedIndexCount = "99+";
            } else {
                formattedIndexCount = valueOfIntIndexCount;
            }
        }
        // 0x100 is only set by invalidateAll, so the listeners are wired once per full rebind
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full invalidation; after that, every click reaches
            // handleClick through the forwarder's fixed id.
            this.rowD.setOnClickListener(this.clickListener29);
            this.rowE.setOnClickListener(this.clickListener26);
            this.rowC.setOnClickListener(this.clickListener17);
            this.rowB.setOnClickListener(this.clickListener15);
            this.rowA.setOnClickListener(this.clickListener19);
            this.rowF.setOnClickListener(this.clickListener23);
            this.rowG.setOnClickListener(this.clickListener16);
            this.rowH.setOnClickListener(this.clickListener27);
            this.rowJ.setOnClickListener(this.clickListener28);
            this.rowK.setOnClickListener(this.clickListener25);
            this.rowM.setOnClickListener(this.clickListener20);
            this.rowN.setOnClickListener(this.clickListener24);
            this.rowO.setOnClickListener(this.clickListener21);
            this.rowP.setOnClickListener(this.clickListener22);
            this.rowQ.setOnClickListener(this.clickListener30);
            // The avatar and the other clickable views use the ids 1 to 14 and 18, while the row
            // containers use ids 15 to 30 except 18; handleClick treats every id the same way.
            this.avatar.setOnClickListener(this.clickListener1);
            this.iconZ.setOnClickListener(this.clickListener2);
            this.iconB.setOnClickListener(this.clickListener10);
            this.textG.setOnClickListener(this.clickListener14);
            this.diaL.setOnClickListener(this.clickListener6);
            this.textM.setOnClickListener(this.clickListener9);
            this.diaO.setOnClickListener(this.clickListener5);
            this.textP.setOnClickListener(this.clickListener8);
            this.textR.setOnClickListener(this.clickListener12);
            this.textS.setOnClickListener(this.clickListener11);
            this.textX.setOnClickListener(this.clickListener13);
            this.diaAa.setOnClickListener(this.clickListener4);
            this.textBa.setOnClickListener(this.clickListener7);
            this.textFa.setOnClickListener(this.clickListener18);
            this.iconHa.setOnClickListener(this.clickListener3);
        }
        // Applied in the same pass as the computation above, under the same 0x120 mask, so every
        // user-driven view changes together.
        if ((dirtyFlags & 0x120L) != 0) {
            ViewBindingAdapter.setBackground(this.rowA, userIsMaleHeaderLayoutAndroidDrawableBgRadius);
            // The vlevel is pushed into the included layout as a variable; it takes effect when
            // executeBindingsOn runs at the end of this method.
            this.titleBar.setVlevel(userVlevel);
            // Binding.bindImgUrl receives the user's picture URL, which is null when there is no
            // user.
            Binding.bindImgUrl(this.avatar, userUserPic);
            TextViewBindingAdapter.setText(this.textF, concatUserYearYearText);
            TextViewBindingAdapter.setText(this.diaL, valueOfIntUserFansCounts);
            TextViewBindingAdapter.setText(this.diaO, valueOfIntUserFocusCounts);
            TextViewBindingAdapter.setText(this.textQ, idTextUserUserIDSUserUserId);
            // rowE uses the visibility chosen from the withdraw flag; with a null user the flag is
            // 0, so the row is hidden.
            this.rowE.setVisibility(userWithdrawShowFlagVisibility);
            // A null name from a null user is passed straight to setText.
            TextViewBindingAdapter.setText(this.textY, userGetName);
            TextViewBindingAdapter.setText(this.diaAa, valueOfIntUserSweetCounts);
        }
        // rowN's background changes only when enabled changes or on a full invalidation.
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapter.setBackground(this.rowN, enabledEntryLayout30Background);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The included layout gets the listener object itself, not a forwarder. Replacing
            // clickListener therefore needs this rebind to reach it.
            this.titleBar.setClick(click);
        }
        // The text and visibility of the index badge are applied together, so a hidden badge still
        // holds the latest count.
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.textDa, formattedIndexCount);
            this.textDa.setVisibility(flagRemoveCount);
        }
        // Runs the included binding's pending work now, so the vlevel and click just set appear in
        // this same frame rather than on a later pass.
        executeBindingsOn(this.titleBar);
    }

    // Every clickable view forwards to the same click listener, whatever its source id
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the fixed id given to the forwarder that fired; any id outside 1 to 30
        // matches no case and the click is dropped.
        boolean localClickNonNull = false;
        // The thirty cases are identical: each reads the current clickListener, skips the call
        // when it is null, and otherwise calls onClick with the view that was clicked.
        switch (sourceId) {
            case 1: {
                // The current clickListener is read at click time, so changing the listener takes effect
                // without waiting for a rebind.
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Reading the field into a local before the null check means the check and the
                // call use the same listener object.
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 22: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 23: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 24: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 25: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 26: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 27: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 28: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            case 29: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 30 belongs to the forwarder attached to rowQ; like every other case, it passes
            // the clicked view so that the shared listener can tell which view fired.
            case 30: {
                android.view.View.OnClickListener localClick = this.clickListener;
                localClickNonNull = (localClick != null);
                if (localClickNonNull) {
                    localClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
