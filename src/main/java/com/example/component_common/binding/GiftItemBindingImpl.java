/*
 * Binds a gift row layout with no data variables. mapBindings fills five slots, with slot 0 for
 * the root LinearLayout and slots 1 to 4 from the id table. The constructor passes the four views
 * to the base class, clears the root's tag and schedules one rebind, which does no view work.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;

public class GiftItemBindingImpl extends GiftItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slot numbers are not in constructor order: tv_gift_price is slot 3 and tv_gift_number is slot
   * 4.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.iv_gift_pic, 1);
    viewsWithIds.put(R.id.tv_gift_name, 2);
    viewsWithIds.put(R.id.tv_gift_price, 3);
    viewsWithIds.put(R.id.tv_gift_number, 4);
  }
  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  public GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Because price and number sit in slots 3 and 4, the constructor passes bindings[4] as
    // giftNumber and bindings[3] as giftPrice. Passing them in slot order would swap the two
    // TextViews without any error.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is reset to null after mapBindings has used it to locate the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 means everything must be rebound.
      dirtyFlags = 0x1L ;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags inside the lock; there is nothing else to apply because the row
    // declares no expressions.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
