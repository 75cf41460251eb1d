/*
 * Binds a user profile screen's views to four inputs: a user record, a loading flag, a click
 * listener and a followed flag. Each setter stores its value, marks a dirty bit and asks for a
 * rebind. executeBindings then takes and clears all dirty bits under the lock, works out texts,
 * colours, drawables and visibilities, and writes only the groups whose bits were set. Every click
 * forwarder created here sends its click to handleClick, which passes it to the one shared click
 * listener. Four included child bindings receive lifecycle, invalidation and pending-binding calls
 * along with this binding, and their own bindings run at the end of each pass.
 */
package com.solvotix.lovebirds.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solvotix.common.component.base.view.DiaTextView;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.Binding;
import com.solvotix.lovebirds.listener.view.ClickForwarder;

import java.util.List;

/**
 * Concrete binding for the profile layout: it casts the mapped views into the parent's fields and
 * implements the click handler interface, so that every forwarder's source id comes back to
 * handleClick.
 */
public class UserCenterBinding extends UserProfileFragmentBinding implements ClickForwarder.ClickHandler {

    /**
     * Describes the included sub-layouts: for a container's binding slot, it gives the layout
     * names, the slots their bindings land in, and the layout resources.
     */
    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to binding slots for views that are found by id during mapping rather than
     * through a binding tag.
     */
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 64 equals the size of the bindings array that mapBindings fills, covering slots 0
        // through 63.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
            // The container in slot 1 holds one included layout, whose binding goes into slot 37
            // and is passed to the parent as the grade binding.
            INCLUDES.setIncludes(1, 
            new String[] {"wealth_level_layout"},
            new int[] {37},
            new int[] {com.solvotix.logger.R.layout.wealth_level_layout});
        // The container in slot 17 holds the same item layout three times, and their bindings go
        // into slots 38, 39 and 40. Each of these slots becomes one of the three avatar bindings
        // given to the parent.
        INCLUDES.setIncludes(17, 
            new String[] {"item_contribution3", "item_contribution3", "item_contribution3"},
            new int[] {38, 39, 40},
            new int[] {com.yuntun.huayuanvideochat.R.layout.item_contribution3,
                com.yuntun.huayuanvideochat.R.layout.item_contribution3,
                com.yuntun.huayuanvideochat.R.layout.item_contribution3});
            // Slots 41 to 63 are filled by id lookup. The constructor casts each one, such as 41
            // for the coordinator and 63 for the video layout, to the type the parent expects.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.solvotix.logger.R.id.coordinator, 41);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.scroll_view, 42);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.barrier_tag, 43);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_introduce_title, 44);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_contribution_title, 45);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.icon_contribution_arrow, 46);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_remark_text, 47);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_grade_text, 48);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.barrier, 49);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_gift_title, 50);
            sViewsWithIds.put(com.solvotix.logger.R.id.recycler_view, 51);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_send_gift_title, 52);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.send_recycler_view, 53);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.gift_group, 54);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.send_gift_group, 55);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.appBar_layout, 56);
            sViewsWithIds.put(com.solvotix.logger.R.id.iv_cover, 57);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.vp_cover, 58);
            sViewsWithIds.put(com.solvotix.logger.R.id.tv_indicate, 59);
            sViewsWithIds.put(com.solvotix.logger.R.id.toolbar, 60);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.ll_bar, 61);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_video_chat_promit, 62);
            sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.hvl_usercenter_uservideo, 63);
    }
    /**
     * Dirty bits for this binding. Bits 0x1 to 0x80 come from child or setter changes, and 0x100
     * comes from invalidateAll. Higher bits are only set on the local copy inside executeBindings
     * to record which branch was taken. The field starts with every bit set, but invalidateAll
     * resets it at the end of construction.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of branch bits for executeBindings. invalidateAll resets it to zero, so any
     * nonzero value comes from a later step inside the binding pass.
     */
    private long mDirtyFlagsExtra = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each of these listener fields is a ClickForwarder with a fixed source id from 1 to 20. It is
     * built once in the constructor and attached to its views only on the full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 64-slot array with views
     * and included bindings, using INCLUDES and the id table, before the private constructor casts
     * them.
     */
    public UserCenterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, INCLUDES, sViewsWithIds));
    }
    /**
     * Takes the mapped array, so every cast below depends on each slot holding a view of that
     * exact type. A slot whose layout changes must be updated here as well.
     */
    private UserCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the parent how many local observable fields to track; their changes come
        // back through onFieldChange with local ids 0 to 3. The slot order in this list must match
        // the parent's constructor parameters one for one.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[56]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[41]
            , (com.solvotix.common.component.base.view.FavorLayout) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[54]
            , (com.solvotix.common.component.widget.HotVideoLayout) bindings[63]
            , (android.widget.ImageView) bindings[46]
            , (com.example.component_common.binding.GradeClickBinding) bindings[37]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[29]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[10]
            , (com.solvotix.common.component.base.view.PhotoView) bindings[57]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (com.solvalio.live.binding.AvatarBinding) bindings[38]
            , (com.solvalio.live.binding.AvatarBinding) bindings[39]
            , (com.solvalio.live.binding.AvatarBinding) bindings[40]
            , (android.widget.LinearLayout) bindings[61]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (com.solvotix.common.component.widget.SliderViewGroupLayout) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[60]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[7]
            , (android.widget.TextView) bindings[50]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[19]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[21]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[22]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[62]
            , (com.solvotix.lovebirds.component.view.ScrollViewPager) bindings[58]
            );
        // Clears the tags that the mapping step read on each bound view, so the app can use these
        // views' tags itself.
        this.btName.setTag(null);
        this.btnFollow.setTag(null);
        this.buttons.setTag(null);
        this.viewFriendLashText.setTag(null);
        this.collapseLayout.setTag(null);
        this.content.setTag(null);
        this.favorLayout.setTag(null);
        this.ivGradeBg.setTag(null);
        this.viewFriendTvMovieNumber.setTag(null);
        this.sdvAvatar.setTag(null);
        this.sdvCover.setTag(null);
        this.shutdownBig.setTag(null);
        this.share.setTag(null);
        this.setting.setTag(null);
        this.shutdownSmall.setTag(null);
        this.startVoiceAnim.setTag(null);
        this.favorLayout.setTag(null);
        // The root layout from slot 0 is kept only here; the parent receives the other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVoiceEffect.setTag(null);
        this.viewFriendLadyNumber.setTag(null);
        this.viewFriendFollowNumber.setTag(null);
        this.viewFriendLashNumber.setTag(null);
        this.labelIntro.setTag(null);
        this.viewTvHeight.setTag(null);
        this.viewTvDetail.setTag(null);
        this.viewTvExtra.setTag(null);
        this.viewTvOnline.setTag(null);
        this.viewTvBlog.setTag(null);
        this.viewTvCompatibility.setTag(null);
        this.viewTvCompatibilityAlley.setTag(null);
        this.chatPrice.setTag(null);
        this.viewTvRank.setTag(null);
        this.viewTvLabel.setTag(null);
        this.viewTvHobby.setTag(null);
        this.viewTvSchool.setTag(null);
        this.viewTvCompany.setTag(null);
        this.viewFriendTvGender.setTag(null);
        // Links the binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickForwarder(this, 7);
        // The second argument is the source id that handleClick receives. Several ids share one
        // switch branch there, but each branch does the same thing.
        mCallback8 = new ClickForwarder(this, 8);
        mCallback9 = new ClickForwarder(this, 9);
        mCallback10 = new ClickForwarder(this, 10);
        mCallback19 = new ClickForwarder(this, 19);
        mCallback20 = new ClickForwarder(this, 20);
        mCallback13 = new ClickForwarder(this, 13);
        mCallback1 = new ClickForwarder(this, 1);
        mCallback2 = new ClickForwarder(this, 2);
        mCallback14 = new ClickForwarder(this, 14);
        mCallback11 = new ClickForwarder(this, 11);
        mCallback12 = new ClickForwarder(this, 12);
        mCallback17 = new ClickForwarder(this, 17);
        mCallback5 = new ClickForwarder(this, 5);
        mCallback6 = new ClickForwarder(this, 6);
        mCallback18 = new ClickForwarder(this, 18);
        mCallback15 = new ClickForwarder(this, 15);
        mCallback3 = new ClickForwarder(this, 3);
        mCallback4 = new ClickForwarder(this, 4);
        mCallback16 = new ClickForwarder(this, 16);
        // Runs last, after all fields and forwarders exist. It sets the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Requests a complete rebind: it sets only the full-refresh bit, which every write mask in
     * executeBindings includes, so every view group is written again. It also invalidates the four
     * included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every mask in executeBindings (0x110, 0x120,
                // 0x130, 0x140, 0x190) contains it. Zeroing the extra word drops branch bits left
                // over from earlier state.
                mDirtyFlags = 0x100L;
                mDirtyFlagsExtra = 0L;
        }
        // The child bindings are invalidated outside the lock, so this binding's lock is never
        // held while a child takes its own lock.
        ivGrade.invalidateAll();
        stateAvatar.invalidateAll();
        stateCover.invalidateAll();
        stateIntro.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or any included child still has unapplied changes. Its own
     * two words are checked under the lock, and the children are checked after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        // A child counts even when this binding is clean, because executeBindings also runs the
        // children's bindings.
        if (ivGrade.hasPendingBindings()) {
            return true;
        }
        if (stateAvatar.hasPendingBindings()) {
            return true;
        }
        if (stateCover.hasPendingBindings()) {
            return true;
        }
        if (stateIntro.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps the layout's variable ids to setters: 1 is the user record, 40 is loading, 4 is the
     * click listener and 20 is followed. It returns false for any other id, and then nothing
     * changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setUserInfo((com.solvotix.common.component.entity.UserInfo) variable);
        }
        else if (40 == variableId) {
            // The cast unboxes the object, so for ids 40 and 20 the variable must be a non-null
            // Boolean; null throws a NullPointerException.
            setLoading((boolean) variable);
        }
        else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setFollowed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the lifecycle owner on to all four included bindings, so their observed values follow
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ivGrade.setLifecycleOwner(lifecycleOwner);
        stateAvatar.setLifecycleOwner(lifecycleOwner);
        stateCover.setLifecycleOwner(lifecycleOwner);
        stateIntro.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the user record and sets bit 0x10. This bit feeds the masks 0x110, 0x130 and 0x190,
     * so a new user updates profile texts, tag and label styling, visibility rules and the status
     * text on chatPrice.
     */
    @Override
    public void setUserInfo(@Nullable com.solvotix.common.component.entity.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property id 1, the same id setVariable uses for this field, before
        // scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the flag and sets bit 0x20. That bit is in 0x120 (tag title) and 0x130 (icon and text
     * visibility), so the profile texts are not rewritten when only the loading flag changes.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Stores the listener and sets bit 0x40; only the 0x140 mask reads it, to pass the listener to
     * the grade binding. handleClick reads the field again on every click, so forwarders already
     * attached pick up the new listener without any rebind.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the flag and sets bit 0x80, which is in the 0x190 mask. The user block and the
     * chatPrice status are recomputed, and followed changes the result only when the user's active
     * state is 3.
     */
    @Override
    public void setFollowed(boolean Followed) {
        this.followed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the four observed children by local field id. Ids 0 to 2 are
     * cast to the avatar binding type and id 3 to the grade binding type, and any other id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableValue0Changed((com.solvalio.live.binding.AvatarBinding) object, fieldId);
            case 1 :
                return onObservableValue1Changed((com.solvalio.live.binding.AvatarBinding) object, fieldId);
            case 2 :
                return onObservableValue2Changed((com.solvalio.live.binding.AvatarBinding) object, fieldId);
            case 3 :
                // A wrong cast here would throw, so the local id order must match the order in
                // which the parent registers its observed fields.
                return onObservableStateChanged((com.example.component_common.binding.GradeClickBinding) object, fieldId);
        }
        // Returning false tells the base class this change did not dirty the binding, so no rebind
        // is scheduled for it.
        return false;
    }
    /**
     * Reacts only to field id 0, a change to the whole observed object, by setting bit 0x1 and
     * returning true. Any other field id is ignored and returns false.
     */
    private boolean onObservableValue0Changed(com.solvalio.live.binding.AvatarBinding ObservableValue0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the handler above, for local field 1 and bit 0x2.
     */
    private boolean onObservableValue1Changed(com.solvalio.live.binding.AvatarBinding ObservableValue1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for local field 2 and bit 0x4.
     */
    private boolean onObservableValue2Changed(com.solvalio.live.binding.AvatarBinding ObservableValue2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the grade child on local field 3 and bit 0x8. Only field id 0 marks the
     * binding dirty.
     */
    private boolean onObservableStateChanged(com.example.component_common.binding.GradeClickBinding ObservableState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. Later steps test bits that earlier steps set on the
     * local copy, so the order of the blocks matters. Each block either computes its values or
     * sets them to null or 0, and every write to a view is guarded by a mask that contains the
     * full-refresh bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Takes and clears both flag words in one locked step. A setter that runs during the pass
        // sets its bit again and causes another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0L;
        }
        // The inputs are read once into locals, so a setter running on another thread cannot
        // change them partway through the pass.
        UserInfo userInfo = this.userInfo;
        boolean loading = this.loading;
        View.OnClickListener click = this.click;
        boolean followed = this.followed;
        // 8 is the value of View.GONE; 0 (VISIBLE) and 4 (INVISIBLE) are also used as literals
        // below.
        int gone = 8;
        List<UserInfo.Tag> tags;
        int connectionRate;
        int hasTags;
        int thirdLabelVisibility;
        int schoolTextColor;
        int secondTagVisibility;
        String userPic;
        int levelTextColor;
        int hobbyTextColor;
        Drawable hobbyTextBackground;
        int noLabelsVisibility;
        int firstTagVisibility;
        int thirdTagVisibility;
        Drawable schoolTextBackground;
        int online;
        int sweetStarsVisibility;
        String yearText;
        String distance;
        int secondLabelVisibility;
        Drawable sexBackground;
        int vlevel;
        String sweetStars;
        int firstLabelVisibility;
        String connectionRateText;
        int tagsSize;
        String videoScore;
        Drawable levelTextBackground;
        String introduce;
        int isActive;
        String name;
        // 0x190 covers the user record, followed and full refresh. A followed change re-reads the
        // user here, because the online, busy and status work below needs isActive.
        if ((dirtyFlags & 0x190L) != 0L) {
            // The profile fields are re-read only for a user change or a full refresh, not for
            // followed alone.
            long userInfoDirty = dirtyFlags & 0x110L;
            if (userInfoDirty != 0L) {
                String year;
                int sex;
                List<UserInfo.Label> labels;
                // With a null user every field becomes 0 or null. Later this gives no labels or
                // tags, stars shown (since null is not "0") and a rate of 0.
                if (userInfo != null) {
                    sex = userInfo.getSex();
                    labels = userInfo.getLabels();
                    year = userInfo.getYear();
                    introduce = userInfo.getIntroduce();
                    userPic = userInfo.getUserPic();
                    sweetStars = userInfo.getSweetStars();
                    tags = userInfo.getTags();
                    videoScore = userInfo.getVideoScore();
                    name = userInfo.getName();
                    vlevel = userInfo.getVlevel();
                    distance = userInfo.getDistance();
                    connectionRate = userInfo.getConnectionRate();
                } else {
                    connectionRate = 0;
                    labels = null;
                    sex = 0;
                    sweetStars = null;
                    year = null;
                    introduce = null;
                    tags = null;
                    userPic = null;
                    videoScore = null;
                    vlevel = 0;
                    name = null;
                    distance = null;
                }
                int male;
                // sex 1 selects the boy icon; any other value, including 0 and unknown codes,
                // selects the girl icon. Tag colours use only sex == 0, so an unknown code such as
                // 2 gives the girl icon with the male tag style.
                if (sex == 1) {
                    male = 1;
                } else {
                    male = 0;
                }
                // sex 0 selects the female tag style
                int female;
                if (sex == 0) {
                    female = 1;
                } else {
                    female = 0;
                }
                yearText = String.valueOf(year);
                // The literal is compared against the field, so a null field gives false and the
                // stars stay visible. Only the exact text "0" hides them.
                boolean noSweetStars = "0".equals(sweetStars);
                // The rate text joins three parts: the call_pass_rote string, the number and the
                // percent string. A rate of 85 gives that prefix, then 85, then the percent text,
                // written into viewFriendTvMovieNumber.
                String connectionRatePrefix = viewFriendTvMovieNumber.getResources().getString(com.yuntun.huayuanvideochat.R.string.call_pass_rote)
                        + connectionRate;
                if (userInfoDirty != 0L) {
                    // The large constants are branch bits on the local copy and are never seen by
                    // callers. Here they record male or not, and below they record female or not,
                    // stars or not, and each label and tag count test.
                    dirtyFlags |= male != 0 ? 274877906944L : 137438953472L;
                }
                // Female and non-female each set their own bits in both words, so each later path
                // whose drawable or colour depends on sex is marked.
                if ((dirtyFlags & 0x110L) != 0L) {
                    long extraFlags;
                    long extraBit;
                    if (female != 0) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x100000000000L | 0x400000000000L | 0x1000000000000L;
                        extraFlags = dirtyFlagsExtra | 4L;
                        extraBit = 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x80000000000L | 0x200000000000L | 0x800000000000L;
                        extraFlags = dirtyFlagsExtra | 2L;
                        extraBit = 8192L;
                    }
                    dirtyFlagsExtra = extraFlags | extraBit;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= noSweetStars ? 262144L : 131072L;
                }
                int labelsSize;
                if (labels != null) {
                    labelsSize = labels.size();
                } else {
                    labelsSize = 0;
                }
                if (tags != null) {
                    tagsSize = tags.size();
                } else {
                    tagsSize = 0;
                }
                // Both branches load from viewFriendLadyNumber, which sets its background; only
                // the drawable chosen by the male flag differs.
                DiaTextView sexView;
                int sexIcon;
                if (male != 0) {
                    sexView = viewFriendLadyNumber;
                    sexIcon = com.solvotix.logger.R.drawable.hopa_icon_boy;
                } else {
                    sexView = viewFriendLadyNumber;
                    sexIcon = com.solvotix.logger.R.drawable.hopa_icon_girl;
                }
                sexBackground = ViewDataBinding.getDrawableFromResource(sexView, sexIcon);
                TextView colorView;
                int colorRes;
                // The three tag views share one scheme: female users get colorTagFemale text on
                // tag_bg_female, and every other value gets the male colour and background. Each
                // view's own resources are used to load its values.
                if (female != 0) {
                    colorView = this.viewTvSchool;
                    colorRes = com.yuntun.huayuanvideochat.R.color.colorTagFemale;
                } else {
                    colorView = this.viewTvSchool;
                    colorRes = com.yuntun.huayuanvideochat.R.color.colorTagMale;
                }
                schoolTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
                if (female != 0) {
                    levelTextBackground = ViewDataBinding.getDrawableFromResource(viewTvLabel,
                            com.yuntun.huayuanvideochat.R.drawable.tag_bg_female);
                } else {
                    levelTextBackground = ViewDataBinding.getDrawableFromResource(viewTvLabel,
                            com.yuntun.huayuanvideochat.R.drawable.tag_bg_male);
                }
                if (female != 0) {
                    levelTextColor = ViewDataBinding.getColorFromResource(viewTvLabel,
                            com.yuntun.huayuanvideochat.R.color.colorTagFemale);
                } else {
                    levelTextColor = ViewDataBinding.getColorFromResource(viewTvLabel,
                            com.yuntun.huayuanvideochat.R.color.colorTagMale);
                }
                if (female != 0) {
                    hobbyTextColor = ViewDataBinding.getColorFromResource(viewTvHobby,
                            com.yuntun.huayuanvideochat.R.color.colorTagFemale);
                } else {
                    hobbyTextColor = ViewDataBinding.getColorFromResource(viewTvHobby,
                            com.yuntun.huayuanvideochat.R.color.colorTagMale);
                }
                if (female != 0) {
                    hobbyTextBackground = ViewDataBinding.getDrawableFromResource(viewTvHobby,
                            com.yuntun.huayuanvideochat.R.drawable.tag_bg_female);
                } else {
                    hobbyTextBackground = ViewDataBinding.getDrawableFromResource(viewTvHobby,
                            com.yuntun.huayuanvideochat.R.drawable.tag_bg_male);
                }
                TextView backgroundView;
                int backgroundRes;
                if (female != 0) {
                    backgroundView = this.viewTvSchool;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.tag_bg_female;
                } else {
                    backgroundView = this.viewTvSchool;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.tag_bg_male;
                }
                schoolTextBackground = ViewDataBinding.getDrawableFromResource(backgroundView, backgroundRes);
                // 4 is INVISIBLE, so when the stars are the text "0", favorLayout and viewTvRank
                // hide but still take up their space.
                sweetStarsVisibility = noSweetStars ? 4 : 0;
                connectionRateText = connectionRatePrefix + viewFriendTvMovieNumber.getResources().getString(com.yuntun.huayuanvideochat.R.string.percent);
                int hasFirstLabel;
                // Labels drive three views in order: viewTvHeight for more than 0, viewTvDetail
                // for more than 1 and viewTvExtra for more than 2. For example, 2 labels show
                // Height and Detail and hide Extra.
                if (labelsSize > 0) {
                    hasFirstLabel = 1;
                } else {
                    hasFirstLabel = 0;
                }
                int hasSecondLabel;
                if (labelsSize > 1) {
                    hasSecondLabel = 1;
                } else {
                    hasSecondLabel = 0;
                }
                int hasThirdLabel;
                if (labelsSize > 2) {
                    hasThirdLabel = 1;
                } else {
                    hasThirdLabel = 0;
                }
                int hasSecondTag;
                if (tagsSize > 1) {
                    hasSecondTag = 1;
                } else {
                    hasSecondTag = 0;
                }
                // Tags map the same way onto viewTvLabel, viewTvHobby and schoolText, for counts above
                // 0, 1 and 2. Extra tags or labels beyond three are not shown.
                if (tagsSize > 0) {
                    hasTags = 1;
                } else {
                    hasTags = 0;
                }
                int hasThirdTag;
                if (tagsSize > 2) {
                    hasThirdTag = 1;
                } else {
                    hasThirdTag = 0;
                }
                // Each count test stores its result as a pair of local bits. Only the local copy
                // changes, and it is dropped when the method returns.
                if ((dirtyFlags & 0x110L) != 0L) {
                    long updatedFlags;
                    long addedBit;
                    if (hasFirstLabel != 0) {
                        updatedFlags = dirtyFlags | 0x4000000000000L;
                        addedBit = 72057594037927936L;
                    } else {
                        updatedFlags = dirtyFlags | 0x2000000000000L;
                        addedBit = 36028797018963968L;
                    }
                    dirtyFlags = updatedFlags | addedBit;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasSecondLabel != 0 ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasThirdLabel != 0 ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasSecondTag != 0 ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasTags != 0 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlagsExtra |= hasThirdTag != 0 ? 64L : 32L;
                }
                // viewTvBlog is the opposite of the first label: it is GONE when there is at least
                // one label and VISIBLE when there are none. So an empty or null label list shows
                // only viewTvBlog.
                noLabelsVisibility = hasFirstLabel != 0 ? 8 : 0;
                firstLabelVisibility = hasFirstLabel != 0 ? 0 : 8;
                secondLabelVisibility = hasSecondLabel != 0 ? 0 : 8;
                thirdLabelVisibility = hasThirdLabel != 0 ? 0 : 8;
                secondTagVisibility = hasSecondTag != 0 ? 0 : 8;
                firstTagVisibility = hasTags != 0 ? 0 : 8;
                if (hasThirdTag != 0) {
                    thirdTagVisibility = 0;
                } else {
                    thirdTagVisibility = 8;
                }
            } else {
                // Taken when only followed changed. These values are not written, because every
                // profile write needs 0x110, which is clear in this case.
                thirdTagVisibility = 0;
                schoolTextBackground = null;
                firstLabelVisibility = 0;
                thirdLabelVisibility = 0;
                sweetStarsVisibility = 0;
                tagsSize = 0;
                sexBackground = null;
                schoolTextColor = 0;
                secondTagVisibility = 0;
                yearText = null;
                introduce = null;
                tags = null;
                userPic = null;
                videoScore = null;
                vlevel = 0;
                name = null;
                distance = null;
                connectionRate = 0;
                sweetStars = null;
                levelTextBackground = null;
                levelTextColor = 0;
                hobbyTextColor = 0;
                hobbyTextBackground = null;
                secondLabelVisibility = 0;
                hasTags = 0;
                connectionRateText = null;
                noLabelsVisibility = 0;
                firstTagVisibility = 0;
            }
            // Read even when only followed changed, because online and the status work below need
            // the current active state.
            if (userInfo != null) {
                isActive = userInfo.getIsActive();
            } else {
                isActive = 0;
            }
            // Active state 1 means online. Further down, 2 means busy, 3 means video online, 4
            // means living, and any other value means offline.
            if (isActive == 1) {
                online = 1;
            } else {
                online = 0;
            }
            // 0x10000 and 0x10000000000000 mark online. 0x8000 and 0x8000000000000 mark offline,
            // and those two gate the busy check and the busy-background choice.
            if ((dirtyFlags & 0x190L) != 0L) {
                if (online != 0) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x8000000000000L;
                }
            }
        } else {
            // Without a user, followed or full-refresh change, every output here is null or 0. The
            // status text and background are not written in that case, because stateDirty is also
            // clear.
            sexBackground = null;
            yearText = null;
            connectionRateText = null;
            online = 0;
            distance = null;
            videoScore = null;
            vlevel = 0;
            sweetStarsVisibility = 0;
            userPic = null;
            isActive = 0;
            tagsSize = 0;
            tags = null;
            thirdTagVisibility = 0;
            levelTextBackground = null;
            sweetStars = null;
            name = null;
            secondLabelVisibility = 0;
            connectionRate = 0;
            firstLabelVisibility = 0;
            introduce = null;
            hasTags = 0;
            hobbyTextBackground = null;
            schoolTextBackground = null;
            secondTagVisibility = 0;
            firstTagVisibility = 0;
            schoolTextColor = 0;
            thirdLabelVisibility = 0;
            levelTextColor = 0;
            hobbyTextColor = 0;
            noLabelsVisibility = 0;
        }
        // 0x130 adds the loading bit to the user and full-refresh bits, so this block runs on any
        // of those changes.
        long loadingDirty = dirtyFlags & 0x130L;
        int notLoading;
        String tagTitle;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                long updatedFlags;
                long addedBit;
                if (loading) {
                    updatedFlags = dirtyFlags | 0x400000000L | 0x1000000000L;
                    addedBit = 4611686018427387904L;
                } else {
                    updatedFlags = dirtyFlags | 0x200000000L | 0x800000000L;
                    addedBit = 2305843009213693952L;
                }
                dirtyFlags = updatedFlags | addedBit;
            }
            // 0x120 leaves out the user bit, so the tag-title bits are set only on a loading
            // change or a full refresh.
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlagsExtra |= loading ? 1024L : 512L;
            }
            // notLoading selects the path that reads getIsLockMaster (bit 0x100000), and loading
            // selects the paths that read getIsInternship and the connection rate.
            if (!loading) {
                notLoading = 1;
            } else {
                notLoading = 0;
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                if (notLoading != 0) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlagsExtra |= 0x100L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlagsExtra |= 0x80L;
                }
            }
            // viewTvCompany's title is the my_tag string while loading and other_tag otherwise,
            // loaded from that view's resources.
            if ((dirtyFlags & 0x120L) != 0L) {
                Resources resources;
                int titleRes;
                if (loading) {
                    resources = viewTvCompany.getResources();
                    titleRes = com.yuntun.huayuanvideochat.R.string.my_tag;
                } else {
                    resources = viewTvCompany.getResources();
                    titleRes = com.yuntun.huayuanvideochat.R.string.other_tag;
                }
                tagTitle = resources.getString(titleRes);
            } else {
                tagTitle = null;
            }
        } else {
            // Without a loading-related change, notLoading stays 0, so the lockMaster path below
            // is not taken on this pass.
            tagTitle = null;
            notLoading = 0;
        }
        int internship;
        int showConnectionRate;
        int busy;
        int lockMaster;
        // The test passes if any bit was marked that reads a user field: offline (busy), not
        // loading (tags), loading (internship, connection rate) or the extra 0x80 tag path. If
        // none was marked, all four results stay 0.
        if ((dirtyFlags & 0x4008000c00108000L) == 0L && (dirtyFlagsExtra & 0x80L) == 0L) {
            internship = 0;
            showConnectionRate = 0;
            busy = 0;
            lockMaster = 0;
        } else {
            // isActive is read again from the user, because this block can run without the user
            // block above having run.
            if ((dirtyFlags & 0x8000000008000L) != 0L) {
                if (userInfo != null) {
                    isActive = userInfo.getIsActive();
                }
                if (isActive == 2) {
                    busy = 1;
                } else {
                    busy = 0;
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    if (busy != 0) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    if (busy != 0) {
                        dirtyFlagsExtra |= 0x1000L;
                    } else {
                        dirtyFlagsExtra |= 0x800L;
                    }
                }
            } else {
                busy = 0;
            }
            // The tag count is needed when not loading (0x800000000) and when loading (extra
            // 0x80). It falls back to the count from the user block only when the user or its tag
            // list is null.
            if ((dirtyFlags & 0x800000000L) != 0L || (dirtyFlagsExtra & 0x80L) != 0L) {
                if (userInfo != null) {
                    tags = userInfo.getTags();
                }
                if ((tags != null ? tags.size() : tagsSize) > 0) {
                    hasTags = 1;
                } else {
                    hasTags = 0;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasTags != 0 ? 4194304L : 2097152L;
                }
            }
            // Runs only when bit 0x100000 was set by the not-loading path, so lockMaster stays 0
            // whenever loading is true.
            if ((dirtyFlags & 0x100000L) != 0L) {
                int isLockMaster;
                if (userInfo != null) {
                    isLockMaster = userInfo.getIsLockMaster();
                } else {
                    isLockMaster = 0;
                }
                if (isLockMaster == 1) {
                    lockMaster = 1;
                } else {
                    lockMaster = 0;
                }
            } else {
                lockMaster = 0;
            }
            // Runs only on the loading path, which set 0x400000000. getIsInternship must return
            // exactly 1 for the close icon to show.
            if ((dirtyFlags & 0x400000000L) != 0L) {
                int isInternship;
                if (userInfo != null) {
                    isInternship = userInfo.getIsInternship();
                } else {
                    isInternship = 0;
                }
                if (isInternship == 1) {
                    internship = 1;
                } else {
                    internship = 0;
                }
            } else {
                internship = 0;
            }
            // 0x4000000000000000 is set only while loading. The rate is read from the user if
            // present, and otherwise taken from the user block's value.
            if ((dirtyFlags & 0x4000000000000000L) != 0L && (userInfo != null ? userInfo.getConnectionRate() : connectionRate) > 0) {
                showConnectionRate = 1;
            } else {
                showConnectionRate = 0;
            }
        }
        // The same 0x130 mask as loadingDirty, recomputed after the branch bits above were added.
        long visibilityDirty = dirtyFlags & 0x130L;
        int signatureTextVisibility;
        int tagThreeTextVisibility;
        int companyTextVisibility;
        int closeIconVisibility;
        int moreIconVisibility;
        // Visibility rules driven by loading. moreIcon shows only when not loading and
        // getIsLockMaster() is 1. closeIcon shows only when loading and getIsInternship() is 1.
        // viewFriendTvMovieNumber shows only when loading and the connection rate is above 0. tagThreeText
        // shows only when loading and the user has no tags. viewTvCompany shows when loading or when
        // the user has at least one tag.
        if (visibilityDirty != 0L) {
            // Clearing here keeps moreIcon hidden while loading even if lockMaster was computed on
            // an earlier path in this pass.
            if (notLoading == 0) {
                lockMaster = 0;
            }
            if (!loading) {
                internship = 0;
            }
            // showCompanyText must capture hasTags before the next steps, because hasTags is then
            // forced to 1 when not loading and would then always show the company text.
            int showCompanyText;
            if (loading) {
                showCompanyText = 1;
            } else {
                showCompanyText = hasTags;
            }
            if (!loading) {
                showConnectionRate = 0;
            }
            // hasTags is reused as the flag that hides tagThreeText. Forcing it to 1 when not
            // loading hides that view whatever the tag count is.
            if (notLoading != 0) {
                hasTags = 1;
            }
            // Each outcome again gets a pair of local branch bits. These bits do not change the
            // visibilities computed just below.
            if (visibilityDirty != 0L) {
                dirtyFlags |= lockMaster != 0 ? 1152921504606846976L : 576460752303423488L;
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                if (internship != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                if (showCompanyText != 0) {
                    dirtyFlagsExtra |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            long flagsDirty = dirtyFlags & 0x130L;
            if (flagsDirty != 0L) {
                if (showConnectionRate != 0) {
                    dirtyFlagsExtra |= 0x10000L;
                } else {
                    dirtyFlagsExtra |= 0x8000L;
                }
            }
            if (flagsDirty != 0L) {
                dirtyFlags |= hasTags != 0 ? 16384L : 8192L;
            }
            if (lockMaster != 0) {
                moreIconVisibility = 0;
            } else {
                moreIconVisibility = 8;
            }
            // The close icon (shutdownSmall) uses internship and the signature text
            // (viewFriendTvMovieNumber) uses the rate flag, and each is GONE when its flag is 0.
            closeIconVisibility = internship != 0 ? 0 : 8;
            signatureTextVisibility = showConnectionRate != 0 ? 0 : 8;
            // Visible only when hasTags is 0, which can happen only while loading with no tags.
            // For example, loading with 2 tags gives GONE, and loading with 0 tags gives VISIBLE.
            tagThreeTextVisibility = hasTags == 0 ? 0 : gone;
            companyTextVisibility = showCompanyText != 0 ? 0 : 8;
        } else {
            signatureTextVisibility = 0;
            closeIconVisibility = 0;
            moreIconVisibility = 0;
            companyTextVisibility = 0;
            tagThreeTextVisibility = 0;
        }
        int videoOnline;
        // Runs only on the offline, not-busy path (bit 0x20000000000 or extra 0x800). videoOnline
        // is true when isActive is 3.
        if ((dirtyFlags & 0x20000000000L) == 0L && (dirtyFlagsExtra & 0x800L) == 0L) {
            videoOnline = 0;
        } else {
            isActive = userInfo != null ? userInfo.getIsActive() : isActive;
            if (isActive == 3) {
                videoOnline = 1;
            } else {
                videoOnline = 0;
            }
            if ((dirtyFlagsExtra & 0x800L) != 0L) {
                dirtyFlags |= videoOnline != 0 ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                dirtyFlags |= videoOnline != 0 ? 4294967296L : 2147483648L;
            }
        }
        String livingText;
        Drawable livingBackground;
        // Runs only when videoOnline was false. living is true for isActive 4 and picks the living
        // text on online_live_state_bg; any other state picks off_line on offline_state_bg.
        if ((dirtyFlags & 0x80800000L) != 0L) {
            int living;
            if (isActive == 4) {
                living = 1;
            } else {
                living = 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                dirtyFlags |= living != 0 ? 18014398509481984L : 9007199254740992L;
            }
            long livingBackgroundDirty = dirtyFlags & 0x800000L;
            if (livingBackgroundDirty != 0L) {
                dirtyFlagsExtra |= living != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (living != 0) {
                    livingText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.living);
                } else {
                    livingText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.off_line);
                }
            } else {
                livingText = null;
            }
            if (livingBackgroundDirty != 0L) {
                TextView backgroundView;
                int backgroundRes;
                if (living != 0) {
                    backgroundView = this.chatPrice;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.online_live_state_bg;
                } else {
                    backgroundView = this.chatPrice;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.offline_state_bg;
                }
                livingBackground = ViewDataBinding.getDrawableFromResource(backgroundView, backgroundRes);
            } else {
                livingBackground = null;
            }
        } else {
            livingBackground = null;
            livingText = null;
        }
        Drawable stateBackground;
        String stateText;
        // Runs only for active state 3. followed picks the online text on online_state_bg;
        // otherwise it picks video_online on online_video_state_bg.
        if ((dirtyFlags & 0x101000000L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= followed ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                dirtyFlags |= followed ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                TextView backgroundView;
                int backgroundRes;
                if (followed) {
                    backgroundView = this.chatPrice;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.online_state_bg;
                } else {
                    backgroundView = this.chatPrice;
                    backgroundRes = com.yuntun.huayuanvideochat.R.drawable.online_video_state_bg;
                }
                stateBackground = ViewDataBinding.getDrawableFromResource(backgroundView, backgroundRes);
            } else {
                stateBackground = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (followed) {
                    stateText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.online);
                } else {
                    stateText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.video_online);
                }
            } else {
                stateText = null;
            }
        } else {
            stateText = null;
            stateBackground = null;
        }
        // Outside the video-online case the background falls back to the living/offline choice,
        // and without the not-busy path it becomes null here.
        if ((dirtyFlagsExtra & 0x800L) != 0L) {
            if (videoOnline == 0) {
                stateBackground = livingBackground;
            }
        } else {
            stateBackground = null;
        }
        // The text follows the same fallback as the background: video-online text for state 3,
        // otherwise living or off_line, and null if the not-busy path was not taken.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (videoOnline == 0) {
                stateText = livingText;
            }
        } else {
            stateText = null;
        }
        // Offline users in state 2 get the manglu string. For a user who is online this sets
        // stateText to null, and the online step below fills it in.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (busy != 0) {
                stateText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.manglu);
            }
        } else {
            stateText = null;
        }
        // On the offline path, state 2 uses busy_state_bg and other states keep the background
        // chosen above; when the user is online this is null until the next step.
        Drawable occupationTextBackground = (dirtyFlags & 0x8000L) != 0L
                ? busy != 0
                ? ViewDataBinding.getDrawableFromResource(this.chatPrice, com.yuntun.huayuanvideochat.R.drawable.busy_state_bg)
                : stateBackground : null;
        long stateDirty = dirtyFlags & 0x190L;
        // Online (state 1) sets the online text on online_state_bg last, overriding the rest.
        // Together: 1 online, 2 manglu, 3 online or video_online by followed, 4 living, and
        // anything else off_line, which includes a null user.
        if (stateDirty != 0L) {
            if (online != 0) {
                occupationTextBackground = ViewDataBinding.getDrawableFromResource(this.chatPrice,
                        com.yuntun.huayuanvideochat.R.drawable.online_state_bg);
            }
            if (online != 0) {
                stateText = this.chatPrice.getResources().getString(com.yuntun.huayuanvideochat.R.string.online);
            }
        } else {
            stateText = null;
            occupationTextBackground = null;
        }
        // Listeners are attached only on the full-refresh pass. The forwarders are final and look
        // up the current listener on each click, so attaching them again on other changes would
        // not change anything.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.btName.setOnClickListener(mCallback2);
            this.btnFollow.setOnClickListener(mCallback18);
            // mCallback16 is shared by buttons and chatPrice, and further down mCallback11 serves
            // both share and setting, so a source id alone does not tell these views apart.
            this.buttons.setOnClickListener(mCallback16);
            this.viewFriendLashText.setOnClickListener(mCallback17);
            this.collapseLayout.setOnClickListener(mCallback8);
            this.ivGradeBg.setOnClickListener(mCallback14);
            this.sdvAvatar.setOnClickListener(mCallback1);
            this.sdvCover.setOnClickListener(mCallback15);
            this.shutdownBig.setOnClickListener(mCallback10);
            this.share.setOnClickListener(mCallback11);
            this.shutdownSmall.setOnClickListener(mCallback3);
            this.startVoiceAnim.setOnClickListener(mCallback20);
            // Gives the three included avatar bindings their fixed positions 0, 1 and 2; these are
            // set once, on the full-refresh pass.
            this.stateAvatar.setRank(0);
            this.stateCover.setRank(1);
            this.stateIntro.setRank(2);
            this.favorLayout.setOnClickListener(mCallback13);
            this.tvVoiceEffect.setOnClickListener(mCallback19);
            this.viewTvCompatibility.setOnClickListener(mCallback7);
            this.viewTvCompatibilityAlley.setOnClickListener(mCallback9);
            this.viewTvRank.setOnClickListener(mCallback12);
            this.viewTvLabel.setOnClickListener(mCallback4);
            this.viewTvHobby.setOnClickListener(mCallback5);
            this.viewTvSchool.setOnClickListener(mCallback6);
            this.chatPrice.setOnClickListener(mCallback16);
            this.setting.setOnClickListener(mCallback11);
            // mCallback6 is shared by viewTvSchool, viewTvBlog, viewTvHeight and viewTvDetail; the
            // listener can tell them apart only by the view it receives.
            this.viewTvBlog.setOnClickListener(mCallback6);
            this.viewTvHeight.setOnClickListener(mCallback6);
            this.viewTvDetail.setOnClickListener(mCallback6);
        }
        // Writes every user-derived value, including the ones from the null-user defaults, so
        // clearing the user also clears these views.
        if ((dirtyFlags & 0x110L) != 0L) {
            this.favorLayout.setVisibility(sweetStarsVisibility);
            this.ivGrade.setVlevel(vlevel);
            // The rate text goes into viewFriendTvMovieNumber here, but its visibility is set in
            // the 0x130 group, which applies the loading rule.
            TextViewBindingAdapter.setText(this.viewFriendTvMovieNumber, connectionRateText);
            Binding.bindImgUrl(this.sdvAvatar, userPic);
            ViewBindingAdapter.setBackground(this.viewFriendLadyNumber, sexBackground);
            TextViewBindingAdapter.setText(this.viewFriendLadyNumber, yearText);
            TextViewBindingAdapter.setText(this.viewFriendFollowNumber, distance);
            TextViewBindingAdapter.setText(this.viewFriendLashNumber, videoScore);
            TextViewBindingAdapter.setText(this.labelIntro, introduce);
            this.viewTvHeight.setVisibility(firstLabelVisibility);
            this.viewTvDetail.setVisibility(secondLabelVisibility);
            this.viewTvExtra.setVisibility(thirdLabelVisibility);
            // The name is written into both viewTvOnline and viewFriendTvGender.
            TextViewBindingAdapter.setText(this.viewTvOnline, name);
            this.viewTvBlog.setVisibility(noLabelsVisibility);
            TextViewBindingAdapter.setText(this.viewTvRank, sweetStars);
            this.viewTvRank.setVisibility(sweetStarsVisibility);
            ViewBindingAdapter.setBackground(this.viewTvLabel, levelTextBackground);
            this.viewTvLabel.setTextColor(levelTextColor);
            this.viewTvLabel.setVisibility(firstTagVisibility);
            ViewBindingAdapter.setBackground(this.viewTvHobby, hobbyTextBackground);
            this.viewTvHobby.setTextColor(hobbyTextColor);
            this.viewTvHobby.setVisibility(secondTagVisibility);
            ViewBindingAdapter.setBackground(this.viewTvSchool, schoolTextBackground);
            this.viewTvSchool.setTextColor(schoolTextColor);
            this.viewTvSchool.setVisibility(thirdTagVisibility);
            TextViewBindingAdapter.setText(this.viewFriendTvGender, name);
        }
        // The grade binding receives the listener only on a click or full-refresh change;
        // handleClick does not go through it.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.ivGrade.setClick(click);
        }
        // All five visibilities here come from the loading and user rules above, so a change to
        // either one rewrites all of them together.
        if ((dirtyFlags & 0x130L) != 0L) {
            this.viewFriendTvMovieNumber.setVisibility(signatureTextVisibility);
            this.setting.setVisibility(moreIconVisibility);
            this.shutdownSmall.setVisibility(closeIconVisibility);
            this.viewTvCompatibility.setVisibility(tagThreeTextVisibility);
            this.viewTvCompany.setVisibility(companyTextVisibility);
        }
        // The status text and background are written together for user, followed or full-refresh
        // changes, so the pair always matches.
        if (stateDirty != 0L) {
            ViewBindingAdapter.setBackground(this.chatPrice, occupationTextBackground);
            TextViewBindingAdapter.setText(this.chatPrice, stateText);
        }
        // Only the loading flag and full refresh change the tag title, so a new user does not
        // rewrite it.
        if ((dirtyFlags & 0x120L) != 0L) {
            TextViewBindingAdapter.setText(this.viewTvCompany, tagTitle);
        }
        // Runs each child's pending bindings after this pass, so values set on them above, such as
        // vlevel and rank, take effect in the same frame.
        ViewDataBinding.executeBindingsOn(ivGrade);
        ViewDataBinding.executeBindingsOn(stateAvatar);
        ViewDataBinding.executeBindingsOn(stateCover);
        ViewDataBinding.executeBindingsOn(stateIntro);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 20 is listed in one of the two branches, and both branches do
        // the same thing. Any other id does nothing.
        switch(sourceId) {
            // Reads the listener into a local once, so a setClick on another thread cannot null it
            // between the check and the call.
            case 1: 
            case 18:
            case 3:
            case 6:
            case 9:
            case 14:
            case 17:
            case 20: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = this.click;


                // With no listener set the click is dropped quietly. With one set, it gets the
                // clicked view itself, which is how it can tell apart views that share a
                // forwarder.
                clickJavaLangObjectNull = click != null;
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // This branch matches the one above, reading the listener into a local and calling it
            // with the clicked view only when it is non-null.
            case 10:
            case 12:
            case 19:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 11:
            case 13:
            case 15:
            case 16: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = this.click;


                clickJavaLangObjectNull = click != null;
                if (clickJavaLangObjectNull) {




                    // The same listener gets the view for this group of source ids; nothing in the
                    // call passes on the source id.
                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
