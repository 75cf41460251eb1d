/*
 * Runs the sit-waiting screen. It joins an RTC channel named after the room and shows the local
 * camera preview. Once the join succeeds, it asks the server to start the pair and publishes to
 * the push URLs while a sit heartbeat runs. Opened with isJoinChannel true, it skips the join and
 * reuses the surface held by VideoChatConfig, as when returning from FloatVideoService. hangUp and
 * the error paths release everything and finish. launchFloatWindow instead stores the surface and
 * session so that onDestroy hands them to FloatVideoService.
 */
package com.solvotix.onetonechat.component;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.AGEventHandler;
import com.solvotix.common.component.agora.VideoChatConfig;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.PunishEntity;
import com.solvotix.common.component.entity.TryChatFlagRes;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.VideoChatSittingBinding;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class SitWaitingFragment extends VideoChatBaseFragment implements AGEventHandler, View.OnClickListener {

    /**
     * Static, so it outlives the fragment. It is set from the room id only on a fresh join, and it
     * is used as the channel name and in the stream logs.
     */
    public static long sitRoomId;

    private SitWaiting sitWaiting;
    VideoChatSittingBinding binding;
    /**
     * True when the channel is already joined and the camera surface is held in VideoChatConfig,
     * so onViewCreated reattaches instead of joining.
     */
    private boolean isJoinChannel;

    /**
     * 启动了浮窗
     */
    private boolean launchedFloatWindow;
    /**
     * Guards finishActivity so that destroyVideoChat and activity.finish run once, even when
     * several callbacks ask to finish.
     */
    private boolean finishing;

    private void startPublish(String channelId) {
        // isDebug is cleared by releaseResources and by FloatVideoService.endVideoPair, so a
        // session that has ended never asks the server to start.
        if (!BaseApplication.isDebug) {
            return;
        }
        RxHttp.postEncryptForm("/videoPair/startVideoPair")
                .add("roomid", channelId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(dataKey -> {
                    // Checked again because the session may end while the request is in flight.
                    // Only the getHqPushRtmpUrl stream is added here; onStreamPublished adds the
                    // second stream once this one succeeds.
                    if (BaseApplication.isDebug) {
                        FxLog.printLogD("agora_push", "sit addPublishStreamUrl:" + sitWaiting);
                        workerThread.addPublishStreamUrl(sitWaiting.getHqPushRtmpUrl());
                        FxLog.printLogD("YXAskedVideoChatFragment", "mSitWaiting.getHqPushRtmpUrl():" + sitWaiting.getHqPushRtmpUrl() + "-mSitWaiting.getPushRtmpUrl(): " + sitWaiting.getPushRtmpUrl());
                        NIMHeartManager.startSitHeart(sitWaiting.getRoomId(), User.get().getUserId());
                    }
                }, (OnError) (ErrorInfo errorInfo) -> errorInfo.show("获取推流地址失败"));

    }


    private void enterWaitingRoom() {
        //绑定回调事件
        setEventHandler(this);
        // The preview starts before the join, muted. The channel name is sitRoomId, which
        // onViewCreated sets just before calling here. A successful join leads to
        // onJoinChannelSuccess, which starts publishing.
        startLocalPreview(true, binding.videoContainer);
        setMuted(true);
        joinChannel(sitWaiting.getRoomToken(), String.valueOf(sitRoomId), User.get().getUserId());
        // After 300 ms the waiting animation runs expandAndHide; RxLife disposes the timer if the
        // fragment's lifecycle ends first.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(aLong -> binding.waitingAnimView.expandAndHide());
    }

    /**
     * 是否有悬浮窗权限
     */
    private boolean hasOverlayPermission() {
        return PermissionUtils.isPermissionGranted(requireContext());

    }

    private void onFloatWindowClick() {
        // Without overlay permission, a dialog is shown whose button opens the overlay settings;
        // with permission, the overlay launches at once.
        if (!hasOverlayPermission()) {
            PermissionDialogFragment.showFloatWindowPermission(getChildFragmentManager(), (dialog, which) -> {
                PermissionUtils.openOverlaySettings(this);
                dialog.dismiss();
            });
        } else {
            launchFloatWindow();
        }
    }

    /**
     * 显示悬浮窗，切换到后台
     */
    private void launchFloatWindow() {
        // Launching needs both a camera surface and a successful join, since leavingChannel is set
        // only by onJoinChannelSuccess. When the join is done but bigSurfaceView is null, the
        // camera toast shows only if channelReady is false, meaning no local frame has arrived.
        // Otherwise the method returns silently.
        if (null == bigSurfaceView || !leavingChannel) {
            if (!leavingChannel) {
                ToastUtils2.showShortToast("初始化未成功，请稍后再试");

            } else if (!channelReady) {
                ToastUtils2.showShortToast("请确认摄像头预览是否成功");
            }
            return;

        }
        // launchedFloatWindow makes onDestroy start FloatVideoService instead of releasing. The
        // surface and session JSON are stored before finishing because the service reads both from
        // VideoChatConfig in its onCreate.
        finished = true;
        launchedFloatWindow = true;
        VideoChatConfig.getInstance().setSurfaceView(bigSurfaceView);
        VideoChatConfig.getInstance().setSitWaiting(GsonUtils.toJson(sitWaiting));
        finishActivity(true, true);
        ToastUtils2.showShortToast("正在坐等中...，请保\n持星语在前台运行");
    }

    @SuppressLint("CheckResult")
    private void releaseResources(long userId) {
        BaseApplication.isDebug = false;
        cancelTimer();
        removeAgoraHandler();
        workerThread.removePublishStreamUrl(sitWaiting.getPushRtmpUrl());
        workerThread.removePublishStreamUrl(sitWaiting.getHqPushRtmpUrl());
        EventBus.getDefault().unregister(this);
        // retry(2) allows up to three attempts; the response is ignored and a final failure is
        // only logged.
        RxHttp.postEncryptForm("/videoPair/endVideoPair")
                .add("roomid", sitWaiting.getRoomId())
                .asResponse(String.class)
                .retry(2)
                .subscribe(response -> {
                }, throwable -> FxLog.printLogD("SitWaitingFragment", "endVideoPair failed: " + throwable));
        FxLog.printLogD("agora_push", "sit removePublishStreamUrl:" + sitWaiting);
        NIMHeartManager.disposeSitHeart();
    }

    protected void finishActivity(boolean releaseImmediate, boolean removeFloatWindow) {
        // Only the first call tears down the video chat and finishes the activity with the exit
        // animation; later calls do nothing.
        if (!finishing) {
            finishing = true;
            destroyVideoChat();
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, overlay permission is checked again after 500 ms, and the overlay
        // launches only if permission has been granted. API 23 and later ask
        // Settings.canDrawOverlays directly.
        if (requestCode == 100) {
            startDelayed(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(activity)) {
                        launchFloatWindow();
                    }
                } else {
                    if (hasOverlayPermission()) {
                        launchFloatWindow();
                    }
                }
            }, 500);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FxLog.printLogD("SitWaitingFragment", "onPause-enter");
    }

    @Override
    public void onStop() {
        super.onStop();
        FxLog.printLogD("SitWaitingFragment", "onStop-enter");
    }

    /**
     * 切换镜像状态
     */
    private void toggleMirror() {
        FxLog.printLogD("mMenuStatus", "mMenuStatus:" + audioRouteState);
        // The icon's selected state follows the value that switchMirror returns.
        binding.ivMirror.setSelected(audioRouteState.switchMirror());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_float_window) {
            onFloatWindowClick();
        } else if (id == R.id.iv_close) {
            // debugFlagLocal is cleared before hangUp, as in the code -2 event path.
            BaseApplication.debugFlagLocal.set(false);
            hangUp();
        } else if (id == R.id.iv_beauty) {
            // The dialog is shown on the child fragment manager. The control
            // bars are hidden while it is open and restored on dismiss.
            beautyDialog = new BeautyDialogFragment();
            beautyDialog.addOnDismissListener(beautyDialog -> {
                binding.controlBar.setVisibility(View.VISIBLE);
                binding.buttonBar.setVisibility(View.VISIBLE);
            });
            beautyDialog.show(getChildFragmentManager());
            binding.controlBar.setVisibility(View.GONE);
            binding.buttonBar.setVisibility(View.GONE);
        } else if (id == R.id.iv_mirror) {
            toggleMirror();
        }
    }

    private void cancelTimer() {
        // Disposes of the waiting-text interval only if it exists and is still running.
        if (null != countdownTimer && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    /**
     * 每600毫秒轮换一次等待提示的后缀
     */
    private void startVideoChatTimer() {
        // Cancelling first keeps a single interval updating the text when this method is called
        // again.
        cancelTimer();
        // The interval starts at 0, so the first suffix shows at once. For example, with 3
        // suffixes, tick 4 shows LOADING_DOTS[1].
        countdownTimer = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(aLong -> {
                    int index = (int) (aLong % LOADING_DOTS.length);
                    String text = Utils.getApp().getResources().getString(R.string.sit_videochat) + LOADING_DOTS[index];
                    binding.tvWaiting.setText(text);
                });
    }

    /**
     * 挂断通话
     */
    private void hangUp() {
        // Resources are released before finishing, and the stored surface is cleared so that no
        // later FloatVideoService start picks up this view.
        releaseResources(User.get().getUserId());
        VideoChatConfig.getInstance().setSurfaceView(null);
        finishActivity(true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance. A null parse finishes the activity, and
        // the methods that follow skip their work when sitWaiting is null.
        sitWaiting = GsonUtils.fromJson(getArguments().getString("sitWaiting"), SitWaiting.class);
        isJoinChannel = getArguments().getBoolean("isJoinChannel");
        // Marks the session as active; releaseResources and FloatVideoService.endVideoPair clear
        // it.
        BaseApplication.isDebug = true;
        if (sitWaiting == null) {
            activity.finish();
        }
        FxLog.printLogD("SitWaitingFragment", "onCreate mSitWaiting:" + sitWaiting);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("SitWaitingFragment", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.sit_waiting_fragment, container, false);
        // Click callbacks declared in the layout reach onClick through this binding variable.
        binding.setClick(this);
        return binding.getRoot();
    }

    private void showWarningTips() {
        String sitConfig = JavaGlobalConfig.getInstance().getConfig("m1012");
        String heartConfig = JavaGlobalConfig.getInstance().getConfig("m1013");
        SpanUtils spanUtils = new SpanUtils();
        // Leading spaces pad the start of the marquee text.
        spanUtils.append("                            ");
        // With neither config value set, the marquee is hidden and no fade timer starts. Each
        // value that is present adds its own icon and text, so one value or both can show.
        if (TextUtils.isEmpty(sitConfig) && TextUtils.isEmpty(heartConfig)) {
            binding.tipsMarquee.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(sitConfig)) {
                spanUtils.appendImage(R.drawable.warning_icon, SpanUtils.ALIGN_CENTER);
                spanUtils.append(" " + sitConfig + "                  ");
            }
            if (!TextUtils.isEmpty(heartConfig)) {
                spanUtils.appendImage(R.drawable.guide_icon, SpanUtils.ALIGN_CENTER);
                spanUtils.append(" " + heartConfig);
            }
            binding.tipsMarquee.setText(spanUtils.create());
            binding.tipsMarquee.setRndDuration(30 * 1000);
            binding.tipsMarquee.startScroll();
            // The fade starts at 28 s and lasts 1 s, so the tips are gone at 29 s, just before the
            // 30 s scroll duration ends.
            sitTimer = Observable.timer(28, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(aLong -> {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tipsMarquee, "alpha", 1f, 0f);
                        //一秒内淡出
                        animator.setDuration(1000);
                        animator.addListener(new AnimationEndListener(this));
                        animator.start();
                    });
        }


    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FxLog.printLogD("SitWaitingFragment", "onViewCreated isJoinChannel:" + isJoinChannel);
        if (sitWaiting == null) {
            return;
        }

        // Reattach path: the channel is already joined, so the animation is hidden, the stored
        // surface goes into the container and the heartbeat restarts, with no join and no
        // startPublish. Fresh path: sitRoomId is set before enterWaitingRoom uses it as the
        // channel name.
        if (isJoinChannel) {
            binding.waitingAnimView.setVisibility(View.GONE);
            showLocalVideo(VideoChatConfig.getInstance().getSurfaceView(), binding.videoContainer);
            NIMHeartManager.startSitHeart(sitWaiting.getRoomId(), User.get().getUserId());
        } else {
            binding.waitingAnimView.setVisibility(View.VISIBLE);
            sitRoomId = sitWaiting.getRoomId();
            enterWaitingRoom();
        }
        showWarningTips();
        // Registered after the null check, so a fragment without a session never subscribes.
        EventBus.getDefault().register(this);
        startVideoChatTimer();
        // Returning true consumes every touch, so tapping never flips the checkbox itself. On
        // release it sends the opposite flag, 0 when checked and 1 when unchecked, and sets the
        // box only after the server accepts. A failed request leaves the box as it was.
        binding.cbTryChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (binding.cbTryChat.isChecked()) {
                    RxHttp.postEncryptForm("/tryChat/setTryChatFlag")
                            .add("tryChatFlag", 0)
                            .asResponse(String.class)
                            .as(com.rxjava.rxlife.RxLife.as(this))
                            .subscribe(s -> {
                                binding.cbTryChat.setChecked(false);
                                ToastUtils.showShort("操作成功");
                            }, (OnError) (ErrorInfo errorInfo) -> errorInfo.show());
                } else {
                    RxHttp.postEncryptForm("/tryChat/setTryChatFlag")
                            .add("tryChatFlag", 1)
                            .asResponse(String.class)
                            .as(com.rxjava.rxlife.RxLife.as(this))
                            .subscribe(s -> {
                                binding.cbTryChat.setChecked(true);
                                ToastUtils.showShort("操作成功");
                            }, (OnError) (ErrorInfo errorInfo) -> errorInfo.show());
                }
            }
            return true;
        });
        // Only when User.isGirl() is true is the try-chat switch shown; its state is loaded from
        // the server and is checked when the flag is 1.
        if (User.get().isGirl()) {
            binding.tryChatLayout.setVisibility(View.VISIBLE);
            RxHttp.postEncryptForm("/tryChat/getTryChatFlag")
                    .asResponse(TryChatFlagRes.class)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(tryChatFlagRes -> binding.cbTryChat.setChecked(tryChatFlagRes.getTryCHatFlag() == 1));
        }

    }

    public static SitWaitingFragment newInstance(String sitWaiting, boolean isJoinChannel) {
        Bundle args = new Bundle();
        SitWaitingFragment fragment = new SitWaitingFragment();
        // These keys must match the ones onCreate reads.
        args.putString("sitWaiting", sitWaiting);
        args.putBoolean("isJoinChannel", isJoinChannel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FxLog.printLogD("SitWaitingFragment", "onDestroy-enter");
        EventBus.getDefault().unregister(this);
        // After a float launch, the heartbeat stops here and FloatVideoService restarts it. The
        // container is emptied so the surface has no parent when the service adds it to the
        // overlay. Otherwise a session that exists is released in full.
        if (launchedFloatWindow) {
            NIMHeartManager.disposeSitHeart();
            binding.videoContainer.removeAllViews();
            activity.startService(new Intent(activity, FloatVideoService.class));
        } else if (sitWaiting != null) {
            releaseResources(User.get().getUserId());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PunishEntity punishEntity) {
        // A PunishEntity event finishes without calling releaseResources here; onDestroy then
        // releases, unless a float window was launched.
        finishActivity(false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo entity) {
        // Code -1 stores bigSurfaceView in VideoChatConfig, releases resources and finishes
        // directly rather than through finishActivity, so finishing stays false.
        if (entity.getCode() == -1) {
            VideoChatConfig.getInstance().setSurfaceView(bigSurfaceView);
            finished = true;
            releaseResources(entity.getFromId());
            destroyVideoChat();
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        } else if (entity.getCode() == -2) {
            BaseApplication.debugFlagLocal.set(false);
            finishActivity(true, true);
            ToastUtils2.showShortToast("坐等心跳超时，请重新尝试");
        }
    }


    @Override
    public void onStreamUnpublished(String s) {
    }

    @Override
    public void onStreamPublished(String url, int errorCode) {
        // Chained publishing: once the getHqPushRtmpUrl stream succeeds, the getPushRtmpUrl stream
        // is added with an extra argument of 1.
        if (errorCode == 0 && url.equals(sitWaiting.getHqPushRtmpUrl())) {
            workerThread.addPublishStreamUrl(sitWaiting.getPushRtmpUrl(), 1);
        }
        FxLog.printLogD("videochat_error", "SitWaitingFragment onStreamPublished errorCode:" + errorCode + "-url:" + url + "----roomId" + sitRoomId);
        // Any error code other than 0 and 19 shows a network toast, and the finish is passed to
        // subscribeTask.
        if (errorCode != 0 && errorCode != 19) {
            ToastUtils2.showShortToast("请检查网络是否正常");
            subscribeTask(() -> finishActivity(true, true));
            FxLog.logE("videochat","坐等 onStreamPublished-sit push failure errorCode:"+errorCode,"SitWaitingFragment 坐等推流失败 url："+url+"---sitWaitingRoomId:"+sitRoomId);
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame");
        // channelReady is read by launchFloatWindow to choose which toast to show.
        if (!channelReady) {
            channelReady = true;
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        FxLog.printLogD("agora_preview", "onJoinChannelSuccess");
        // Only the join for this user's own id counts. It sets leavingChannel, which
        // launchFloatWindow requires, and starts publishing on the joined channel.
        if (uid == User.get().getUserId()) {
            leavingChannel = true;
            subscribeTask(() -> startPublish(channel));
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        FxLog.printLogD("onLeaveChannel", "stats-sitWaitingFragment-thread:" + Thread.currentThread().getName());

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded");

    }


    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onExtraCallback(int event, Object... data) {

    }

    @Override
    public void onError(int err) {
        // Error 18 is not logged as an error. Error 1003 shows the camera-start toast and finishes
        // the screen. Every error is still logged at debug level.
        if (err != 18) {
            FxLog.logE("videochat", "agora error callback errorCode:" + err, "SitWaitingFragment 声网错误码");
        }
        if (err == 1003) {
            ToastUtils2.showShortToast("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            subscribeTask(() -> finishActivity(true, true));
            FxLog.logE("videochat", "坐等 agora error callback errorCode hungUp 1003", "启动摄像头失败，请检查摄像头是否被其他应用占用后者重启应用");
        }
        FxLog.printLogD("videochat_error", "onError:" + err + "-thread:" + Thread.currentThread().getName());
    }

}
