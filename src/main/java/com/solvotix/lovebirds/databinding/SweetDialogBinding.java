/*
 * Binds a dialog layout in which one image view forwards clicks to a replaceable listener. The
 * constructor builds a ClickForwarder once, and a full rebind attaches it to the image. setClick
 * only swaps the stored listener and sets bit 0x1, and handleClick reads the current listener at
 * click time, so a new listener takes effect without reattaching anything. invalidateAll sets bit
 * 0x2, the only bit that executeBindings acts on.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class SweetDialogBinding extends SweetBinding implements ClickForwarder.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Built once in the constructor, with this binding as handler and site index 1, and reused on
   * every full rebind.
   */
  @Nullable
  private final View.OnClickListener clickListener;

  static {
    // Six child views are found by id in slots 2 to 7; slot 0 is the root layout and slot 1 the
    // tagged image.
    viewIds.put(R.id.view_bg, 2);
    viewIds.put(R.id.tv_sweet_value, 3);
    viewIds.put(R.id.tv_sweet_count, 4);
    viewIds.put(R.id.tv_effect, 5);
    viewIds.put(R.id.tv_desc, 6);
    viewIds.put(R.id.tv_calculate, 7);
  }

  public SweetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SweetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow SweetBinding's constructor order: image slot 1, then slots 7 down to 2.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4],
        (com.solvotix.common.component.base.view.DiaTextView) bindings[3],
        (android.view.View) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind, which is when the forwarder is attached.
        dirtyFlags = 0x2L;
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
    // 4 is the id that setClick notifies; any other id returns false.
    if (4 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // Storing the listener is enough, because handleClick reads it on every click.
    this.listener = Click;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener click = listener;
    // When only bit 0x1 is set, from setClick, this block is skipped; the forwarder already on the
    // image reaches the new listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imageView.setOnClickListener(clickListener);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int siteIndex, android.view.View callbackArg_0) {
    // The listener is read once into a local so that the null check and the call see the same one.
    android.view.View.OnClickListener click = listener;
    // click != null
    boolean clickJavaLangObjectNull = false;



    clickJavaLangObjectNull = (click) != (null);
    // With no listener set, the click is ignored.
    if (clickJavaLangObjectNull) {



      click.onClick(callbackArg_0);
    }
  }
}
