/*
 * A ConstraintLayout that finds its waiting icon once inflation finishes. On detach it cancels a
 * running ValueAnimator held in animator.
 */
package com.solvotix.lovebirds.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuntun.huayuanvideochat.R;

/**
 * 开始等待
 */
public class StartWaitingLayout extends ConstraintLayout {
	private ValueAnimator animator;
	private ImageView waitingIcon;

	public StartWaitingLayout(Context context) {
		super(context);
	}

	public StartWaitingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StartWaitingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Cancels only when an animator exists and is running. Otherwise the call does nothing.
	 */
	private void cancelAnimation() {
		if (animator!=null && animator.isRunning()) {
			animator.cancel();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling on detach stops the animator from running on after the layout has left the
		// window.
		cancelAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		waitingIcon = findViewById(R.id.iv_start_waiting);
	}
}
