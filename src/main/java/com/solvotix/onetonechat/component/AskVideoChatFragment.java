/*
 * Runs the caller side of a one-to-one video call, from the ringing wait screen through the live
 * chat to hang-up. onCreate parses the JSON call result and session id from the arguments,
 * onCreateView inflates the binding, and onViewCreated fills the wait screen, arms a timeout and
 * subscribes to both EventBus and the shared EventAvInfo LiveData. A 301 code on the LiveData
 * fetches room info and joins the Agora channel, the first decoded remote frame swaps the wait
 * screen for the chat layout, and the EventBus codes 302, 307, 308 and 309 drive the live call.
 * hangUp either notifies the server and waits for its reply, or calls exitActivity directly, which
 * unregisters, tears the call down and finishes the activity.
 */
package com.solvotix.onetonechat.component;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.agora.AGEventHandler;
import com.solvotix.common.component.agora.AgoraRawDataManager;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.DialogActivity;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift2.GiftPriceDialog;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventCloseLiveAudienceInfo;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.media.VibratorManager;
import com.solvotix.common.component.nim.NIMFilterUtil;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.SpecialGiftManager;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.chat.ChatPanel;
import com.solvotix.onetonechat.component.entity.RoomInfo;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.core.VideoChatApi;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;
import com.solvotix.onetonechat.databinding.VideoChatOverlayBinding;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.ToastUtils2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class AskVideoChatFragment extends VideoChatBaseFragment implements AGEventHandler, View.OnClickListener, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack,  Observer<EventAvInfo>{
    /**
     * Parsed from the "VideoChatResult" argument in onCreate; its check response feeds the wait
     * screen, the binding and userInfo.
     */
    private VideoChatResult chatResult;
    /**
     * Looked up from DbManagerRegistry in onCreate; onGiftSent writes each sent gift message into
     * it.
     */
    private ChatMessageDbManager chatMessageStore;
    private VideoChatOverlayBinding binding;
    /**
     * Read from the "callType" argument; 1 takes the caller timeout path and starts with the
     * hang-up button invisible, any other value takes the other branch.
     */
    private int callType;
    /**
     * Cleared by code 308 and set by code 309; the timer that runs after the recharge dialog
     * closes hangs up only while it is still false.
     */
    private boolean recharged;
    /**
     * Kept so a new price event from this user updates the open dialog instead of stacking a
     * second one.
     */
    private GiftPriceDialog giftPriceDialog;
    /**
     * Set when code 303 arrives; the 2-second timer in hangUp reads it so the activity is not
     * exited a second time after 303 already exited it.
     */
    private boolean chatEnded;
    /**
     * Wall-clock time when initViews ran; the hang-up click compares the wait so far with the
     * configured m1047 seconds.
     */
    private long startTime2;
    /**
     * Prefix for the animated dots on the wait screen; the ticker rereads it each tick, so
     * reassigning it on 301 and on channel join changes the label without restarting the
     * animation.
     */
    private String waitingText;

    /**
     * Arms one watchdog chosen by callType; each timer goes through RxLife.as(this), so it is
     * dropped with the fragment's lifecycle.
     */
    private void scheduleTimeout() {
        FxLog.printLogD("YXAskVideoChatFragment", "delayClose callType:" + callType);
        if (callType == 1) {//主叫：10秒内未拿到房间号则挂断
            Observable.timer(10, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
                // startTime holds the room id once requestRoomInfo succeeds, so a zero after 10
                // seconds means no room was obtained and the call is ended with code 4.
                if (startTime == 0) {
                    ToastUtils2.showShortToast("对方未接通");
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx 1v1 overtime hang up").setInfo("对方在坐等时候，主叫未在10秒内获取到声网房间号，挂断"));
                    ToastUtils2.showCenteredShortToast("视频聊超时");
                    FxLog.logE("videochat", "YXAskVideoChatFragment hungUp", "YXAskVideoChatFragment 被叫坐等，未在8s内接通");
                    hangUp(true, 4);
                }
            });
        } else {//8秒后仍未接通时重新显示挂断按钮
            // Only when the check response has videoType 3 is the hang-up button hidden; it
            // reappears after 8 seconds unless the chat layout became visible meanwhile.
            HttpCheckIsVideoResponse response = chatResult.getHttpCheckIsVideoResponse();
            if (response != null && response.getVideoType() == 3) {
                binding.hangupButton.setVisibility(View.GONE);
                binding.hangupText.setVisibility(View.GONE);
                Observable.timer(8, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
                    if (binding.chatLayout.getRoot().getVisibility() != View.VISIBLE) {
                        binding.hangupButton.setVisibility(View.VISIBLE);
                        binding.hangupText.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


    /**
     * Order matters: initViews needs the binding from onCreateView, bindUserInfo must create
     * userInfo before the timeout or any event handler reads it, and listeners are registered
     * last; the LiveData observer is tied to the activity's lifecycle rather than the fragment's.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindUserInfo(chatResult.getHttpCheckIsVideoResponse());
        scheduleTimeout();
        EventBus.getDefault().register(this);
        Variable.videochatEventAvInfo.observe(activity,  this);
    }

    /**
     * Single exit point used by hangUp, the 303 path and onHangupError;
     * overridePendingTransition(0, 0) closes the activity without a transition animation.
     */
    private void exitActivity() {
        EventBus.getDefault().unregister(this);
        destroyVideoChat();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * show is passed as the inverse of the camera-closed menu state; videoEnabled and
     * bigSurfaceView are inherited. Showing with video disabled clears the remote container, and
     * hiding with video disabled puts bigSurfaceView back into it.
     */
    protected void setVideoViewVisible(boolean show) {
        if (show) {
            if (videoEnabled) {
                binding.localVideoCover.setVisibility(View.VISIBLE);
            } else {
                binding.chatLayout.remoteVideoContainer.removeAllViews();
                binding.localVideoCover.setVisibility(View.GONE);
            }
        } else {
            if (!videoEnabled && bigSurfaceView != null) {
                binding.chatLayout.remoteVideoContainer.addView(bigSurfaceView);
            }
            binding.localVideoCover.setVisibility(View.GONE);
        }
    }

    //对方画面到达后：收起等待页，显示聊天页
    private void showRemoteVideo() {
        // The visibility check makes this run once, since the wait layout is hidden by the first
        // call; it also disposes the dots ticker stored in countdownTimer.
        if (binding.waitingLayout.getVisibility() == View.VISIBLE) {
            binding.waitingLayout.setDuration(400L).expandAndHide();
            disposeAll(countdownTimer);
            binding.chatLayout.getRoot().setVisibility(View.VISIBLE);
            binding.sweetCountText.setVisibility(View.GONE);
            binding.waitingAvatar.setVisibility(View.GONE);
            binding.waitingName.setVisibility(View.GONE);
            binding.waitingTextView.setVisibility(View.GONE);
            binding.hangupButton.setVisibility(View.GONE);
            binding.hangupText.setVisibility(View.GONE);
            sendGreetingMessage();
        }
    }

    /**
     * Prepares the wait screen: records startTime2, plays call.mp3, sets hang-up visibility by
     * callType and binds the check response that the scroll listener and event handlers later read
     * back.
     */
    private void initViews() {
        startTime2 = System.currentTimeMillis();
        MediaPlayerManager.getInstance().startAssets("call.mp3");
        if (callType == 1) {
            // INVISIBLE keeps the button's layout space, so it can be revealed later without
            // moving the rest of the wait screen.
            binding.hangupButton.setVisibility(View.INVISIBLE);
            binding.hangupText.setVisibility(View.INVISIBLE);
        } else {
            binding.hangupButton.setVisibility(View.VISIBLE);
            binding.hangupText.setVisibility(View.VISIBLE);
        }
        binding.setVideoResponse(chatResult.getHttpCheckIsVideoResponse());
        binding.chatLayout.followButton.setVisibility(chatResult.getHttpCheckIsVideoResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
        binding.setClick(this);
        int sweetCount = binding.getVideoResponse().getSweetCount();
        binding.sweetCountText.setVisibility(sweetCount <= 0 ? View.GONE : View.VISIBLE);
        // Counts above 99 are capped, e.g. 150 shows "99+" while 42 shows "42"; zero or less hides
        // the label entirely.
        binding.sweetCountText.setText(sweetCount > 99 ? "99+" : (sweetCount + ""));
        waitingText = Utils.getApp().getResources().getString(R.string.waiting_accept);
        // 等待文案后的省略号动画
        countdownTimer = Observable.interval(0, 600, TimeUnit.MILLISECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
            // The tick number modulo the dots array length cycles through the entries, e.g. with
            // three entries tick 4 shows entry 1; one tick every 600 ms starting immediately.
            int p = (int) (aLong % VideoChatBaseFragment.LOADING_DOTS.length);
            String text = waitingText + VideoChatBaseFragment.LOADING_DOTS[p];
            binding.waitingTextView.setText(text);
        });
        // State 1 brings back the top bar and tools, reading follow, sweet and lock-master flags
        // from the bound response so values refreshed by code 307 are used; state 0 hides all of
        // them.
        binding.chatLayout.chatMsg.scrollView.setOnScrollStateChangeListener(state -> {
            if (state == 1) {
                binding.chatLayout.topBar.setVisibility(View.VISIBLE);
                binding.chatLayout.toolsLayout.setVisibility(View.VISIBLE);
                binding.chatLayout.followButton.setVisibility(binding.getVideoResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                binding.chatLayout.sweetLayout.setVisibility(binding.getVideoResponse().getSweetCount() == 0 ? View.GONE : View.VISIBLE);
                binding.chatLayout.lockMasterIcon.setVisibility(binding.getVideoResponse().getIsLockMaster() == 0 ? View.GONE : View.VISIBLE);
            } else if (state == 0) {
                binding.chatLayout.topBar.setVisibility(View.GONE);
                binding.chatLayout.toolsLayout.setVisibility(View.GONE);
                binding.chatLayout.followButton.setVisibility(View.GONE);
                binding.chatLayout.sweetLayout.setVisibility(View.GONE);
                binding.chatLayout.lockMasterIcon.setVisibility(View.GONE);
            }
        });
        // Registers this fragment for the Agora callbacks below; requestRoomInfo registers it
        // again before joining.
        setEventHandler(this);
    }

    /**
     * Picks the greeting by comparing the sweet count with the inherited sweetThreshold and
     * records the result in sweetOverThreshold, which keeps the 307 refresh from posting the m1090
     * notice a second time. An empty config value posts nothing; otherwise the message is shown
     * with sender id -1 and removed after 8 seconds.
     */
    private void sendGreetingMessage() {
        if (chatPanel == null)
            return;
        String greeting;
        if (binding.getVideoResponse().getSweetCount() > sweetThreshold){//甜心值超过阀值
            sweetOverThreshold = true;
           greeting =JavaGlobalConfig.getInstance().getConfig("m1090");
        }else{
            sweetOverThreshold = false;
            greeting = JavaGlobalConfig.getInstance().getConfig("m1014");
        }
        if (TextUtils.isEmpty(greeting))
            return;
        final ChatWrapperMsgEntity message = ChatMessageBuilder.createEmojiTextMessage(userInfo, greeting).setFromId(-1);
        chatPanel.appendIncoming(message);
        startDelayed(() -> chatPanel.removeMessage(message), 8000);
    }

    /**
     * Reports readiness to the server after the first remote frame; both outcomes are only logged,
     * and a failure is not retried.
     */
    private void sendSdkReady() {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx sdkReady send").setInfo("主叫：开始发送sdkready"));
        VideoChatApi.callReadyOver(sessionId).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(
                s -> VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx sdkReady success").setInfo("主叫：发送sdkready成功")),
                throwable -> VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx sdkReady failure").setInfo("主叫：发送sdkready失败"))
        );
    }

    /**
     * The argument keys here must match the ones read back in onCreate; videoChatResult is the
     * JSON form of VideoChatResult.
     */
    public static AskVideoChatFragment newInstance(int callType, String videoChatResult) {
        AskVideoChatFragment fragment = new AskVideoChatFragment();
        Bundle args = new Bundle();
        args.putInt("callType", callType);
        args.putString("VideoChatResult", videoChatResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Raw camera frames arrive here after requestRoomInfo registers this fragment with
     * setVideoDataCallback; they are handed to the photo task, which code 302 starts.
     */
    @Override
    public void onCaptureVideoFrame(byte[] data, int width, int height, int rotation) {
        if (takePhotoTask != null) {
            takePhotoTask.captureFrame(data, width, height, rotation);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // With a subscription status of 1, a wait longer than m1047 seconds (default 20, i.e.
        // 20000 ms) and no match on channel "3004", an appointment dialog is shown first; the call
        // is hung up with code 1 in every case.
        if (i == R.id.iv_videochat_wait_hangup) {      //主叫：点击挂断
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx audiochat cancel").setInfo("主叫：点击取消挂断"));
            if(binding.getVideoResponse().getSubscribeStatus()==1){//有预约
                int match_yuyue_followwaitttime = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1047", "20"));
                if(System.currentTimeMillis()-startTime2 > match_yuyue_followwaitttime*1000  && !ChannelConfigManager.getInstance().isChannelMatch("3004")){
                    DialogActivity.showWithEvent(getActivity(),"对方手机可能不在身边，请\n稍后再试～",""+userInfo.getUserId(),"取消","立即预约",3);
                }
            }
            hangUp(true, 1);
        } else if (i == R.id.tv_videochat_facous) {
            //关注
            HttpCommonWrapper.addFollow(userInfo.getUserId(), 2).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(s -> {
                // Updating the bound response keeps the follow button hidden when the scroll
                // listener later restores the top bar.
                binding.getVideoResponse().setIsFocus(1);
                binding.chatLayout.followButton.setVisibility(View.GONE);
                ToastUtils2.showCenteredShortToast("关注成功");
            });
        } else if (i == R.id.iv_videochat_closed) {
            // The close button only opens a confirmation dialog; the hang-up is left to the
            // listener given to it.
            DialogBuilder.newInstance(2).cancelable(false).setContent("确定结束本次通话吗?").setNegativeText("取消").setPositiveText("确定").setOnButtonClickListener(new YxCallerHangupListener(this)).show(getFragmentManager());
        } else if (i == R.id.small_video_view_container) {
            dispatchUserVisibleHint(false);
        } else if (i == R.id.iv_videochat_gift) {
            giftBoardDialog = GiftBoardDialog.newInstance(0).setScene(1).setToUserId(userInfo.getUserId()).setOnGiftSendListener(AskVideoChatFragment.this);//礼物回调
            giftBoardDialog.show(getFragmentManager());
        } else if (i == R.id.iv_videochat_setting) {
            //更多
            settingsPopup = new VideoChatSettingsPopup();
            // The popup reports choices back through onSettingsChanged; audioRouteState and
            // settingsPopup are inherited.
            settingsPopup.show(false, binding.chatLayout.settingButton, audioRouteState, this::onSettingsChanged);
        } else if (i == R.id.iv_videochat_beauty) {
            //美颜
            if (getFragmentManager() == null) {
                return;
            }
            // The tool bar is hidden while the beauty dialog is open and shown again by its
            // dismiss listener.
            beautyDialog = new BeautyDialogFragment();
            beautyDialog.addOnDismissListener(dialogFragment -> binding.chatLayout.toolsLayout.setVisibility(View.VISIBLE));
            beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
            binding.chatLayout.toolsLayout.setVisibility(View.GONE);
        } else if (i == R.id.iv_videochat_message) {
            chatPanel.showInput();
        } else if (i == R.id.id_recharge_wallet) {
            // Opens the quick charge sheet with source 18, the same helper code 308 uses with 19.
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, 18, 0.1f);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments chatResult stays null and sessionId keeps its inherited value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String result = arguments.getString("VideoChatResult");
            callType = arguments.getInt("callType");
            chatResult = GsonUtils.fromJson(result, VideoChatResult.class);
            // The session id becomes sessionId, which keys every log, event filter and server call.
            sessionId = chatResult.getHttpVideoChatReqResponse().getSid();
            FxLog.printLogD("YXAskVideoChatFragment", "videoChatResult:" + chatResult);
        }
        // Created after sessionId is parsed so the photo task is bound to this session.
        takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
        chatMessageStore = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and wires views that other code needs before onViewCreated: the
        // capture indicator and the special-gift container.
        binding = DataBindingUtil.inflate(inflater, R.layout.videochat_ask_waiting_fragment, container, false);
        captureIndicator = binding.chatLayout.sweetValueText;
        specialGiftManager =new SpecialGiftManager(activity,getLifecycle(), binding.chatLayout.specialGiftContainer);
        // 每3分钟让充值入口连续动画一分钟
        Observable.interval(3, 3, TimeUnit.MINUTES).flatMap(aLong -> Observable.intervalRange(0, 600, 0, 100, TimeUnit.MILLISECONDS)).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> binding.chatLayout.rechargeWallet.playAnimation());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Uploads the logs saved under this session id after the fragment is destroyed.
        VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
    }

    @Override
    public void onError(int err) {
        FxLog.printLogD("agora_preview", "onError YXAskVideoChatFragment:" + err);
        // Codes 18 and 1003 are left out of the error log; only 1003, which the toast reports as a
        // camera start failure, ends the call with code 6.
        if (err != 18 && err != 1003) {
            FxLog.logE("videochat", "agora error callback errorCode:" + err, "YXAskVideoChatFragment 声网错误码");
        }
        if (err == 1003) {
            ToastUtils2.showLongToast("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx 1v1 agora onError hang up").setInfo("主叫：摄像头启动失败1003挂断"));
            subscribeTask(() -> {
                hangUp(true, 6);
            });
            FxLog.logE("videochat", "主叫 agora error callback errorCode hungUp 1003", "启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
        }
    }

    /**
     * Only the local user's join counts; it switches the wait text to "connected", stops the
     * ringtone and starts publishing to streamUrl when one was given by requestRoomInfo.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (uid == User.get().getUserId()) {
            leavingChannel = true;
            FxLog.printLogD("agora_preview", "onJoinChannelSuccess YXAskVideoChatFragment");
            dispatchHiddenChanged(true);
            waitingText = Utils.getApp().getResources().getString(R.string.match_videochat_connected);
            if (userInfo != null) {
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx join channel success").setInfo("主叫：加入声网房间成功 ：" + channel));
                subscribeTask(() -> {
                    MediaPlayerManager.getInstance().stop();
                    if (!TextUtils.isEmpty(streamUrl)) {
                        workerThread.addPublishStreamUrl(streamUrl);
                    }
                });
                // A 15-second watchdog from joining: if no remote frame has set frontCamPreviewed,
                // the call is ended with code 6.
                Observable.timer(15, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {//15秒后仍没有获取对方视频
                    if (!frontCamPreviewed) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller onFirstRemoteVideoDecoded overtime").setInfo("主叫：远程第一帧获取超时"));
                        hangUp(true, 6);
                        ToastUtils2.showCenteredShortToast("视频聊超时");
                    }
                });
            } else {
                FxLog.logE("imhttp", "sdknotify http failure:", "YXAskVideoChatFragment otherUserInfo==null");
            }
        }
    }

    //本地第一帧
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // channelReady is set only on the first local frame; later frames change nothing.
        if (!channelReady) {
            channelReady = true;
            FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame YXAskVideoChatFragment");
        }
    }

    //远程第一帧
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Frames from any uid other than the peer are ignored.
        if (uid != userInfo.getUserId()) {
            return;
        }
        // frontCamPreviewed makes this run once and is also read by the 15-second watchdog and by
        // the camera toggle in onSettingsChanged.
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
            FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded YXAskVideoChatFragment");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller onFirstRemoteVideoDecoded").setInfo("主叫：收到远程第一帧回调"));
            subscribeTask(() -> {
                startRemoteVideo(false, binding.chatLayout.remoteVideoContainer, uid);
                showRemoteVideo();
            });
            sendSdkReady();
        }
    }

    /**
     * 推流结果回调
     *
     * @param error 0：推流成功
     */
    @Override
    public void onStreamPublished(String url, int error) {
        // Success on the primary URL starts publishing to the backup URL with the extra argument
        // 2, so the backup is only pushed after the primary is live.
        if (error == 0 && url.equals(streamUrl) && !TextUtils.isEmpty(backupStreamUrl)) {
            workerThread.addPublishStreamUrl(backupStreamUrl, 2);
        }
        FxLog.printLogD("onStreamPublished", "YXAskVideoChatFragment onStreamPublished errorCode:" + error + "-thread:" + Thread.currentThread().getName() + "-url:" + url);
        VideoChatLogInfo logInfo = new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess(error == 0 ? "yx push stream success" : "yx push stream failure");
        VideoChatLogHelper.saveLog(logInfo.setInfo(error == 0 ? ("主叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功") : ("主叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败" + "failure-errorCode:" + error + "-url:" + url + "----roomId:" + startTime)));
        // Only failures on the primary URL end the call (code 6), and error 19 is excluded;
        // failures on the backup URL are logged but do not hang up.
        if (error != 0 && error != 19 && url.equals(streamUrl)) {
            ToastUtils2.showLongToast("请检查网络是否正常 errorCode:" + error);
            FxLog.logE("videochat", "主叫 hungUp onStreamPublished push failure errorCode:" + error, "YXAskVideoChatFragment 主叫推流失败 roomId:" + startTime + "-url：" + url);
            subscribeTask(() -> hangUp(true, 6));
        }
    }

    @Override
    public void onStreamUnpublished(String url) {

    }

    //监听对方视频开关回调 muted为true关闭
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        FxLog.printLogD("agora_preview", "onUserMuteVideo YXAskVideoChatFragment-uid:" + uid + "---muted:" + muted);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the peer going offline matters; it ends the call with code 2.
        if (uid == userInfo.getUserId()) {
            FxLog.printLogD("agora_preview", "onUserOffline YXAskVideoChatFragment uid:" + uid);
            ToastUtils2.showShortToast("对方离开了");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx 1v1 agora onUserOffline hang up").setInfo("主叫：声网回调对方离线挂断"));
            subscribeTask(() -> {
                hangUp(true, 2);
            });
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        FxLog.printLogD("agora_preview", "onLeaveChannel YXAskVideoChatFragment");
    }

    @Override
    public void onExtraCallback(int evt, Object... data) {

    }

    /**
     * Builds userInfo from the check response; ChatPanel, the session holder and every log line
     * depend on it, so this runs before anything reads userInfo. The contact update is subscribed
     * without handling its result.
     */
    private void bindUserInfo(HttpCheckIsVideoResponse response) {
        userInfo = new UserInfo();
        userInfo.setUserId(response.getTouserId());
        userInfo.setName(response.getNickName());
        userInfo.setUserPic(response.getHeadImage());
        userInfo.setIsFollow(response.getIsFocus());
        userInfo.setSweetStars(response.getSweetCount());
        chatPanel = new ChatPanel(userInfo, binding.chatLayout.chatMsg.messageList, binding.chatLayout.chatMsg.inputLayout);
        ChatSessionHolder.getInstance().setMainUser(userInfo);
        ChatSessionHolder.getInstance().getContactList().updateContact(userInfo.getUserId(), userInfo.getVlevel(), userInfo.getIsLockMaster()).subscribe();
    }

    // 获取房间信息后开启本地预览并加入声网房间
    private void requestRoomInfo(EventAvInfo eventAvInfo) {
        FxLog.printLogD("testTime", "getRoomInfo:" + System.currentTimeMillis());
        setEventHandler(this);
        // retry(2) allows up to three attempts before the error handler runs.
        RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo")
                .add("sid", eventAvInfo.getSid()).asResponse(RoomInfo.class)
                .retry(2)
                .as(com.rxjava.rxlife.RxLife.as(this)).subscribe(roomInfo -> {
            // On success ringing and vibration stop, the room id goes into startTime (which clears
            // the 10-second caller timeout) and both push URLs are stored before joining.
            MediaPlayerManager.getInstance().stop();
            VibratorManager.getInstance().cancel();
            startTime = roomInfo.getRoomid();
            streamUrl = roomInfo.getPushRtmpUrl();
            backupStreamUrl = roomInfo.getAudioPushRtmpUrl();
            // The frame callback is set before preview so frames reach the photo task from the
            // start; audio stays muted until code 302 starts the chat.
            setVideoDataCallback(this);
            startLocalPreview(true, binding.localVideoContainer);
            setMuted(true);
            // The room id, turned into a string, is the channel name; the local user id is the
            // Agora uid that onJoinChannelSuccess checks.
            joinChannel( roomInfo.getRoomToken(), startTime + "", User.get().getUserId());
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller getRoomInfo join agora ").setInfo("主叫：获取房间信息成功，开始加入声网房间"));
            FxLog.printLogD("testTime", "roomId:" + startTime + "-joinchannel:" + System.currentTimeMillis());
        }, new JeEventErrorHandler(this, eventAvInfo));
    }

    //挂断失败
    public void onHangupError(ErrorInfo error) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller send hungup failure").setInfo("主叫：发送挂断消息失败"));
        exitActivity();
    }

    /**
     * LiveData path: only codes 301 and 303 are handled here; the other session codes arrive
     * through the EventBus onEvent below.
     */
    @Override
    public void onChanged(EventAvInfo eventAvInfo) {
        // Events for any other session id are ignored. sessionId holds the sid parsed in onCreate.
        if (eventAvInfo.getSid() == sessionId) {
            int code = eventAvInfo.getCode();
            FxLog.printLogD("testLishihui", "code:" + code);
            switch (code) {
                case 301://对方接受视频聊请求
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller code 301 receive rsp").setInfo("主叫：收到女用户点击接受视频聊请求消息 301"));
                    // A repeated 301 for the same session is dropped, so room info is requested
                    // once.
                    if (NIMFilterUtil.isRepeat(301, eventAvInfo.getSid()))
                        return;
                    waitingText = Utils.getApp().getResources().getString(R.string.match_videochat_connecting);
                    requestRoomInfo(eventAvInfo);
                    EventBus.getDefault().post(new EventCloseLiveAudienceInfo(0));
                    break;
                case 303://被叫发送挂断
                    // chatEnded is set before hangUp so the 2-second timer from an earlier server
                    // hang-up does not exit again; both listeners are removed so later events for
                    // this call are ignored, and hangUp(false, 0) exits at once.
                    chatEnded = true;
                    EventBus.getDefault().unregister(this);
                    Variable.videochatEventAvInfo.removeObservers(activity);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller code 303 chatover").setInfo("主叫：收到303挂断消息"));
                    hangUp(false, 0);
                    ToastUtils2.showShortToast("视频聊结束");
                    break;
            }
        }
    }

    /**
     * EventBus path on the main thread for codes 302, 307, 308 and 309; like onChanged it ignores
     * events whose sid differs from sessionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo eventAvInfo) {
        FxLog.printLogD("testTime", "info.getSid():" + eventAvInfo.getSid() + "-videoChatId:" + sessionId);
        if (eventAvInfo.getSid() == sessionId) {
            switch (eventAvInfo.getCode()) {
                case 302://双方开始聊天
                    // 302 unmutes, hides the appointment countdown, starts the elapsed-time
                    // display, the photo task and the heartbeat that hangUp later disposes.
                    setMuted(false);
                    binding.chatLayout.subscribeLayout.countdownView.setVisibility(View.GONE);
                    startElapsedTimer(binding.chatLayout.chatTimeText);
                    takePhotoTask.start();
                    NIMHeartManager.startMatchAVHeart(eventAvInfo.getSid(), User.get().getUserId());
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller code 302 chat start").setInfo("主叫：收到双方开始聊天消息"));
                    ToastUtils2.showCenteredShortToast("聊天开始");
                    break;
                case 307://刷新对方资料
                    // Errors become an empty stream, so a failed refresh leaves the current values
                    // untouched.
                    RxHttp.postEncryptForm("/videoChat/getVideoChatUserInfo").add("touserId", userInfo.getUserId())
                            .asResponse(HttpGetUserInfoResponse.class)
                            .onErrorResumeNext(Observable.empty())
                            .as(com.rxjava.rxlife.RxLife.as(this)).subscribe(httpGetUserInfoResponse -> {
                        removePublishStreams(httpGetUserInfoResponse.getSweetCount());
                        HttpCheckIsVideoResponse videoResponse = binding.getVideoResponse();
                        int lastSweetCount = httpGetUserInfoResponse.getSweetCount();
                        // The notice fires on the first crossing only, e.g. if sweetThreshold were
                        // 100 and the greeting saw 80, a refresh to 120 shows it for 5 seconds and
                        // later refreshes skip it.
                        if (lastSweetCount > sweetThreshold && !sweetOverThreshold) {//甜心值首次超过阀值时提示
                            sweetOverThreshold = true;
                            String messageContent = JavaGlobalConfig.getInstance().getConfig("m1090");
                            if (!TextUtils.isEmpty(messageContent) && chatPanel != null) {
                                final ChatWrapperMsgEntity message = ChatMessageBuilder.createEmojiTextMessage(userInfo, messageContent).setFromId(-1);
                                chatPanel.appendIncoming(message);
                                startDelayed(() -> chatPanel.removeMessage(message), 5 * 1000);
                            }
                        }
                        videoResponse.setSweetCount(lastSweetCount);
                        videoResponse.setIsFocus(httpGetUserInfoResponse.getIsFocus());
                        videoResponse.setNickName(httpGetUserInfoResponse.getNickName());
                        videoResponse.setIsLockMaster(httpGetUserInfoResponse.getIsLockMaster());
                        // Rebinding the edited response refreshes the bound views; the scroll
                        // listener reads the same object.
                        binding.setVideoResponse(videoResponse);
                        ChatSessionHolder.getInstance().getContactList().updateSweetCount(userInfo.getUserId(), videoResponse.getSweetCount()).subscribe();
                    });
                    break;
                case 308://余额不足
                    // 308 mutes and stops the timer; when the recharge dialog closes, a 2-second
                    // wait hangs up with code 3 unless 309 arrived and set recharged.
                    recharged = false;
                    setMuted(true);
                    stopElapsedTimer();
                    final BaseDialogFragment rechargeDialog = (BaseDialogFragment) ChargeUtils.quickCharge(activity.getSupportFragmentManager(), false, 19, 0.1f);
                    rechargeDialog.addOnDismissListener(dialog -> Observable.timer(2, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
                        if (!recharged) {
                            hangUp(true, 3);
                        }
                    }));
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller code 308 nomoney").setInfo("主叫：收到余额不足"));
                    break;
                case 309://已充值
                    // 309 reverses 308: unmutes and restarts the elapsed-time display.
                    recharged = true;
                    setMuted(false);
                    startElapsedTimer(binding.chatLayout.chatTimeText);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller code 309 charge").setInfo("主叫：收到已充值"));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity message) {//视频连麦：礼物消息
        // Only messages whose contact is the peer, of media type 6 and with a non-empty content
        // field are shown; the content is parsed as GiftInfo JSON.
        if (message == null || message.getContactId() != userInfo.getUserId()) {
            return;
        }
        if (message.getMsgMediaType() == 6) {
            if (message.getMsgBody() == null) {
                return;
            }
            IMChatGiftMsgEntity m = (IMChatGiftMsgEntity) message.getMsgBody();
            if (TextUtils.isEmpty(m.getBody().getM_szContent())) {
                return;
            }
            GiftInfo giftInfo = GsonUtils.fromJson(m.getBody().getM_szContent(), GiftInfo.class);
            binding.chatLayout.giftView.addGift(new Gift(userInfo, m.getBody(), giftInfo));
            loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo event) {//发起方看到的动画
        // Events sent by this user open the price dialog or update it while it is showing; events
        // from the peer show a win line; events from anyone else are ignored.
        if (event.getFrom() == User.get().getUserId()) {
            if (giftPriceDialog == null || !giftPriceDialog.isShowing()) {
                giftPriceDialog = GiftPriceDialog.newInstance(event);
                giftPriceDialog.show(getFragmentManager());
            } else {
                giftPriceDialog.updateInfo(event);
            }
        } else if (event.getFrom() == userInfo.getUserId()) {
            Gift gift = new Gift(userInfo, event);
            // The amount is the sum of both win fields, e.g. 50 and 10 give "喜中60能量".
            gift.setOtherDes("喜中" + (event.getWinEnergy() + event.getWinEnergyGive()) + "能量");//收到奖励
            binding.chatLayout.luckyGiftView.addWin(gift);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        // An event before onCreateView has set binding is dropped.
        if (binding == null) {
            return;
        }
        // Countdown length is end minus start; only statuses 1 and 2 start it, passing the status
        // as the mode, and other statuses are ignored.
        long duration = info.getEndDateLine() - info.getStartDateLine();
        if (info.getStatus() == 1) {
            binding.chatLayout.subscribeLayout.countdownView.startCountdown(duration, 1, null);
        } else if (info.getStatus() == 2) {
            binding.chatLayout.subscribeLayout.countdownView.startCountdown(duration, 2, null);
        }
    }

    //获取房间信息失败
    public void onRoomInfoError(EventAvInfo eventAvInfo, ErrorInfo error) throws Exception {
        // Only logs and shows the error; no hang-up happens here.
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(eventAvInfo.getSid()).setProcess("yx caller getRoomInfo join agora ").setInfo("主叫：获取房间信息failure--errorcode:" + error.getErrorCode() + "--message:" + error.getErrorMsg()));
        error.show();
    }

    // notifyServer为true时先通知服务器挂断，2秒内未收到303则自行退出
    protected void hangUp(boolean notifyServer, int endCode) {
        FxLog.printLogD("testLishihui", "hungUp endCode:" + endCode);
        NIMHeartManager.disposeMatchAvHeart();
        if (notifyServer) {
            if (hangUpSent) {
                return;
            }
            hangUpSent = true;
            VideoChatApi.destroyVideoChat(sessionId, endCode).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(s -> {
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller send hungup success").setInfo("主叫：发送挂断消息成功"));
                Observable.timer(2, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(aLong -> {
                    FxLog.printLogD("testLishihui", "isAccept303:" + chatEnded);
                    if (!chatEnded) {
                        exitActivity();
                    }
                });
            }, new JeErrorHandler(this));
        } else {
            exitActivity();
        }
    }

    /**
     * Actions: 0 toggles the local camera, only once a remote frame has arrived; 1 forwards the
     * mic state to setMuted; 2 opens the report screen for the peer; 3 switches cameras.
     */
    private void onSettingsChanged(int action, VideoChatSettingsPopup.MenuStatus menuStatus) {
        if (action == 0) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller cameraClosed").setInfo("主叫：关闭自己摄像头?" + !menuStatus.isCameraClosed() + "--isOnFirstRemoteVideoFrame:" + frontCamPreviewed));
            if (frontCamPreviewed) {
                dispatchHiddenChanged(menuStatus.isCameraClosed());
                setVideoViewVisible(!menuStatus.isCameraClosed());
            } else {
                ToastUtils2.showCenteredShortToast("通话未接通，请稍后再试");
            }
        } else if (action == 1) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(userInfo.getUserId()).setSessionID(sessionId).setProcess("yx caller micClosed").setInfo("主叫：关闭自己麦克风?" + !menuStatus.isMicClosed()));
            setMuted(!menuStatus.isMicClosed());
        } else if (action == 2) {
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId", userInfo.getUserId());
            activity.startActivity(intent);
        } else if (action == 3) {
            switchCamera();
        }
    }

    /**
     * Shows the sent gift locally, stores the gift message on the io scheduler without waiting for
     * it, and loads any special effect; gifts of type 2 also close the gift board if it is
     * showing.
     */
    @Override
    public void onGiftSent(int count, GiftListItem item) {
        binding.chatLayout.giftView.addGift(new Gift(userInfo, item, count));
        ChatWrapperMsgEntity message = ChatMessageBuilder.createGiftMessage(userInfo, count, item);
        chatMessageStore.insert(message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        loadSpecialGift(item.getGiftid(), item.getType());
        if (item.getType() == 2) {
            if (giftBoardDialog != null && giftBoardDialog.isShowing()) {
                giftBoardDialog.dismissAllowingStateLoss();
            }
        }
    }

}
