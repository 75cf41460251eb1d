/*
 * Shows and edits the account's binding state. Each resume posts a request for BindInfo, keeps it
 * in a field and pushes it into the data-bound layout. The click handler then sends each row to a
 * web page built from that BindInfo, to a dialog, or into a WeChat bind flow. The WeChat helper is
 * built in onCreate with this fragment as its callback, so a successful authorization arrives in
 * onLoginSuccess. That method exchanges the code for a token, binds it on the server and updates
 * the nickname text. Rows other than logout and real-name do nothing while bindInfo is still null.
 */
package com.solvotix.lovebirds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.databinding.BankBindingBase;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;
import com.solvotix.third.auth.LoginCallback;
import com.solvotix.third.auth.SocialLoginResult;
import com.solvotix.third.auth.WeChatLoginHelper;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import rxhttp.wrapper.param.RxHttp;

/**
 * 账号管理界面
 */

public class AccountManagementFragment extends BaseFragment implements View.OnClickListener, LoginCallback {
    /**
     * Assigned in onCreateView and read by onViewCreated and the async callbacks; nothing here
     * checks it for null.
     */
    BankBindingBase binding;
    /**
     * Null until the first successful loadBindInfo, replaced on every later success;
     * onLoginSuccess also writes the WeChat nickname into it.
     */
    private BindInfo bindInfo;
    private WeChatLoginHelper wxLogin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and released in onDestroy; passing this as the LoginCallback
        // routes authorization results to onLoginSuccess and onLoginError.
        wxLogin = new WeChatLoginHelper(activity, this);
    }

    private void loadBindInfo() {
        // RxLife.asOnMain delivers the result on the main thread, tied to this fragment's
        // lifecycle. On failure the error is only logged, so the previous bindInfo, possibly null,
        // stays in place.
        RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
                .asResponse(BindInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bindInfo -> {
                    this.bindInfo = bindInfo;
                    this.binding.setBindInfo(bindInfo);
                }, throwable -> FxLog.printLogD("AccountManagementFragment", "getUserBindInfo failed:" + throwable.getMessage()));
    }

    private void showChangeMobileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Item index 0 opens the change-mobile page from bindInfo; index 1 only closes the dialog.
        builder.setItems(new String[]{"更换绑定手机", "取消"}, (dialog, which) -> {
            if (which == 0) {
                // bindInfo stays null until loadBindInfo succeeds; the click handlers check it
                // before this dialog is shown.
                activity.startActivity(WebActivity.createIntent(activity, bindInfo.getChangeMobileLink()));
                dialog.dismiss();
            } else if (which == 1) {
                dialog.dismiss();
            }

        }).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_account_management_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxLogin.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, so returning from one of the WebActivity pages reloads the
        // binding status.
        loadBindInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes this fragment the layout's click variable; onClick tells rows apart by view id.
        binding.setClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The logout and real-name rows come before the null guard, so they still react while
        // bindInfo has not loaded.
        if (i == R.id.cl_account_logout) {
            startActivity(WebIntentFactory.createPrimaryLinkIntent(getContext()));
        } else if (i == R.id.cl_bind_renzheng) {
            // matchState is a static shared with MaleMatchVideochatFragment; values 1 and 2 block
            // the real-name page with a toast.
            int matchState = MaleMatchVideochatFragment.matchState;
            if (matchState == 1 || matchState == 2) {
                ToastUtils.showShort("你当前正在速配中，请先结束速配");
                return;
            }
            if (BaseApplication.isDebug) {
                ToastUtils.showShort("你当前正在坐等中，请先结束坐等");
                return;
            }
            // The page opens only when the real-name status is 0; any other status, or a null
            // bindInfo, makes the click do nothing.
            if (bindInfo != null && bindInfo.getRealNameStatus() == 0) {
                FxLog.printLogD("bingding", "realName:" + bindInfo.getRealNameLink());
                activity.startActivity(WebActivity.createIntent(activity, bindInfo.getRealNameLink()));
            }
        } else if (bindInfo == null) {
            return;
        } else if (i == R.id.cl_bind_phone) {
            // Status 0 opens the page to bind a phone; any other status offers to change the bound
            // number instead.
            if (bindInfo.getMobileStatus() == 0) {
                activity.startActivity(WebActivity.createIntent(activity, bindInfo.getMobileLink()));
                FxLog.printLogD("bingding", "phone:" + bindInfo.getMobileLink());
            } else {
                showChangeMobileDialog();
            }
        } else if (i == R.id.cl_change_bank_card) {
            FxLog.printLogD("bingding", "bank:" + bindInfo.getBankLink());
            activity.startActivity(WebActivity.createIntent(activity, bindInfo.getBankLink()));
        } else if (i == R.id.cl_bind_wechat) {
            // Binding starts only when WeChat is unbound (status 0); otherwise the click is
            // ignored.
            if (bindInfo.getWxStatus() == 0) {
                wxLogin.bindWeChat();
            }
        }
    }

    @Override
    public void onLoginSuccess(SocialLoginResult result) {
        final String code = result.getCode();
        HttpWrapper
                .getWxToken(code)
                .flatMap(
                        wxLoginResult -> {
                            // The nickname is stored before the bind call so the success handler
                            // can show it. bindInfo is non-null here because the WeChat row is
                            // only handled after the null guard.
                            bindInfo.setWxNickName(wxLoginResult.getNickname());
                            return HttpWrapper.bindWx(wxLoginResult);
                        }
                )
                .as(RxLife.asOnMain(this))
                .subscribe(result1 -> {
                    binding.wxNickNameText.setText(bindInfo.getWxNickName());
                    ToastUtils.showShort("绑定成功");
                }, BindWxErrorHandler.INSTANCE);
    }

    @Override
    public void onLoginError(int errorCode) {
        // The error code is not used; every failure shows the same toast.
        ToastUtils.showShort("微信授权失败");
    }

    /**
     * Static and taking only the ErrorInfo; shows the server's error message as a short toast.
     */
    static void onBindWxError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.showShort(errorInfo.getErrorMsg());
    }
}
