/*
 * Keeps a SitWaiting video session on screen as a floating overlay and ends it on request.
 * onCreate parses the session JSON saved in VideoChatConfig, inflates the overlay, adds it to the
 * WindowManager and moves the saved SurfaceView into it, staying registered on EventBus. Taps and
 * the handled close, AV and punish events all end in dismissFloat. dismissFloat removes the
 * window; when closing for good, it also tears down heartbeat, streams and channel before
 * stopSelf.
 */
package com.solvotix.onetonechat.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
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
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.VideoChatConfig;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.PunishEntity;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.OverlayBaseBinding;
import com.solvotix.onetonechat.component.entity.FloatServiceClose;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.utils.ToastUtils2;

import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class SitFloatVideoService extends Service {

	protected WorkerThread workerThread;
	protected RtcEngine rtcEngine;
	protected SurfaceView surfaceView;

	private OverlayBaseBinding binding;

	/**
	 * sitWaiting stays null when parsing yields nothing, and onCreate then stops before any window
	 * exists.
	 */
	private SitWaiting sitWaiting;
	private String sitWaitingJson;

	/**
	 * Set by addFloatWindow; dismissFloat looks it up itself if still null.
	 */
	private WindowManager windowManager;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		FxLog.printLogD("SitWaitingFragment", "FloatVideoService onCreate");

		// Global flags are set for the overlay's life: dismissFloat and onDestroy clear
		// isLogEnabled, while isDebug is reset only by dismissFloat(true).
		BaseApplication.isDebug = true;
		BaseApplication.isLogEnabled = true;

		EventBus.getDefault().register(this);

		sitWaitingJson = VideoChatConfig.getInstance().getSitWaiting();

		sitWaiting = GsonUtils.fromJson(sitWaitingJson, SitWaiting.class);
		if (sitWaiting == null) {
			BaseApplication.isLogEnabled = false;
			stopSelf();
			return;
		}

		workerThread = WorkerThread.getInstance();
		rtcEngine = workerThread.getRtcEngine();

		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.float_new_sit_waiting, null, false);

		// The cast assumes the layout gives the right icon a frame animation drawable; any other
		// drawable type throws ClassCastException here.
		AnimationDrawable animationDrawable = (AnimationDrawable) binding.rightIcon.getDrawable();

		animationDrawable.start();

		addFloatWindow();

		// Stops when no surface has been saved; the window is already added, so the view is
		// removed on this path.
		if (VideoChatConfig.getInstance().getSurfaceView() == null || sitWaiting == null) {
			BaseApplication.isLogEnabled = false;
			if (windowManager != null) {
				windowManager.removeView(binding.getRoot());
			}
			stopSelf();
		} else {
			attachSurface(VideoChatConfig.getInstance().getSurfaceView(), binding.rootFrame);
		}

		// Hides the window but keeps the session running, then posts a route to the sitwaiting
		// tab.
		binding.getRoot().setOnClickListener(v -> {

			dismissFloat(false);

			RoutStrategy routBean = new RoutStrategy("midao:", "mainfragment/switchtab/", "sitwaiting");
			EventBus.getDefault().post(routBean);

		});

		binding.leftIcon.setOnClickListener(v -> {

			dismissFloat(true);

		});
	}

	/**
	 * With START_NOT_STICKY, if the process is killed the system does not recreate the service, so
	 * the overlay is not restored.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		//START_STICKY  粘性   START_REDELIVER_INTENT  重传Intent
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseApplication.isLogEnabled = false;
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FloatServiceClose floatServiceClose) {

		// Type 0 lets the sender choose between hiding and ending via isClose; type 1 only hides;
		// other types are ignored.
		if (floatServiceClose.getCloseType() == 0) {
			dismissFloat(floatServiceClose.isClose());
		} else if (floatServiceClose.getCloseType() == 1) {
			dismissFloat(false);
		}
	}

	/**
	 * With isClose false it only removes the window and stops the service. With isClose true it
	 * also clears isDebug, stops the heartbeat, removes both push URLs, reports endVideoPair and
	 * leaves the channel.
	 */
	private void dismissFloat(boolean isClose) {

		BaseApplication.isLogEnabled = false;

		EventBus.getDefault().unregister(this);

		// Null when onCreate stopped before addFloatWindow ran; binding is then null too, so no
		// view is removed.
		if (windowManager == null) {
			windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		}
		if (windowManager == null) {
			return;
		}
		if (binding != null) {
			windowManager.removeView(binding.getRoot());
		}
		if (isClose) {
			BaseApplication.isDebug = false;
			BaseApplication.debugFlagLocal.set(false);

			NIMHeartManager.disposeSitHeart();

			if (sitWaiting != null) {
				workerThread.removePublishStreamUrl(sitWaiting.getPushRtmpUrl());
				workerThread.removePublishStreamUrl(sitWaiting.getHqPushRtmpUrl());

				// Fire-and-forget: up to two retries after the first failure, the response is
				// ignored and a final error is only logged.
				RxHttp.postEncryptForm("/videoPair/endVideoPair")
						.add("roomid", sitWaiting.getRoomId())
						.asResponse(String.class)
						.retry(2)
						.subscribe(response -> {
						}, throwable -> FxLog.printLogD("SitWaitingFragment", "endVideoPair failed: " + throwable));
			}

			workerThread.endBeauty();
			workerThread.leaveChannel();
		}
		stopSelf();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventAvInfo avInfo) {

		// Code -2 ends the session with a heartbeat-timeout toast, -6 ends it silently, and other
		// codes change nothing.
		if (avInfo.getCode() == -2) {
			dismissFloat(true);
			ToastUtils2.showCenteredShortToast("坐等心跳超时，请重新尝试");
		} else if (avInfo.getCode() == -6) {
			dismissFloat(true);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PunishEntity punishEntity) {
		dismissFloat(true);
	}


	private void addFloatWindow() {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Without a WindowManager the service stops before adding any view.
		if (windowManager == null) {

			stopSelf();
			return;
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		} else {
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		params.format = PixelFormat.RGBA_8888;

		params.x = 300;
		params.y = 150;

		params.gravity = Gravity.TOP;

		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 100 by 180 dp, e.g. 300 by 540 px at density 3; the x and y offsets are raw pixels.
		params.width = SizeUtils.dp2px(100);
		params.height = SizeUtils.dp2px(180);

		windowManager.addView(binding.getRoot(), params);
	}

	private void attachSurface(SurfaceView surfaceView, ViewGroup container) {

		if (container == null) {
			return;
		}

		FxLog.printLogD("sitWaitingTest", "SitFloatVideoService surfaceView：" + surfaceView);

		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		this.surfaceView = surfaceView;
		container.addView(this.surfaceView);
	}
}
