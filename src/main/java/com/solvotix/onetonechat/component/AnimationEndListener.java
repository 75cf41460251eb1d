/*
 * When the animation ends, hides the owning SitWaitingFragment's tips marquee with GONE, so it
 * stops taking layout space.
 */
package com.solvotix.onetonechat.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {

	final SitWaitingFragment owner;

	AnimationEndListener(SitWaitingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.binding.tipsMarquee.setVisibility(android.view.View.GONE);
	}
}
