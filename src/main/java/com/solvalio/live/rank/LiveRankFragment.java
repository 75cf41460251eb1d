package com.solvalio.live.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveRankFragmentBinding;
import com.solvalio.live.viewmodel.CountViewModel;
import com.blankj.utilcode.util.BarUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.TabPagerAdapter;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.message.component.MessageFragment;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host for the rank tabs; the tab names and child fragments must stay in the same order for the
 * pager.
 */
public class LiveRankFragment extends BaseFragment implements View.OnClickListener {

    public static final String[] tabTitles = new String[]{"推荐", "新人", "关注"};
    public LiveRankFragmentBinding binding;
    ArrayList<String> tabNames;
    CountViewModel viewModel;
    private ContactListManager messageModel;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lv_message) {
            FunctionActivity.startWithTitle(activity, null, MessageFragment.class.getName(), "消息", 0);
        }
    }

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        messageModel = ChatSessionHolder.getInstance().getContactList();
        // Copied into an ArrayList because the Arrays.asList view cannot remove entries.
        tabNames = new ArrayList<>(Arrays.asList(tabTitles));

        viewModel = ViewModelProviders.of(this).get(CountViewModel.class);
        // While the channel is being checked, only the recommend tab is kept.
        boolean isCheck = JavaGlobalConfig.getInstance().isChannelChecking();
        if (savedInstanceState != null) {
            // On restore, the existing child fragments are fetched by class name so the pager does
            // not add duplicates; the keys match those written in onSaveInstanceState.
            fragments.add(getFragmentByClass(savedInstanceState, RankRecommendFragment.class));
            if (isCheck) {
                // tabTitles[1] is the new-user tab; the names must be removed in step with the
                // skipped fragments.
                tabNames.remove(tabTitles[1]);
            } else {
                fragments.add(getFragmentByClass(savedInstanceState, NewUserRankFragment.class));
            }
            if (isCheck) {
                tabNames.remove("关注");
            } else {
                fragments.add(getFragmentByClass(savedInstanceState, FollowRankFragment.class));
            }
        } else {
            fragments.add(new RankRecommendFragment());
            if (isCheck) {
                tabNames.remove(tabTitles[1]);
            } else {
                fragments.add(new NewUserRankFragment());
            }
            if (isCheck) {
                tabNames.remove("关注");
            } else {
                fragments.add(new FollowRankFragment());
            }
        }
        // Published globally so the child tabs can map the shared page index to their own tab
        // name.
        JavaGlobalConfig.LIVE_RANK_TAB.set(tabNames);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.liverank_fragment, container, false);
        View root = binding.getRoot();
        // Adds the status bar height as top padding and keeps the existing bottom padding.
        root.setPadding(0, BarUtils.getStatusBarHeight(), 0, root.getPaddingBottom());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; unregistering earlier would drop events while
        // the fragment still exists.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        // Events can arrive before the view is created or after it is gone.
        if (binding == null) {
            return;
        }
        // The countdown length is the end time minus the start time; statuses other than 1 and 2
        // are ignored.
        long cdTime = info.getEndDateLine() - info.getStartDateLine();
        if (info.getStatus() == 1) {
            binding.reservationCountdown.countdownView.startCountdown(cdTime, 1, null);
        } else if (info.getStatus() == 2) {
            binding.reservationCountdown.countdownView.startCountdown(cdTime, 2, null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                // The simple class name is the key, which is unique only because each tab class
                // appears at most once.
                getChildFragmentManager().putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setClick(this);
        messageModel.getUnreadCountLiveData().observe(this, integer -> binding.setPosition(integer));
        messageModel.computeUnread();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabNames);
        binding.viewPager.setAdapter(adapter);
        // Keeps every tab page alive so the children keep their state and observers.
        binding.viewPager.setOffscreenPageLimit(tabNames.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager, tabNames);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(new RankPageChangeListener(this));
    }


    public void checkLazyLoad() {
        if (fragments == null || binding.viewPager == null) {
            return;
        }
        int pos = binding.viewPager.getCurrentItem();
        // Guards against a current item beyond the fragment list.
        if (pos >= fragments.size()) {
            return;
        }
        Fragment tempFragment = fragments.get(pos);
        if (tempFragment instanceof RankRecommendFragment) {
            ((RankRecommendFragment) tempFragment).checkLazyLoad();
        } else if (tempFragment instanceof NewUserRankFragment) {
            ((NewUserRankFragment) tempFragment).checkLazyLoad();
        } else if (tempFragment instanceof FollowRankFragment) {
            ((FollowRankFragment) tempFragment).checkLazyLoad();
        }
    }


    /**
     * Sticky, so a 302 event posted before registration still hides the event view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo info) {
        if (info.getCode() == 302 && binding != null) {
            binding.reservationCountdown.countdownView.setVisibility(View.GONE);
        }
    }
}
