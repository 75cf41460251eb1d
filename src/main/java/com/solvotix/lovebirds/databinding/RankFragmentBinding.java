/*
 * Binds a screen layout in which showLoading toggles a recycler view against an empty layout,
 * showEmpty toggles the view held in root together with a spacer, and the ivLeft and ivRight
 * images forward clicks to one listener. Setters store into inherited fields, set a dirty bit and
 * request a rebind; executeBindings snapshots the bits under the lock and updates only the views
 * whose bits are set. Clicks pass through ClickForwarder objects into handleClick, which reads the
 * current listener at click time.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.base.view.EmptyLayout;

public class RankFragmentBinding extends HomeBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids go to slots 7 to 14 and the rest, slots 0 to 6, are found by tag; every slot
    // must stay below the 15 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.solvotix.logger.R.id.swipe_refresh_layout, 7);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.appbarlayout, 8);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.user_rank, 9);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.iv_activity, 10);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.iv_activity_light, 11);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.vb_rank_charm_data, 12);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.vb_rank_contribution_data, 13);
    sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.user_tabs, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
  @NonNull
  private final com.solvotix.common.component.base.view.EmptyLayout emptyLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListenerSecond;
  @Nullable
  private final android.view.View.OnClickListener clickListenerFirst;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RankFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RankFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[5]
        , (android.widget.Space) bindings[1]
        , (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[14]
        , (com.solvotix.common.component.base.view.VerticalBannerView) bindings[12]
        , (com.solvotix.common.component.base.view.VerticalBannerView) bindings[13]
        , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[2]
        , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
        );
    // Clears the lookup tags on each view this class later updates.
    this.root.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[6];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.spacer.setTag(null);
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    setRootTag(root);
    // listeners
    clickListenerSecond = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
    clickListenerFirst = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
    // Sets only the full-rebind bit 0x8, which on the first pass applies all visibilities and
    // attaches both forwarders.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Ids 16, 38 and 4 route to the three setters and any other id returns false; the boolean
    // casts unbox, so null for 16 or 38 throws NullPointerException.
    if (16 == variableId) {
      setShowLoading((boolean) variable);
    }
    else if (38 == variableId) {
      setShowEmpty((boolean) variable);
    }
    else if (4 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setShowLoading(boolean ShowLoading) {
    // Stored in the inherited isOnline field, which executeBindings reads back as showLoading.
    this.isOnline = ShowLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setShowEmpty(boolean ShowEmpty) {
    // Stored in the inherited isLoading field, which executeBindings reads back as showEmpty.
    this.isLoading = ShowEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    // No view update checks bit 0x4: the forwarders read this field when a click happens, so a new
    // listener takes effect on the next click without reattaching anything.
    this.clickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Both cases call the same listener with the clicked view, so it must tell ivLeft from ivRight
    // by that argument; with no listener set the click is dropped.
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
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so bits set during the view updates survive to the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showLoading = isOnline;
    boolean showEmpty = isLoading;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int recyclerViewVISIBLERecyclerViewGONE = 0;
    int emptyLayoutGONEEmptyLayoutVISIBLE = 0;
    int spacerVISIBLESpacerGONE = 0;
    int constraintRootVISIBLEConstraintRootGONE = 0;

    // Mask 0x9 covers showLoading (0x1) and full rebind (0x8). Example: setShowLoading(true) gives
    // 0x1, so the recycler view becomes VISIBLE and the empty layout GONE.
    if ((dirtyFlags & 0x9L) != 0) {



        if (showLoading) {                dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
        }            else {                dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
        }


        // read showLoading ? View.VISIBLE : View.GONE
        recyclerViewVISIBLERecyclerViewGONE = ((showLoading) ? (View.VISIBLE) : (View.GONE));
        // read showLoading ? EmptyLayout.GONE : EmptyLayout.VISIBLE
        emptyLayoutGONEEmptyLayoutVISIBLE = ((showLoading) ? (EmptyLayout.GONE) : (EmptyLayout.VISIBLE));
    }
    // Mask 0xa covers showEmpty (0x2) and full rebind (0x8); showEmpty false sets both root and
    // spacer to GONE.
    if ((dirtyFlags & 0xaL) != 0) {



        if (showEmpty) {                dirtyFlags |= 0x20L;
        }            else {                dirtyFlags |= 0x10L;
        }


        // read showEmpty ? View.VISIBLE : View.GONE
        spacerVISIBLESpacerGONE = ((showEmpty) ? (View.VISIBLE) : (View.GONE));
        // read showEmpty ? View.VISIBLE : View.GONE
        constraintRootVISIBLEConstraintRootGONE = ((showEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: setShowEmpty(true) alone gives flags 0x2; 0x2 & 0xa is nonzero, so root and spacer
    // turn VISIBLE, while 0x2 & 0x9 is zero, so the recycler view and empty layout keep their
    // current state.
    if ((dirtyFlags & 0xaL) != 0) {

      this.root.setVisibility(constraintRootVISIBLEConstraintRootGONE);
      this.spacer.setVisibility(spacerVISIBLESpacerGONE);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.emptyLayout.setVisibility(emptyLayoutGONEEmptyLayoutVISIBLE);
      this.recyclerView.setVisibility(recyclerViewVISIBLERecyclerViewGONE);
    }
    // Listeners are attached only on a full rebind, because the forwarder objects never change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.ivLeft.setOnClickListener(clickListenerFirst);
      this.ivRight.setOnClickListener(clickListenerSecond);
    }
  }
  //flag mapping
  // flag 0 (0x1L): showLoading
  // flag 1 (0x2L): showEmpty
  // flag 2 (0x4L): click
  // flag 3 (0x8L): null
}
