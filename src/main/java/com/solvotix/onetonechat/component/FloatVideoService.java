/*
 * Keeps a sit-waiting video session alive in a small overlay window after its screen has closed.
 * onCreate reads the session JSON and the camera SurfaceView held by VideoChatConfig, restarts the
 * sit heartbeat, adds a 100 by 180 dp window and moves the surface into it. A tap hands the
 * session back to AvVideoChatActivity and marks the service closed, so the later teardown is
 * skipped. EventBus events and onDestroy instead go through release, which removes the window,
 * ends the pair on the server and drops both publish URLs. The closed flag lets release run its
 * body at most once.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.VideoChatConfig;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.PunishEntity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.SliderVideoBinding;
import com.solvotix.onetonechat.component.entity.FloatServiceClose;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.utils.ToastUtils2;

import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class FloatVideoService extends Service {

    protected WorkerThread workerThread;
    protected RtcEngine rtcEngine;
    private SliderVideoBinding floatBinding;
    protected SurfaceView surfaceView;
    private SitWaiting sitWaiting;
    private String sitWaitingJson;
    /**
     * Set once the overlay has been removed, by a tap or by release; while it is true, release
     * only unregisters from EventBus.
     */
    private boolean closed;


    @SuppressLint("CheckResult")
    private void endVideoPair() {
        // isDebug is the flag that startPublish in SitWaitingFragment checks before and after its
        // request, so clearing it keeps an ended session from publishing. The heartbeat stops even
        // when there is no session to end.
        BaseApplication.isDebug = false;
        stopSitHeart();
        if (sitWaiting == null) {
            return;
        }
        // Fire and forget: retry(2) resubscribes up to twice, so at most three requests are sent,
        // and a final failure is only logged.
        RxHttp.postEncryptForm("/videoPair/endVideoPair")
                .add("roomid", sitWaiting.getRoomId())
                .asResponse(String.class)
                .retry(2)
                .subscribe(response -> {
                }, throwable -> FxLog.printLogD("SitWaitingFragment", "endVideoPair failed: " + throwable));
    }

    private void showFloatWindow() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        //设置LayoutParam
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window type depends on the API level: O and later use TYPE_APPLICATION_OVERLAY, M
        // through N use TYPE_SYSTEM_ERROR, and older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置悬浮窗口长宽数据
        layoutParams.format = 1;
        layoutParams.x = 300;
        layoutParams.y = 150;
        layoutParams.gravity = Gravity.TOP;
        // Not focusable, so the overlay never takes key input and touches outside it reach the
        // windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = SizeUtils.dp2px(100);
        layoutParams.height = SizeUtils.dp2px(180);
        windowManager.addView(floatBinding.getRoot(), layoutParams);
    }

    private void startSitHeart() {
        // Needs a non-null sitWaiting; onCreate calls it only after the null check.
        NIMHeartManager.startSitHeart(sitWaiting.getRoomId(), User.get().getUserId());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FxLog.printLogD("SitWaitingFragment", "FloatVideoService onCreate");
        // Marks the session as active again; endVideoPair clears the flag when the session ends.
        BaseApplication.isDebug = true;
        EventBus.getDefault().register(this);
        sitWaitingJson = VideoChatConfig.getInstance().getSitWaiting();
        // The JSON was stored by SitWaitingFragment.launchFloatWindow. If the parse gives null,
        // the service stops, and release later finds no binding and no session to end.
        sitWaiting = GsonUtils.fromJson(sitWaitingJson, SitWaiting.class);
        if (sitWaiting == null) {
            stopSelf();
            return;
        }

        // The heartbeat starts again here because the fragment disposed of it in its onDestroy
        // before starting this service.
        startSitHeart();
        workerThread = WorkerThread.getInstance();
        rtcEngine = workerThread.getRtcEngine();
        floatBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.float_sit_waiting, null, false);
        // While the login screen is in front, the tap is ignored. Otherwise it closes the overlay and
        // reopens the activity with isJoinChannel true, so it reattaches to the live channel
        // instead of rejoining.
        floatBinding.getRoot().setOnClickListener(v -> {
            if (BaseApplication.getInstance().isLogin()) {
                return;
            }
            // closed is set first so that the onDestroy following stopSelf skips release. The
            // activity reopened below takes over the channel and publish URLs, which release would
            // otherwise end.
            closed = true;
            EventBus.getDefault().unregister(this);
            stopSitHeart();
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager == null) {
                return;
            }
            windowManager.removeView(v);

            stopSelf();
            Activity topActivity = BaseApplication.getInstance().getTopActivity();
            if (topActivity != null) {
                topActivity.startActivity(AvVideoChatActivity.createIntent(topActivity, sitWaitingJson, true));
                topActivity.overridePendingTransition(0, 0);
            } else {
                Intent intent = AvVideoChatActivity.createIntent(Utils.getApp(), sitWaitingJson, true);
                //使用 Utils.getApp() 启动Activity时，如果使用的Intent没有Flag_New_task，需要添加FLAG_ACTIVITY_NEW_TASK，否则报错
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
        });
        showFloatWindow();
        // Without a stored surface the window would stay empty, so the service stops and onDestroy
        // removes the window it just added.
        if (VideoChatConfig.getInstance().getSurfaceView() != null && sitWaiting != null) {
            attachSurface(VideoChatConfig.getInstance().getSurfaceView(), floatBinding.frame);
        } else {
            stopSelf();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a tap or an earlier release, closed is already true and this call only unregisters
        // from EventBus.
        release(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PunishEntity event) {
        release(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FloatServiceClose entity) {
        // isClose decides whether beauty processing and the channel are also torn down.
        release(entity.isClose());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo entity) {
        if (entity.getCode() == -2) {
            release(true);
            ToastUtils2.showShortToast("坐等心跳超时，请重新尝试");
        }
    }

    /**
     * Teardown order: remove the overlay, end the pair on the server and drop both push URLs. Only
     * when endBeauty is true does it also clear debugFlagLocal, end beauty and leave the channel.
     * With endBeauty false the RTC channel stays joined.
     */
    private void release(boolean endBeauty) {
        EventBus.getDefault().unregister(this);
        if (!closed) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager == null) {
                // This returns before closed is set, so a later call tries the whole teardown
                // again.
                return;
            }
            if (floatBinding != null) {
                windowManager.removeView(floatBinding.getRoot());
            }
            endVideoPair();
            if (sitWaiting != null) {
                // Both the getPushRtmpUrl and the getHqPushRtmpUrl streams are removed, matching
                // the two that SitWaitingFragment publishes.
                workerThread.removePublishStreamUrl(sitWaiting.getPushRtmpUrl());
                workerThread.removePublishStreamUrl(sitWaiting.getHqPushRtmpUrl());
            }
            if (endBeauty) {
                BaseApplication.debugFlagLocal.set(false);
                workerThread.endBeauty();
                workerThread.leaveChannel();
            }
            stopSelf();
            closed = true;
        }
    }

    protected void stopSitHeart() {
        NIMHeartManager.disposeSitHeart();
    }

    /**
     * Moves the given surface into container c as its only child; a null container leaves
     * surfaceView unchanged. The surface must have no parent, which is why the fragment empties
     * its video container before it starts this service. Both z-order calls are false, so the
     * surface is drawn behind the window content rather than above it.
     */
    protected void attachSurface(SurfaceView surface, ViewGroup c) {
        if (null == c) {
            return;
        }

        if (c.getChildCount() > 0) {
            c.removeAllViews();
        }

        surfaceView = surface;
        surfaceView.setZOrderMediaOverlay(false);
        surfaceView.setZOrderOnTop(false);
        c.addView(surfaceView);
    }

}
