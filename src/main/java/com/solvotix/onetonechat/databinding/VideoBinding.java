/*
 * Binds a layout whose root is a SliderLayout holding one frame container. It has no variables, so
 * binding only clears the dirty flags. The constructor maps the two views, clears the root's
 * lookup tag and schedules the first bind.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.SliderLayout;

public class VideoBinding extends VideoBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The frame container at slot 1 is found by id; the SliderLayout root at slot 0 is found
    // through its tag.
    sViewsWithIds.put(R.id.big_video_view_container, 1);
  }
  @NonNull
  private final SliderLayout sliderView;

  // bit 0x1: full rebind requested
  private long mDirtyFlags = -1L;

  public VideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    // The root is held here because the base class exposes only the frame.
    this.sliderView = (SliderLayout) bindings[0];
    this.sliderView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until the next bind.
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing anything.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is all this bind does.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
