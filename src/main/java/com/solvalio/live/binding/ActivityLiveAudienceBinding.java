/*
 * Holds typed references to a layout's root ConstraintLayout and six FrameLayout containers. A
 * concrete subclass passes the views to the protected constructor, which forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLiveAudienceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final FrameLayout sixthFrame;

  protected ActivityLiveAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame,
      FrameLayout sixthFrame) {
    // ViewDataBinding's constructor has to run before the final view fields are assigned, and each
    // field is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.sixthFrame = sixthFrame;
  }
}
