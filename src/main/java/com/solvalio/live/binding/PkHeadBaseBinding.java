/*
 * Holds the six views of a PK head card (avatar, Lottie animation and three text views inside a
 * CardView) for a data-binding subclass to fill in. The constructor stores the views that the
 * subclass maps from the layout.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PkHeadBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final LottieAnimationView pkLottie;
    @NonNull
    public final TextView acrankText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView nicknameText;

    protected PkHeadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView rootCard
        , ImageView avatarImage
        , LottieAnimationView pkLottie
        , TextView acrankText
        , TextView distanceText
        , TextView nicknameText
    ) {
        // Parameters arrive as rootCard, avatarImage, pkLottie, acrankText, distanceText,
        // nicknameText, and subclasses must pass the views in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.avatarImage = avatarImage;
        this.pkLottie = pkLottie;
        this.nicknameText = nicknameText;
        this.distanceText = distanceText;
        this.acrankText = acrankText;
    }

}
