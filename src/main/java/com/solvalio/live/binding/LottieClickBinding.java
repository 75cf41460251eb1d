/*
 * Declares a color-filter image and a Lottie animation view, along with a bindable click listener
 * that subclasses assign through the abstract setClick. This base only stores the two views passed
 * to its constructor. Which taps reach the listener, and when, is decided by the subclass
 * implementation.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotix.common.component.base.view.ColorFilterImageView;

public abstract class LottieClickBinding extends ViewDataBinding {

  @NonNull
  public final ColorFilterImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @Bindable
  protected View.OnClickListener clickListener;

  protected LottieClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorFilterImageView imageView, LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.lottieView = lottieView;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
