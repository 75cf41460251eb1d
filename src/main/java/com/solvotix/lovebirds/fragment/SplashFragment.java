/*
 * Fetches login adverts, shows them if present, and then logs the stored user in or posts a login
 * state to the shared LoginViewModel. A failed advert request leaves adMode at its default 0. Mode
 * 1 loads the first advert image; modes 0 and 2 go straight to checkLoginState. Login runs first
 * through HttpWrapper and then through NIMManager with NimLoginCallback, and HTTP login failures
 * reach onLoginFailed through ErrorInfoDelegate. The countdown, skip label and image click all
 * lead back to checkLoginState or a posted login state.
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
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.lovebirds.databinding.ItemCardBinding;
import com.solvotix.lovebirds.entity.AdvertInfo;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class SplashFragment extends BaseFragment {
    LoginViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the activity lets the login states posted here reach the host
        // activity and other fragments that share it.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel.class);
        adverts = new ArrayList<>();
    }

    ItemCardBinding binding;
    private ArrayList<AdvertInfo> adverts;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.splash_fragment, container, false);
        return binding.getRoot();
    }

    int adMode; // 0 无广告,1 有广告,2 有需要登录的广告

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The list lives from onCreate, so it is cleared in case the view is created again.
        adverts.clear();
        // On either success or error, showNextScreen runs with whatever adMode has been reached,
        // so a failed request still moves on.
        RxHttp.postEncryptForm("/pub/config/getLogAdvert")
                .asResponseList(AdvertInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    if (r != null && r.size() > 0) {
                        adMode = 1;
                        adverts.addAll(r);
                        // Each advert's cumulative time is the running sum of show times. For
                        // example, show times 3, 5 and 2 give 3, 8 and 10. The countdown uses
                        // these values to switch images and to know when to stop.
                        int cumulative = 0;
                        for (AdvertInfo info : adverts) {
                            cumulative += info.getShow_time();
                            info.setCumulative_time(cumulative);
                            // Once any advert needs login, the mode becomes 2 and stays there.
                            // showNextScreen then skips the advert screen entirely.
                            if (info.getIsNeedLogin() == 1 && adMode == 1) {
                                adMode = 2;
                            }
                        }
                    }
                    showNextScreen();
                }, throwable -> showNextScreen());
    }

    private void showNextScreen() {
        if (adMode == 1) {
            loadSplashImage();
        } else {
            checkLoginState();
        }
    }

    final void loadSplashImage() {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.splash_bg)
                .error(R.mipmap.splash_bg)
                .centerCrop();
        // Advert 0 is loaded with the splash background as both placeholder and error image. The
        // listener receives this fragment.
        ImageLoader.load(adverts.get(0).getPic(), binding.imageView, requestOptions, new ImageLoadListener(this));
    }

    final void checkLoginState() {
        User user = User.get();
        // A user id of -1 skips the network login: state 2 is posted, and in mode 1 the current
        // advert's link is opened.
        if (user.getUserId() == -1) {
            viewModel.setLoginState(2);
            if (adMode == 1) {
                openAdLink();
            }
        } else {
            loginWithUser(user);
        }
    }

    private void loginWithUser(User user) {
        HttpWrapper.login(user.getUserId(), user.getLoginToken())
                .as(RxLife.as(this))
                .subscribe(this::loginNim, new ErrorInfoDelegate(this));
    }

    /**
     * This method is public so ErrorInfoDelegate can call it on a failed HTTP login.
     */
    public void onLoginFailed(ErrorInfo info) throws Exception {
        info.show("登录失败");
        viewModel.setLoginState(2);
        if (adMode == 1) {
            openAdLink();
        }
    }

    private void loginNim(Login login) {
        NIMManager.login(login.getYxAccount(), login.getYxLoginToken(), new NimLoginCallback(this, login));
    }

    /**
     * adIndex is the advert on screen and is advanced by the countdown. countdownTimer is kept so
     * a click or skip can stop it.
     */
    int adIndex = 0;
    Disposable countdownTimer;
    boolean loginRequired;

    final void setupSkipButton() {
        binding.imageView.setOnClickListener(v -> {
            // A click does nothing unless the current advert has a link. When it does, both
            // controls are disabled and the timer disposed, so the countdown cannot also call
            // skipAd.
            if (!TextUtils.isEmpty(adverts.get(adIndex).getNav_link())) {
                binding.imageView.setEnabled(false);
                binding.textView.setEnabled(false);
                if (countdownTimer != null) {
                    countdownTimer.dispose();
                }
                // Mode 1 hands over to checkLoginState, which opens the link itself on the no-user
                // path. Any other mode posts state 6 or 1 according to loginRequired and opens the
                // link directly.
                if (adMode == 1) {
                    checkLoginState();
                } else {
                    if (loginRequired) {
                        viewModel.setLoginState(6);
                    } else {
                        viewModel.setLoginState(1);
                    }
                    openAdLink();
                }
            }
        });
        binding.textView.setOnClickListener(v -> skipAd());
        binding.textView.setVisibility(View.VISIBLE);
        // For example, with cumulative times 3, 8 and 10, last is 10 and intervalRange emits 0 to
        // 10 one second apart, so the label shows 10 down to 0. The second image loads at tick 3
        // and the third at tick 8. Tick 10 passes the filter and calls skipAd.
        int last = adverts.get(adverts.size() - 1).getCumulative_time();
        countdownTimer = Observable.intervalRange(0, last + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    binding.textView.setText(String.format("跳过 %d", last - aLong));
                    // The adIndex + 1 bound stops advancing at the last advert, whose cumulative
                    // time equals last.
                    if (aLong == adverts.get(adIndex).getCumulative_time() && adIndex + 1 < adverts.size()) {
                        adIndex = adIndex + 1;
                        ImageLoader.load(getContext(), adverts.get(adIndex).getPic(), new BitmapTarget(this));
                    }
                })
                .filter(aLong -> aLong == last)
                .as(RxLife.as(this))
                .subscribe(aLong -> {
                    binding.textView.setText("跳过");
                    skipAd();
                });
    }

    /**
     * Both the skip label and the end of the countdown use this method. Disabling the controls and
     * disposing the timer keeps a second trigger from running. In mode 1, adMode drops to 0 before
     * checkLoginState, so the no-user and failed-login paths no longer open the advert link. Other
     * modes post state 1.
     */
    final void skipAd() {
        binding.imageView.setEnabled(false);
        binding.textView.setEnabled(false);
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        if (adMode == 1) {
            adMode = 0;
            checkLoginState();
        } else {
            viewModel.setLoginState(1);
        }
    }

    /**
     * Opens the current advert's link in the class that ObjectInject registers as "WebActivity";
     * an empty link does nothing.
     */
    final void openAdLink() {
        String nav_link = adverts.get(adIndex).getNav_link();
        if (!TextUtils.isEmpty(nav_link)) {
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", nav_link);
            startActivity(intent);
        }
    }
}
