/*
 * Concrete binding for the male-match layout: it maps 25 view slots, holds the left and right user
 * info and a click listener, and pushes each user info into its own included card. Setters record
 * a dirty bit and request a rebind. executeBindings takes the bits, attaches three position
 * callbacks on a full invalidation, updates only the card whose side changed, then lets both cards
 * run their own passes. Included cards report changes through onFieldChange, and taps on three
 * views return through onPositionClick to the current listener.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

/**
 * Dirty bits: 0x1 rightUserCard changed, 0x2 leftUserCard changed, 0x4 left user info, 0x8
 * right user info, 0x10 click listener, 0x20 full invalidation.
 */
public class VideochatMaleMatchFragmentBinding2 extends VideochatMaleMatchFragmentBinding implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 25 slots. The two match_user_info includes sit under rootLayout in slot 1, not under the
    // root FrameLayout in slot 0, and take slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, 
        new String[] {"match_user_info", "match_user_info"},
        new int[] {5, 6},
        new int[] {R.layout.match_user_info, R.layout.match_user_info});
    // Views found by id take slots 7 to 24. Slots 0 to 4 are the tagged views whose tags the
    // constructor clears; slot 4 is the beauty button and slot 24 the introduce text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_camera_prew, 7);
    sViewsWithIds.put(R.id.vv_camera_prew_layer, 8);
    sViewsWithIds.put(R.id.lv_match_sp, 9);
    sViewsWithIds.put(R.id.lv_match_start, 10);
    sViewsWithIds.put(R.id.tv_match_tip, 11);
    sViewsWithIds.put(R.id.mt_match_tip, 12);
    sViewsWithIds.put(R.id.img_male_match_layer, 13);
    sViewsWithIds.put(R.id.ll_match, 14);
    sViewsWithIds.put(R.id.match_statistics, 15);
    sViewsWithIds.put(R.id.hmv_one, 16);
    sViewsWithIds.put(R.id.hmv_two, 17);
    sViewsWithIds.put(R.id.hmv_three, 18);
    sViewsWithIds.put(R.id.ll_people_number_container, 19);
    sViewsWithIds.put(R.id.tv_people_number, 20);
    sViewsWithIds.put(R.id.tv_people_unit, 21);
    sViewsWithIds.put(R.id.tv_people_number_des, 22);
    sViewsWithIds.put(R.id.match_start_tip, 23);
    sViewsWithIds.put(R.id.tv_introduce, 24);
  }

  @NonNull
  private final android.widget.FrameLayout rootFrameLayout;
  @NonNull
  private final android.widget.TextView beautyFace;
  @Nullable
  private final View.OnClickListener maleMatchImageClickCallback;
  @Nullable
  private final View.OnClickListener matchTipClickCallback;
  @Nullable
  private final View.OnClickListener colorFilterImageClickCallback;

  public VideochatMaleMatchFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must have 25 entries to match sIncludes, because the private constructor reads
    // slots 0 to 24 from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private VideochatMaleMatchFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 becomes rightUserCard and slot 5 becomes leftUserCard. Keep the argument order
    // in step with the superclass constructor: many arguments share a type, so a swap would not
    // fail.
    super(bindingComponent, root, 2
      , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[7]
      , (com.solvalio.marqueeview.HorizontalMarqueeView) bindings[16]
      , (com.solvalio.marqueeview.HorizontalMarqueeView) bindings[18]
      , (com.solvalio.marqueeview.HorizontalMarqueeView) bindings[17]
      , (com.solvotix.common.component.base.view.LayerAnimationView) bindings[13]
      , (com.solvotix.onetonechat.databinding.UserInfoBaseBinding) bindings[6]
      , (com.solvotix.onetonechat.databinding.UserInfoBaseBinding) bindings[5]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.Space) bindings[9]
      , (com.airbnb.lottie.LottieAnimationView) bindings[10]
      , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[23]
      , (com.solvotix.common.component.base.view.MatchStatisticsView) bindings[15]
      , (com.solvotix.common.component.base.view.MarqueeTextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (com.solvotix.common.component.base.view.NumberAnimateTextView) bindings[20]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (android.view.View) bindings[8]
      );
    // mapBindings found these views and the root by their layout tags; clearing the tags frees
    // getTag for other code.
    this.colorFilterImage.setTag(null);
    this.rootLayout.setTag(null);
    this.matchingTopLayout.setTag(null);
    // beautyFace and the root FrameLayout have private fields only in this class, read from slots
    // 4 and 0.
    this.beautyFace = (android.widget.TextView) bindings[4];
    this.beautyFace.setTag(null);
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    this.rootFrameLayout.setTag(null);
    // Links this binding to root so it can be looked up again from the view.
    setRootTag(root);
    // Positions: 1 is colorFilterImage, 2 is matchingTopLayout, 3 is beautyFace. They are created
    // before invalidateAll() so the first pass can attach them.
    maleMatchImageClickCallback = new PositionClickListener(this, 2);
    matchTipClickCallback = new PositionClickListener(this, 3);
    colorFilterImageClickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x20 replaces pending bits. Every block in executeBindings tests
        // 0x20, so all of them run on the next pass.
        mDirtyFlags = 0x20L;
    }
    // Both cards are invalidated too, so a full rebind also redraws their views.
    leftUserCard.invalidateAll();
    rightUserCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding or either card still has bits set; the lock guards the read of
    // mDirtyFlags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (leftUserCard.hasPendingBindings()) {
        return true;
    }
    if (rightUserCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // BR.videochatUserInfo selects the left side and BR.rightUserInfo the right. Any other id
    // returns false, and a value of the wrong type fails the cast.
    boolean variableSet = true;
      if (BR.videochatUserInfo == variableId) {
          setUserInfo((UserInfo) variable);
      }
      else if (BR.rightUserInfo == variableId) {
          setMatchUserInfo((UserInfo) variable);
      }
      else if (BR.clickListener == variableId) {
          setClick((android.view.View.OnClickListener) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable UserInfo LeftUserInfo) {
    this.mLeftUserInfo = LeftUserInfo;
    synchronized(this) {
      // 0x4 selects only the push to leftUserCard.
      mDirtyFlags |= 0x4L;
    }
    // The notification uses BR.videochatUserInfo, the id that setVariable maps to this setter.
    notifyPropertyChanged(BR.videochatUserInfo);
    super.requestRebind();
  }
  @Override
  public void setMatchUserInfo(@Nullable UserInfo RightUserInfo) {
    this.mRightUserInfo = RightUserInfo;
    synchronized(this) {
      // 0x8 selects only the push to rightUserCard.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rightUserInfo);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The cards get the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    leftUserCard.setLifecycleOwner(lifecycleOwner);
    rightUserCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is rightUserCard and 1 is leftUserCard. Any other id requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeMatchUserInfoOne((com.solvotix.onetonechat.databinding.UserInfoBaseBinding) object, fieldId);
      case 1 :
        return onChangeMatchUserInfoTwo((com.solvotix.onetonechat.databinding.UserInfoBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMatchUserInfoOne(com.solvotix.onetonechat.databinding.UserInfoBaseBinding MatchUserInfoOne, int fieldId) {
    // Only a whole-object change (BR._all) sets 0x1 and returns true to schedule a rebind; other
    // field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMatchUserInfoTwo(com.solvotix.onetonechat.databinding.UserInfoBaseBinding MatchUserInfoTwo, int fieldId) {
    // Same rule, with bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // Sets 0x10, which no block in executeBindings tests. The three callbacks read mClickListener
    // on each tap, so a new listener takes effect without reattaching.
    this.mClickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen under one lock, so a setter running during the pass sets bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals after the bits are taken, so each block uses a single
    // value for the whole pass.
    com.solvotix.common.component.entity.UserInfo leftUserInfo = mLeftUserInfo;
    com.solvotix.common.component.entity.UserInfo rightUserInfo = mRightUserInfo;
    android.view.View.OnClickListener click = mClickListener;

    // Listeners are attached only on full invalidation. The invalidateAll call in the constructor
    // makes sure this runs on the first pass.
    if ((dirtyFlags & 0x20L) != 0) {
        this.colorFilterImage.setOnClickListener(colorFilterImageClickCallback);
        this.matchingTopLayout.setOnClickListener(maleMatchImageClickCallback);
        this.beautyFace.setOnClickListener(matchTipClickCallback);
    }
    // 0x28 is right (0x8) or full invalidation (0x20). For example, setMatchUserInfo alone gives
    // 0x8, which updates rightUserCard and leaves leftUserCard untouched.
    if ((dirtyFlags & 0x28L) != 0) {
        this.rightUserCard.setUserInfo(rightUserInfo);
    }
    // 0x24 is left (0x4) or full invalidation. The left user info goes to leftUserCard.
    if ((dirtyFlags & 0x24L) != 0) {
        this.leftUserCard.setUserInfo(leftUserInfo);
    }
    // A pass started by 0x1, 0x2 or 0x10 alone skips every block above and reaches only these
    // calls. They run the cards' pending bindings after any new user info has been pushed in.
    executeBindingsOn(leftUserCard);
    executeBindingsOn(rightUserCard);
  }
  /**
   * The initializer runs before the constructor body, whose invalidateAll() replaces this value
   * with 0x20.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void onPositionClick(int position, android.view.View view) {
    // All three positions forward the tapped view to the same listener, which must tell them apart
    // by the view. A null listener drops the tap, and any other position does nothing.
    switch (position) {
      case 1: {
        // verify clickListener is not null.
        View.OnClickListener clickListener = mClickListener;
        boolean listenerNotNull = clickListener != null;
        if (listenerNotNull) {
            clickListener.onClick(view);
        }
        break;
      }
      case 2: {
        // verify clickListener is not null.
        View.OnClickListener clickListener = mClickListener;
        boolean listenerNotNull1 = clickListener != null;
        if (listenerNotNull1) {
            clickListener.onClick(view);
        }
        break;
      }
      case 3: {
        // verify clickListener is not null.
        View.OnClickListener clickListener = mClickListener;
        boolean listenerNotNull2 = clickListener != null;
        if (listenerNotNull2) {
            clickListener.onClick(view);
        }
        break;
      }
    }
  }
}
