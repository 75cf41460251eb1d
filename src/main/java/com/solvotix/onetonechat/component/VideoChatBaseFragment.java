/*
 * Base fragment for one-to-one video chat that manages the local and remote Agora renderers, the
 * channel, timers and chat messages. Preview setup (startLocalPreview, showLocalPreview) clears
 * the destroyed, resetting and previewStarted flags. resetCallState and destroyVideoChat tear down
 * in the reverse order. Renderer surfaces are held in static fields, so they are shared by every
 * instance. dispatchUserVisibleHint swaps which container shows which surface, toggling
 * videoEnabled each time. Incoming private-chat messages arrive through onMsgArrived once
 * onViewCreated has registered the fragment, and they drive special-gift playback and photo-task
 * timing.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.agora.AGEventHandler;
import com.solvotix.common.component.agora.AgoraRawDataManager;
import com.solvotix.common.component.agora.VideoChatConfig;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.SpecialGiftInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.media.VibratorManager;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.nim.message.NIMGift;
import com.solvotix.common.component.nim.message.NIMScreenShot;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.SpecialGiftManager;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.onetonechat.component.chat.ChatPanel;
import com.solvotix.onetonechat.component.entity.FloatServiceClose;
import com.solvotix.onetonechat.task.TakePhotoTask;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class VideoChatBaseFragment extends BaseFragment implements IYXMsgHolder {
    /**
     * These suffixes are cycled by index to animate a trailing-dots status label, for example tick
     * 5 % 4 = 1 gives ".".
     */
    protected static final String[] LOADING_DOTS = {"", ".", "..", "..."};
    protected boolean hangUpSent;
    protected ChatPanel chatPanel;
    protected GiftBoardDialog giftBoardDialog;
    protected boolean sweetOverThreshold;
    protected int sweetThreshold;
    protected BeautyDialogFragment beautyDialog;
    /**
     * This acts as a layout toggle for dispatchUserVisibleHint. When true, the next swap puts the
     * remote surface in primaryContainer. When false, the next swap puts the local surface there.
     */
    protected boolean videoEnabled = true;
    protected long startTime;
    protected Disposable countdownTimer;
    protected Disposable elapsedTimer;
    protected AGEventHandler agoraEventHandler;
    protected VideoChatSettingsPopup settingsPopup;
    protected VideoChatBaseFragment baseFragment;
    protected ViewGroup primaryContainer;
    protected ViewGroup secondaryContainer;
    /**
     * This is set by resetCallState and cleared only when a preview is set up again, so repeated
     * resets in between do nothing.
     */
    protected boolean resetting;
    protected long elapsedTime;
    protected boolean localVideoShown;
    protected boolean localOnly;
    protected boolean previewStarted;
    protected boolean destroyed;
    protected boolean frontCamera;
    protected VideoChatSettingsPopup.MenuStatus audioRouteState;
    protected WorkerThread workerThread;
    /**
     * These flags are volatile because channel state may be read from Agora callback threads as
     * well as the main thread.
     */
    protected volatile boolean joinedChannel;
    protected volatile boolean channelReady;
    protected UserInfo userInfo;
    protected SpecialGiftManager specialGiftManager;
    protected Disposable sitTimer;
    protected Disposable heartTimer;
    /**
     * This holds the elapsed milliseconds saved at the last stop, so that a restarted timer
     * continues from there instead of from zero.
     */
    protected long pausedElapsedTime;
    protected Disposable extraTimer;
    protected View captureIndicator;
    protected TakePhotoTask takePhotoTask;
    protected boolean remotePreviewing;
    protected boolean publishStopped;
    protected long sessionId;
    /**
     * Remote uids below this value never stop publishing. The value is read from config in
     * onCreate.
     */
    protected int publishStopThreshold;
    protected boolean finished;
    protected volatile boolean frontCamPreviewed;
    protected volatile boolean leavingChannel;
    protected String streamUrl;
    protected String backupStreamUrl;
    /**
     * These are static, so a new preview in one fragment replaces the surfaces that another
     * fragment sees, and clearSurfaces nulls them for all instances.
     */
    public static SurfaceView smallSurfaceView, bigSurfaceView;

    /**
     * Releases the local/remote video state once per preview cycle. It is skipped when the call is
     * finished or a reset is already in progress.
     */
    protected void resetCallState() {
        if (finished || resetting) {
            return;
        }
        resetting = true;

        // In a joined channel that is not a remote-only preview, beauty is stopped, the secondary
        // view is cleared, and the channel is left. Otherwise, if a local video is showing and the
        // fragment is not in local-only mode, the channel is not left and a renderer-less preview
        // is restarted.
        if (joinedChannel && !remotePreviewing) {
            workerThread.endBeauty();
            if (secondaryContainer != null) {
                secondaryContainer.removeAllViews();
                secondaryContainer.setVisibility(View.GONE);
            }
            leaveChannel();
            localVideoShown = false;
            channelReady = false;
            clearSurfaces();
        } else if (localVideoShown && !localOnly) {
            workerThread.endBeauty();
            runOnMainThread(() -> {
                if (secondaryContainer != null) {
                    secondaryContainer.removeAllViews();
                    secondaryContainer.setVisibility(View.GONE);
                }
            });
            // This restarts the camera preview without a surface, unless a preview was already
            // started this cycle.
            checkLazyLoad();

            localVideoShown = false;
            channelReady = false;
            clearSurfaces();

        }
    }

    /**
     * Drops both shared surface references so that the next preview creates fresh renderers.
     */
    private void clearSurfaces() {
        FxLog.printLogD("sitWaitingTest", "setSurfaceNull");
        bigSurfaceView = null;
        smallSurfaceView = null;
    }

    /**
     * Flips the camera and keeps the stored camera flag, the menu lock and the persisted camera
     * choice in step. The menu is locked while the back camera is active.
     */
    protected void switchCamera() {
        workerThread.switchCamera();
        frontCamera = !frontCamera;
        audioRouteState.setMenuLocked(!frontCamera);
        VideoChatConfig.getInstance().switchCameraConfig(frontCamera);
    }

    /**
     * Runs once per preview cycle, guarded by destroyed. The event handler is removed first so
     * that no further Agora callbacks reach the fragment during teardown. Timers and the chat
     * panel are stopped next, any publish URLs are removed, and resetCallState is called last.
     */
    @SuppressLint("CheckResult")
    protected void destroyVideoChat() {
        if (!destroyed) {
            destroyed = true;
            FxLog.printLogD("videochatDestory", "videochatDestory======");
            removeAgoraHandler();
            stopHeartTimers();
            if (sitTimer != null && !sitTimer.isDisposed()) {
                sitTimer.dispose();
            }
            if (chatPanel != null) {
                chatPanel.unregister();
            }

            if (!TextUtils.isEmpty(streamUrl)) {
                WorkerThread.getInstance().removePublishStreamUrl(streamUrl);
            }
            if (!TextUtils.isEmpty(backupStreamUrl)) {
                WorkerThread.getInstance().removePublishStreamUrl(backupStreamUrl);
            }

            resetCallState();
        }
    }

    /**
     * Shows the local camera in localRendererContainer and marks the channel as joined and ready.
     * It reuses the current shared surface when it is passed in again, and otherwise creates and
     * binds a new one.
     */
    protected SurfaceView showLocalPreview(SurfaceView surfaceView, ViewGroup localRendererContainer) {
        FxLog.printLogD("testTime", "leaveChannel isJoinExecute:" + joinedChannel);
        // Setting joinedChannel here means a later resetCallState or leaveChannel will call
        // workerThread.leaveChannel.
        channelReady = joinedChannel = leavingChannel = true;
        destroyed = resetting =
                previewStarted = false;

        primaryContainer = localRendererContainer;
        localVideoShown = true;

        // A SurfaceView can only have one parent, so its previous container is emptied before it
        // is added again.
        if (surfaceView != null && surfaceView.getParent() != null && surfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) surfaceView.getParent()).removeAllViews();
        }
        primaryContainer.removeAllViews();

        // The preview always starts on the front camera, so a back-camera state is flipped first.
        if (!frontCamera) {
            switchCamera();
        }

        FxLog.printLogD("sitWaitingTest", "surfaceView:" + surfaceView + "----bigWindowSurface:" + bigSurfaceView);
        // For an unchanged surface, setupLocalVideo is not called again. The existing binding is
        // kept.
        if (surfaceView == bigSurfaceView && surfaceView != null) {
            primaryContainer.setVisibility(View.VISIBLE);
            primaryContainer.addView(bigSurfaceView);
        } else {
            bigSurfaceView = RtcEngine.CreateRendererView(activity);
            primaryContainer.setVisibility(View.VISIBLE);
            primaryContainer.addView(bigSurfaceView);
            workerThread.setupLocalVideo(bigSurfaceView, User.get().getUserId());
        }
        return bigSurfaceView;
    }

    /**
     * Notifies the server with the session id. Success and failure are both ignored, and the
     * request is tied to this fragment's lifecycle through RxLife.
     */
    protected void openVideoWindow(long channelSid) {
        String openChatUrl = "/videoChatCom/openVideoWindow";
        RxHttp.postEncryptForm(openChatUrl)
                .add("sid", channelSid)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(s -> {
                }, throwable -> {
                });
    }

    protected void dispatchHiddenChanged(boolean hidden) {
        workerThread.enableLocalVideo(hidden);
    }

    /**
     * 切换画面
     *
     * @param isVisibleToUser 是否可见
     */
    protected void dispatchUserVisibleHint(boolean isVisibleToUser) {
        // The swap needs both shared surfaces and both containers, so nothing happens until
        // startRemoteVideo and a local preview have both run.
        if (bigSurfaceView != null && smallSurfaceView != null && primaryContainer != null && secondaryContainer != null) {
            // Hiding is skipped while the camera is closed. Any call is skipped until
            // frontCamPreviewed is set.
            if (!isVisibleToUser && audioRouteState.isCameraClosed()) {
                return;
            }
            if (!frontCamPreviewed) {
                return;
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (primaryContainer != null) {
                primaryContainer.setVisibility(View.VISIBLE);
            }
            if (secondaryContainer != null) {
                secondaryContainer.setVisibility(View.VISIBLE);
            }
            // Example: startRemoteVideo calls this with videoEnabled true. The remote surface then
            // fills primaryContainer, the local surface goes into secondaryContainer marked as
            // media overlay, and the flag becomes false. The next call reverses the layout.
            if (videoEnabled) {
                if (primaryContainer != null) {
                    primaryContainer.removeAllViews();
                }
                if (secondaryContainer != null) {
                    secondaryContainer.removeAllViews();
                }
                if (primaryContainer != null) {
                    primaryContainer.addView(smallSurfaceView, params);
                }
                if (secondaryContainer != null) {
                    secondaryContainer.addView(bigSurfaceView, params);
                }
                bigSurfaceView.setZOrderMediaOverlay(true);
                smallSurfaceView.setZOrderMediaOverlay(false);

            } else {
                if (primaryContainer != null) {
                    primaryContainer.removeAllViews();
                }
                if (secondaryContainer != null) {
                    secondaryContainer.removeAllViews();
                }
                if (primaryContainer != null) {
                    primaryContainer.addView(bigSurfaceView, params);
                }
                if (secondaryContainer != null) {
                    secondaryContainer.addView(smallSurfaceView, params);
                }
                bigSurfaceView.setZOrderMediaOverlay(false);
                smallSurfaceView.setZOrderMediaOverlay(true);
            }
            // The toggle flips only after a layout change has been applied, never on the early
            // returns.
            videoEnabled = !videoEnabled;
        }
    }

    /**
     * Stops both publish streams at most once, and only for uids at or above publishStopThreshold.
     * Example: with the default 5, uid 3 is ignored and uid 7 triggers removal.
     */
    protected void removePublishStreams(int leaveUid) {
        if (leaveUid < publishStopThreshold
                || publishStopped
                || workerThread == null) {
            return;
        }
        publishStopped = true;
        if (!TextUtils.isEmpty(streamUrl)) {
            workerThread.removePublishStreamUrl(streamUrl);
        }
        if (!TextUtils.isEmpty(backupStreamUrl)) {
            workerThread.removePublishStreamUrl(backupStreamUrl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseFragment = this;
        workerThread = WorkerThread.getInstance();
        frontCamera = VideoChatConfig.getInstance().isFrontCam();
        audioRouteState = new VideoChatSettingsPopup.MenuStatus();
        audioRouteState.setMenuLocked(!frontCamera);
        // Both values come from config with a default of "5". A non-numeric value makes parseInt
        // throw here, during creation.
        publishStopThreshold = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1083", "5"));
        sweetThreshold = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1092", "5"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is unregistered first so that no message is handled while the video chat is
        // being torn down. Shared media playback and vibration are stopped last.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        destroyVideoChat();
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (takePhotoTask != null) {
            takePhotoTask.stop();
        }
        ChatSessionHolder.getInstance().setTempUser(null);
        if (settingsPopup != null) {
            settingsPopup.dismiss();
        }
        if (primaryContainer != null) {
            primaryContainer.removeAllViews();
        }
        // dismissAllowingStateLoss is used because state may already have been saved while the
        // fragment is detaching.
        if (beautyDialog != null && beautyDialog.isShowing()) {
            beautyDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Handles two message types and ignores all others. For gift messages (104), gifts to or from
     * the current peer trigger loadSpecialGift. Gifts are ignored while userInfo is null. For
     * screenshot messages (507), the photo task's unit time is updated only when the message names
     * the current user.
     */
    @Override
    public void onMsgArrived(int cmd, String msg) {
        if (cmd == 104) {
            NIMGift nimGift = GsonUtils.fromJson(msg, NIMGift.class);
            if (userInfo != null) {
                if (nimGift.getFrom() == userInfo.getUserId() || nimGift.getTo() == userInfo.getUserId()) {
                    loadSpecialGift(nimGift.getGiftid(), nimGift.getIsShow());
                }
            }
        } else if (cmd == 507) {
            if (takePhotoTask != null) {
                NIMScreenShot nimScreenShot = GsonUtils.fromJson(msg, NIMScreenShot.class);
                if (nimScreenShot.getUserid() == User.get().getUserId()) {
                    takePhotoTask.onUnitTimeChanged(nimScreenShot.getType(), nimScreenShot.getUnitTime());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StManager.getInstance().checkLicense();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
        // The capture indicator follows the shared LiveData for this fragment's lifecycle. It
        // stays hidden if the view was never assigned.
        Variable.videochatCapture.observe(this, aBoolean -> {
            if (captureIndicator != null) {
                captureIndicator.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Restarts a camera preview without a renderer view, at most once until previewStarted is
     * cleared by the next preview setup.
     */
    protected void checkLazyLoad() {
        if (previewStarted) {
            return;
        }
        if (workerThread == null) {
            return;
        }
        runOnMainThread(() -> {
            if (primaryContainer != null) {
                primaryContainer.removeAllViews();
            }
            if (secondaryContainer != null) {
                secondaryContainer.removeAllViews();
            }
        });
        // The containers are cleared on the main thread, but preview is called from the current
        // thread right away, so preview may run before the views are removed.
        workerThread.preview(false, null, User.get().getUserId());
        previewStarted = true;
    }

    /**
     * Ends the sit session: the sit heartbeat is stopped, then three events are posted in a fixed
     * order for other subscribers.
     */
    protected void endSitSession() {
        NIMHeartManager.disposeSitHeart();
        EventBus.getDefault().post(new EventAvInfo(-1));
        EventBus.getDefault().post(new FloatServiceClose(false));
        EventBus.getDefault().post(new EventAvInfo(-5));
    }

    /**
     * The engine is asked to leave only when joined, but the flag is always cleared, so repeated
     * calls are harmless.
     */
    protected void leaveChannel() {
        FxLog.printLogD("testTime", "leaveChannel isJoinExecute:" + joinedChannel);
        if (joinedChannel) {
            workerThread.leaveChannel();
        }
        joinedChannel = false;
    }

    /**
     * The field is always nulled, so a later setEventHandler never removes a stale handler twice.
     */
    protected void removeAgoraHandler() {
        if (agoraEventHandler != null) {
            workerThread.eventHandler().removeEventHandler(agoraEventHandler);
        }
        agoraEventHandler = null;
    }

    protected void stopHeartTimers() {
        if ((heartTimer != null && !heartTimer.isDisposed())) {
            heartTimer.dispose();
            FxLog.printLogD("heartMsg", "stopSendHeartMsg:" + getClass().getSimpleName());
        }
        // Only these two subclasses also stop the shared match heartbeat held by NIMHeartManager.
        if (this instanceof AskVideoChatFragment || this instanceof AskedVideoChatFragment) {
            NIMHeartManager.disposeMatchAvHeart();
            FxLog.printLogD("heartMsg", "stopSendHeartMsg:" + getClass().getSimpleName());
        }
    }

    /**
     * Saves the current elapsed time before disposing. Example: stopped at 65000 ms, the next
     * startElapsedTimer shows 0*1000+65000 = 65000 on its first tick.
     */
    protected void stopElapsedTimer() {
        if (elapsedTimer != null && !elapsedTimer.isDisposed()) {
            pausedElapsedTime = elapsedTime;
            elapsedTimer.dispose();
            elapsedTimer = null;
        }
    }

    /**
     * Creates a new local renderer in localRendererContainer at 800x448 with beauty enabled, and
     * leaves channelReady false. If startPreview is true, the camera preview runs and
     * localVideoShown is set. Otherwise the local video is only bound to the surface.
     */
    protected SurfaceView startLocalPreview(boolean startPreview, ViewGroup localRendererContainer) {
        destroyed =
                resetting =
                        previewStarted =
                                channelReady = false;

        primaryContainer = localRendererContainer;
        if (primaryContainer.getChildCount() > 0) {
            primaryContainer.removeAllViews();
        }
        workerThread.configEngine(new VideoEncoderConfiguration.VideoDimensions(800, 448), null, null);
        if (!frontCamera) {
            switchCamera();
        }
        bigSurfaceView = RtcEngine.CreateRendererView(activity);
        bigSurfaceView.setZOrderMediaOverlay(true);
        primaryContainer.setVisibility(View.VISIBLE);
        primaryContainer.addView(bigSurfaceView);
        workerThread.startBeauty();
        if (startPreview) {
            localVideoShown = true;
            workerThread.preview(true, bigSurfaceView, User.get().getUserId());
        } else {
            workerThread.setupLocalVideo(bigSurfaceView, User.get().getUserId());
        }
        return bigSurfaceView;
    }

    /**
     * This only delegates to showLocalPreview, so it has the same flag changes and surface reuse.
     */
    protected SurfaceView showLocalVideo(SurfaceView surfaceView, ViewGroup localRendererContainer) {
        return showLocalPreview(surfaceView, localRendererContainer);
    }

    /**
     * Binds the remote uid to a new shared small surface in remoteRendererContainer and then swaps
     * the layout through dispatchUserVisibleHint(true).
     */
    protected void startRemoteVideo(boolean hasSmallRenderer, ViewGroup remoteRendererContainer, int uid) {
        secondaryContainer = remoteRendererContainer;
        if (secondaryContainer.getChildCount() > 0) {
            secondaryContainer.removeAllViews();
        }
        smallSurfaceView = RtcEngine.CreateRendererView(activity);
        secondaryContainer.addView(smallSurfaceView);
        workerThread.setupRemoteVideo(smallSurfaceView, uid);

        // With a small renderer present, the swap waits 300 ms. The swap itself is skipped unless
        // the local surface and front-camera preview already exist.
        if (hasSmallRenderer) {
            startDelayed(() -> dispatchUserVisibleHint(true), 300L);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * The menu's mic state is kept in step with the engine's mute state.
     */
    protected void setMuted(boolean turnMuted) {
        workerThread.setMute(turnMuted);
        if (audioRouteState != null) {
            audioRouteState.setMicClosed(turnMuted);
        }
    }

    protected void setVideoDataCallback(AgoraRawDataManager.OnVideoDataCallBack callBack) {
        if (takePhotoTask != null) {
            takePhotoTask.setVideoDataCallback(callBack);
        }
    }

    /**
     * The current channel is left first, so the engine is never asked to join while already
     * joined.
     */
    protected void joinChannel(String channel, String token, int uid) {
        leaveChannel();
        workerThread.joinChannel(channel, token, uid);
        joinedChannel = true;
    }

    /**
     * Replaces the registered Agora handler. Passing null leaves none registered.
     */
    protected void setEventHandler(AGEventHandler callEventHandler) {
        removeAgoraHandler();
        agoraEventHandler = callEventHandler;
        if (agoraEventHandler != null) {
            workerThread.eventHandler().addEventHandler(agoraEventHandler);
        }
    }

    protected void startElapsedTimer(TextView textView) {
        elapsedTimer = startInterval(aLong -> {
            // Each tick's count is converted to milliseconds and added to the time saved by
            // stopElapsedTimer. Example: tick 3 after a pause at 10000 gives 13000.
            elapsedTime = aLong * 1000 + pausedElapsedTime;
            textView.setText(TimeHelper.getTimeStrHaveHour(elapsedTime));
        }, 0, 1000);
    }

    /**
     * Only gifts whose isShow is 2 are fetched. Playback also needs a specialGiftManager and a
     * non-empty download URL, and request errors are shown through ShowErrorHandler.
     */
    protected void loadSpecialGift(int giftId, int isShow) {
        if (isShow != 2) {
            return;
        }
        String specialGiftUrl = "/gift/getSpecialGiftResource";
        RxHttp.postEncryptForm(specialGiftUrl)
                .add("giftId", giftId)
                .asResponse(SpecialGiftInfo.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(specialGiftInfo -> {
                    if (specialGiftManager != null) {
                        if (!TextUtils.isEmpty(specialGiftInfo.getDownloadUrl())) {
                            specialGiftManager.playSpecialGift(specialGiftInfo);
                        }
                    }
                }, ShowErrorHandler.INSTANCE);
    }
}
