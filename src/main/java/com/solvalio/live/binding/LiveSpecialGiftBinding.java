/*
 * Abstract binding base exposing one non-null SVGAImageView as svgaImage;
 * FragmentLiveSpecialGiftBinding fills it from the view mapped by the svg_live_special id.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveSpecialGiftBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView svgaImage;

  protected LiveSpecialGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView svgaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImage = svgaImage;
  }
}
