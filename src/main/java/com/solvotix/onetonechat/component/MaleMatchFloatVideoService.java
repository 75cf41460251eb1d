/*
 * Shows the match preview video in a small overlay window drawn above other apps while the service
 * runs. onCreate takes the shared WorkerThread and RtcEngine, inflates the waiting layout and adds
 * it to the WindowManager. It then moves the fragment's static preview SurfaceView into that
 * layout, or stops at once when none is saved. onDestroy removes the same root view.
 */
package com.solvotix.onetonechat.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.VideoBaseBinding;

import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;

public class MaleMatchFloatVideoService extends Service {

	protected WorkerThread workerThread;
	protected RtcEngine rtcEngine;
	protected SurfaceView surfaceView;

	private VideoBaseBinding binding;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound, so binding yields null.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		workerThread = WorkerThread.getInstance();
		rtcEngine = workerThread.getRtcEngine();

		// Inflated without a parent because the overlay window added in addFloatWindow becomes its
		// root.
		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.float_match_waiting, null, false);

		// A tap posts a route back to the match tab, but not while the login screen is in front.
		binding.getRoot().setOnClickListener(v -> {
			if (!BaseApplication.getInstance().isLogin()) {
				RoutStrategy routBean = new RoutStrategy("midao:", "mainfragment/switchtab/", "match");
				EventBus.getDefault().post(routBean);
			}
		});

		addFloatWindow();

		SurfaceView surfaceView = MaleMatchVideochatFragment.previewSurfaceView;
		if (surfaceView == null) {
			stopSelf();
		} else {
			attachSurface(surfaceView, binding.frameRoot);
		}
	}

	@Override
	public void onDestroy() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (windowManager == null) {
			return;
		}
		windowManager.removeView(binding.getRoot());
		super.onDestroy();
	}

	private void addFloatWindow() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (windowManager == null) {
			return;
		}
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		// From Android O, apps may only add overlays as TYPE_APPLICATION_OVERLAY, so the window
		// type is picked by API level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		} else {
			wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.x = 300;
		wmParams.y = 150;
		wmParams.gravity = Gravity.TOP;
		// Not focusable, so key input and touches outside the small window still reach the app
		// underneath.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// Size is given in dp: 100 by 180 dp becomes 300 by 540 px on a density-3 screen, while
		// the x and y offsets stay raw pixels.
		wmParams.width = SizeUtils.dp2px(100);
		wmParams.height = SizeUtils.dp2px(180);
		windowManager.addView(binding.getRoot(), wmParams);
	}

	private void attachSurface(SurfaceView surfaceView, ViewGroup container) {
		if (container == null) {
			return;
		}
		// Clearing first leaves the reused surface as the container's only child.
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		this.surfaceView = surfaceView;
		// With both z-order flags off, the surface stays behind its own window instead of above
		// it.
		this.surfaceView.setZOrderMediaOverlay(false);
		this.surfaceView.setZOrderOnTop(false);
		container.addView(this.surfaceView);
	}

}
