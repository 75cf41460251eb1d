/*
 * Bottom-sheet dialog whose radio group switches between two views: a tabbed pager of gift pages,
 * one per gift group, and a swipe-refreshable list of gift records with two summary totals.
 * onCreate reads scene and roomId from the arguments and creates both view models and the title
 * and page lists. onViewCreated then sets the tab index and calls bindEvents, which observes the
 * live data and starts the group load. Group data builds the tabs and pages when it arrives, while
 * record data arrives through refresh, loadFirstPage or loadMore on the record view model.
 */
package com.solvotix.common.component.gift;

import com.example.component_common.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.common.component.TabPagerAdapter;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.example.component_common.binding.GiftPanelBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftBoardFragment extends BaseDialogFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * titles and pages are parallel lists: index i holds group i's name and page fragment, and
     * both are handed together to TabPagerAdapter.
     */
    private List<String> titles;
    private List<Fragment> pages;
    private GiftGroupViewModel giftGroupViewModel;
    private GiftRecordViewModel recordViewModel;
    private GiftPanelBinding binding;
    private GiftRecordAdapter recordAdapter;
    private int scene;
    private long roomId;

    public static GiftBoardFragment newInstance(int scene, long roomId) {
        GiftBoardFragment fragment = new GiftBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scene", scene);
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Relies on onCreate having created both view models and the titles and pages lists that the
     * observers below use.
     */
    private void bindEvents() {
        binding.giftPager.addOnPageChangeListener(this);
        binding.tabGroup.setOnCheckedChangeListener(this);
        // Scene 0 puts the group tabs on the receive tab layout and any other value puts them on
        // the record tab layout; the same scene is also passed to every page.
        TabLayout currentTab = (scene == 0) ? binding.receiveTabLayout : binding.recordTabLayout;
        // For each group, adds one tab, one title and one page fragment; only the first group's
        // tab is added selected.
        giftGroupViewModel.getGroupsLiveData().observe(this, list -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    currentTab.addTab(currentTab.newTab().setText(list.get(i).getTypeName()), 0, true);
                } else {
                    currentTab.addTab(currentTab.newTab().setText(list.get(i).getTypeName()), i, false);
                }
                titles.add(list.get(i).getTypeName());
                pages.add(GiftPageFragment.newInstance(list.get(i).getTypeId(), scene));
            }
            // Keeps every page alive, e.g. 5 groups give a limit of 4, so no page fragment is
            // destroyed when the user swipes away from it.
            binding.giftPager.setOffscreenPageLimit(list.size() - 1);
            binding.giftPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages, titles));
            // setupWithViewPager rebuilds this layout's tabs from the pager adapter's page titles
            // and links tab clicks to pager scrolling.
            currentTab.setupWithViewPager(binding.giftPager);
        });
        giftGroupViewModel.loadGroups();
        // The adapter is built once around the list the live data holds at that moment; later
        // deliveries only call notifyDataSetChanged, so it keeps showing that first list object.
        recordViewModel.getRecordList().observe(this, list -> {
            // The record-selected flag is true only for a non-empty list; the loading and refresh
            // indicators are cleared on every delivery, including a null one.
            binding.setRecordSelected(list != null && list.size() > 0);
            binding.giftList.setLoading(false);
            binding.swipeRefresh.setRefreshing(false);
            if (null == recordAdapter) {
                recordAdapter = new GiftRecordAdapter(recordViewModel.getRecordList().getValue());
                binding.giftList.setAdapter(recordAdapter);
            } else {
                recordAdapter.notifyDataSetChanged();
            }
        });
        // Fills the two summary texts from the record entity's integral and sender-count fields.
        recordViewModel.getRecordEntity().observe(this, recordEntity -> {
            binding.gradeText.setText("本场积分收益：" + recordEntity.getGetIntegral());
            binding.peopleNumberText.setText("本场送礼人数：" + recordEntity.getSendUserCounts());
        });
        // Pull-to-refresh reloads the records, and reaching the end of the list asks the view
        // model for the next page.
        binding.swipeRefresh.setOnRefreshListener(() -> recordViewModel.refresh());
        binding.giftList.setOnLoadMoreListener(() -> recordViewModel.loadMore());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The receive option shows the gift pager and hides the record list. INVISIBLE hides a
        // view but keeps its layout space.
        if (checkedId == R.id.rb_live_receive_gift) {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.rb_live_gift_record) {
            binding.containerLayout.setVisibility(View.INVISIBLE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            // The first time the record option is chosen, the first page is loaded; on later
            // selections the list is refreshed. isLoaded tells the two cases apart.
            if (recordViewModel.isLoaded()) {
                recordViewModel.refresh();
            } else {
                recordViewModel.loadFirstPage();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to scene 0 and roomId 0.
        scene = getArguments() != null ? getArguments().getInt("scene") : 0;
        roomId = getArguments() != null ? getArguments().getLong("roomId") : 0;
        // Both view models are scoped to this fragment, so they are kept across configuration
        // changes for as long as the fragment lives.
        giftGroupViewModel = ViewModelProviders.of(this).get(GiftGroupViewModel.class);
        recordViewModel = ViewModelProviders.of(this).get(GiftRecordViewModel.class);
        // Every record load starts later, from the radio group or list callbacks, so the view
        // model already holds the room id by then.
        recordViewModel.setRoomId(roomId);
        titles = new ArrayList<>();
        pages = new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        // Applies the sheet animation and a light 0.1 dim behind the dialog; a dialog without a
        // window is returned unstyled.
        window.setWindowAnimations(R.style.actionsheetdialoganimation);
        window.setDimAmount(0.1f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.female_gift_board, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every entry in pages is a GiftPageFragment, so the cast holds; selecting a tab refreshes
        // the gift page that group is currently showing.
        GiftPageFragment pageFragment = (GiftPageFragment) pages.get(position);
        pageFragment.checkLazyLoad();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing needs the dialog and its window; without either, the window keeps its default
        // layout.
        if (getDialog() == null)
            return;
        if (getDialog().getWindow() == null) {
            return;
        }
        // 设置window属性
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, dp2px(350));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scene becomes the binding's tab index before bindEvents starts observing data.
        binding.setTabIndex(scene);
        bindEvents();
    }
}
