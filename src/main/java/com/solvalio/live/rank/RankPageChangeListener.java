/*
 * Page listener for LiveRankFragment's pager. On each selection it writes the page index into the
 * fragment's view model count and repositions the reservation countdown view. Scroll and state
 * callbacks do nothing.
 */
package com.solvalio.live.rank;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.fxloglib.core.FxLog;

class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveRankFragment fragment;

    RankPageChangeListener(LiveRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        FxLog.printLogD("LiveRankFragment", "onPageSelected position:" + position);
        // Rank fragments that read a CountViewModel from their parent compare this index with
        // their tab position to decide whether to reload.
        fragment.viewModel.getCount().setValue(position);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragment.binding.reservationCountdown.countdownView.getLayoutParams();
        if (fragment.tabNames.contains("推荐") && fragment.tabNames.indexOf("推荐") == position) {
            // On the page whose tab label matches, the margin adds a quarter of the screen width.
            // Example: a 1080 px wide screen adds 270 px to the 12dp base.
            params.topMargin = SizeUtils.dp2px(12) + ScreenUtils.getScreenWidth() / 4;
        } else {
            params.topMargin = SizeUtils.dp2px(12);
        }
        fragment.binding.reservationCountdown.countdownView.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
