/*
 * Runs phone-number login by SMS code. A successful code send records whether the number is
 * registered and starts a 60-second resend countdown. Verifying the code then branches. A
 * registered number logs in with the returned user id and token, then does NIM login through
 * PhoneNimLoginCallback. A new number leaves its mobile and register token in the activity-scoped
 * LoginViewModel and sets login state 4. The loading dialog shows during each request and is
 * dismissed in doFinally blocks, in the new-user branch or by showVerifyError.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ComponentUtil;
import com.solvotix.common.component.util.DeviceInfoUtil;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.lovebirds.databinding.LoginPhoneFragmentBinding;
import com.solvotix.lovebirds.component.df.LoadingDF;
import com.solvotix.lovebirds.entity.Register;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {

    LoginPhoneFragmentBinding binding;
    LoginViewModel loginViewModel;
    Disposable countdownDisposable;
    private LoadingDF loadingDialog;
    /**
     * -1 until a code send succeeds, then 1 for a registered number and 0 for a new one. bt_login
     * and verifyCode both read it.
     */
    private int registerFlag=-1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the host window's decor view white.
        requireActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        loadingDialog = new LoadingDF();
        // Activity-scoped, so values set here outlive this fragment and are shared by anything
        // using the same activity.
        loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_phone_fragment, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the fragment pauses.
        ComponentUtil.closeKeyboard(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        addTopPadding(view, BarUtils.getStatusBarHeight());
        binding.etMobile.addTextChangedListener(new PhoneTextWatcher2(this));

        binding.etCode.addTextChangedListener(new CodeTextWatcher2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code://发送验证码
                String mobile=binding.etMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)){
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }

                sendLoginSms(mobile);
                // The dialog is shown after the request has been started, and sendLoginSms
                // dismisses it in doFinally.
                loadingDialog.show(getChildFragmentManager());
                break;
            case R.id.bt_login:
                // Login requires a successful code send first, because only that sets the flag to
                // 0 or 1.
                if (registerFlag==-1){
                    ToastUtils.showShort("请先获取验证码");
                    return;
                }
                verifyCode(binding.etMobile.getText().toString(),binding.etCode.getText().toString());
                loadingDialog.show(getChildFragmentManager());
                // After verification starts, the shared profile fields are reset: sex to -1, and
                // nick name and head image to empty strings.
                loginViewModel.setSex(-1);
                loginViewModel.setNickName("");
                loginViewModel.setHeadImage("");
                break;
            case R.id.iv_back:
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Static entry that lets other classes raise the logoff dialog on a given fragment.
     */
    static void openLogoutDialog(PhoneLoginFragment fragment, int userId, String token, String info) {
        fragment.showLogoutDialog(userId, token, info);
    }

    static void onSendSmsError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("验证码发送失败,请稍后再试");
    }

    private void sendLoginSms(String mobile) {
        // phonecode falls back to the device unique ID until the server returns one. That value is
        // then stored and sent on later requests.
        RxHttp.postEncryptForm("/pub/sms/sendLoginSms")
                .add("mobile",mobile)
                .add("sign", SecurityUtil.phoneMD5(mobile))
                .add("phonecode",Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .asResponse(Register.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->loadingDialog.dismiss())
                .as(RxLife.as(this))
                .subscribe(response->{
                    // An empty phone code in the response keeps the stored value.
                    if (!TextUtils.isEmpty(response.getPhoneCode())) {
                        Preferences.setValue("phoneCode", response.getPhoneCode());
                    }
                    registerFlag=response.isRegister()?1:0;
                    ToastUtils.showShort("验证码发送成功 ,请注意查收");
                    startCountdown();
                },ShowErrorHandler2.INSTANCE);
    }

    private void verifyCode(String mobile,String vertiyCode){
        HttpWrapper.checkVerityCode(registerFlag,mobile,vertiyCode)
                .as(RxLife.asOnMain(this))
                .subscribe(token -> {
                    // Only the new-user branch dismisses the loading dialog here; the registered
                    // branch leaves that to login's doFinally.
                    if (registerFlag==1){
                        login(token.getUserid(),token.getLoginToken());
                    }else {
                        loginViewModel.setMobile(mobile);
                        loginViewModel.setRegisterToken(token.getRegisterToken());
                        loginViewModel.setLoginState(4);
                        if (loadingDialog!=null&&loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    }
                },new VerifyCodeErrorHandler(this));
    }


    /**
     * intervalRange emits 0 to 60 one second apart, starting at once, so the label counts 60 down
     * to 0. Only the final value, 60, passes the filter, which re-enables the button.
     */
    private void startCountdown() {
        binding.btSendCode.setEnabled(false);
        countdownDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> binding.btSendCode.setText(getString(R.string.countdown, 60 - aLong)))
                .filter(aLong -> aLong == 60L)
                .as(RxLife.as(this))
                .subscribe(l -> {
                    binding.btSendCode.setEnabled(true);
                    binding.btSendCode.setText("重新发送");
                });
    }


    /**
     * The app login result goes on to loginNim. Failures get the fixed login-failure message, and
     * doFinally closes the loading dialog either way.
     */
    private void login(long userId, String loginToken) {
        HttpWrapper.login(userId,loginToken)
                .doFinally(() -> loadingDialog.dismiss())
                .as(RxLife.as(this))
                .subscribe(this::loginNim, LoginFailureErrorHandler.INSTANCE);
    }

    private void loginNim(Login login){
        PhoneNimLoginCallback callback = new PhoneNimLoginCallback(PhoneLoginFragment.this, login);
        // NIM login uses the account and token from the app login; PhoneNimLoginCallback receives
        // this fragment and that result.
        NIMManager.login(login.getYxAccount(), login.getYxLoginToken(), callback);
    }

    /**
     * Called by VerifyCodeErrorHandler; shows the message first, then dismisses the loading
     * dialog.
     */
    public void showVerifyError(ErrorInfo errorInfo) throws Exception{
        errorInfo.show("请检查你输入的内容是否正确");
        loadingDialog.dismiss();
    }

    private void showLogoutDialog(int userId, String token, String info) {
        // The stored login token is cleared before the dialog appears; PhoneLogOffDialogListener
        // gets the user id and token.
        AppHolder.getInstance().setLoginToken("");
        DialogBuilder.newInstance(2)
                .setTitle(String.format("该账号（%d）已申请注销，您已被登出", userId))
                .setContent(info)
                .setPositiveText("撤销注销")
                .setNegativeText("取消")
                .setOnButtonClickListener(new PhoneLogOffDialogListener(this,userId,token))
                .show(requireActivity().getSupportFragmentManager());
    }



}
