/*
 * Abstract data-binding base for a card: a CardView around a ConstraintLayout holding a round
 * avatar image, a name, a signature text and an included wealth-level binding. The constructor
 * stores each view that the generated subclass passes in.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public abstract class AbstractUserCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WealthLevelBaseBinding userInfoBinding;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DiaTextView signatureText;

  protected AbstractUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout containerLayout, WealthLevelBaseBinding userInfoBinding,
      CircleImageView avatarImage, TextView nameText, DiaTextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.userInfoBinding = userInfoBinding;
    // Marks the included wealth-level binding as contained in this one, so rebind requests it
    // raises go through this binding rather than being scheduled on their own.
    setContainedBinding(this.userInfoBinding);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.signatureText = signatureText;
  }

}
