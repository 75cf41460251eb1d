/*
 * Top-level contribution screen with two tabs: a seven-day list (child type 0) and
 * ContributionCountFragment's periodic rankings. onCreate reads toUserId and both tab indexes, and
 * onViewCreated wires clicks and builds the pager once per view. ContributionPageListener then
 * keeps the binding's tabIndex in step with the selected page.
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

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveTabBinding;
import com.solvotix.common.component.TabPagerAdapter;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ContributionFragment extends BaseFragment implements View.OnClickListener {
	LiveTabBinding binding;
	private boolean initialized;
	private final String[] titles = {"7日贡献榜", "贡献榜"};
	private List<Fragment> fragments = new ArrayList<>();
	private long toUserId;
	private int currentIndex;//记录第一个页签选中的
	private int secondIndex;//记录第二个页签选中的--主播日，周，月，总榜

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		toUserId = arguments.getLong("toUserId");
		currentIndex = arguments.getInt("currentIndex", 0);
		// Forwarded to ContributionCountFragment so it opens on a given day, week, month or total
		// tab; defaults to 0, the day tab.
		secondIndex = arguments.getInt("secondCurrentIndex", 0);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribution, container, false);
	    // Sets the tab state before the pager exists, so the header reflects currentIndex at once;
	    // the page listener updates it afterwards.
	    binding.setTabIndex(currentIndex);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.setClick(this);
		initPager();
	}

	private void initPager() {
		if (initialized) {
			return;
		}
		initialized = true;
		// initialized is set before the 100 ms delayed setup is queued, so repeated calls don't
		// queue a second one that would add the children twice.
		startDelayed(() -> {
			fragments.add(LiveContributionChildFragment.newInstance(0, toUserId));
			fragments.add(ContributionCountFragment.newInstance(secondIndex, toUserId));
			TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
			binding.viewPager.setAdapter(pagerAdapter);
			binding.tabLayout.setupWithViewPager(binding.viewPager);
			binding.viewPager.setCurrentItem(currentIndex);
			binding.viewPager.addOnPageChangeListener(new ContributionPageListener(this));
		}, 100L);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing both lets the next onViewCreated rebuild the pager with new children instead of
		// appending to the old list.
		initialized = false;
		fragments.clear();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			activity.finish();
		} else if (id == R.id.iv_prompt) {
			// Page 1 is the periodic ranking tab and gets the weekly explanation; any other page
			// gets the seven-day one.
			if (binding.viewPager.getCurrentItem() == 1) {
				DialogBuilder.newInstance(1).setCancelOnTouchOutside(false).setDimAmount(0.6f).setMessage("贡献榜排名根据\n自然周期贡献主播能量排序").setSingleButtonText("知道了").show(getChildFragmentManager());
			} else {
				DialogBuilder.newInstance(1).setCancelOnTouchOutside(false).setDimAmount(0.6f).setMessage("7日贡献榜排名根据\n近7日贡献主播能量排序").setSingleButtonText("知道了").show(getChildFragmentManager());
			}
		}
	}

}
