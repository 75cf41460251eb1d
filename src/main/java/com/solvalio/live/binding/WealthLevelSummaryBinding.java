/*
 * Abstract binding that holds four view references and no bound variables. They are a root
 * LinearLayout, a title TextView and two TtfTextViews, assigned once in the constructor and
 * exposed as public final fields.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;

public abstract class WealthLevelSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TtfTextView tagView;
  @NonNull
  public final TtfTextView contentView;
  protected WealthLevelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout, TextView titleView, TtfTextView tagView, TtfTextView contentView) {
    // The layout has no observable fields, so the count passed here only sizes the base class's
    // field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.tagView = tagView;
    this.contentView = contentView;
  }

}
