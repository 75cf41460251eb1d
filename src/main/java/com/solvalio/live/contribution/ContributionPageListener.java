/*
 * Page-change listener that copies each selected page index into the owning ContributionFragment's
 * binding as tabIndex, so the header follows swipes.
 */
package com.solvalio.live.contribution;

import androidx.viewpager.widget.ViewPager;

class ContributionPageListener extends ViewPager.SimpleOnPageChangeListener {
	final ContributionFragment owner;

	ContributionPageListener(ContributionFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		owner.binding.setTabIndex(position);
	}
}
