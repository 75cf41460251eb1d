/*
 * A fragment, hosted in ContainerDialog, that shows a random PK match in progress. The binding's
 * type picks the screen: 0 while counting down, 1 once an opponent is matched, 2 after a timeout.
 * A one-second countdown runs from totalSeconds to zero and switches to type 2 on its last tick.
 * An opponent's avatar URL posted to VariablePk.pkRandomUrl switches to type 1 and stops the
 * timer. Back and cancel either leave directly or first ask the server to cancel the match, and
 * from the timeout screen the user can start a new match. The remaining seconds are shared with
 * other code through VariablePk.pkCountDownTime.
 */
package com.solvalio.live.pk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.binding.LivePkItemBinding;
import com.solvalio.live.pk.entity.VariablePk;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.example.album.trim.DateUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RandomMatchDialog extends BaseFragment implements View.OnClickListener {
    LivePkItemBinding binding;
    //房间id
    private long roomId;
    //已发起取消匹配
    private boolean requesting = false;
    //匹配的时间
    private long totalSeconds;
    /**
     * Seconds left, recomputed on each tick as totalSeconds minus the tick index.
     */
    private long remainingSeconds;
    //匹配的定时任务
    private Disposable countdownTimer;

    private static RandomMatchDialog newInstance(long roomId, long time) {
        RandomMatchDialog dialog = new RandomMatchDialog();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        // The time is stored only when it is positive, so showInContainer's 0 makes onCreate fall
        // back to 60 seconds.
        if (time > 0) {
            args.putLong("time", time);
        }

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Re-enables the status view that was disabled while a request was pending, then shows the
     * error.
     */
    public void onCancelError(ErrorInfo errorInfo) throws Exception {
        binding.ivPkStatus.setEnabled(true);
        errorInfo.show();
    }

    //匹配成功 显示匹配到人的 类型为1
    private void showMatchedAvatar(String url) {
        // The timer is disposed here so a later final tick cannot switch the screen to the timeout
        // state.
        binding.setType(1);
        ImageLoader.load(url, binding.ivPkOtherAvatar);
        remainingSeconds = 0;
        totalSeconds = 0;
        //释放定时器
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    //取消匹配 执行
    private void requestCancel() {
        // The flag is set before the cancel request is sent. On success the container goes back
        // one screen.
        requesting = true;
        PkApi.cancelRandomMatch(roomId).subscribe(o -> {
            ((ContainerDialog) getParentFragment()).goBack();
        }, new ErrorRelayB(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Once matched, back just leaves. In any other state the match is cancelled on the
            // server first.
            if (binding.getType() == 1) {
                ((ContainerDialog) getParentFragment()).goBack();
            } else {
                requestCancel();
            }
        } else if (id == R.id.tv_cancel) {
            //匹配超时 type为2
            if (binding.getType() == 2) {
                //再次匹配
                binding.ivPkStatus.setEnabled(false);
                // The status view stays disabled until the restart request succeeds. The countdown
                // then runs again from 60. The earlier timer has already completed, because type 2
                // is only set on its last tick.
                PkApi.startRandomMatch(roomId).subscribe(o -> {
                    binding.ivPkStatus.setEnabled(true);
                    remainingSeconds = 60;
                    totalSeconds = 60;
                    startCountdown();
                }, new ErrorRelayA(this));
            } else {
                requestCancel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getArguments().getLong("roomId");
        // Without a time argument both counters start at 60.
        remainingSeconds = totalSeconds = getArguments().getLong("time", 60L);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_random_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancel that was sent and not reset by onRequestError clears the shared countdown to 0.
        if (requesting) {
            VariablePk.pkCountDownTime.postValue(0L);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // The default avatar is used as the placeholder, on a load error, and when the URL is
        // null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_pk_default_avatar)
                .error(R.drawable.icon_pk_default_avatar)
                .fallback(R.drawable.icon_pk_default_avatar);
        ImageLoader.load(User.get().getUserPic(), binding.ivPkMeAvatar, options);

        //倒计时
        startCountdown();
        // "-1" is the marker for no match. It is set right after observing, so the first value
        // delivered is the marker and not a URL left from an earlier match. Any other value, null
        // included, is treated as a matched avatar.
        VariablePk.pkRandomUrl.observe(this, url -> {
            if (url != null && url.equals("-1")) {
                return;
            }
            showMatchedAvatar(url);

        });
        //设置为-1 进入时不显示匹配结果
        VariablePk.pkRandomUrl.setValue("-1");
    }

    /**
     * Clears the cancel flag so onDestroy no longer resets the shared countdown, then shows the
     * error.
     */
    public void onRequestError(ErrorInfo errorInfo) throws Exception {
        requesting = false;
        errorInfo.show();
    }

    /**
     * The time is always stored here, so the caller's value replaces the default of 60.
     */
    public static void launch(FragmentActivity act, long roomId, long time) {
        Bundle data = new Bundle();
        data.putLong("roomId", roomId);
        data.putLong("time", time);
        ContainerDialog.launch(act, data, RandomMatchDialog.class.getName());
    }


    //开始匹配 成功后显示匹配页面
    public static void showInContainer(ContainerDialog cd, long roomId) {
        // The match fragment is pushed only after the server accepts the start request.
        PkApi.startRandomMatch(roomId).subscribe(o -> {
            cd.showFragment(newInstance(roomId, 0));
        }, ErrorDisplayer.INSTANCE);
    }

    //开始倒计时 显示type为0
    private void startCountdown() {
        // Posts the full duration for other observers and switches to the countdown screen.
        VariablePk.pkCountDownTime.postValue(totalSeconds);
        binding.setType(0);

        // Emits the ticks 0 to totalSeconds, one per second, starting at once. That is
        // totalSeconds + 1 values, so 60 gives 61 ticks. The ticks are handled on the main thread
        // and disposed with this fragment's lifecycle.
        countdownTimer = Observable.intervalRange(0, totalSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // With 60 seconds, tick 0 shows 60 and tick 60 shows 0.
                    remainingSeconds = totalSeconds - aLong;
                    binding.tvPkOther.setText(DateUtil.secondToTime(remainingSeconds, false));

                })
                .filter(aLong -> aLong == totalSeconds)
            .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    // Only the last tick gets past the filter, so this runs once, when time runs
                    // out with no match.
                    binding.setType(2);
                    ToastUtils2.showCenteredShortToast("暂时没有可匹配的人,过会儿再试吧");
                });
    }
}
