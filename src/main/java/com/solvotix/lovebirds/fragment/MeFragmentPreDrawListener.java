/*
 * Pre-draw callback that MeFragment registers on its scroll view. On the first pre-draw it
 * unregisters itself, reads the view's screen position and calls MeFragment.onLayoutReady.
 */
package com.solvotix.lovebirds.fragment;

import android.view.ViewTreeObserver;

class MeFragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final MeFragment owner;

	MeFragmentPreDrawListener(MeFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onPreDraw() {
		// Only needs to run once.
		owner.binding.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
		int[] l = new int[2];
		owner.binding.scrollView.getLocationOnScreen(l);
		owner.onLayoutReady();
		// Returning true lets the pending frame draw.
		return true;
	}
}
