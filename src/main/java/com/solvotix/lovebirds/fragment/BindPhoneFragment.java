/*
 * Binds a phone number to the account in two steps. The send button checks that the number is
 * non-empty and requests a code; once the code is sent, codeSent is set and a 60-second countdown
 * disables the button. The bind button is refused until codeSent is true. It then posts the number
 * and code, and on success opens MainActivity and finishes the host activity. The back button
 * either finishes the activity or returns to login with a cleared task, depending on the
 * backToFinish argument.
 */
package com.solvotix.lovebirds.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ComponentUtil;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.databinding.BindPhoneFragmentBinding;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {
    BindPhoneFragmentBinding binding;
    Disposable countdownDisposable;

    private void getBindVerityCode(String phone) {
        // codeSent changes only on the success path, so a failed request leaves the bind action
        // refused and no countdown started.
        HttpWrapper.getVerityCode(4, phone)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    codeSent = true;
                    ToastUtils.showShort("验证码发送成功 ,请注意查收");
                    startCountdown();
                }, (OnError) info -> info.show("验证码发送失败,请稍后再试"));
    }

    private void startCountdown() {
        binding.sendCodeButton.setEnabled(false);
        // intervalRange(0, 61, 0, 1s) emits 0 at once and then one value per second up to 60, so
        // the label counts from 60 down to 0. Only the value 60 passes the filter, which
        // re-enables the button after 60 seconds. RxLife ties the subscription to this fragment's
        // lifecycle.
        countdownDisposable = Observable.intervalRange(0L, 60 + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> binding.sendCodeButton.setText(getString(R.string.countdown, 60 - aLong)))
                .filter(aLong -> aLong == 60)
                .as(RxLife.as(this))
                .subscribe(v -> {
                    binding.sendCodeButton.setEnabled(true);
                    binding.sendCodeButton.setText("重新发送");
                });
    }

    private void bindPhone(String phone, String code) {
        // The number and code are sent as typed, with no format check. The success result is
        // ignored beyond leaving the screen.
        RxHttp.postEncryptForm("/userPhone/bindPhone")
                .add("mobile", phone)
                .add("code", code)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    // finish() takes the binding screen off the back stack once MainActivity is
                    // started.
                    Intent intent = new Intent(requireContext(), MainActivity.class);
                    startActivity(intent);
                    requireActivity().finish();
                }, (OnError) info -> info.show("绑定失败,请稍后再试"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                String phone = binding.phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                getBindVerityCode(phone);
                break;
            case R.id.bt_login:
                // codeSent is never reset, so after one successful send every later bind attempt
                // goes through with whatever the two fields hold.
                if (codeSent) {
                    String p = binding.phoneEdit.getText().toString();
                    String c = binding.codeEdit.getText().toString();
                    bindPhone(p, c);
                } else {
                    ToastUtils.showShort("请先获取验证码");
                }
                break;
            case com.solvotix.logger.R.id.iv_back:
                // A value of 1 only finishes the host activity. Any other value, including the
                // default 0 when no argument was given, starts the login screen with NEW_TASK |
                // CLEAR_TASK, which drops the current task's activities.
                if (backTarget == 1) {
                    activity.finish();
                } else {
                    Intent intent = LoginActivity.createLogoutIntent(getContext(), true, "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
    }

    private int backTarget;
    private boolean codeSent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0, which sends the back button to the login screen.
            backTarget = arguments.getInt("backToFinish");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bind_phone_fragment, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        ComponentUtil.closeKeyboard(requireActivity());
    }

    /**
     * Stores backToFinish in the arguments so it survives fragment recreation; onCreate reads it
     * back into backTarget.
     */
    public static BindPhoneFragment newInstance(int backToFinish) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("backToFinish", backToFinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        addTopPadding(view, BarUtils.getStatusBarHeight());
        // The watchers receive this fragment so they can react to edits in the phone and code
        // fields.
        binding.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        binding.codeEdit.addTextChangedListener(new CodeTextWatcher(this));
    }
}
