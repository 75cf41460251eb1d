/*
 * Holds the PK panel's views as final references, taking 41 views through the constructor in a
 * fixed order. After storing them under owner and target names, the constructor copies many of the
 * same references into a second set of fields (the my/to, Boss, Contrib and cover or status
 * names). Each such pair therefore points at one view, and a change made through either name shows
 * through both. No bindable variable or binding logic is declared here; the class only gathers
 * view references.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvalio.live.pk.view.LivePkView;
import com.solvalio.live.pk.view.NumberCountDownView;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.solvotix.common.component.base.view.DiaTextView;

/**
 * Base binding of the PK panel (live_pk_boss): both hosts' streams, scores, top contributors,
 * result animations, countdown and the follow-opponent button. "owner"/"my" is the room's own host
 * (red), "target"/"to" the opponent (blue); the host side and the audience side read the same views
 * under their own names.
 */
public abstract class LivePkBossBinding extends ViewDataBinding {
    /**
     * Containers for the opponent's top three contributors; the constructor also exposes them as
     * toBoss1 to toBoss3.
     */
    @NonNull
    public final ConstraintLayout targetContribOne;
    @NonNull
    public final ConstraintLayout targetContribTwo;
    @NonNull
    public final ConstraintLayout targetContribThree;
    /**
     * Containers for the host's top three contributors, also reachable as myBoss1 to myBoss3.
     */
    @NonNull
    public final ConstraintLayout ownerContribOne;
    @NonNull
    public final ConstraintLayout ownerContribTwo;
    @NonNull
    public final ConstraintLayout ownerContribThree;
    /**
     * Opponent's stream container, also exposed as toAvatar even though it is a layout, not an
     * image.
     */
    @NonNull
    public final ConstraintLayout targetStreamLayout;
    /**
     * Host's stream container, also exposed as myAvatar.
     */
    @NonNull
    public final ConstraintLayout ownerStreamLayout;
    /**
     * Opponent's score text, the same object as toEnergyText.
     */
    @NonNull
    public final DiaTextView targetScoreText;
    /**
     * Host's score text, the same object as myEnergyText.
     */
    @NonNull
    public final DiaTextView ownerScoreText;
    /**
     * Avatar of the opponent's first contributor, also toContrib1; the same pattern holds for Two
     * and Three.
     */
    @NonNull
    public final CircleImageView targetAvatarOne;
    /**
     * The Bg image views behind each avatar have no second name.
     */
    @NonNull
    public final ImageView targetAvatarOneBg;
    @NonNull
    public final CircleImageView targetAvatarTwo;
    @NonNull
    public final ImageView targetAvatarTwoBg;
    @NonNull
    public final CircleImageView targetAvatarThree;
    @NonNull
    public final ImageView targetAvatarThreeBg;
    /**
     * The same object as statusIcon.
     */
    @NonNull
    public final ImageView pkStateIcon;
    /**
     * Follow button for the opponent; it has no second name.
     */
    @NonNull
    public final ColorFilterImageView followButton;
    /**
     * Host-side contributor avatars, the same objects as myContrib1 to myContrib3.
     */
    @NonNull
    public final CircleImageView ownerAvatarOne;
    @NonNull
    public final ImageView ownerAvatarOneBg;
    @NonNull
    public final CircleImageView ownerAvatarTwo;
    @NonNull
    public final ImageView ownerAvatarTwoBg;
    @NonNull
    public final CircleImageView ownerAvatarThree;
    @NonNull
    public final ImageView ownerAvatarThreeBg;
    /**
     * Host-side cover, also exposed as pkCoverImage.
     */
    @NonNull
    public final ImageView ownerCoverImage;
    /**
     * Opponent-side cover, also exposed as guideCoverImage.
     */
    @NonNull
    public final ImageView targetCoverImage;
    /**
     * The same object as countDownLayout; the two names differ only in the case of the D.
     */
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final LinearLayout followLayout;
    /**
     * Has no second name, unlike most views in this binding.
     */
    @NonNull
    public final ConstraintLayout streamLayout;
    /**
     * Result animations: targetResultAnim is also toResultAnim, and ownerResultAnim below is also
     * myResultAnim.
     */
    @NonNull
    public final LottieAnimationView targetResultAnim;
    @NonNull
    public final LottieAnimationView ownerResultAnim;
    @NonNull
    public final ConstraintLayout targetPositionLayout;
    /**
     * Score bar, a LivePkView, also exposed as energyBar.
     */
    @NonNull
    public final LivePkView pkProgressBar;
    @NonNull
    public final ConstraintLayout ownerPositionLayout;
    /**
     * Countdown widget, the same object as heartbeatView.
     */
    @NonNull
    public final NumberCountDownView countdownView;
    /**
     * A Space view, not a ConstraintLayout Guideline, despite its name; it has no alias.
     */
    @NonNull
    public final Space guideline;
    /**
     * ownerTipText is also pkStatusView, and targetTipText below is also guideStatusView.
     */
    @NonNull
    public final TextView ownerTipText;
    @NonNull
    public final TextView targetTipText;
    /**
     * The same object as countDownText.
     */
    @NonNull
    public final TextView countdownText;
    /**
     * Only the opponent's name has a view here; it is also reachable as toNameText.
     */
    @NonNull
    public final TextView targetNameText;
    /**
     * A plain View with no second name.
     */
    @NonNull
    public final View topBackground;
    /**
     * From here down every field is an alias. It never comes in as a parameter and always holds
     * the same object as the field it is assigned from in the constructor.
     */
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final LivePkView energyBar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LottieAnimationView myResultAnim;
    @NonNull
    public final LottieAnimationView toResultAnim;
    @NonNull
    public final DiaTextView myEnergyText;
    @NonNull
    public final DiaTextView toEnergyText;
    @NonNull
    public final TextView toNameText;
    @NonNull
    public final NumberCountDownView heartbeatView;
    @NonNull
    public final ConstraintLayout myBoss1;
    @NonNull
    public final ConstraintLayout myBoss2;
    @NonNull
    public final ConstraintLayout myBoss3;
    @NonNull
    public final ConstraintLayout toBoss1;
    @NonNull
    public final ConstraintLayout toBoss2;
    @NonNull
    public final ConstraintLayout toBoss3;
    @NonNull
    public final CircleImageView myContrib1;
    @NonNull
    public final CircleImageView myContrib2;
    @NonNull
    public final CircleImageView myContrib3;
    @NonNull
    public final CircleImageView toContrib1;
    @NonNull
    public final CircleImageView toContrib2;
    @NonNull
    public final CircleImageView toContrib3;
    @NonNull
    public final ConstraintLayout myAvatar;
    @NonNull
    public final ConstraintLayout toAvatar;
    @NonNull
    public final ImageView pkCoverImage;
    @NonNull
    public final ImageView guideCoverImage;
    @NonNull
    public final TextView pkStatusView;
    @NonNull
    public final TextView guideStatusView;

