/*
 * Bottom-sheet recharge dialog that loads the user's diamond balance and a list of payment tabs,
 * each tab holding its own money options, and pays the chosen amount according to the tab's SDK
 * type. onCreate sets up the two payment view models, whose success signals dismiss the dialog,
 * and onCreateView builds the amount adapter. onViewCreated then wires tab and item clicks and
 * starts the requests. Callers may set a tip, a dim amount and a source before showing it.
 */
package com.solvotix.lovebirds.component.df;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.databinding.RechargeActivityBinding;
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

public class RechargeDF extends BaseDialogFragment implements View.OnClickListener {
    private RechargeActivityBinding mBinding;
    /**
     * Tabs from the server; mCurrentTabIndex indexes this list.
     */
    private List<RechargeTab> mRechargeTabs = new ArrayList<>();
    /**
     * The list handed to the adapter; switchTab refills it in place for the current tab.
     */
    private List<RechargeMoney> mRechargeMonies = new ArrayList<>();
    private RechargeMoneyAdapter mAdapter;

    private WxRechargeViewModel mWxPayVM;
    private RechargeViewModel mAliPayVM;

    private int mCurrentTabIndex;
    private String tipMessage;

    /**
     * Sent with every payment as the source value; it is 2 unless setSource changes it.
     */
    private int source = 2;
    /**
     * A negative value means not set, so onCreateDialog keeps the window's default dim.
     */
    private float dimAmount = -1;

    @Override
    public void onClick(View v) {
        if (v.getId() == com.solvotix.logger.R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.bt_recharge) {
            // Both checks stop a payment before the tabs or the tab's money list are loaded, or
            // with a selection past the end of the list; in those cases the tap does nothing.
            if (mCurrentTabIndex < mRechargeTabs.size()) {
                RechargeTab tab = mRechargeTabs.get(mCurrentTabIndex);
                int selectedPostion = mAdapter.getSelectedPosition();
                List<RechargeMoney> moneys = tab.getMoneyList();
                if (moneys != null && selectedPostion < moneys.size()) {
                    onPay(tab, moneys.get(selectedPostion));
                }
            }
        } else if (v.getId() == R.id.tv_agreement) {
            startActivity(WebIntentFactory.createWalletIntent(getContext()));
        }
    }

    private void onPay(RechargeTab tab, RechargeMoney rechargeMoney) {
        // SDK type 1 goes to WxRechargeViewModel and 0 to RechargeViewModel. Any other value opens
        // the tab's url in WebActivity with money and source appended, e.g. money 30 and source 2
        // add money=30&source=2 to the query.
        switch (tab.getSdkType()) {
            case 1:
                mWxPayVM.createWxOrder(rechargeMoney,source);
                break;
            case 0:
                mAliPayVM.recharge(requireActivity(), rechargeMoney,source);
                break;
            default:
                String url = tab.getUrl();
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("money", String.valueOf(rechargeMoney.getMoney()));
                builder.appendQueryParameter("source", String.valueOf(source));
                startActivity(WebActivity.createIntent(getContext(), builder.toString()));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment; a true value on either result LiveData
        // closes the dialog, while null or false leaves it open.
        mWxPayVM = ViewModelProviders.of(this).get(WxRechargeViewModel.class);
        mAliPayVM = ViewModelProviders.of(this).get(RechargeViewModel.class);
        mWxPayVM.getPaySuccess().observe(this, aBoolean -> {
            if (null != aBoolean && aBoolean) {
                dismiss();
            }
        });

        mAliPayVM.getPayResult().observe(this, aBoolean -> {
            if (null != aBoolean && aBoolean) {
                dismiss();
            }
        });

        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        window.setWindowAnimations(com.solvotix.logger.R.style.actionsheetdialoganimation);
        // Only a value set through setDimAmount that is 0 or above overrides the dim.
        if(dimAmount>= 0){
            window.setDimAmount(dimAmount);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recharge_df, container, false);
        mBinding.setClick(this);
        mBinding.agreementText.setText(Html.fromHtml(getString(R.string.user_agreement)));

        mAdapter = new RechargeMoneyAdapter(mRechargeMonies);
        mBinding.moneyRecyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and half the screen height, e.g. a 1920px screen gives 960px.
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((float) ScreenUtils.getScreenHeight() * 0.5f));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (TextUtils.isEmpty(tipMessage)) {
            mBinding.tipText.setVisibility(View.GONE);
        } else {
            mBinding.tipText.setVisibility(View.VISIBLE);
            mBinding.tipText.setText(tipMessage);
        }

        mBinding.rechargeTabs.setOnTabSelectedListener((view1, position) -> switchTab(position));

        // The chosen position is stored on the tab as well, so switchTab can restore each tab's
        // own selection when the user comes back to it.
        mAdapter.setOnItemClickListener((parent, view12, money, position) -> {
            RechargeTab tab = mRechargeTabs.get(mCurrentTabIndex);
            tab.setTabSelected(position);
            mAdapter.setSelectedPosition(position);
            mAdapter.notifyDataSetChanged();
        });

        // The balance is read once from the server and then kept current by the User diamond
        // LiveData below; both paths go through setDiamondCount.
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> setDiamondCount(wealth.getEnergyCounts()), RechargeErrorHandler.INSTANCE);

        requestTabs();

        User.get().getDiamond().observe(this, integer -> {
            if (integer == null) {
                return;
            }
            setDiamondCount(integer);
        });


    }

    private void requestTabs() {
        RxHttp.postEncryptForm("/recharge/getRechargeMenuList")
                .add("quick", 0)
                .asResponseList(RechargeTab.class)
                .as(RxLife.asOnMain(this))
                .subscribe(rechargeTabs -> {
                    // The tab bar and the list are replaced together and tab 0 is shown, so tab
                    // positions and list indexes stay aligned.
                    mRechargeTabs.clear();
                    mRechargeTabs.addAll(rechargeTabs);
                    mBinding.rechargeTabs.setQuickRechargeTabs(rechargeTabs);
                    switchTab(0);
                }, RechargeErrorHandler.INSTANCE);
    }

    private void setDiamondCount(long anInt) {
        mBinding.diamondCountText.setText(getString(R.string.my_diamond_count, anInt));
    }

    private void switchTab(int position) {
        this.mCurrentTabIndex = position;
        // The position must lie within mRechargeTabs; a tab without a money list shows no amounts.
        RechargeTab tab = mRechargeTabs.get(position);
        // The selection comes from the tab before the list is refilled, and one
        // notifyDataSetChanged redraws both.
        mAdapter.setSelectedPosition(tab.getTabSelected());
        mRechargeMonies.clear();
        if (tab.getMoneyList() != null) {
            mRechargeMonies.addAll(tab.getMoneyList());
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /**
     * Read in onViewCreated, so it must be set before the view is created; an empty value hides
     * the tip.
     */
    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
