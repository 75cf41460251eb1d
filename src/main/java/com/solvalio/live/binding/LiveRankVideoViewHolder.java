/*
 * Abstract binding base that exposes one non-null LiveRankLayout as rankLayout;
 * AdapterLiveRankVideoBinding passes its root view, slot 0, as that layout.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.view.LiveRankLayout;

public abstract class LiveRankVideoViewHolder extends ViewDataBinding {
  @NonNull
  public final LiveRankLayout rankLayout;

  protected LiveRankVideoViewHolder(Object _bindingComponent, View _root, int _localFieldCount,
      LiveRankLayout rankLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankLayout = rankLayout;
  }
}
