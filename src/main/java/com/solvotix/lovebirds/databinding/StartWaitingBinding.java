/*
 * Binds a layout with back, share and menu images, a title, tabs, a pager, a waiting layout and an
 * included countdown layout that has its own binding. Four ClickForwarder objects route clicks
 * from the images and the title through handleClick to the single click listener. The included
 * binding is tracked as local field 0, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to it, so parent and child rebind together.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding;
import com.yuntun.huayuanvideochat.R;

public class StartWaitingBinding extends AbstractStartWaitingBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Nine binding slots; the countdown layout is included under the view in slot 0, and its
    // binding fills slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0
        , new String[] {"reservation_countdown_layout"}
        , new int[] {5}
        , new int[] {R.layout.reservation_countdown_layout});
  }
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Id-mapped views fill slots 6 to 8, while slots 1 to 4 are found by tag.
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
    sViewsWithIds.put(R.id.start_waiting_layout, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListenerThird;
  @Nullable
  private final android.view.View.OnClickListener clickListenerFourth;
  @Nullable
  private final android.view.View.OnClickListener clickListenerFirst;
  @Nullable
  private final android.view.View.OnClickListener clickListenerSecond;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public StartWaitingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private StartWaitingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included countdown binding, which
    // onFieldChange watches.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) bindings[5]
        , (com.solvotix.lovebirds.component.view.StartWaitingLayout) bindings[8]
        , (com.solvotix.common.component.widget.tablayout.SlidingTabLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.solvotix.common.component.widget.NoScrollViewPager) bindings[7]
        );
    this.backImage.setTag(null);
    this.shareImage.setTag(null);
    this.menuImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListenerThird = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 3);
    clickListenerFourth = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 4);
    clickListenerFirst = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
    clickListenerSecond = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-rebind bit 0x10 makes the next pass attach all four forwarders.
      mDirtyFlags = 0x10L;
    }
    // The child is invalidated too, so a full rebind also refreshes the countdown views.
    countdownBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, since it is executed from this
    // binding's pass.
    if (countdownBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 20, 11 and 4 route to the three setters and any other id returns false; the casts
      // unbox, so null for 20 or 11 throws NullPointerException.
      if (20 == variableId) {
        setWaiting((boolean) variable);
      }
      else if (11 == variableId) {
        setSex((int) variable);
      }
      else if (4 == variableId) {
        setClick((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setWaiting(boolean Waiting) {
    this.waiting = Waiting;
  }
  public void setSex(int Sex) {
    this.sex = Sex;
  }
  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    // Bit 0x8 drives no view update: the forwarders read this field when a click happens, so a new
    // listener applies to the next click.
    this.clickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding's observers follow the same lifecycle.
    countdownBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only tracked field, the countdown binding; any other id reports no
    // change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeCountdownBinding((ReservationCountdownBaseBinding) object, fieldId);
  }

  private boolean onChangeCountdownBinding(ReservationCountdownBaseBinding binding, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
        // Setting bit 0x1 and returning true makes the base class schedule a rebind.
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // All four cases call the same listener with the clicked view, so it must tell back, menu,
    // title and share apart by that argument; with no listener set the click is ignored.
    switch(sourceId) {
      case 1: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set during the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Listeners are attached only on a full rebind, since the forwarder objects never change.
    if ((dirtyFlags & 0x10L) != 0) {

      this.backImage.setOnClickListener(clickListenerFirst);
      this.shareImage.setOnClickListener(clickListenerFourth);
      this.menuImage.setOnClickListener(clickListenerSecond);
      this.titleText.setOnClickListener(clickListenerThird);
    }
    // Runs the included binding's pending bindings in the same pass, so its views update together
    // with this layout's.
    androidx.databinding.ViewDataBinding.executeBindingsOn(countdownBinding);
  }
  //flag mapping
  // flag 0 (0x1L): countdownBinding
  // flag 3 (0x8L): click
  // flag 4 (0x10L): null
}
