/*
 * Shows contribution rankings for toUserId in four tabs: day, week, month and total. Each tab is a
 * LiveContributionChildFragment with rank type 1 to 4. newInstance packs the start tab and user id
 * into arguments, and onCreate reads them back. onCreateView builds the pager, and onViewCreated
 * asks the server whether to reveal iconView.
 */
package com.solvalio.live.contribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.RankTabsBinding;
import com.solvotix.common.component.TabPagerAdapter;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class ContributionCountFragment extends BaseFragment {
	RankTabsBinding binding;
	/**
	 * Guards initPager so the four child fragments are created only once per fragment instance, even
	 * if the view is recreated.
	 */
	private boolean initialized;
	/**
	 * Day, week, month and total labels; their order must match rank types 1 to 4 as added in
	 * initPager.
	 */
	private final String[] titles = {"日榜", "周榜", "月榜", "总榜"};
	private List<Fragment> fragments = new ArrayList<>();
	private long toUserId;
	private int currentIndex;

	public static ContributionCountFragment newInstance(int currentIndex, long toUserId) {
		ContributionCountFragment fragment = new ContributionCountFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("currentIndex", currentIndex);
		bundle.putLong("toUserId", toUserId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Runs on every onCreateView: the child list is filled only once, but a new adapter is bound
	 * each time because the binding and its views are new.
	 */
	private void initPager() {
		if (!initialized) {
		initialized = true;
		fragments.add(LiveContributionChildFragment.newInstance(1, toUserId));
		fragments.add(LiveContributionChildFragment.newInstance(2, toUserId));
		fragments.add(LiveContributionChildFragment.newInstance(3, toUserId));
		fragments.add(LiveContributionChildFragment.newInstance(4, toUserId));
		}
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
		binding.viewPager.setAdapter(pagerAdapter);
		// The limit equals the page count, 4, so no tab's fragment is destroyed while swiping
		// between them.
		binding.viewPager.setOffscreenPageLimit(fragments.size());
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// For example, currentIndex 2 opens the month tab, whose child was created with rank type
		// 3.
		binding.viewPager.setCurrentItem(currentIndex);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// getArguments must be non-null, so create this fragment through newInstance; an absent
		// key reads as 0.
		toUserId = arguments.getLong("toUserId");
		currentIndex = arguments.getInt("currentIndex");
		FxLog.printLogD("LiveContributionFragment", "LiveContributionCountFragment onCreate");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contributioncount, container, false);
		initPager();
		FxLog.printLogD("LiveContributionFragment", "LiveContributionCountFragment onCreateView");
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Disposed with the fragment through RxLife; a failure only writes a log line, and
		// iconView keeps its layout visibility when isShow is anything but 1.
		LiveHttpWrapper.GetContribStatus(toUserId).as(RxLife.as(this)).subscribe(res -> {
			if (res.getIsShow() == 1) {
				binding.iconView.setVisibility(View.VISIBLE);
			}
		}, throwable -> FxLog.printLogD("LiveContributionFragment", "GetContribStatus failed: " + throwable.getMessage()));
	}
}
