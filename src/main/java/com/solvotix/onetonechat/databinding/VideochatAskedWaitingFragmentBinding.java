/*
 * Binds a video-chat waiting screen to a user-info response and one click listener, and forwards
 * both to two included layouts. Setters store a value, OR a bit into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, runs only
 * the blocks they select, then lets the included bindings run their own passes. Changes reported
 * by the included bindings arrive through onFieldChange and set bits of their own, and taps on
 * imgAvatar and imgBadge come back through onPositionClick to whatever listener is current at that
 * moment.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.entity.VideochatUserInfo;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;

/**
 * Binds the asked-waiting layout. Dirty bits: 0x1 countdownLayout changed, 0x2
 * giftLayout changed, 0x8 userInfo, 0x10 click listener, 0x20 full
 * invalidation. Each block in executeBindings runs when its own bit or 0x20 is set.
 */
public class VideochatAskedWaitingFragmentBinding extends VideochatBaseBinding implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 17 is the size of the bindings array that mapBindings fills. Both includes hang under slot
    // 0, the root, and take slots 5 and 6, and the views found by id take slots 7 to 16.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"videochat_asked_comunication_fragment", "wealth_level_videochat_layout"},
        new int[] {5, 6},
        new int[] {R.layout.videochat_asked_comunication_fragment, R.layout.wealth_level_videochat_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.big_videochat_asked_view_container, 7);
    sViewsWithIds.put(R.id.big_videochat_asked_view_cameraclose_layer, 8);
    sViewsWithIds.put(R.id.vv_videochat_asked_waiting_layer, 9);
    sViewsWithIds.put(R.id.tv_videochat_asked_connect_tip, 10);
    sViewsWithIds.put(R.id.img_videochat_layer, 11);
    sViewsWithIds.put(R.id.tv_videochat_sweet, 12);
    sViewsWithIds.put(R.id.tv_videochat_asked_wait_tip, 13);
    sViewsWithIds.put(R.id.tv_videochat_asked_wait_cancel, 14);
    sViewsWithIds.put(R.id.tv_videochat_asked_wait_accept, 15);
    sViewsWithIds.put(R.id.tv_videochat_asked_trycard_tip, 16);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
  @Nullable
  private final View.OnClickListener firstActionClickCallback;
  @Nullable
  private final View.OnClickListener secondActionClickCallback;

  public VideochatAskedWaitingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 17-slot array that the private constructor casts
    // into fields, so its size must agree with sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private VideochatAskedWaitingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: the two included bindings that onFieldChange
    // reports as ids 0 and 1.
    super(bindingComponent, root, 2
      , (View) bindings[8]
      , (android.widget.FrameLayout) bindings[7]
      , (com.solvotix.common.component.base.view.LayerAnimationView) bindings[11]
      , (com.solvotix.onetonechat.databinding.LevelBaseBinding) bindings[6]
      , (com.solvotix.onetonechat.databinding.VideochatGiftBinding) bindings[5]
      , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
      , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
      , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
      , (TextView) bindings[10]
      , (TextView) bindings[16]
      , (TextView) bindings[15]
      , (TextView) bindings[14]
      , (TextView) bindings[13]
      , (android.widget.TextView) bindings[2]
      , (com.solvotix.common.component.base.view.DiaTextView) bindings[12]
      , (View) bindings[9]
      );
    // mapBindings found these views by their layout tags; clearing the tags leaves getTag free for
    // other code.
    this.imgBadge.setTag(null);
    this.imgAvatar.setTag(null);
    this.circleAvatar.setTag(null);
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    this.tvStatus.setTag(null);
    // Links this binding to the root view so it can be looked up again from the view.
    setRootTag(root);
    // Created before invalidateAll() so the first binding pass finds them assigned. Position 1 is
    // imgAvatar and 2 is imgBadge.
    firstActionClickCallback = new PositionClickListener(this, 1);
    secondActionClickCallback = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x20. Every block in
        // executeBindings tests 0x20, so nothing pending is skipped.
        mDirtyFlags = 0x20L;
    }
    // The included bindings are invalidated too, so a full rebind also reaches their views.
    giftLayout.invalidateAll();
    countdownLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work means a bit set here or in either included binding; the lock guards the read
    // against setters on other threads.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (giftLayout.hasPendingBindings()) {
        return true;
    }
    if (countdownLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare. A value of the wrong type fails the cast
    // with ClassCastException.
    boolean variableSet = true;
      if (BR.videochatUserInfo == variableId) {
          setVideochatUserInfo((VideochatUserInfo) variable);
      }
      else if (BR.userInfo == variableId) {
          setUserInfo((HttpGetUserInfoResponse) variable);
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
  public void setVideochatUserInfo(@Nullable VideochatUserInfo VideochatUserInfo) {
    // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings does
    // not read this field.
    this.mVideochatUserInfo = VideochatUserInfo;
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so they observe with the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    giftLayout.setLifecycleOwner(lifecycleOwner);
    countdownLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is countdownLayout and 1 is giftLayout. Any other id
    // requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutWealth((com.solvotix.onetonechat.databinding.LevelBaseBinding) object, fieldId);
      case 1 :
        return onChangeVideochatAskedComunicationFragment((com.solvotix.onetonechat.databinding.VideochatGiftBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVideochatAskedComunicationFragment(com.solvotix.onetonechat.databinding.VideochatGiftBinding VideochatAskedComunicationFragment, int fieldId) {
    // Only a change reported for BR._all sets 0x2 and returns true to schedule a rebind; any other
    // field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutWealth(com.solvotix.onetonechat.databinding.LevelBaseBinding LayoutWealth, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setUserInfo(@Nullable HttpGetUserInfoResponse UserInfo) {
    // Example: a new response sets 0x8. In executeBindings 0x8 & 0x28 is nonzero, so both
    // user-info blocks run, while 0x8 & 0x30 is zero, so the gift click is not pushed again.
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // Sets 0x10, which only the giftLayout.setClick block tests; imgAvatar and imgBadge pick up
    // the new value when they are tapped.
    this.mClick = Click;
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
      // Reading and clearing happen in one locked step, so a setter that runs during the pass sets
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userInfoNickName = null;
    java.lang.String userInfoHeadImage = null;
    android.view.View.OnClickListener cclickListener = mClick;
    int userInfoVlevel = 0;
    HttpGetUserInfoResponse userInfo = mUserInfo;

    if ((dirtyFlags & 0x28L) != 0) {
            // With a null response the three locals keep their defaults, so the views receive null
            // text, a null image URL and level 0.
            if (userInfo != null) {
                // read userInfo.nickName
                userInfoNickName = userInfo.getNickName();
                // read userInfo.headImage
                userInfoHeadImage = userInfo.getHeadImage();
                // read userInfo.vlevel
                userInfoVlevel = userInfo.getVlevel();
            }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.countdownLayout.setVlevel(userInfoVlevel);
        this.giftLayout.setUserInfo(userInfo);
        com.solvotix.common.component.util.Binding.bindImgUrl(this.circleAvatar, userInfoHeadImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, userInfoNickName);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.giftLayout.setClick(cclickListener);
    }
    // These are attached only on full invalidation. They read mClick at tap time, so a new
    // listener needs no reattaching.
    if ((dirtyFlags & 0x20L) != 0) {
        this.imgBadge.setOnClickListener(secondActionClickCallback);
        this.imgAvatar.setOnClickListener(firstActionClickCallback);
    }
    // The included bindings run after the new values are pushed into them, so their views reflect
    // this pass.
    executeBindingsOn(giftLayout);
    executeBindingsOn(countdownLayout);
  }
  /**
   * The initializer runs before the constructor body, whose invalidateAll() replaces this value
   * with 0x20 before any pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void onPositionClick(int position, android.view.View view) {
    // Both positions forward the tapped view to the same listener, which must tell them apart by
    // the view. A null listener drops the tap, and any other position does nothing.
    switch (position) {
      case 1: {
        // verify clickListener is not null.
        View.OnClickListener clickListener = mClick;
        boolean listenerNotNull = clickListener != null;
        if (listenerNotNull) {
            clickListener.onClick(view);
        }
        break;
      }
      case 2: {
        // verify clickListener is not null.
        View.OnClickListener clickListener = mClick;
        boolean listenerNotNull0 = clickListener != null;
        if (listenerNotNull0) {
            clickListener.onClick(view);
        }
        break;
      }
    }
  }
}
