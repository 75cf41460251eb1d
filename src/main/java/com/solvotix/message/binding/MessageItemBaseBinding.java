/*
 * Abstract base for chat message item bindings, holding final references to the error icon, head
 * and picture images, progress bar and time text, which subclasses hand over from their mapped
 * views.
 */
package com.solvotix.message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive in the order ivError, ivHead, ivPic, progressBar, tvTime; a subclass must cast
   * its slots in that order.
   */
  protected MessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, CircleImageView ivHead, CircleImageView ivPic, ProgressBar progressBar,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
  }
}
