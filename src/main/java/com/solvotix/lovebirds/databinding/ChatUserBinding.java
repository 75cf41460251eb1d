/*
 * Binds a user card layout to the seven view fields of UserCardBinding. Construction maps the tree
 * into a seven-slot array, passes the slots to the base constructor in the order it declares, and
 * requests a first rebind. There are no bindable variables, so later rebinds only reset the dirty
 * flags.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.logger.R;

public class ChatUserBinding extends UserCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  private long dirtyFlags = -1L;

  static {
    // Slots 1 to 6 are found by view id; slot 0 is the card at the root of the tree.
    viewIds.put(R.id.iv_head, 1);
    viewIds.put(R.id.tv_distance, 2);
    viewIds.put(com.yuntun.huayuanvideochat.R.id.state_layout, 3);
    viewIds.put(R.id.tv_nickname, 4);
    viewIds.put(R.id.tv_chat_price, 5);
    viewIds.put(com.yuntun.huayuanvideochat.R.id.iv_video_chat, 6);
  }

  public ChatUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private ChatUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: card 0, avatar 1, filter
    // image 6, state layout 3, price 5, distance 2, nickname 4.
    super(bindingComponent, root, 0,
        (androidx.cardview.widget.CardView) bindings[0],
        (android.widget.ImageView) bindings[1],
        (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[6],
        (com.solvotix.lovebirds.component.view.StateLayout) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4]
        );
    // Only the card's tag is cleared here, since the other six views are located by id.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 stands for a full rebind.
        dirtyFlags = 0x1L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing the flags makes hasPendingBindings return false; no view is updated.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // batch finished
  }
}
