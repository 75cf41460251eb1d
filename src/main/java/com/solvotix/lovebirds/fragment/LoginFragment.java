/*
 * Drives the login screen. Until the user hides the agreement dialog, it reappears on view
 * creation and swallows every click; after that, button clicks either start a social authorization
 * or move the activity-wide LoginViewModel to another login state. A successful authorization
 * (first exchanged for a WeChat token when requestType is 1) goes to the third-party login
 * endpoint, and the returned user id and token go to HttpWrapper.login; the resulting Login then
 * signs in to NIM, whose callback picks the final state. The single loadingDialog is shown before
 * these async steps and dismissed by the error handlers and by the account login's doFinally.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.AgreementDialog;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DeviceInfoUtil;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.component.df.LoadingDF;
import com.solvotix.lovebirds.databinding.LoginBinding2;
import com.solvotix.lovebirds.support.DeviceIdManager;
import com.solvotix.lovebirds.textwatch.TextInputMarker;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.third.auth.SocialLoginResult;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import rxhttp.wrapper.param.RxHttp;

public class LoginFragment extends ResultDispatchActivity implements View.OnClickListener, TextInputMarker  {
    /**
     * Assigned in onCreateView; onViewCreated and later callbacks rely on it being non-null.
     */
    private LoginBinding2 binding;
    /**
     * Obtained with the activity as scope, so other fragments of the same activity see the same
     * login state; package-private so NimLoginCallback2 can set the state.
     */
    LoginViewModel viewModel;
    /**
     * One instance reused for every request; created in onCreate so it exists before any click or
     * login callback can show or dismiss it.
     */
    private LoadingDF loadingDialog;

    /**
     * The app token is cleared first, so the user is logged out even if they cancel; the dialog
     * listener keeps the passed-in token so a confirm can still cancel the logoff. The account id
     * fills the %d in the title.
     */
    void showCancelLogOffDialog(int accountId, String token, String logOffTxt) {
        AppHolder.getInstance().setToken("");
        DialogBuilder.newInstance(2)
                .setTitle(String.format("该账号（%d）已申请注销，您已被登出", accountId))
                .setContent(logOffTxt)
                .setConfirmText("撤销注销").setCancelText("取消")
                .setOnButtonClickListener(new LogOffDialogListener(this, accountId, token))
                .show(requireActivity().getSupportFragmentManager());
    }

    /**
     * 登录云信
     */
    private void loginNim(Login login) {
        // The Login object goes to the callback so that, once NIM answers, it can choose the next
        // state from the logoff and bind-phone flags.
        NIMManager.login(login.getYxAccount(), login.getYxLoginToken(), new NimLoginCallback2(this, login));
    }

    /**
     * Posts device identifiers to the popularize endpoint; phonecode falls back to the unique
     * device id when no "phoneCode" preference is stored. retry(2) allows up to three attempts in
     * total, the response is ignored, and RxLife ties the subscription to this fragment.
     */
    private void uploadPopularizeData() {
        RxHttp.postEncryptForm("/pub/popularize/popudataInsert")
                .add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .add("phonetype", DeviceUtils.getModel())
                .add("idfa", DeviceInfoUtil.getUniqueID())
                .add("imei", DeviceInfoUtil.getIMEI())
                .add("oaid", DeviceIdManager.getInstance().getOaid())
                .add("vaid", DeviceIdManager.getInstance().getVaid())
                .add("aaid", DeviceIdManager.getInstance().getAaid())
                .asResponse(String.class)
                .retry(2)
                .as(RxLife.asOnMain(this))
                .subscribe();
    }

    /**
     * Returns true when it showed the dialog so callers can stop. The preference defaults to true,
     * so the dialog appears until agree-and-hide writes false.
     */
    private boolean showAgreementIfNeeded() {
        if (!Preferences.getValue("showAgreementDF", true)) {
            return false;
        }

        AgreementDialog df = new AgreementDialog();
        df.setOnClickDialogButtonListener(new AgreementDialogListener(this));
        df.show(getChildFragmentManager());
        return true;
    }

    @Override
    public void onLoginError(int error) {
        // The int overload of showShort treats error as a string resource id, not as text.
        ToastUtils.showShort(error);
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // While the agreement is pending, a click only reopens the dialog; the click itself is
        // dropped and is not replayed after agreeing.
        if (showAgreementIfNeeded()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.bt_wx_login) {
            // The view tag selects the action: "wx" starts authorization and shows loading only
            // when startAuthCheck returns true; any other tag calls startFilePicker instead.
            if ("wx".equals(v.getTag())) {
                if (startAuthCheck()) {
                    loadingDialog.show(getChildFragmentManager());
                }
            } else {
                startFilePicker();
            }
        } else if (id == R.id.bt_phone_login) {
            // Tag "phone" only switches the shared state to 3; any other tag shows the loading
            // dialog before checkLazyLoad so a later handler can dismiss it.
            if ("phone".equals(v.getTag())) {
                viewModel.setLoginState(3);
            } else {
                loadingDialog.show(getChildFragmentManager());
                checkLazyLoad();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        loadingDialog = new LoadingDF();
        // Scoped to requireActivity(), not to this fragment, which is what lets sibling fragments
        // and the NIM callbacks share the same state.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.login_fragment, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; LoginPermissions ignores request codes other than its own 4.
        LoginPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Offsets count characters of this text: 5 to 9 covers the user-agreement words, and 10 to
        // the end (14) covers the privacy words, so the character at 9 stays plain; editing the
        // text means recomputing these indexes.
        SpannableStringBuilder builder = new SpannableStringBuilder("登陆即同意用户协议与隐私条款");
        ForegroundColorSpan protocolSpan = new ForegroundColorSpan(getResources().getColor(com.solvotix.logger.R.color.colorAccent));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(getResources().getColor(com.solvotix.logger.R.color.colorAccent));
        LinkSpan linkSpan = new LinkSpan(this);
        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(this);
        builder.setSpan(protocolSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 10, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(linkSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyLinkSpan, 10, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(builder);

        // Also shows the dialog when the screen first appears, not only on the first click.
        showAgreementIfNeeded();
    }

    void onPermissionForbidden() {
        uploadPopularizeData();
    }

    void onPermissionDenied() {
        uploadPopularizeData();
    }

    /**
     * Only a full grant also starts ZenbeDex init; every outcome uploads the device data.
     */
    void onPermissionGranted() {
        uploadPopularizeData();
        // Runs only after a full grant, whether the permissions were already held or just granted.
        AppHolder.getInstance().initZenbeDex(0);
    }

    @Override
    public void onLoginSuccess(SocialLoginResult authInfo) {
        ToastUtils.showShort("授权成功");
        String appId;
        int type;
        // requestType is inherited state set before authorization began: 1 is exchanged for a
        // WeChat token with login type 2, 2 logs in with type 0, and 3 with type 1; any other
        // value does nothing further.
        switch (requestType) {
            case 1:
                exchangeWxToken(authInfo,"YOUR_WECHAT_APP_ID",2);
                break;
            case 2:
                appId = "YOUR_APP_ID";
                type = 0;
                loginThirdParty(authInfo, appId, type);
                break;
            case 3:
                appId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
                type = 1;
                loginThirdParty(authInfo, appId, type);
                break;
        }
    }

    /**
     * Converts the WeChat response into a SocialLoginResult with openId, token, nickname and
     * unionId, so loginThirdParty receives the same shape as the other providers; a failure only
     * dismisses the loading dialog through LoginErrorHandler.
     */
    private void exchangeWxToken(SocialLoginResult authInfo, String appId, int type) {
        HttpWrapper.getWxToken(authInfo.getAccessToken())
                .map(wxLoginResult -> {
                    SocialLoginResult result = new SocialLoginResult(wxLoginResult.getOpenId(), wxLoginResult.getAccessToken(), wxLoginResult.getNickname());
                    result.setUnionId(wxLoginResult.getUnionid());
                    return result;
                })
                .as(RxLife.asOnMain(this))
                .subscribe(authResult -> loginThirdParty(authResult, appId, type), new LoginErrorHandler(this));
    }

    /**
     * On success, only the user id and login token are passed on to loginWithAccount. On failure,
     * the handler carries type, appId and the auth result so onThirdLoginError can store them for
     * the next step.
     */
    private void loginThirdParty(SocialLoginResult authResult, String appId, int type) {
        RxHttp.postEncryptForm("/pub/thirdPartLogin/login")
                .add("type", type)
                .add("appid", appId)
                .add("unionid", authResult.getUnionId())
                .add("openid", authResult.getOpenId())
                .add("accessToken", authResult.getAccessToken())
                .add("identification", DeviceInfoUtil.getUniqueID())
                .add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .asResponse(Login.class)
                .as(RxLife.asOnMain(this))
                .subscribe(login -> loginWithAccount(login.getUserId(), login.getLoginToken()), new ThirdLoginErrorHandler(this, type, appId, authResult));
    }

    public void onThirdLoginError(int type, String appId, SocialLoginResult authInfo, ErrorInfo errorInfo) throws Exception {
        // Only code 2102 copies the credentials into the view model and switches to state 4; every
        // other code shows the fallback message. The loading dialog is dismissed in both branches.
        if (errorInfo.getErrorCode() == 2102) {
            // Hand the third-party credentials over to the next login step
            viewModel.setType(type);
            viewModel.setAppId(appId);
            viewModel.setOpenId(authInfo.getOpenId());
            viewModel.setUnionId(authInfo.getUnionId());
            viewModel.setAccessToken(authInfo.getAccessToken());
            viewModel.setOpenName(authInfo.getNickname());
            viewModel.setLoginState(4);
        } else {
            errorInfo.show("第三方登录失败,请稍后再试～");
        }
        loadingDialog.dismiss();
    }

    /**
     * doFinally dismisses loading on success and on error, before loginNim's NIM callback arrives,
     * so the NIM step runs without the loading dialog.
     */
    private void loginWithAccount(long userId, String token) {
        HttpWrapper.login(userId, token)
                .doFinally(() -> loadingDialog.dismiss())
                .as(RxLife.as(this))
                .subscribe(this::loginNim, LoginErrorHandler2.INSTANCE);
    }

    /**
     * Only dismisses the dialog; the error itself is not shown to the user.
     */
    public void onWxTokenError(ErrorInfo errorInfo) throws Exception {
        loadingDialog.dismiss();
    }

    /**
     * Static and independent of fragment state; it shows a fixed fallback message instead of the
     * server's.
     */
    static void onRequestError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("登录失败,请稍后再试");
    }
}
