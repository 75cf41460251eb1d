/*
 * Renders an integer level as a badge. setVlevel stores the value and requests a rebind, and
 * executeBindings then sets the container background, the left drawable of the grade text and the
 * level number as text. Positive levels and levels of zero or below get different drawables. There
 * are no listeners; all state is the level field and mDirtyFlags, which is read and cleared under
 * synchronized(this).
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solvotix.common.component.base.view.TtfTextView;
import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;

public class LevelBinding extends LevelBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is found through its layout tag, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TtfTextView gradeText;

  // bit 0x1: level changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public LevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root container, the grade text and the level text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TtfTextView) bindings[2]
        );
    this.levelLayout.setTag(null);
    // The grade text is not exposed by the base class and is held here only so it can receive its
    // drawable.
    this.gradeText = (TtfTextView) bindings[1];
    this.gradeText.setTag(null);
    this.levelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.level == variableId) {
      // Casts to Integer and unboxes, so the variable must be a non-null Integer.
      setVlevel((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVlevel(int level) {
    this.level = level;
    synchronized(this) {
      // Sets the level bit; executeBindings reacts to either this bit or the full-rebind bit
      // through its 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.level);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValueOfLevel = null;
    boolean isLevelBiggerThanZero = false;
    android.graphics.drawable.Drawable gradeTextAndroidDrawableV0GradeGradeTextAndroidDrawableVGrade = null;
    android.graphics.drawable.Drawable levelLayoutAndroidDrawableGrayVLevelLayoutAndroidDrawableShapeV = null;
    // Read once so that all three views in this pass agree on one value.
    int level = this.level;

    // Mask 0x3 covers a level change (0x1) and a full rebind (0x2), so either one refreshes all
    // three views.
    if ((dirtyFlags & 0x3L) != 0) {
      isLevelBiggerThanZero = (level) > (0);
      // Formatted with %d, so level 12 becomes "12" and -1 becomes "-1"; digits follow the default
      // locale.
      stringValueOfLevel = java.lang.String.format("%d", level);
      // Records the chosen branch in extra bits of the local copy only; they are not written back
      // to mDirtyFlags.
      if ((dirtyFlags & 0x3L) != 0) {
        if(isLevelBiggerThanZero) {
          {
            dirtyFlags |= 0x8L;
          }
          {
            dirtyFlags |= 0x20L;
          }
        }
        else {
          {
            dirtyFlags |= 0x4L;
          }
          {
            dirtyFlags |= 0x10L;
          }
        }
      }
      // For level 3 this picks v_grade_icon; for 0 or any negative level it picks v0_grade_icon.
      if(isLevelBiggerThanZero) {
            gradeTextAndroidDrawableV0GradeGradeTextAndroidDrawableVGrade = getDrawableFromResource(gradeText, R.drawable.v_grade_icon);
      }
      else {
            gradeTextAndroidDrawableV0GradeGradeTextAndroidDrawableVGrade = getDrawableFromResource(gradeText, R.drawable.v0_grade_icon);
      }
      // The same test picks the container background: shape_v_bg above zero, shape_gray_v_bg
      // otherwise.
      if(isLevelBiggerThanZero) {
            levelLayoutAndroidDrawableGrayVLevelLayoutAndroidDrawableShapeV = getDrawableFromResource(levelLayout, R.drawable.shape_v_bg);
      }
      else {
            levelLayoutAndroidDrawableGrayVLevelLayoutAndroidDrawableShapeV = getDrawableFromResource(levelLayout, R.drawable.shape_gray_v_bg);
      }
    }
    // All three setters run together, so the background, icon and text always come from the same
    // level.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.levelLayout, levelLayoutAndroidDrawableGrayVLevelLayoutAndroidDrawableShapeV);
      TextViewBindingAdapter.setDrawableLeft(this.gradeText, gradeTextAndroidDrawableV0GradeGradeTextAndroidDrawableVGrade);
      TextViewBindingAdapter.setText(this.levelText, stringValueOfLevel);
    }
  }
}
