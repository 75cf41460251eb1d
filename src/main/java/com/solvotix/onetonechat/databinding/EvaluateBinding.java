/*
 * Binds the evaluation layout to a single click listener. The constructor locates the ten views,
 * creates two id-tagged click wrappers and schedules a first bind. On that bind, executeBindings
 * attaches the wrappers to the avatar image and the name label; later clicks reach
 * onPositionClick, which forwards them to whatever listener setClick last stored. Changing the
 * listener only sets a flag and never reattaches views, because the wrappers read the field at
 * click time. mDirtyFlags, guarded by synchronized(this), records what changed between
 * requestRebind and executeBindings.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class EvaluateBinding extends EvaluateBaseBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the bindings array; slots 0 to 2 are not listed, so mapBindings
   * finds the root, avatar image and name label through their layout tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_head, 4);
    sViewsWithIds.put(R.id.tv_duration, 5);
    sViewsWithIds.put(R.id.rating_bar, 6);
    sViewsWithIds.put(R.id.tv_desc, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.et_input_evaluate, 9);
  }
  @NonNull
  private final NestedScrollView scrollRoot;
  @Nullable
  private final android.view.View.OnClickListener aClickListener;
  @Nullable
  private final android.view.View.OnClickListener cClickListener;

  // bit 0x1: click listener changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public EvaluateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine child views, with indexes matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[9]
        , (ImageView) bindings[1]
        , (CircleImageView) bindings[4]
        , (RatingBar) bindings[6]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Clears the lookup tags mapBindings used on the tag-mapped views, now that they are held in
    // fields.
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 select the switch case in onPositionClick; both cases forward to the same
    // listener, so only the reported view differs.
    this.aClickListener = new PositionClickListener(this, 1);
    this.cClickListener = new PositionClickListener(this, 2);
    // Sets the full-rebind bit so the first executeBindings attaches the wrappers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: the initial -1 and any pending 0x1 are replaced by the
        // full-rebind bit, which covers everything a rebind does.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1 before the constructor's
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no change is ever
    // reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the click variable is accepted; any other id returns false so the caller knows it was
    // ignored.
    if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Only bit 0x1 is set and executeBindings ignores it, because the wrappers read
      // clickListener when clicked; a new listener therefore takes effect without reattaching
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change made during binding sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Listeners are attached only on a full rebind; flags equal to 0x1 alone, from setClick, bind
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        this.avatarImage.setOnClickListener(aClickListener);
        this.nameText.setOnClickListener(cClickListener);
    }
  }

  /**
   * Receives the wrapper's id and the clicked view; ids 1 (avatar image) and 2 (name label) both
   * forward to the current listener, and any other id falls through and is ignored.
   */
  @Override
  public final void onPositionClick(int arg0, android.view.View arg1) {
    switch(arg0) {
      case 1: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // A null listener makes the click a no-op rather than throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(arg1);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(arg1);
        }
        break;
      }
    }
  }
}
