/*
 * Keeps UserCenterFragment's photo index and page indicator in step with the banner page the user
 * swipes to.
 */
package com.solvotix.lovebirds.fragment;

import androidx.viewpager.widget.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    final UserCenterFragment holder;

    BannerPageListener(UserCenterFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        holder.photoIndex = position;
        holder.setIndicate(position);
    }
}
