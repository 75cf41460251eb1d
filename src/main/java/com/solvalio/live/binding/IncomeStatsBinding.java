/*
 * Keeps an income statistics screen's views in step with two bound values. One is a boolean that
 * switches between a list and an empty placeholder. The other is a click listener for a back
 * control. Setters store the value, mark a bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. The back view gets a PositionClickListener built with this binding as its item-click
 * callback, and onItemClick forwards to whatever listener is set at that moment.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.base.view.SuperSwipeRefreshLayout;

public class IncomeStatsBinding extends IncomeStatsBaseBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slots 4 to 10 are found by id,
   * while slots 0 to 3 are the views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_promit, 4);
    sViewsWithIds.put(R.id.tv_totalcount, 5);
    sViewsWithIds.put(R.id.tv_wincount, 6);
    sViewsWithIds.put(R.id.tv_winrate, 7);
    sViewsWithIds.put(R.id.tv_pointincome, 8);
    sViewsWithIds.put(R.id.tv_promit1, 9);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintRoot;
  @NonNull
  private final EmptyLayout emptyLayout;
  @Nullable
  private final View.OnClickListener callback;
  /**
   * Dirty bits are 0x1 for a loading change, 0x2 for a click listener change and 0x4 for a full
   * rebind. The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public IncomeStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 11 is the highest slot used, 10, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private IncomeStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ColorFilterImageView) bindings[1]
        , (LoadMoreRecyclerView) bindings[3]
        , (SuperSwipeRefreshLayout) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    // Clears the tags that mapBindings used to locate these views, now that the binding holds
    // direct references to them.
    this.backView.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.emptyLayout = (EmptyLayout) bindings[2];
    this.emptyLayout.setTag(null);
    this.listView.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Created once with this binding as the callback and the id 1, and attached to the back view
    // on the first full rebind.
    callback = new PositionClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so only the full-rebind bit remains. executeBindings treats
        // 0x4 as covering both the visibility step and the back-click step.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the full-rebind bit, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids this layout does not declare. A null or non-Boolean value for loading
    // throws on the unboxing cast.
    boolean variableSet = true;
    if (BR.loading == variableId) {
      setHasData((boolean) variable);
    }
    else if (BR.click == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setHasData(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // The 0x2 bit is not read by executeBindings. onItemClick reads this field at click time, so a
    // new listener takes effect without touching any view.
    this.clickListener = Click;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots the flags and resets them in one locked step; the rest of the method works from
    // the local copy.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean mLoading = loading;
    View.OnClickListener mClickListener = clickListener;
    int recyclerViewVisibility = 0;
    int emptyLayoutVisibility = 0;

    // Runs when loading changed (0x1) or on a full rebind (0x4). For example, loading true gives
    // the list VISIBLE and the empty layout GONE, and false gives the reverse.
    if ((dirtyFlags & 0x5L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

        // read loading ? View.VISIBLE : View.GONE
        recyclerViewVisibility = ((mLoading) ? (View.VISIBLE) : (View.GONE));
        // read loading ? View.GONE : View.VISIBLE
        emptyLayoutVisibility = ((mLoading) ? (View.GONE) : (View.VISIBLE));
    }
    // The back listener never changes, so it is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
            this.backView.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
                this.emptyLayout.setVisibility(emptyLayoutVisibility);
                this.listView.setVisibility(recyclerViewVisibility);
    }
  }
  @Override
  public final void onItemClick(int position, View clickView) {
    // Copied to a local so the null check and the call use the same reference even if setClick
    // runs in between.
    View.OnClickListener clickListener = this.clickListener;
    boolean clickListenerJavaLangObjectNull = false;

    // clickListener != null
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    // With no listener set, the click is dropped. The position is not used; only the clicked view
    // is passed on.
    if (clickListenerJavaLangObjectNull) {

        clickListener.onClick(clickView);
    }
  }
}