    /**
     * The 41 views after _localFieldCount map one to one, in order, onto the first 41 fields. Many
     * share a type (ConstraintLayout, ImageView, TextView), so a swap compiles but mixes up the
     * sides.
     */
    protected LivePkBossBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout targetContribOne
            , ConstraintLayout targetContribTwo
            , ConstraintLayout targetContribThree
            , ConstraintLayout ownerContribOne
            , ConstraintLayout ownerContribTwo
            , ConstraintLayout ownerContribThree
            , ConstraintLayout targetStreamLayout
            , ConstraintLayout ownerStreamLayout
            , DiaTextView targetScoreText
            , DiaTextView ownerScoreText
            , CircleImageView targetAvatarOne
            , ImageView targetAvatarOneBg
            , CircleImageView targetAvatarTwo
            , ImageView targetAvatarTwoBg
            , CircleImageView targetAvatarThree
            , ImageView targetAvatarThreeBg
            , ImageView pkStateIcon
            , ColorFilterImageView followButton
            , CircleImageView ownerAvatarOne
            , ImageView ownerAvatarOneBg
            , CircleImageView ownerAvatarTwo
            , ImageView ownerAvatarTwoBg
            , CircleImageView ownerAvatarThree
            , ImageView ownerAvatarThreeBg
            , ImageView ownerCoverImage
            , ImageView targetCoverImage
            , LinearLayout countdownLayout
            , LinearLayout followLayout
            , ConstraintLayout streamLayout
            , LottieAnimationView targetResultAnim
            , LottieAnimationView ownerResultAnim
            , ConstraintLayout targetPositionLayout
            , LivePkView pkProgressBar
            , ConstraintLayout ownerPositionLayout
            , NumberCountDownView countdownView
            , Space guideline
            , TextView ownerTipText
            , TextView targetTipText
            , TextView countdownText
            , TextView targetNameText
            , View topBackground
    ) {
        // Base setup comes first, as Java requires; only then are the view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.targetContribOne = targetContribOne;
        this.targetContribTwo = targetContribTwo;
        this.targetContribThree = targetContribThree;
        this.ownerContribOne = ownerContribOne;
        this.ownerContribTwo = ownerContribTwo;
        this.ownerContribThree = ownerContribThree;
        this.targetStreamLayout = targetStreamLayout;
        this.ownerStreamLayout = ownerStreamLayout;
        this.targetScoreText = targetScoreText;
        this.ownerScoreText = ownerScoreText;
        this.targetAvatarOne = targetAvatarOne;
        this.targetAvatarOneBg = targetAvatarOneBg;
        this.targetAvatarTwo = targetAvatarTwo;
        this.targetAvatarTwoBg = targetAvatarTwoBg;
        this.targetAvatarThree = targetAvatarThree;
        this.targetAvatarThreeBg = targetAvatarThreeBg;
        this.pkStateIcon = pkStateIcon;
        this.followButton = followButton;
        this.ownerAvatarOne = ownerAvatarOne;
        this.ownerAvatarOneBg = ownerAvatarOneBg;
        this.ownerAvatarTwo = ownerAvatarTwo;
        this.ownerAvatarTwoBg = ownerAvatarTwoBg;
        this.ownerAvatarThree = ownerAvatarThree;
        this.ownerAvatarThreeBg = ownerAvatarThreeBg;
        this.ownerCoverImage = ownerCoverImage;
        this.targetCoverImage = targetCoverImage;
        this.countdownLayout = countdownLayout;
        this.followLayout = followLayout;
        this.streamLayout = streamLayout;
        this.targetResultAnim = targetResultAnim;
        this.ownerResultAnim = ownerResultAnim;
        this.targetPositionLayout = targetPositionLayout;
        this.pkProgressBar = pkProgressBar;
        this.ownerPositionLayout = ownerPositionLayout;
        this.countdownView = countdownView;
        this.guideline = guideline;
        this.ownerTipText = ownerTipText;
        this.targetTipText = targetTipText;
        this.countdownText = countdownText;
        this.targetNameText = targetNameText;
        this.topBackground = topBackground;
        // Alias assignments reuse the parameters rather than looking views up again, so each alias
        // follows whatever view the parameter order put in its source.
        this.countDownLayout = countdownLayout;
        this.countDownText = countdownText;
        this.energyBar = pkProgressBar;
        this.statusIcon = pkStateIcon;
        this.myResultAnim = ownerResultAnim;
        this.toResultAnim = targetResultAnim;
        this.myEnergyText = ownerScoreText;
        this.toEnergyText = targetScoreText;
        this.toNameText = targetNameText;
        this.heartbeatView = countdownView;
        // The Boss names point at the contributor containers.
        this.myBoss1 = ownerContribOne;
        this.myBoss2 = ownerContribTwo;
        this.myBoss3 = ownerContribThree;
        this.toBoss1 = targetContribOne;
        this.toBoss2 = targetContribTwo;
        this.toBoss3 = targetContribThree;
        // The Contrib names point at the contributor avatars, not at the containers.
        this.myContrib1 = ownerAvatarOne;
        this.myContrib2 = ownerAvatarTwo;
        this.myContrib3 = ownerAvatarThree;
        this.toContrib1 = targetAvatarOne;
        this.toContrib2 = targetAvatarTwo;
        this.toContrib3 = targetAvatarThree;
        // The Avatar names point at the stream layouts.
        this.myAvatar = ownerStreamLayout;
        this.toAvatar = targetStreamLayout;
        // pk maps to the owner side and guide to the target side, for both covers and tip texts.
        this.pkCoverImage = ownerCoverImage;
        this.guideCoverImage = targetCoverImage;
        this.pkStatusView = ownerTipText;
        this.guideStatusView = targetTipText;
    }
}
