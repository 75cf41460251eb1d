/*
 * Binds the live chat message screen to a loading flag, a UserInfo and a click listener. The
 * loading, userInfo and click setters record a dirty bit under the object lock and request a
 * rebind. executeBindings later takes and clears all bits at once, works out visibilities, a
 * drawable and text from that snapshot, and writes only the views whose bits were set. It then
 * runs the included wealth-level binding. Six PositionClickListener callbacks route clicks from
 * six views into onItemClick, which passes each one to the current click listener. The bits are
 * 0x1 for an included-layout change, 0x4 for loading, 0x8 for userInfo, 0x20 for click and 0x40
 * for a full invalidate.
 */
package com.solvalio.live.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.example.component_common.binding.UserInfoBaseBinding;

public class FragmentLiveChatMessageBinding extends UserProfileEditBinding
    implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots. The wealth-level layout is included inside view 2 and its
        // binding lands in slot 10, while slots 11 to 13 are found by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"wealth_level_databinding_layout"},
            new int[] {10},
            new int[] {com.example.component_common.R.layout.wealth_level_databinding_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 11);
        sViewsWithIds.put(R.id.et_message_input, 12);
        sViewsWithIds.put(R.id.lmr_message_list, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout8;
    @NonNull
    private final ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLiveChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLiveChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the included wealth-level binding, and its changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (EditText) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (UserInfoBaseBinding) bindings[10]
            , (ImageView) bindings[4]
            , (LoadMoreRecyclerView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (DiaTextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Tags on the views mapped through the bindings array are cleared once mapping is done,
        // and setRootTag then links this binding to the root view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.levelIconView.setTag(null);
        this.vipIconView.setTag(null);
        this.closeIconView.setTag(null);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.diaTextView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 6);
        // Each callback carries the position that onItemClick receives. Which view each callback
        // is attached to is decided in executeBindings.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // invalidateAll sets bit 0x40, so the first binding pass attaches the click listeners and
        // applies every derived value.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x4 falls inside the masks 0x44 and 0x4c, so a loading change refreshes the
            // level icon, the included binding's selected state and the three visibilities.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    /**
     * 绑定属性信息
     * @param userInfo userInfo
     */
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            // Bit 0x8 falls inside the masks 0x48 and 0x4c, so sex, vlevel and the sweet-star text
            // are read again and the visibilities are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean editable) {
        // The value is stored without a dirty bit or a rebind request, and executeBindings does
        // not read it.
        this.editable = editable;
    }
    /**
     * 绑定User
     * @param user user
     */
    @Override
    public void setUser(@Nullable User user) {
        // Stored without a dirty bit or a rebind request, and executeBindings does not read user.
        this.user = user;
    }
    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The click bit triggers no view update. The listeners read this.clickListener at click time, so a
            // new listener takes effect without a rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending if any own bit is set or if the included binding has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the other bits. Every mask that picks views to
                // update either includes 0x40 or is set from one that does.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so it reapplies all its values during this
        // binding's pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false, so the caller can tell the variable is not declared here.
            // Passing null for loading or editable throws when it is unboxed to boolean.
            if (BR.user == variableId) {
                setUser((User) variable);
            }
            else if (BR.loading == variableId) {
                setLoading((boolean) variable);
            }
            else if (BR.userInfo == variableId) {
                setUserInfo((UserInfo) variable);
            }
            else if (BR.editable == variableId) {
                setEditable((boolean) variable);
            }
            else if (BR.clickListener == variableId) {
                setClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed, and any other id is reported as
        // no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeLayout((UserInfoBaseBinding) object, fieldId);
    }
    private boolean onChangeIncludeLayout(UserInfoBaseBinding includeLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and per-property notifications from
        // the included binding return false.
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
        synchronized(this) {
            // Bits are copied and cleared under the lock. A setter that runs during this pass sets
            // fresh bits that cause another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one set of values.
        boolean loading = this.loading;
        UserInfo userInfo = this.userInfo;
        View.OnClickListener clickListener = this.clickListener;
        // 0x4c combines loading 0x4, userInfo 0x8 and full invalidate 0x40, and any of them needs
        // the three visibilities recomputed.
        long loadingDirty = dirtyFlags & 0x4cL;
        String userInfoSweetStars = null;
        Drawable levelIconDrawable;

        if (loadingDirty != 0) {
                // Of the bits set here, only 0x80, 0x800 and 0x80000 from the not-loading branch
                // are read later; they request the follow, lock-master and sweet-stars
                // visibilities. While loading, these bits are not set, and the loading block
                // further down fixes those visibilities instead.
                if (loading) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The icon is rebuilt only for loading or full invalidate. A userInfo-only change
                // leaves it null, and the apply step further down, guarded by the same 0x44 mask,
                // skips it.
                if ((dirtyFlags & 0x44L) != 0) {
                    levelIconDrawable = getDrawableFromResource(this.levelIconView, loading ? R.drawable.notice_delete : R.drawable.news_icon_more);
                }
                else {
                    levelIconDrawable = null;
                }
        }
        else {
            levelIconDrawable = null;
        }
        int vlevel = 0;
        int sex = 0;
        // This runs on a userInfo change or a full invalidate. With a null userInfo, vlevel and
        // sex stay 0 and the star text stays null.
        if ((dirtyFlags & 0x48L) != 0 && userInfo != null) {
            vlevel = userInfo.getVlevel();
            userInfoSweetStars = userInfo.getSweetStars();
            sex = userInfo.getSex();
        }
        int sweetStarsVisibility = 0;
        int followVisibility = 0;
        int lockMasterVisibility = 0;
        // 0x80880 is the union of the three request bits set above, so with the bits the setters
        // use, this block runs only when loading is false.
        if ((dirtyFlags & 0x80880L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (userInfo != null) {
                        userInfoSweetStars = userInfo.getSweetStars();
                    }
                // A null string does not match, so null or "12" gives VISIBLE, and only the exact
                // string "0" gives INVISIBLE.
                boolean noSweetStars = "0".equals(userInfoSweetStars);
                if (noSweetStars) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                sweetStarsVisibility = noSweetStars ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                boolean userInfoIsFollow = false;
                    if (userInfo != null) {
                        userInfoIsFollow = userInfo.isFollow();
                    }
                if (userInfoIsFollow) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                // A followed user hides the view but keeps its space with INVISIBLE. A null
                // userInfo counts as not followed, which gives VISIBLE.
                followVisibility = userInfoIsFollow ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                int userInfoIsLockMaster = 0;
                    if (userInfo != null) {
                        userInfoIsLockMaster = userInfo.getIsLockMaster();
                    }
                // Only the value 1 counts. Any other value, or a null userInfo, gives GONE.
                boolean isLockMaster = userInfoIsLockMaster == 1;
                if (isLockMaster) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                lockMasterVisibility = isLockMaster ? View.VISIBLE : View.GONE;
            }
        }
        // while loading, the user info views are hidden whatever the user info says
        if (loadingDirty != 0) {
            if (loading) {
                followVisibility = View.INVISIBLE;
                lockMasterVisibility = View.GONE;
                sweetStarsVisibility = View.GONE;
            }
        }
        else {
            // With no relevant bit set, the values reset to 0 but are not applied, because the
            // apply step further down checks the same mask.
            lockMasterVisibility = 0;
            followVisibility = 0;
            sweetStarsVisibility = 0;
        }

        // Listeners are attached only on a full invalidate, which the constructor triggers, and
        // the six callback objects never change afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(mCallback4);
            this.subtitleView.setOnClickListener(mCallback6);
            this.avatarView.setOnClickListener(mCallback1);
            this.levelIconView.setOnClickListener(mCallback3);
            this.vipIconView.setOnClickListener(mCallback5);
            this.hintView.setOnClickListener(mCallback2);
        }
        if (loadingDirty != 0) {
            // Worked case with loading false, a followed user, stars "0" and isLockMaster 1:
            // titleView is INVISIBLE, closeIconView VISIBLE and diaTextView INVISIBLE. With
            // loading true they become INVISIBLE, GONE and GONE.
            this.titleView.setVisibility(followVisibility);
            this.closeIconView.setVisibility(lockMasterVisibility);
            this.diaTextView.setVisibility(sweetStarsVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.levelIconView, levelIconDrawable);
            // The included binding's selected state follows loading.
            includedBinding.setSelected(loading);
        }
        // This step is gated by the userInfo or invalidate bits, and the text is the same
        // sweet-star string tested for visibility above.
        if ((dirtyFlags & 0x48L) != 0) {
            includedBinding.setSex(sex);
            includedBinding.setVlevel(vlevel);
            TextViewBindingAdapter.setText(this.diaTextView, userInfoSweetStars);
        }
        // Runs the included binding's pending bindings after its sex, vlevel and selected values
        // have been set above, so they take effect in this pass.
        executeBindingsOn(includedBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Positions map to views as set in executeBindings: 1 avatarView, 2 hintView, 3
        // levelIconView, 4 titleView, 5 vipIconView and 6 subtitleView. Every case passes the
        // clicked view to the same listener, so the listener tells them apart by view. Any other
        // position is ignored, and a null listener turns the click into a no-op.
        switch(position) {
        case 1: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            boolean hasClickListener = false;
            View.OnClickListener clickListener = this.clickListener;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        default:
            break;
        }
    }
}
