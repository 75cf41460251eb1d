/*
 * Binds a list item layout to one shared click listener. The constructor maps seven views, creates
 * three id-tagged click wrappers and schedules a first bind, which attaches them to titleText,
 * promitText and iconView. Clicks then arrive in onPositionClick and are forwarded with the
 * clicked view to whatever listener setClick stored last. A listener change only sets a flag,
 * because the wrappers read the field at click time. mDirtyFlags is read and cleared under
 * synchronized(this).
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.click.PositionClickListener;

public class PromptItemBinding extends PromptItemBaseBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_promit, 5);
    sViewsWithIds.put(R.id.v_h, 6);
  }
  @Nullable
  private final android.view.View.OnClickListener bClickListener;
  @Nullable
  private final android.view.View.OnClickListener aClickListener;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener cClickListener;

  // bit 0x1: click listener changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public PromptItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots; the casts below pass slot 1 as titleText, 3 as iconView, 2 as promitText, and
    // 5, 4 and 6 to the remaining views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PromptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[6]
        );
    // Tags are cleared only on the tag-mapped views at slots 0 to 3.
    this.iconView.setTag(null);
    this.promitText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Id 3 goes to iconView, 1 to titleText and 2 to promitText, as attached in executeBindings.
    this.bClickListener = new PositionClickListener(this, 3);
    this.aClickListener = new PositionClickListener(this, 1);
    this.cClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with the full-rebind bit, which covers the listener attachment too.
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
    // Only BR.click is accepted; other ids return false.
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
      // Bit 0x1 alone binds nothing in executeBindings, since the wrappers fetch clickListener at
      // click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets a change during binding schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Wrappers are attached only on a full rebind; a listener change alone needs no reattachment.
    if ((dirtyFlags & 0x2L) != 0) {
        this.iconView.setOnClickListener(bClickListener);
        this.promitText.setOnClickListener(cClickListener);
        this.titleText.setOnClickListener(aClickListener);
    }
  }

  /**
   * All three ids forward the clicked view to the current listener; an unknown id matches no case
   * and is ignored.
   */
  @Override
  public final void onPositionClick(int arg0, android.view.View arg1) {
    switch(arg0) {
      case 2: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // Clicks while no listener is set are dropped rather than throwing.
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
