/*
 * Adds a waiting-state layout and an animated status label to the video chat base. Here the remote
 * renderer goes into primaryContainer and the local one into secondaryContainer.
 * startWaitingAnimation restarts a 600 ms ticker that appends cycling dots to a status string
 * until stopWaitingAnimation hides the label and disposes the ticker.
 */
package com.solvotix.onetonechat.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvotix.common.component.entity.User;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class VideoChatWaitingFragment extends VideoChatBaseFragment {
    protected TextView statusText;

    /**
     * This dereferences statusText, so the label must be assigned before it is called.
     */
    protected void stopWaitingAnimation() {
        statusText.setVisibility(View.INVISIBLE);

        if (countdownTimer != null) {
            if (!countdownTimer.isDisposed()) {
                countdownTimer.dispose();
            }
        }
    }

    /**
     * Puts the remote uid's new shared small surface in remoteRendererContainer.
     */
    protected void showRemoteRenderer(ViewGroup remoteRendererContainer, int uid) {
        primaryContainer = remoteRendererContainer;
        if (primaryContainer.getChildCount() > 0) {
            primaryContainer.removeAllViews();
        }
        VideoChatBaseFragment.smallSurfaceView = RtcEngine.CreateRendererView(activity);
        primaryContainer.addView(VideoChatBaseFragment.smallSurfaceView);
        workerThread.setupRemoteVideo(VideoChatBaseFragment.smallSurfaceView, uid);
        // With videoEnabled false, the next dispatchUserVisibleHint takes the branch that puts
        // bigSurfaceView into primaryContainer and smallSurfaceView into secondaryContainer.
        videoEnabled = false;
    }

    /**
     * Works like startLocalPreview, except that the local surface goes into secondaryContainer and
     * nothing is returned.
     */
    protected void showLocalRenderer(boolean startPreview, ViewGroup localRendererContainer) {
        destroyed =
                resetting =
                        previewStarted =
                                channelReady = false;

        secondaryContainer = localRendererContainer;
        if (secondaryContainer.getChildCount() > 0) {
            secondaryContainer.removeAllViews();
        }
        workerThread.configEngine(new VideoEncoderConfiguration.VideoDimensions(800, 448), null, null);
        if (!frontCamera) {
            switchCamera();
        }
        VideoChatBaseFragment.bigSurfaceView = RtcEngine.CreateRendererView(activity);
        VideoChatBaseFragment.bigSurfaceView.setZOrderMediaOverlay(true);
        VideoChatBaseFragment.bigSurfaceView.setZOrderMediaOverlay(true);
        secondaryContainer.setVisibility(View.VISIBLE);
        secondaryContainer.addView(VideoChatBaseFragment.bigSurfaceView);
        workerThread.startBeauty();
        if (startPreview) {
            localVideoShown = true;
            workerThread.preview(true, VideoChatBaseFragment.bigSurfaceView, User.get().getUserId());
        } else {
            workerThread.setupLocalVideo(VideoChatBaseFragment.bigSurfaceView, User.get().getUserId());
        }
    }

    /**
     * Any previous ticker is stopped first, so only one animation drives the label at a time.
     */
    protected void startWaitingAnimation(String statusDescription) {
        stopWaitingAnimation();
        if (statusText == null) {
            return;
        }
        statusText.setVisibility(View.VISIBLE);
        countdownTimer = Observable.interval(0, 600, TimeUnit.MILLISECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
            // 文字结尾动画
            if (statusText != null && statusText.getVisibility() == View.VISIBLE) {
                // Example: at tick 6, 6 % 4 = 2, so ".." is appended to the description. Ticks
                // while the label is hidden change nothing.
                int index = (int) (aLong % VideoChatBaseFragment.LOADING_DOTS.length);
                String msg = statusDescription + VideoChatBaseFragment.LOADING_DOTS[index];
                statusText.setText(msg);
            }
        });
    }
}
