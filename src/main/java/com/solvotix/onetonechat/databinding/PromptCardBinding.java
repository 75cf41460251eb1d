/*
 * Binds a card layout to one shared click listener. The constructor creates three id-tagged click
 * wrappers, and the first full bind attaches them to the primary text, the icon image and tvLink.
 * Each click reaches onPositionClick, which forwards the clicked view to the listener most
 * recently given to setClick, or does nothing while it is null. setClick only sets a flag, because
 * the wrappers look up the listener at click time. Dirty state lives in mDirtyFlags and is swapped
 * out under synchronized(this) before each bind.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class PromptCardBinding extends PromptCardBaseBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_promit, 4);
    sViewsWithIds.put(R.id.tv_promit, 5);
  }
  @Nullable
  private final android.view.View.OnClickListener aClickListener;
  @Nullable
  private final android.view.View.OnClickListener cClickListener;
  @NonNull
  private final CardView cardRoot;
  @Nullable
  private final android.view.View.OnClickListener bClickListener;

  // bit 0x1: click listener changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public PromptCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, with indexes matching the casts below: the root card at 0 and child views at 1 to
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PromptCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Tags are cleared on the tag-mapped views at slots 0 to 3; the id-mapped views at slots 4 and
    // 5 keep theirs.
    this.primaryText.setTag(null);
    this.iconImage.setTag(null);
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvLink.setTag(null);
    setRootTag(root);
    // Ids: 2 for the primary text, 3 for tvLink, 1 for the icon image, matching how
    // executeBindings attaches these wrappers.
    this.aClickListener = new PositionClickListener(this, 2);
    this.cClickListener = new PositionClickListener(this, 3);
    this.bClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with the full-rebind bit, which already includes the listener
        // attachment.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.click is handled; any other id leaves the binding unchanged and returns false.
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
      // Bit 0x1 alone makes executeBindings attach nothing, which is enough because
      // onPositionClick reads clickListener when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags to zero under the lock means a setClick during binding queues a new
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Wrappers are attached once per full rebind; they are final fields, so a listener change
    // needs no reattachment.
    if ((dirtyFlags & 0x2L) != 0) {
        this.primaryText.setOnClickListener(aClickListener);
        this.iconImage.setOnClickListener(bClickListener);
        this.tvLink.setOnClickListener(cClickListener);
    }
  }

  /**
   * The three cases behave the same: each forwards the clicked view when a listener is set; an
   * unknown id matches no case and is ignored.
   */
  @Override
  public final void onPositionClick(int arg0, android.view.View arg1) {
    switch(arg0) {
      case 2: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // Clicks before setClick, or after setClick(null), are dropped rather than throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(arg1);
        }
        break;
      }
      case 1: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(arg1);
        }
        break;
      }
      case 3: {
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
