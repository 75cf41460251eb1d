/*
 * A ConstraintLayout that, after inflation, prepares one slide-in animation per child: from the
 * screen's right edge to its resting position. Each child becomes visible when its animation
 * starts. Any running animatorSet is cancelled when the layout is detached or is itself made
 * non-visible.
 */
package com.solvotix.lovebirds.component.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendControlLayout extends ConstraintLayout {
	private OnAnimationEndListener animationEndListener;
	/**
	 * Cancelled by cancelAnimation; it is not assigned in the code here, so it stays null until
	 * assigned.
	 */
	private AnimatorSet animatorSet;
	/**
	 * Holds one animator per child, in child order, built once in onFinishInflate.
	 */
	private List<Animator> animators = new ArrayList<>();

	public void cancelAnimation() {
		// The running check makes the call a no-op when no set exists or it has already finished.
		if (animatorSet!=null && animatorSet.isRunning()) {
			animatorSet.cancel();
		}
	}

	public RecommendControlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// translationX starts at the full screen width, so the child begins just off the right
			// edge and ends at 0.
			ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationX", ScreenUtils.getScreenWidth(), 0);
			animator.setDuration(250);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			// The listener shows the child only when its animation starts, so a child hidden in
			// the layout stays hidden until it slides in.
			animator.addListener(new ShowViewOnStartListener(this, child));
			animators.add(animator);
		}
	}

	@Override
	protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
		// Only this layout's own visibility change stops the animation. Changes reported for its
		// ancestors are ignored.
		if (changedView == this && visibility != View.VISIBLE) {
			cancelAnimation();
		}
	}

	public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
		this.animationEndListener = animationEndListener;
	}

	public interface OnAnimationEndListener {

	}
}
