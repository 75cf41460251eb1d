/*
 * Abstract binding that holds a layout's icon image and its title and subtitle text views in
 * public final fields, each assigned once by the constructor from what the implementing subclass
 * passes in.
 */
package com.solvotix.lovebirds.databinding;

public abstract class TwoTextImageBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView icon;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView subtitleText;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView titleText;

  protected TwoTextImageBinding(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView icon,
      com.solvotix.common.component.base.view.DiaTextView subtitleText,
      com.solvotix.common.component.base.view.DiaTextView titleText) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
