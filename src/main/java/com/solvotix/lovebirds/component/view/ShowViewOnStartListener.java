/*
 * An animator listener that makes one given view visible as soon as its animation starts.
 * RecommendControlLayout uses it for each child's slide-in.
 */
package com.solvotix.lovebirds.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewOnStartListener extends AnimatorListenerAdapter {
	final RecommendControlLayout layout;
	final View view;

	ShowViewOnStartListener(RecommendControlLayout layout, View view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.setVisibility(View.VISIBLE);
	}
}
