/*
 * Declares view references and bindable state for a layout with nine color-filter images, left,
 * right and center icons, a spacer and a label. Concrete subclasses supply the setters for
 * position, selected state and the click listener. The two getters return whatever the protected
 * fields currently hold. This base only stores the views passed to its constructor and has no
 * rebinding logic of its own.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.ColorFilterImageView;

public abstract class ColorFilterGridBinding extends ViewDataBinding {

  @NonNull
  public final ColorFilterImageView filterImage1;

  @NonNull
  public final ColorFilterImageView filterImage2;

  @NonNull
  public final ColorFilterImageView filterImage3;

  @NonNull
  public final ColorFilterImageView filterImage4;

  @NonNull
  public final ColorFilterImageView filterImage5;

  @NonNull
  public final ColorFilterImageView filterImage6;

  @NonNull
  public final ColorFilterImageView filterImage7;

  @NonNull
  public final ColorFilterImageView filterImage8;

  @NonNull
  public final ColorFilterImageView filterImage9;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final TextView label;

  @Bindable
  protected int position;

  @Bindable
  protected boolean selected;

  /**
   * No getter is declared for this field, so only subclasses can read it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ColorFilterGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorFilterImageView filterImage1, ColorFilterImageView filterImage2,
      ColorFilterImageView filterImage3, ColorFilterImageView filterImage4,
      ColorFilterImageView filterImage5, ColorFilterImageView filterImage6,
      ColorFilterImageView filterImage7, ColorFilterImageView filterImage8,
      ColorFilterImageView filterImage9, ImageView iconLeft, ImageView iconRight, Space spacer,
      ImageView iconCenter, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage1 = filterImage1;
    this.filterImage2 = filterImage2;
    this.filterImage3 = filterImage3;
    this.filterImage4 = filterImage4;
    this.filterImage5 = filterImage5;
    this.filterImage6 = filterImage6;
    this.filterImage7 = filterImage7;
    this.filterImage8 = filterImage8;
    this.filterImage9 = filterImage9;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.spacer = spacer;
    this.iconCenter = iconCenter;
    this.label = label;
  }

  public abstract void setPosition(int position);

  public abstract void setSelected(boolean selected);

  /**
   * Returns the last value assigned to selected. Before any assignment this is false, since
   * boolean fields default to false.
   */
  public boolean getSelected() {
    return this.selected;
  }

  /**
   * Returns 0 until a value is assigned, because int fields default to 0.
   */
  public int getPosition() {
    return this.position;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener click);
}
