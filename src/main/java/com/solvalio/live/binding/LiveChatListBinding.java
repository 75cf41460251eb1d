/*
 * Drives a chat list layout from two values: loading, which hides the empty placeholder when true,
 * and count, which fills a label. Setters store the value, set a dirty bit under a lock and
 * request a rebind. executeBindings takes and clears the bits and updates only the views tied to
 * what changed. The count is shown as plain digits up to 99 and as "99+" above that, and the label
 * is made invisible when the count is not positive.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

public class LiveChatListBinding extends LiveChatListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the title and the list are found by id, in slots 3 and 4. Slots 0 to 2 are the views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_live_chatlist_title, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Bits are 0x1 for loading, 0x2 for count and 0x4 for a full rebind. invalidateAll in the
   * constructor replaces the all-ones start value with 0x4.
   */
  private long mDirtyFlags = -1L;
  public LiveChatListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, numbered 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LiveChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EmptyLayout) bindings[2]
        , (LoadMoreRecyclerView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.emptyLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // Queues the first bind. With only 0x4 set, both the empty-layout step (mask 0x5) and the
    // count step (mask 0x6) run.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false. A null or wrongly typed value throws on the unboxing cast for
    // either variable.
    if (BR.loading == variableId) {
      setLoading((boolean) variable);
    }
    else if (BR.count == variableId) {
      setCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Set under the lock that executeBindings takes, so a change arriving mid-bind is kept
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the flags under the lock; the later steps read only the local copy.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean mLoading = loading;
    int mCount = count;
    int emptyLayoutVisibility = 0;
    int countTextVisibility = 0;
    boolean mCountInt0 = false;
    boolean mCountInt99 = false;
    String mCountString = null;
    String countTextValue = null;

    // Runs when loading changed or on a full rebind. The empty layout is GONE while loading is
    // true and VISIBLE otherwise.
    if ((dirtyFlags & 0x5L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }

        // read loading ? View.GONE : View.VISIBLE
        emptyLayoutVisibility = ((mLoading) ? (View.GONE) : (View.VISIBLE));
    }
    // Runs when count changed or on a full rebind. A count of 0 gives INVISIBLE, so the label
    // keeps its space in the layout, while a count of 5 or 150 gives VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
            // read count > 0
        mCountInt0 = (mCount) > (0);
            // read count > 99
        mCountInt99 = (mCount) > (99);
        if(mCountInt0) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
        if(mCountInt99) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }

            // read count > 0 ? View.VISIBLE : View.INVISIBLE
        countTextVisibility = ((mCountInt0) ? (View.VISIBLE) : (View.INVISIBLE));
    }

        // Local bit 0x8 is set just above when count is 99 or less, so the digit string is built
        // only when it will be shown. For 150 it stays null and "99+" is used instead.
        if((dirtyFlags & 0x8L) != 0) {
            // read ("" + count)
            mCountString = ("") + (mCount);
        }

        // For example, 42 gives "42", 100 gives "99+", and -3 gives "-3", which is set but
        // invisible.
        if((dirtyFlags & 0x6L) != 0) {
            // read count > 99 ? "99+" : ("" + count)
            countTextValue = mCountInt99 ? "99+" : mCountString;
        }
    if ((dirtyFlags & 0x5L) != 0) {
                this.emptyLayout.setVisibility(emptyLayoutVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // Text and visibility are written together, so a label hidden at 0 still holds "0".
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            this.countText.setVisibility(countTextVisibility);
    }
  }
}
