/*
 * Binds the banner list layout and drives one bindable flag, visible, which switches between the
 * list and an empty placeholder. setVisible stores the value, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the bits, and if
 * either is set it shows exactly one of the empty layout and the recycler view. Bits change only
 * under the instance lock, so a setter that runs during a rebind leaves its bit for the next pass.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuntun.huayuanvideochat.R;

public class BannerRefreshBinding extends BannerListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  @NonNull
  private final com.solvotix.common.component.base.view.EmptyLayout emptyLayout;

  private long dirtyFlags = -1L;

  static {
    // Only the banner is found by id, in slot 3; slots 0 to 2 are tagged views whose tags the
    // constructor clears.
    viewIds.put(R.id.banner, 3);
  }

  public BannerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private BannerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.youth.banner.Banner) bindings[3],
        (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[2],
        (com.solvotix.common.component.base.view.SuperSwipeRefreshLayout) bindings[0]
        );
    // The empty layout has no field in BannerListBinding, so it is kept privately here for
    // executeBindings.
    this.emptyLayout = (com.solvotix.common.component.base.view.EmptyLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything must be rebound; bit 0x1 is left for visibility changes.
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
    // 16 is the id that setVisible passes to notifyPropertyChanged. Any other id changes nothing
    // and returns false.
    if (16 == variableId) {
      // The cast unboxes a Boolean, so a null variable throws NullPointerException.
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      // OR keeps a pending full-rebind bit 0x2 intact.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
    boolean visibleJava = visible;
    int visibleViewGONEViewVISIBLE = 0;
    int visibleViewVISIBLEViewGONE = 0;
    // Either bit, 0x1 for a visibility change or 0x2 for a full rebind, recomputes both
    // visibilities.
    if ((dirtyFlags & 0x3L) != 0) {
        if(visibleJava) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
        // For example, visible true makes the empty layout GONE and the list VISIBLE, and false
        // gives the reverse, so exactly one of the two is shown.
        visibleViewGONEViewVISIBLE = ((visibleJava) ? (View.GONE) : (View.VISIBLE));
        visibleViewVISIBLEViewGONE = ((visibleJava) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyLayout.setVisibility(visibleViewGONEViewVISIBLE);
      this.recyclerView.setVisibility(visibleViewVISIBLEViewGONE);
    }
  }
}
