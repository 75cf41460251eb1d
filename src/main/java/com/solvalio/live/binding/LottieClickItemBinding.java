/*
 * Binds a constraint layout holding a color-filter image and a Lottie animation, and forwards taps
 * on either view to one click listener set through setClick. The constructor builds two
 * PositionClickListener objects with this binding as callback, using id 1 for the image and id 2
 * for the animation. executeBindings attaches them only on the invalidate pass. onItemClick reads
 * the current listener when a tap happens, so replacing the listener takes effect without
 * reattaching anything to the views.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.listener.PositionClickListener;

public class LottieClickItemBinding extends LottieClickBinding implements PositionClickListener.ItemClickCallback {

  private final static ViewDataBinding.IncludedLayouts sIncludes = null;

  private final static SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener lottieClickListener;

  @Nullable
  private final android.view.View.OnClickListener imageClickListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LottieClickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are used: 0 is the root layout, 1 the image and 2 the animation view. Because no
    // id map is given, they are found by binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LottieClickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
    this.imageView.setTag(null);
    this.lottieView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // These listeners are final and created once, so the views keep the same listener objects
    // across every rebind.
    this.lottieClickListener = new PositionClickListener(this, 2);
    this.imageClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate bit, which executeBindings checks before attaching listeners. The
      // 0x1 bit from setClick never causes the listeners to be reattached.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.click == variableId) {
          // A null variable is accepted and clears the listener; onItemClick then skips the call.
          setClick((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener click) {
    this.clickListener = click;
    synchronized(this) {
        // OR-ing keeps a pending invalidate bit intact, so a setClick made before the first pass
        // still lets the listeners be attached.
        mDirtyFlags |= 0x1L;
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    if ((dirtyFlags & 0x2L) != 0) {
        this.imageView.setOnClickListener(imageClickListener);
        this.lottieView.setOnClickListener(lottieClickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Ids 1 and 2 both reach the same listener, and any other id does nothing.
    switch(position) {
      case 2: {

        // Copying the field into a local keeps the null check and the call on the same reference,
        // even if setClick runs in between.
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((clickListener != null)) {
          clickListener.onClick(view);
        }
        break;
      }
      case 1: {

        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((clickListener != null)) {
          clickListener.onClick(view);
        }
        break;
      }
    }
  }
}
