/*
 * Binds the rank screen. An unread count drives the badge text and visibility, a click listener
 * receives clicks on the more icon, and a reservation countdown layout is included in the root.
 * The setters mark bit 0x2 for position or 0x4 for click and request a rebind; 0x8 is a full
 * invalidate and 0x1 a whole change of the countdown binding. executeBindings copies and clears
 * the bits, updates the badge only when 0x2 or 0x8 is set, and then runs the countdown binding's
 * pending bindings.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.widget.tablayout.SlidingTabLayout;
import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;

public class LiveRankFragmentBinding2 extends LiveRankFragmentBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots: root 0, more icon 1, badge 2, the included countdown 3 inside the root,
    // and tab layout 4 and view pager 5 found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
          new String[] {"reservation_countdown_layout"},
          new int[] {3},
          new int[] {com.solvotix.onetonechat.R.layout.reservation_countdown_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = -1L;

  public LiveRankFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LiveRankFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ReservationCountdownBaseBinding) bindings[3]
        , (ImageView) bindings[1]
        , (SlidingTabLayout) bindings[4]
        , (TextView) bindings[2]
        , (ViewPager) bindings[5]
        );
    this.moreIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.unreadBadge.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable View.OnClickListener clickListener) {
    this.mClick = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    reservationCountdown.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (reservationCountdown.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting leaves only 0x8, which both the badge mask 0xa and the listener check include.
      mDirtyFlags = 0x8L;
    }
    reservationCountdown.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.position == variableId) {
      setPosition((int) variable);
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
    if (localFieldId != 0) {
      return false;
    }
    return onChangeReservationCountdown((ReservationCountdownBaseBinding) object, fieldId);
  }
  private boolean onChangeReservationCountdown(ReservationCountdownBaseBinding reservationCountdown, int fieldId) {
    // Only a whole-object change of the countdown binding marks 0x1. executeBindings does not test
    // that bit, but it still makes hasPendingBindings return true.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    View.OnClickListener clickListener = this.mClick;
    // 0xa is position 0x2 plus full invalidate 0x8.
    long positionDirty = dirtyFlags & 0xaL;

    String badgeText = null;
    int badgeVisibility = 0;
    boolean overflow = false;

    if (positionDirty != 0) {
      boolean hasBadge = position > 0;
      // Examples: 0 or -3 gives INVISIBLE with text "0" or "-3", 5 gives VISIBLE with "5", and 150
      // gives VISIBLE with "99+".
      overflow = position > 99;
      if(positionDirty != 0) {
        if(hasBadge) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // Bit 0x10 means not overflowing and lets the numeric text be built. Bit 0x20 marks
      // overflow, where that text is not built.
      if((dirtyFlags & 0xaL) != 0) {
        if(overflow) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      badgeVisibility = hasBadge ? View.VISIBLE : View.INVISIBLE;
    }
    // Without 0x10, either because the position did not change or because it overflows, countText
    // stays null and no string is built.
    String countText = (dirtyFlags & 0x10L) != 0 ? "" + position : null;
    if (positionDirty != 0) {
      // counts above 99 are shown as "99+"
      badgeText = overflow ? "99+" : countText;
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // Attached on each full invalidate; the callback object never changes and reads mClick at
      // click time.
      this.moreIcon.setOnClickListener(mCallback1);
    }
    if (positionDirty != 0) {
      // Text and visibility are written together, only when a count change or a full invalidate is
      // pending.
      TextViewBindingAdapter.setText(this.unreadBadge, badgeText);
      this.unreadBadge.setVisibility(badgeVisibility);
    }
    // Runs the countdown binding's pending bindings within this pass.
    executeBindingsOn(reservationCountdown);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    boolean hasClickListener = false;
    // The position parameter here is the callback's fixed value 1, not mPosition. Every click goes
    // to mClick alike, and a null listener turns it into a no-op.
    View.OnClickListener clickListener = mClick;
    hasClickListener = (clickListener) != (null);
    if (hasClickListener) {
      clickListener.onClick(view);
    }
  }
}
