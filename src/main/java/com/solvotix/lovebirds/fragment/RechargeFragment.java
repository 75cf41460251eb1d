/*
 * Shows server-provided recharge tabs, each with its own list of amounts, together with the user's
 * diamond balance. requestTabs fills tabs and opens the first one, and switchTab copies that tab's
 * amounts into moneyList, the adapter's backing list. tabIndex remembers the open tab, and each
 * tab stores its own selected amount, so switching back restores it. The recharge button passes
 * the open tab and the selected amount to onPay. The customer service link goes through
 * StoragePermissionHelper, which calls back into checkLazyLoad or into one of the two dialogs.
 */
package com.solvotix.lovebirds.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.analytics.KefuManager;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.databinding.NoticeRechargeBinding;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.solvotix.lovebirds.entity.RechargeTab;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.solvotix.lovebirds.adapter.RechargeMoneyAdapter;
import com.solvotix.lovebirds.viewmodel.RechargeViewModel;
import com.solvotix.lovebirds.viewmodel.WxRechargeViewModel;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RechargeFragment extends BaseFragment implements View.OnClickListener {

    private NoticeRechargeBinding binding;
    private WxRechargeViewModel rechargeViewModel;
    private RechargeViewModel chatViewModel;
    private RechargeMoneyAdapter adapter;

    /**
     * tabs and moneyList are refilled in place and never reassigned, because the adapter holds
     * moneyList from onCreateView.
     */
    private List<RechargeTab> tabs = new ArrayList<>();
    private List<RechargeMoney> moneyList = new ArrayList<>();
    /**
     * Index into tabs of the open tab. It stays 0 until a tab is opened, so it can point past an
     * empty tabs list.
     */
    private int tabIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        rechargeViewModel = ViewModelProviders.of(this).get(WxRechargeViewModel.class);
        chatViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recharge_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recharge_fragment, container, false);
        binding.setClick(this);
        binding.balanceTipText.setSelected(true);
        binding.myDiamondText.setText(Html.fromHtml(getString(R.string.consumer)));
        binding.noticeText.setText(Html.fromHtml(getString(R.string.user_agreement)));

        adapter = new RechargeMoneyAdapter(moneyList);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }


    /**
     * Chooses the payment route from the tab's SDK type. Type 0 goes to RechargeViewModel.recharge
     * and type 1 goes to WxRechargeViewModel.createWxOrder. Any other type opens the tab's URL in
     * a WebActivity with money and source query parameters appended. Every route passes 1 as the
     * source.
     */
    private void onPay(RechargeTab tab, RechargeMoney money) {
        switch (tab.getSdkType()) {
            case 0:
                chatViewModel.recharge(requireActivity(), money, 1);
                break;
            case 1:
                rechargeViewModel.createWxOrder(money, 1);
                break;
            default://其他
                Uri.Builder builder = Uri.parse(tab.getUrl())
                        .buildUpon();
                builder.appendQueryParameter("money", String.valueOf(money.getMoney()));
                builder.appendQueryParameter("source", String.valueOf(1));
                startActivity(WebActivity.newIntent(getContext(), builder.toString()));
                break;
        }
    }

    /**
     * Replaces tabs with the server list and opens the first tab. An empty list leaves tabIndex
     * and moneyList as they were. Failures go to ActionErrorHandler.instance.
     */
    private void requestTabs() {
        RxHttp.postEncryptForm("/recharge/getRechargeMenuList")
                .add("quick", 0)
                .asResponseList(RechargeTab.class)
                .as(RxLife.asOnMain(this))
                .subscribe( list -> {
                    tabs.clear();
                    tabs.addAll(list);
                    binding.rechargeTabLayout.setTabs(list);
                    if (!list.isEmpty()) {
                        switchTab(0);
                    }
                },ActionErrorHandler.instance);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_detail) {
            startActivity(WebIntentFactory.createAgreementIntent(getContext()));
        }
        return super.onOptionsItemSelected(item);
    }

    private void setDiamondCount(long count) {
        binding.diamondCount.setText(String.valueOf(count));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.rechargeTabLayout.setOnTabSelectedListener((tabView, position) -> {
            switchTab(position);
        });

        // Tapping an amount records its position on the open tab as well as in the adapter, which
        // is how switchTab restores each tab's choice later.
        adapter.setOnItemClickListener((parent, view1, data, position) -> {
            tabs.get(tabIndex).setTabSelected(position);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        requestTabs();
        // The balance comes from this request and from the shared User diamond value. Whichever
        // arrives last is shown, and null diamond values are skipped.
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> {
                    setDiamondCount(wealth.getEnergyCounts());
                }, ActionErrorHandler.instance);

        User.get().getDiamond().observe(this, diamond -> {
            if (diamond == null) return;
            setDiamondCount(diamond);
        });
    }

    private void switchTab(int newIndex) {
        tabIndex = newIndex;
        RechargeTab tab = tabs.get(newIndex);
        // tabs.get throws for an index outside tabs, so this must only receive positions of loaded
        // tabs. A tab with no amounts leaves moneyList empty.
        adapter.setSelectedPosition(tab.getTabSelected());
        moneyList.clear();
        if (tab.getMoneyList() != null) {
            moneyList.addAll(tab.getMoneyList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_notice:
                binding.noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_consumer:
                StoragePermissionHelper.ensurePermissionsThenRun(this);
                break;
            case R.id.bt_recharge:
                // Guards against presses before the tabs arrive or with no valid amount. With 2
                // tabs loaded, tabIndex 2 returns at once, and a selected position of 3 on a tab
                // with 3 amounts does nothing.
                if(tabIndex >= tabs.size()){
                    return;
                }
                RechargeTab tab = tabs.get(tabIndex);
                if (tab == null || adapter == null
                        || tab.getMoneyList() == null
                        || adapter.getSelectedPosition() >= tab.getMoneyList().size()) {
                    break;
                }
                onPay(tab, tab.getMoneyList().get(adapter.getSelectedPosition()));
                break;
            case R.id.tv_agreement:
                startActivity(WebIntentFactory.createWalletIntent(getContext()));
                break;

        }
    }

    /**
     * Runs only once StoragePermissionHelper finds camera and storage permission granted. It
     * starts a customer service consult and passes this page's title.
     */
    void checkLazyLoad() {
        KefuManager.startConsult(activity, null,
                "充值页面", null,397668205L);
    }

    /**
     * Shown after a denial when a rationale should be shown; its button runs the permission check
     * again.
     */
    void showServiceDialog() {
        PermissionDialogFragment.showSettingsMessage(getChildFragmentManager(),
                "客服功能", (dialog, which) -> StoragePermissionHelper.ensurePermissionsThenRun(this));
    }

    /**
     * Shown after a denial when no rationale should be shown; its button calls the common
     * PermissionUtils.requestPermission with the activity.
     */
    void showServiceCallDialog() {
        PermissionDialogFragment.showAuthorizeMessage(getChildFragmentManager(),
                "客服功能", (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    // Error handling for the recharge tab request.
    static void showTabsError(ErrorInfo info) throws Exception {
        info.show("获取充值金额失败,请稍后再试");
    }
}
