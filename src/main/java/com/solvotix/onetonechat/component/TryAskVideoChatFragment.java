/*
 * Runs the calling side of a free-trial one-to-one video chat. It shows a ringing wait screen, and
 * when a 301 event for this session arrives it fetches room info, joins the Agora channel and
 * publishes RTMP streams. It switches to the in-call layout once the callee's first remote frame
 * is decoded. Session events arrive by two paths: the LiveData observer onChanged handles 301 and
 * 303, and the sticky EventBus handler onEvent(EventAvInfo) handles the in-call codes; both drop
 * events whose sid differs from sessionId. Lifecycle-bound RxJava timers guard each stage and call
 * hangUp with a reason code when a stage stalls, and finishActivity closes the host activity.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.solvotix.onetonechat.databinding.VideoChatAskBaseBinding;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.ToastUtils2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 试聊通话 主叫
 * 1、呼出来电
 * 2、去通知后台取房间号
 * 3、根据反馈的房间号开始链接并推流
 * 4、避免异常情况 10s链接超时，自动退出
 *
 */
public class TryAskVideoChatFragment extends VideoChatWaitingFragment implements AGEventHandler, View.OnClickListener, Observer<EventAvInfo>, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack {
    /**
     * Inflated in onCreateView and null before that, which is why onEvent(SubscribeInfo) checks it
     * before touching views.
     */
    private VideoChatAskBaseBinding binding;

    /**
     * Per-second countdown started by event 318 or 317. Each start disposes the previous one, so
     * at most one runs at a time; event 319 and the tip close button also dispose it.
     */
    private Disposable energyCountdown;//余额不足倒计时

    /**
     * Read in onCreate. Value 1 hides the cancel controls while waiting and arms the 10-second
     * unanswered hang-up; any other value takes the video-type-3 branch of startDelayCloseCheck.
     */
    private int callType;//呼叫类型

    /**
     * Parsed from the JSON argument in onCreate. It supplies sessionId and the callee's
     * HttpCheckIsVideoResponse used by bindUserInfo and startWaiting.
     */
    private VideoChatResult videoChatResult;

    /**
     * Reused across events: onEvent(EventGiftPriceInfo) updates it while it is showing and creates
     * a new one otherwise.
     */
    private GiftPriceDialog giftPriceDialog;
    /**
     * Cleared by event 308 and set by event 309. The 2-second check after the recharge dialog
     * closes hangs up with code 3 only while this is still false.
     */
    private boolean isRecharging;//约聊中是否已充值
    /**
     * The default of 60 is replaced in onCreate by config m1077, or 30 when that key is missing.
     * It is the start value of both the 317 and 318 countdowns.
     */
    private int energyCountdownSeconds = 60;//能量不足倒计时秒数
    /**
     * Looked up under the "chat_message" key in onCreate. onGiftSent writes each sent gift through
     * it.
     */
    private ChatMessageDbManager chatMessageDao;//礼物信息存数据库
    /**
     * Base text for the waiting animation. The 600 ms ticker reads it on every tick, so
     * reassigning it in onChanged (301) and onJoinChannelSuccess changes the shown status without
     * restarting the timer.
     */
    private String statusText2;
    /**
     * Set when waiting starts. onClick compares it with the cancel time to decide whether to offer
     * a reservation.
     */
    private long callStartTime;
    /**
     * Set on event 303 before hangUp(false, 0) finishes the activity. The 2-second follow-up in
     * hangUp then skips its own finishActivity call.
     */
    private boolean isChatOver;

    /**
     * true 免费通话状态
     * false 进入收费状态
     */
    private boolean isFreeTrial = true;

    /**
     * 启动连接超时校验
     */
    private void startConnectTimeout() {

        // Fires once, 15 s after the view is created. The subscription is bound to this fragment's
        // lifecycle through RxLife, so it is dropped when the fragment is destroyed.
        io.reactivex.Observable.timer(15, TimeUnit.SECONDS)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(aLong -> {

                // In the shown code only onJoinChannelSuccess sets leavingChannel to true, so this
                // branch runs when the channel join has not succeeded within the 15 s.
                if (!leavingChannel) {
                    ToastUtils2.showShortToast("连接超时");
                    //日志
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(User.get().getUserId())
                        .setAnswerUid(userInfo.getUserId())
                        .setSessionID(sessionId)
                        .setProcess("try caller joinsuccess")
                        .setInfo("试聊主叫：在15秒内未加入声网房间成功 channel：" + startTime));
                    // Reason code 6 is shared with the other connection and stream failures in
                    // this class.
                    hangUp(true, 6);
                    FxLog.logE("videochat", "TryAskVideochatFragment overtime", "在10秒内未加入声网房间成功");
                }
            });
    }

    /**
     * 延迟检查：呼叫类型1时10秒未接通挂断，否则8秒后恢复取消按钮
     */
    private void startDelayCloseCheck() {
        FxLog.printLogD("TryAskVideochatFragment", "delayClose callType:" + callType);

        // With callType 1 the callee is expected to answer within 10 s; otherwise only the
        // visibility of the cancel controls is managed.
        if (callType == 1) {
            io.reactivex.Observable.timer(10, TimeUnit.SECONDS)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(aLong -> {
                    // startTime holds the room id once fetchRoomInfo succeeds, so a value of 0
                    // after 10 s means no room was obtained; the call is then ended with reason
                    // code 4.
                    if (startTime == 0) {
                        ToastUtils2.showShortToast("对方未接通");

                        //日志
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(userInfo.getUserId())
                            .setSessionID(sessionId)
                            .setProcess("try 1v1 overtime hang up")
                            .setInfo("对方在坐等时候，主叫未在10秒内获取到声网房间号，挂断"));
                        ToastUtils2.showCenteredShortToast("视频聊超时");
                        FxLog.logE("videochat", "TryAskVideochatFragment hungUp", "TryAskVideochatFragment 被叫坐等，未在8s内接通");
                        hangUp(true, 4);
                    }
                });
        } else {
            // Only video type 3 changes anything here. The avatar and cancel text are hidden, then
            // restored after 8 s unless the in-call layout has become visible in the meantime.
            HttpCheckIsVideoResponse httpCheckIsVideoResponse = videoChatResult.getHttpCheckIsVideoResponse();
            if (httpCheckIsVideoResponse != null && httpCheckIsVideoResponse.getVideoType() == 3) {
                // 如果匹配乘成功了，配成了就不处理，否则显示关闭
                binding.avatarImage.setVisibility(View.GONE);
                binding.waitCancelText.setVisibility(View.GONE);
                io.reactivex.Observable.timer(8, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(aLong -> {
                        // A visible askMatchInclude root means showConnectedLayout or
                        // showRemoteUserInfo already ran, so the waiting controls must stay
                        // hidden.
                        if (binding.askMatchInclude.getRoot().getVisibility() != View.VISIBLE) {
                            binding.avatarImage.setVisibility(View.VISIBLE);
                            binding.waitCancelText.setVisibility(View.VISIBLE);
                        }
                    });
            }
        }
    }

    /**
     * 结束页面生命周期
     */
    private void finishActivity() {
        // Unregistering first stops further EventBus events from reaching a closing fragment.
        // onDestroy unregisters again.
        EventBus.getDefault().unregister(this);
        if (chatPanel != null) {
            chatPanel.hideInput();
        }
        activity.finish();
        // Zero animation resources make the activity close without a transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 获取agora链接房间号
     */
    private void fetchRoomInfo() {
        FxLog.printLogD("testTime", "getRoomInfo:" + System.currentTimeMillis());
        // This fragment is registered as the Agora event handler before the request, so the join
        // callbacks come here. The request is retried twice, three attempts in all, before the
        // error goes to TryAskErrorHandler.
        setEventHandler((AGEventHandler) this);

        ((RxHttp.FormParam)RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo")
            .add("sid", sessionId))
            .asResponse(RoomInfo.class)
            .retry(2)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(roomInfo -> {
                // Stops the ringing tone started in startWaiting as soon as room info arrives.
                MediaPlayerManager.getInstance().stop();
                // The room id is reused as the channel name and as the marker that
                // startDelayCloseCheck tests against 0.
                startTime = roomInfo.getRoomid();

                // The primary URL is published after the join succeeds. The backup URL is added
                // only after the primary reports success in onStreamPublished.
                streamUrl = roomInfo.getPushRtmpUrl();
                backupStreamUrl = roomInfo.getAudioPushRtmpUrl();

                // Routes raw local frames to onCaptureVideoFrame, which hands them to
                // takePhotoTask.
                setVideoDataCallback((AgoraRawDataManager.OnVideoDataCallBack)TryAskVideoChatFragment.this);
                // Joins muted; event 302 unmutes once both sides have started chatting.
                setMuted(true);
                // The local uid is the current user's id, which onJoinChannelSuccess compares
                // against to ignore other users' join callbacks.
                joinChannel(roomInfo.getRoomToken(), startTime + "", User.get().getUserId());

                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller getRoomInfo join agora ")
                    .setInfo("试聊主叫：获取房间信息成功，开始加入声网房间"));
                FxLog.printLogD("testTime", "roomId:" + startTime + "-joinchannel:" + System.currentTimeMillis());
                // This second timer overlaps the 15-second one from startConnectTimeout. Whichever
                // fires first while the join is still pending hangs up, and the later one returns
                // early in hangUp because hangUpSent is already set.
                io.reactivex.Observable.timer(10, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(aLong -> {
                        if (!leavingChannel) {
                            //日志
                            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                .setCallUid(User.get().getUserId())
                                .setAnswerUid(userInfo.getUserId())
                                .setSessionID(sessionId)
                                .setProcess("try caller join agora ")
                                .setInfo("试聊主叫：加入声网房间超时"));
                            hangUp(true, 6);
                            ToastUtils2.showCenteredShortToast("视频聊超时");
                        }
                    });
            }, new TryAskErrorHandler(this));

    }

    /**
     * 对方已经连通，呈现连接层的ui
     */
    private void showConnectedLayout() {
        // Acts only while bigVideoView is visible. It collapses the local preview over 400 ms,
        // stops the waiting-text ticker and swaps every waiting widget for the in-call layout.
        if (binding.bigVideoView.getVisibility() == View.VISIBLE) {
            binding.bigVideoView.setDuration(400).expandAndHide();
            // countdownTimer is the waiting-dots ticker created in startWaiting.
            disposeAll(countdownTimer);
            binding.askMatchInclude.getRoot().setVisibility(View.VISIBLE);
            binding.sweetText.setVisibility(View.GONE);
            binding.headImage.setVisibility(View.GONE);
            binding.nickNameText.setVisibility(View.GONE);
            binding.waitAcceptTip.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.GONE);
            binding.waitCancelText.setVisibility(View.GONE);
        }
    }

    /**
     * 开始等待状态
     */
    private void startWaiting() {

        // Recorded before the ringtone starts; the ringtone is stopped again in fetchRoomInfo and
        // in onJoinChannelSuccess.
        callStartTime = System.currentTimeMillis();

        //播放呼叫铃声
        MediaPlayerManager.getInstance().startAssets("call.mp3");

        //等待层
        if (callType == 1) {
            // INVISIBLE rather than GONE keeps the layout space, so the controls can reappear
            // without the waiting screen shifting.
            binding.avatarImage.setVisibility(View.INVISIBLE);
            binding.waitCancelText.setVisibility(View.INVISIBLE);
        } else {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.waitCancelText.setVisibility(View.VISIBLE);
        }

        // The bound response is read back just below for the sweet count, so it must be set first.
        binding.setResponse(videoChatResult.getHttpCheckIsVideoResponse());
        binding.setClick(this);

        int sweetCount = binding.getResponse().getSweetCount();
        binding.sweetText.setVisibility(sweetCount <= 0 ? View.GONE : View.VISIBLE);
        // A count of 150 shows "99+", 42 shows "42", and 0 or less hides the badge.
        binding.sweetText.setText(sweetCount > 99 ? "99+" : "" + sweetCount);
        //等待通知加入声网
        statusText2 = Utils.getApp().getResources().getString(R.string.waiting_accept);
        // Emits immediately and then every 600 ms. Tick n shows the entry at n modulo the array
        // length, so for a three-entry array tick 7 shows entry 1 and the dots keep cycling.
        countdownTimer = io.reactivex.Observable.interval(0, 600, TimeUnit.MILLISECONDS)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(aLong -> {
                int index = (int) (aLong % VideoChatBaseFragment.LOADING_DOTS.length);
                String waitingText = statusText2 + VideoChatBaseFragment.LOADING_DOTS[index];

                binding.waitAcceptTip.setText(waitingText);
            });
        startDelayCloseCheck();
    }

    /**
     * 设置前置预览
     */
    private void setupPreviewLayout() {
        // The local camera is shown full size in bigVideoViewContainer while waiting;
        // showConnectedLayout collapses it later.
        showLocalRenderer(true, binding.bigVideoViewContainer);
    }

    /**
     * 显示对方用户信息
     */
    private void showRemoteUserInfo() {
        // Builds a fresh response from userInfo and binds it, replacing the one from startWaiting.
        // The 307 refresh later edits this same object.
        binding.askMatchInclude.tvCallPrice.setText("试聊中…");
        binding.askMatchInclude.getRoot().setVisibility(View.VISIBLE);
        HttpCheckIsVideoResponse httpCheckIsVideoResponse = new HttpCheckIsVideoResponse();
        httpCheckIsVideoResponse.setIsFocus(userInfo.getIsFollow());
        httpCheckIsVideoResponse.setHeadImage(userInfo.getUserPic());
        httpCheckIsVideoResponse.setNickName(userInfo.getName());
        httpCheckIsVideoResponse.setSweetCount(userInfo.getSweetStarsInt());
        httpCheckIsVideoResponse.setTouserId(userInfo.getUserId());
        httpCheckIsVideoResponse.setVlevel(userInfo.getVlevel());
        httpCheckIsVideoResponse.setIsLockMaster(userInfo.getIsLockMaster());
        binding.setResponse(httpCheckIsVideoResponse);
        // Fire-and-forget update of the contact's level; its result is not used.
        ChatSessionHolder.getInstance()
            .getContactList()
            .updateUserLevel(userInfo.getUserId(), userInfo.getVlevel(), userInfo.getIsLockMaster())
            .subscribe();
        // A follow state of 1 hides the follow button.
        binding.askMatchInclude.tvFollow.setVisibility(userInfo.getIsFollow() == 1 ? View.GONE : View.VISIBLE);

        binding.setClick(this);
        // Dragging the message list shows the bars and badges, using the bound response read at
        // that moment, so values from a 307 refresh appear. Returning to idle hides them all
        // again.
        binding.askMatchInclude.chatMsgLayout.scrollView.setOnScrollStateChangeListener(newState -> {

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                binding.askMatchInclude.topBar.setVisibility(View.VISIBLE);
                binding.askMatchInclude.bottomBar.setVisibility(View.VISIBLE);
                binding.askMatchInclude.tvFollow.setVisibility(binding.getResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);

                binding.askMatchInclude.tvSweetCount.setVisibility(binding.getResponse().getSweetCount() == 0 ? View.GONE :View.VISIBLE);
                binding.askMatchInclude.ivLockMaster.setVisibility(binding.getResponse().getIsLockMaster() == 0 ? View.GONE : View.VISIBLE);
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                binding.askMatchInclude.topBar.setVisibility(View.GONE);
                binding.askMatchInclude.bottomBar.setVisibility(View.GONE);
                binding.askMatchInclude.tvFollow.setVisibility(View.GONE);

                binding.askMatchInclude.tvSweetCount.setVisibility(View.GONE);
                binding.askMatchInclude.ivLockMaster.setVisibility(View.GONE);
            }
        });

        ChatSessionHolder.getInstance().setTempUser(userInfo);

        //chatPanel 接管
        chatPanel = new ChatPanel(userInfo, binding.askMatchInclude.chatMsgLayout.messageList, binding.askMatchInclude.chatMsgLayout.inputLayout);
        // sendPromptMessage returns early while chatPanel is null, so it has to run after the
        // panel is constructed.
        sendPromptMessage();
    }

    /**
     * The two keys are read back in onCreate; videoChatResult must be the JSON form of a
     * VideoChatResult.
     */
    public static TryAskVideoChatFragment newInstance(int callType, String videoChatResult) {
        TryAskVideoChatFragment fragment = new TryAskVideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("callType", callType);
        bundle.putString("VideoChatResult", videoChatResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 发送挂断消息失败
     */
    public void onHangUpFailed(ErrorInfo errorInfo) throws Exception {
        //日志
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("try caller send hungup failure")
            .setInfo("主叫发送挂断消息失败"));
        // The server call has failed, but hangUpSent stays true, so the activity is closed without
        // a retry.
        finishActivity();
    }

    /**
     * 发送sdkReady失败
     */
    public void onSdkReadyFailed(ErrorInfo errorInfo) throws Exception {
        //日志
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("yx sdkReady failure")
            .setInfo("试聊主叫：发送sdkReady失败failure---errorcode:" + errorInfo.getErrorCode() + "-message:" + errorInfo.getErrorMsg()));
        ToastUtils2.showCenteredShortToast("视频聊出错");
        // A sdkReady failure ends the call with reason code 7.
        hangUp(true, 7);
    }

    /**
     * 发送提示消息
     */
    private void sendPromptMessage() {
        // chatPanel exists only after showRemoteUserInfo, that is, after the callee's first frame.
        if (this.chatPanel == null) {
            return;
        }
        String prompt;
        // The prompt text depends on whether the callee's sweet count exceeds sweetThreshold. The
        // flag recorded here lets the 307 handler prompt only when the count newly crosses the
        // threshold.
        if(binding.getResponse().getSweetCount() > sweetThreshold) {
            sweetOverThreshold = true;
            prompt = JavaGlobalConfig.getInstance().getConfig("m1090");
        } else {
            sweetOverThreshold = false;
            prompt = JavaGlobalConfig.getInstance().getConfig("m1014");
        }
        if (!TextUtils.isEmpty(prompt)) {
            ChatWrapperMsgEntity message = ChatMessageBuilder.createEmojiTextMessage(userInfo, prompt).setFromId(-1L);

            chatPanel.appendIncoming(message);
            // The prompt is removed from the list after 8 s.
            startDelayed(() -> chatPanel.removeMessage(message), 8000);
        }
    }

    /**
     * 开始发送准备接收流的消息
     */
    private void sendSdkReady() {

        // Called only from onFirstRemoteVideoDecoded, which frontCamPreviewed guards, so it runs
        // at most once per call.
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("yx sdkReady send")
            .setInfo("试聊主叫：开始发送 sdkReady"));

        VideoChatApi.callReadyOver(sessionId)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(s -> {

                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("yx sdkReady success")
                    .setInfo("试聊主叫：发送sdkReady成功"));
            }, new FeErrorHandler2(this));
    }

    @Override
    public void onCaptureVideoFrame(byte[] yuv, int width, int height, int rotation) {
        // Frames are forwarded only once takePhotoTask exists; it is created in onCreate and
        // started on event 302.
        if(takePhotoTask != null) {
            takePhotoTask.captureFrame(yuv, width, height, rotation);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every cancel tap hangs up with reason 1. When the response has subscribeStatus 1, the
        // reservation dialog is shown first.
        if (id == R.id.iv_videochat_wait_hangup) {

            //日志
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(userInfo.getUserId())
                .setSessionID(sessionId)
                .setProcess("try audiochat cancel")
                .setInfo("主叫点击取消挂断"));
            // 等待超过配置时长后取消，提示预约
            if (binding.getResponse().getSubscribeStatus() == 1) {
                // Config m1047 is a number of seconds, defaulting to "20"; a non-numeric value
                // makes parseInt throw. With 20 seconds, a cancel 25 s after the call started
                // (25000 > 20000 ms), outside channel "3004", shows the dialog.
                int switchTime = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1047", "20"));
                if (System.currentTimeMillis() - callStartTime > switchTime * 1000 && !ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                    DialogActivity.showWithEvent(getActivity(), "对方手机可能不在身边，请\n" +
                        "稍后再试～", "" + userInfo.getUserId(), "取消", "立即预约", 3);
                }
            }
            hangUp(true, 1);
        } else if (id == R.id.tv_videochat_facous) {
            if (userInfo == null) {
                return;
            }
            // Only a successful follow request changes state: it marks the bound response as
            // followed and hides the button.
            HttpCommonWrapper.addFollow(userInfo.getUserId(), 2)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(string -> {

                    binding.getResponse().setIsFocus(1);
                    binding.askMatchInclude.tvFollow.setVisibility(View.GONE);
                    ToastUtils2.showShortToast("关注成功");
                });
        } else if (id == R.id.iv_videochat_closed) {
            // The dialog cannot be dismissed without a button; the choice is handled by
            // TryChatHangUpListener.
            DialogBuilder.create(2)
                .cancelable(false)
                .setMessage("确定结束本次通话吗?")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setOnButtonClickListener(new TryChatHangUpListener(this))
                .show(getFragmentManager());
        } else if (id == R.id.small_video_view_container) {
            dispatchUserVisibleHint(false);
        } else if (id == R.id.iv_videochat_gift) {
            if (userInfo == null) {
                return;
            }
            // The gift board targets the callee, and onGiftSent receives each sent gift.
            giftBoardDialog = GiftBoardDialog.newInstance(0)
                .setSendMode(2)
                .setSelectedTargetId(userInfo.getUserId())
                .setSendListener(this);
            giftBoardDialog.show(getFragmentManager());
        } else if (id == R.id.iv_videochat_setting) {
            settingsPopup = new VideoChatSettingsPopup();
            // Menu actions come back through handleSettingAction, numbered 0 to 3.
            settingsPopup.show(false, binding.askMatchInclude.ivSetting, audioRouteState, (action, menuStatus) -> handleSettingAction(action, menuStatus));
        } else if (id == R.id.iv_videochat_beauty) {
            if (getFragmentManager() != null) {
                beautyDialog = new BeautyDialogFragment();
                // The bottom bar is hidden while the beauty dialog is up and restored when it is
                // dismissed.
                beautyDialog.addOnDismissListener(o -> binding.askMatchInclude.bottomBar.setVisibility(View.VISIBLE));
                beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
                binding.askMatchInclude.bottomBar.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_videochat_message) {
            chatPanel.showInput();
        } else if (id == R.id.id_recharge_wallet) {
            if (binding.askMatchInclude.tvChargeTip.getVisibility() == View.VISIBLE) {
                binding.askMatchInclude.tvChargeTip.setVisibility(View.INVISIBLE);
            }
            // The integer passed is 20 during the free trial and 18 after event 321; the 308 path
            // uses 21 and 19 the same way.
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, isFreeTrial ? 20 : 18, 0.1f);
        } else if (id == R.id.img_tip_asked_closed) {
            // Closing the tip also stops the running energy countdown, so the tip is not shown
            // again by the next tick.
            if (energyCountdown != null && !energyCountdown.isDisposed()) {
                energyCountdown.dispose();
            }
            binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.GONE);
        } else if (id == R.id.ll_energy_charge_tip_asked) {
            // The wallet link opens the charge dialog only while the tip is visible.
            if (binding.askMatchInclude.chatMsgLayout.tipLayout.getVisibility() == View.VISIBLE) {
                ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, isFreeTrial ? 20 : 18, 0.1f);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle;
        String videochatResultStr;
        // Without arguments the method returns, leaving videoChatResult and sessionId unset.
        if ((bundle = getArguments()) == null) {
            return;
        }

        videochatResultStr = bundle.getString("VideoChatResult");
        callType = bundle.getInt("callType");
        callType = 1;
        // The JSON from newInstance is parsed here, and sessionId is taken from its request
        // response.
        this.videoChatResult = GsonUtils.fromJson(videochatResultStr, VideoChatResult.class);
        sessionId = this.videoChatResult.getHttpVideoChatReqResponse().getSid();
        FxLog.printLogD("TryAskVideochatFragment", "videoChatResult:" + videoChatResult);

        chatMessageDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");

        // The value replaces the default of 60; parseInt throws if the config value is not
        // numeric.
        energyCountdownSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1077", "30"));
        // takePhotoTask is created here but starts capturing only on event 302.
        takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container without attaching it, as a fragment view
        // requires.
        binding = DataBindingUtil.inflate(inflater, R.layout.videochat_try_ask_fragment, container, false);

        // The countdown layout is handed to the base class as captureIndicator.
        captureIndicator = binding.askMatchInclude.countdownLayout;
        specialGiftManager = new SpecialGiftManager(activity, getLifecycle(), binding.svgLiveSpecial);
        // Every 3 minutes this starts 600 emissions 100 ms apart (60 s in all), and each emission
        // plays the wallet animation. Each burst ends long before the next one starts.
        io.reactivex.Observable.interval(3, 3, TimeUnit.MINUTES)
            .flatMap(aLong -> io.reactivex.Observable.intervalRange(0, 600, 0, 100, TimeUnit.MILLISECONDS))
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(aLong -> binding.askMatchInclude.walletAnimView.playAnimation());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // onDestroy also stops the match heartbeat and uploads the log collected under this
        // session id.
        super.onDestroy();

        EventBus.getDefault()
            .unregister(this);
        NIMHeartManager.disposeMatchAvHeart();
        VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
    }

    @Override
    public void onError(int err) {
        FxLog.printLogD("agora_preview", "onError TryAskVideochatFragment:" + err);
        // Codes 18 and 1003 are not reported as errors. 1012 and 1027 only show a toast; only
        // 1003, whose toast asks the user to check the camera, also hangs up with reason 6.
        if (err != 18 && err != 1003) {
            FxLog.logE("videochat", "agora error callback errorCode:" + err, "TryAskVideochatFragment 声网错误码");
        }
        if (err == 1012) {
            ToastUtils2.showLongToast("请检查麦克风是否正常");
        } else if (err == 1027) {
            ToastUtils2.showCenteredShortToast("请检查网络是否正常");
        } else if (err == 1003) {
            ToastUtils2.showLongToast("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            subscribeTask(() -> {
                hangUp(true, 6);
            });

            FxLog.logE("videochat", "TryAskVideochatFragment 主叫 agora error callback errorCode hungUp 1003", "启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
        }
        FxLog.printLogD("videochat_error", "onError:" + err);
    }

    /**
     * Sticky delivery hands this handler the last posted EventAvInfo as soon as onViewCreated
     * registers, so a stale event from an earlier call is dropped by the sid check below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventAvInfo eventAvInfo) {
        FxLog.printLogD("testTime", "info.getSid():" + eventAvInfo.getSid() + "-eventAvInfo.getSid():" + sessionId);

        if (eventAvInfo.getSid() != sessionId) {
            return;
        }

        switch (eventAvInfo.getCode()) {
            // Event 302 marks the real start of the chat: the audio is unmuted and the elapsed
            // timer, photo capture and match heartbeat start together.
            case 302:
                setMuted(false);
                startElapsedTimer(binding.askMatchInclude.tvElapsedTime);
                takePhotoTask.start();
                NIMHeartManager.startMatchAVHeart(eventAvInfo.getSid(), User.get().getUserId());
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller code 302 chat start")
                    .setInfo("试聊主叫：收到双方开始聊天消息"));
                ToastUtils2.showCenteredShortToast("聊天开始");
                break;
            // Balance ran out. Audio is muted and the timer stops; after the charge dialog closes,
            // the call waits 2 s and hangs up with reason 3 unless event 309 set isRecharging in
            // the meantime.
            case 308:
                isRecharging = false;
                setMuted(true);
                stopElapsedTimer();

                BaseDialogFragment dialog = (BaseDialogFragment) ChargeUtils.quickCharge(activity.getSupportFragmentManager(), false, isFreeTrial ? 21 : 19, 0.1f);
                dialog.addOnDismissListener(o ->
                    io.reactivex.Observable.timer(2, TimeUnit.SECONDS)
                        .as(com.rxjava.rxlife.RxLife.as(this))
                        .subscribe(aLong -> {

                            if (!isRecharging) {
                                hangUp(true, 3);
                            }
                        })
                );
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller receive  nomoney 308")
                    .setInfo("试聊主叫：收到约聊中余额不足"));
                break;
            // Recharge arrived during the chat, so the audio is unmuted and the elapsed timer
            // restarts on the same view.
            case 309:
                isRecharging = true;
                setMuted(false);
                startElapsedTimer(binding.askMatchInclude.tvElapsedTime);
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller receive  charge 308")
                    .setInfo("试聊主叫：收到约聊中充值"));
                break;
            // isFreeTrial is cleared before the price check, so later charge dialogs use the paid
            // values even when the price is 0. A price of 30 shows "消耗:30能量/分钟"; a price of 0
            // returns without logging.
            case 321:
                //试聊状态，免费试聊状态进入收费状态
                isFreeTrial = false;
                if (userInfo == null || userInfo.getChatPrice() == 0) {
                    return;
                }
                binding.askMatchInclude.tvCallPrice.setText("消耗:" + userInfo.getChatPrice() + "能量/分钟");

                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller receive  translate videochat 321")
                    .setInfo("试聊主叫：免费试聊进入收费视频聊"));
                break;
            // Trial-ending countdown. The visible counter starts at the full value, and each tick
            // shows energyCountdownSeconds - aLong - 1. With 30 seconds, tick 0 shows 29 and tick
            // 29 shows 0; tick 30 gives -1, which stops the countdown and hides both layouts.
            case 318:
                if (userInfo == null || userInfo.getChatPrice() == 0) {
                    return;
                }

                if (energyCountdown != null && !energyCountdown.isDisposed()) {
                    energyCountdown.dispose();
                }
                binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.VISIBLE);
                binding.askMatchInclude.chatMsgLayout.freeTryTip.setVisibility(View.GONE);
                energyCountdown = Observable.interval(1, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(aLong -> {

                        // The strict < 0 lets 0 be displayed before everything is hidden.
                        if (energyCountdownSeconds - aLong - 1 < 0) {
                            energyCountdown.dispose();
                            binding.askMatchInclude.countdownLayout.setVisibility(View.GONE);
                            binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.GONE);
                        } else {
                            binding.askMatchInclude.tvCountdown.setText((energyCountdownSeconds - aLong - 1) + "s");
                            if (binding.askMatchInclude.chatMsgLayout.tipLayout.getVisibility() != View.VISIBLE) {
                                binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.VISIBLE);
                            }
                            binding.askMatchInclude.chatMsgLayout.tvTip.setText(getString(R.string.ask_try_energy_tip, energyCountdownSeconds - aLong - 1));
                        }
                    });
                binding.askMatchInclude.tvCountdown.setText(energyCountdownSeconds + "s");
                binding.askMatchInclude.tvTip.setText("试聊结束倒计时");
                binding.askMatchInclude.countdownLayout.setVisibility(View.VISIBLE);
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller receive  nomoney 318")
                    .setInfo("试聊主叫：收到下一分钟，钱不够需充值,试聊结束倒计时"));
                break;
            // Free-trial energy reminder. Unlike 318, it does not show countdownLayout, and its
            // test uses <= 0. With 30 seconds, tick 28 shows 1 and tick 29 reaches 0, which stops
            // the countdown and hides the tip.
            case 317:
                if (userInfo == null || userInfo.getChatPrice() == 0) {
                    return;
                }

                if (energyCountdown != null && !energyCountdown.isDisposed()) {
                    energyCountdown.dispose();
                }
                binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.GONE);
                binding.askMatchInclude.chatMsgLayout.freeTryTip.setVisibility(View.VISIBLE);
                energyCountdown = io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(aLong -> {

                        if (energyCountdownSeconds - aLong - 1 <= 0) {
                            energyCountdown.dispose();
                            binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.GONE);
                        } else {
                            if (binding.askMatchInclude.chatMsgLayout.tipLayout.getVisibility() != View.VISIBLE) {
                                binding.askMatchInclude.chatMsgLayout.tipLayout.setVisibility(View.VISIBLE);
                            }
                            binding.askMatchInclude.chatMsgLayout.tvTip.setText(getString(R.string.ask_freetry_energy_tip, energyCountdownSeconds - aLong.longValue() - 1, userInfo.getChatPrice()));
                        }
                    });
                break;
            // After a recharge the countdown stops and its layout is hidden; the toast confirms
            // the charge.
            case 319:
                if (energyCountdown != null && !energyCountdown.isDisposed()) {
                    energyCountdown.dispose();
                }
                binding.askMatchInclude.countdownLayout.setVisibility(View.GONE);
                ToastUtils2.showCenteredLongToast("充值成功");
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller receive  charge 319")
                    .setInfo("试聊主叫：收到试聊中能量不足已充值"));
                break;
            // Re-reads the callee's profile. A failed request ends quietly through
            // onErrorResumeNext, so the consumer below runs only on success.
            case 307:
                //刷新对方用户信息
                if (userInfo != null) {

                    ((RxHttp.FormParam)RxHttp.postEncryptForm("/videoChat/getVideoChatUserInfo").add("touserId", userInfo.getUserId()))
                        .asResponse(HttpGetUserInfoResponse.class)
                        .onErrorResumeNext(Observable.empty())
                        .as(com.rxjava.rxlife.RxLife.as(this))
                        .subscribe(httpGetUserInfoResponse -> {

                        // A failed request ends quietly without reaching this consumer.
                        removePublishStreams(httpGetUserInfoResponse.getSweetCount());
                        // The bound response is edited in place and then set again so the binding
                        // refreshes.
                        HttpCheckIsVideoResponse httpCheckIsVideoResponse = binding.getResponse();
                        int newSweetCount = httpGetUserInfoResponse.getSweetCount();
                        // Prompts only on an upward crossing. With a threshold of 100 and the flag
                        // false, a new count of 120 prompts once; later refreshes at 130 do not,
                        // because nothing here resets the flag.
                        if (newSweetCount > sweetThreshold && ! sweetOverThreshold) {
                            sweetOverThreshold = true;
                            String prompt = JavaGlobalConfig.getInstance().getConfig("m1090");
                            if (!TextUtils.isEmpty(prompt) && chatPanel != null) {
                                ChatWrapperMsgEntity message = ChatMessageBuilder.createEmojiTextMessage(userInfo, prompt).setFromId(-1L);

                                chatPanel.appendIncoming(message);
                                // This prompt stays for 5 s, shorter than the 8 s used in
                                // sendPromptMessage.
                                startDelayed(() -> chatPanel.removeMessage(message), 5000);
                            }

                        }
                        httpCheckIsVideoResponse.setSweetCount(newSweetCount);
                        httpCheckIsVideoResponse.setIsFocus(httpGetUserInfoResponse.getIsFocus());
                        httpCheckIsVideoResponse.setNickName(httpGetUserInfoResponse.getNickName());
                        httpCheckIsVideoResponse.setIsLockMaster(httpGetUserInfoResponse.getIsLockMaster());
                        binding.setResponse(httpCheckIsVideoResponse);
                        // Both contact-list updates are fire-and-forget.
                        ChatSessionHolder.getInstance()
                            .getContactList()
                            .updateUserLevel(httpGetUserInfoResponse.getTouserId(), httpGetUserInfoResponse.getVlevel(), httpGetUserInfoResponse.getIsLockMaster())
                            .subscribe();
                        ChatSessionHolder.getInstance()
                            .getContactList()
                            .updateSweetCount(userInfo.getUserId(), httpCheckIsVideoResponse.getSweetCount())
                            .subscribe();
                    });
                }
                break;
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // Only the first local frame is logged, because channelReady stays true afterwards.
        if (!channelReady) {
            channelReady = true;

            FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame TryAskVideochatFragment");
            //日志
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(userInfo.getUserId())
                .setSessionID(sessionId)
                .setProcess("try caller onFirstLocalVideoFrame")
                .setInfo("试聊主叫：收到本地第一帧回调"));
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        // Frames from any uid other than the callee's are ignored.
        if (uid != userInfo.getUserId()) {
            return;
        }
        // frontCamPreviewed lets only the first decoded frame switch layouts. The 15-second check
        // in onJoinChannelSuccess and the camera toggle in handleSettingAction also read it.
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
            FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded TryAskVideochatFragment");

            //日志
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(userInfo.getUserId())
                .setSessionID(sessionId)
                .setProcess("try caller onFirstRemoteVideoDecoded")
                .setInfo("试聊主叫：收到远程第一帧回调"));
            FxLog.printLogD("testTime", "onFirstRemoteVideoDecoded:" + System.currentTimeMillis());
            // The view swap goes through subscribeTask, while sendSdkReady below is called
            // directly.
            subscribeTask(() -> {
                FxLog.printLogD("imhttp", "videochatAskComunicationFragmentBinding");
                showRemoteRenderer(binding.layerContainer, uid);

                showRemoteUserInfo();
                showConnectedLayout();
            });
            // 发送消息
            sendSdkReady();
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Join callbacks for other uids are ignored; only the current user's own join counts.
        if (uid != User.get().getUserId()) {
            return;
        }
        // Setting this disarms both pending join timeouts, the 15-second one and the 10-second
        // one.
        leavingChannel = true;
        FxLog.printLogD("agora_preview", "onJoinChannelSuccess TryAskVideochatFragment");
        dispatchHiddenChanged(true);

        // The waiting ticker picks up the new status text on its next tick.
        statusText2 = Utils.getApp().getResources().getString(R.string.match_videochat_connected);

        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("try caller joinsuccess")
            .setInfo("试聊主叫：加入声网房间成功 ：" + channel));

        /**
         * 开始推流
         */
        subscribeTask(() -> {
            // The primary stream is published only when a URL was supplied with the room info.
            MediaPlayerManager.getInstance().stop();
            FxLog.printLogD("agora_preview", "onJoinChannelSuccess-pushRtmpUrl:" + streamUrl + "===audioPushRtmpUrl:" + backupStreamUrl);
            if (!TextUtils.isEmpty(streamUrl)) {
                workerThread.addPublishStreamUrl(streamUrl);
            }
        });

        // After the join, the callee's first frame must arrive within 15 s; otherwise the call
        // ends with reason 6.
        io.reactivex.Observable.timer(15, TimeUnit.SECONDS)
            .as(com.rxjava.rxlife.RxLife.as(this))
            .subscribe(aLong -> {
                //能获取的话此标识会置true
                if (!frontCamPreviewed) {
                    //日志
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(User.get().getUserId())
                        .setAnswerUid(userInfo.getUserId())
                        .setSessionID(sessionId)
                        .setProcess("try caller onFirstRemoteVideoDecoded overtime")
                        .setInfo("试聊主叫：远程第一帧获取超时"));
                    hangUp(true, 6);
                    ToastUtils2.showCenteredShortToast("视频聊超时");
                }
            });
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        FxLog.printLogD("agora_preview", "onLeaveChannel TryAskVideochatFragment");
    }

    @Override
    public void onStreamPublished(String url, int error) {
        //视频流推流成功后再推音频流
        if (error == 0 && url.equals(streamUrl) && ! TextUtils.isEmpty(backupStreamUrl)) {
            // The backup URL is added, with the extra argument 2, only after the primary stream
            // reports error 0.
            workerThread.addPublishStreamUrl(backupStreamUrl, 2);
        }
        // One log entry is built and then completed differently for success and failure.
        VideoChatLogInfo nimPullLog = new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("try caller push stream");
        //日志
        if (error == 0) {

            VideoChatLogHelper.saveLog(nimPullLog.setInfo("试聊主叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功"));
        } else {

            VideoChatLogHelper.saveLog(nimPullLog.setInfo("试聊主叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败failure-errorCode:" + error + "-url:" + url + "---roomId:" + startTime));
        }
        FxLog.printLogD("agora_preview", "onStreamPublished error:" + error + "-url:" + url);
        // Only a failure of the primary stream, with a code other than 0 or 19, ends the call; a
        // backup stream failure is only logged.
        if (error != 0 && error != 19 && url.equals(streamUrl)) {
            ToastUtils2.showLongToast("请检查网络是否正常 errorCode:" + error);
            subscribeTask(() -> {
                hangUp(true, 6);
            });
            FxLog.logE("videochat", "TryAskVideochatFragment onStreamPublished-sit push failure errorCode:" + error, "TryAskVideochatFragment 被叫推流失败 roomId:" + startTime + "-url：" + url);
        }
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // Only the callee going offline ends the call, with reason 5.
        if (uid == userInfo.getUserId()) {
            FxLog.printLogD("agora_preview", "onUserOffline TryAskVideochatFragment uid:" + uid);

            ToastUtils2.showShortToast("对方离开了");
            subscribeTask(() -> {
                hangUp(true, 5);
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // userInfo is built first because the timers and log calls that follow read it.
        bindUserInfo(videoChatResult.getHttpCheckIsVideoResponse());


        // Order matters: the preview is shown, then the connect timeout is armed, then waiting
        // starts, and only after that do the event sources attach.
        setupPreviewLayout();
        startConnectTimeout();
        startWaiting();

        // Registration comes after the views are ready, because a sticky EventAvInfo is delivered
        // right away. The LiveData observer is tied to the activity's lifecycle.
        EventBus.getDefault().register(this);
        Variable.videochatEventAvInfo.observe(activity, this);
    }

    /**
     * 获取房间号失败
     */
    public void onRoomInfoFailed(ErrorInfo errorInfo) throws Exception {
        //日志
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(userInfo.getUserId())
            .setSessionID(sessionId)
            .setProcess("try caller getRoomInfo join agora ")
            .setInfo("failure--errorcode:" + errorInfo.getErrorCode() + "--message:" + errorInfo.getErrorMsg()));
        // The activity is closed directly, without calling hangUp, so no destroy request is sent
        // to the server on this path.
        errorInfo.show();
        ToastUtils2.showCenteredShortToast("视频聊出错");
        finishActivity();
    }

    /**
     * true 先发送挂断消息再结束
     * false 直接结束
     *
     * @param send
     */
    protected void hangUp(final boolean send, final int recode) {
        // The heartbeat is disposed on every call. Reasons in this class are 1 for cancel, 3 for
        // no recharge, 4 for unanswered, 5 for callee offline, 6 for timeout or stream and camera
        // failure, 7 for sdkReady failure, and 0 with send false after event 303.
        FxLog.printLogD("testLishihui", "hungUp");
        NIMHeartManager.disposeMatchAvHeart();
        if (send) {
            // hangUpSent makes the server request go out at most once, however many timers or
            // callbacks ask for it.
            if (hangUpSent) {
                return;
            }
            hangUpSent = true;

            VideoChatApi.destroyVideoChat(sessionId, recode)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(s -> {
                    //日志
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(User.get().getUserId())
                        .setAnswerUid(userInfo.getUserId())
                        .setSessionID(sessionId)
                        .setProcess("try caller send hungup success")
                        .setInfo("试聊主叫：发送挂断消息成功"));
                    // The activity waits 2 s after the server confirms, then finishes unless event
                    // 303 has already finished it.
                    io.reactivex.Observable.timer(2, TimeUnit.SECONDS)
                        .as(com.rxjava.rxlife.RxLife.as(this))
                        .subscribe(aLong -> {

                            FxLog.printLogD("testLishihui", "isAccept303:" + isChatOver);
                            if (!isChatOver) {
                                finishActivity();
                            }
                        });

                }, new TryAskFailureHandler(this));
        } else {
            // With send false, the activity is closed immediately without notifying the server.
            finishActivity();
        }
    }

    @Override
    public void onGiftSent(int giftCount, GiftListItem gift) {
        // A sent gift is shown in the animation view, stored in the database, and checked for a
        // special effect.
        binding.askMatchInclude.giftShowView.addGift(new Gift(userInfo, gift, giftCount));

        ChatWrapperMsgEntity chatMessageEntity = ChatMessageBuilder.createGiftMessage(userInfo, giftCount, gift);
        // The insert runs on the IO scheduler and its result is not used.
        chatMessageDao.insert(chatMessageEntity)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe();
        loadSpecialGift(gift.getGiftid(), gift.getType());
        // A type 2 gift also closes the gift board if it is still open.
        if (gift.getType() == 2) {
            if (giftBoardDialog != null && giftBoardDialog.isShowing()) {
                giftBoardDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onChanged(EventAvInfo eventAvInfo) {
        // Events for other sessions are dropped, the same as in onEvent(EventAvInfo).
        if (eventAvInfo.getSid() != sessionId) {
            return;
        }
        int code = eventAvInfo.getCode();
        FxLog.printLogD("testLishihui", "code:" + code);
        switch (code) {
            case 301:
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller code 301 receive rsp")
                    .setInfo("试聊主叫：收到女用户点击接受了试聊请求消息 301"));
                // The event is logged before the duplicate check, so a repeated 301 is still
                // recorded but does not fetch room info twice.
                if (NIMFilterUtil.isRepeat(301, eventAvInfo.getSid())) {
                    return;
                }
                statusText2 = Utils.getApp().getResources().getString(R.string.match_videochat_connecting);
                // The callee accepted, so the room info is fetched; on success it starts the
                // channel join.
                fetchRoomInfo();
                // 关闭直播间
                EventBus.getDefault().post(new EventCloseLiveAudienceInfo(0));
                break;
            case 303:
                FxLog.printLogD("testLishihui", "303-1");
                // The flag must be set before hangUp so that a pending 2-second finish from an
                // earlier hangUp does nothing.
                isChatOver = true;
                // Both event sources are detached so that no further codes reach a fragment that
                // is closing.
                EventBus.getDefault().unregister(this);
                Variable.videochatEventAvInfo.removeObservers(activity);
                //日志
                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(userInfo.getUserId())
                    .setSessionID(sessionId)
                    .setProcess("try caller code 303 chatover")
                    .setInfo("试聊主叫：收到303挂断消息"));
                ToastUtils2.showShortToast("视频聊结束");
                // The server already ended the chat, so send is false and no destroy request goes
                // out.
                hangUp(false, 0);
                break;
        }
    }

    /**
     * Builds userInfo from the check response. chatPrice here gates events 317, 318 and 321, which
     * return early when it is 0.
     */
    private void bindUserInfo(HttpCheckIsVideoResponse httpCheckIsVideoResponse) {
        userInfo = new UserInfo();
        userInfo.setUserId(httpCheckIsVideoResponse.getTouserId());
        userInfo.setName(httpCheckIsVideoResponse.getNickName());
        userInfo.setUserPic(httpCheckIsVideoResponse.getHeadImage());
        userInfo.setIsFollow(httpCheckIsVideoResponse.getIsFocus());
        userInfo.setSweetStars(httpCheckIsVideoResponse.getSweetCount());
        userInfo.setChatPrice(httpCheckIsVideoResponse.getChatPrice());
    }

    /**
     * With onlyAudio set, a camera-off cover is shown when videoEnabled is true; otherwise the
     * video container is emptied and the cover hidden. Without onlyAudio, the shared big surface
     * view is re-added when videoEnabled is false and the cover is hidden.
     */
    protected void showLocalVideo(final boolean onlyAudio) {
        if (onlyAudio) {
            if (videoEnabled) {
                binding.cameraCloseLayer.setVisibility(View.VISIBLE);
            } else {
                binding.bigVideoViewContainer.removeAllViews();
                binding.cameraCloseLayer.setVisibility(View.GONE);
            }
        } else {
            if (!videoEnabled && VideoChatBaseFragment.bigSurfaceView != null) {
                binding.bigVideoViewContainer.addView(VideoChatBaseFragment.bigSurfaceView);
            }
            binding.cameraCloseLayer.setVisibility(View.GONE);
        }

    }

    /**
     * Action 0 toggles the camera, 1 the microphone, 2 opens the report screen for the callee, and
     * 3 switches the camera.
     */
    private void handleSettingAction(int action, VideoChatSettingsPopup.MenuStatus menuStatus) {
        if (action == 0) {
            //日志
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(userInfo.getUserId())
                .setSessionID(sessionId)
                .setProcess("try caller cameraClosed")
                .setInfo("试聊主叫：关闭自己摄像头?" + !menuStatus.isCameraClosed() + "--isOnFirstRemoteVideoFrame:" + frontCamPreviewed));
            // The camera can be toggled only after the callee's first frame has been decoded;
            // before that a toast is shown.
            if (frontCamPreviewed) {
                dispatchHiddenChanged(menuStatus.isCameraClosed());
                showLocalVideo(!menuStatus.isCameraClosed());
            } else {
                ToastUtils2.showCenteredShortToast("通话未接通，请稍后再试");
            }

        } else if (action == 1) {
            //日志
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(userInfo.getUserId())
                .setSessionID(sessionId)
                .setProcess("try caller micClosed")
                .setInfo("试聊主叫：关闭自己麦克风?" + !menuStatus.isMicClosed()));

            setMuted(!menuStatus.isMicClosed());
        } else if (action == 2) {
            if (userInfo == null) {
                return;
            }
            // The report screen's class is looked up by name through ObjectInject and receives the
            // callee's id.
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId", userInfo.getUserId());
            activity.startActivity(intent);
        } else if (action == 3) {
            switchCamera();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo subscribeInfo) {
        if (binding == null) {
            return;
        }
        // The countdown length is the end minus the start of the reservation. Statuses 1 and 2
        // start the countdown in the matching mode, and any other status is ignored.
        long time = subscribeInfo.getEndDateLine() - subscribeInfo.getStartDateLine();
        if (subscribeInfo.getStatus() == 1) {
            binding.reservationCountdownInclude.countdownView.startCountdown(time, 1, null);
        } else if (subscribeInfo.getStatus() == 2) {
            binding.reservationCountdownInclude.countdownView.startCountdown(time, 2, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity chatMessageEntity) {
        // 接受之后的新消息
        if (chatMessageEntity == null ||
            chatMessageEntity.getContactId() != userInfo.getUserId() ||
            chatMessageEntity.getMsgMediaType() != 6) {
            // Only messages from the callee with media type 6 are handled here.
            return;
        }
        if (chatMessageEntity.getMsgBody() == null) {
            return;
        }
        // For these messages the body is cast to a gift message, whose content is JSON describing
        // the gift.
        IMChatGiftMsgEntity chatGiftMsgEntity = (IMChatGiftMsgEntity) chatMessageEntity.getMsgBody();
        if (TextUtils.isEmpty(chatGiftMsgEntity.getBody().getM_szContent())) {
            return;
        }
        // The parsed gift is shown in the gift animation view and then checked for a special
        // effect by id and type.
        GiftInfo giftInfo = GsonUtils.fromJson(chatGiftMsgEntity.getBody().getM_szContent(), GiftInfo.class);
        binding.askMatchInclude.giftShowView.addGift(new Gift(userInfo, chatGiftMsgEntity.getBody(), giftInfo));
        loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo eventGiftPriceInfo) {
        // A price event the current user sent opens or updates the price dialog. One from the
        // callee shows a win banner with the two energy amounts added, so 50 and 10 read "喜中60能量".
        if (eventGiftPriceInfo.getFrom() == User.get().getUserId()) {
            if (giftPriceDialog != null && giftPriceDialog.isShowing()) {
                giftPriceDialog.updateInfo(eventGiftPriceInfo);
            } else {
                giftPriceDialog = GiftPriceDialog.newInstance(eventGiftPriceInfo);
                giftPriceDialog.show(getFragmentManager());
            }
        } else if (eventGiftPriceInfo.getFrom() == userInfo.getUserId()) {
            Gift gift = new Gift(userInfo, eventGiftPriceInfo);
            gift.setOtherDes("喜中" + (eventGiftPriceInfo.getWinEnergy() + eventGiftPriceInfo.getWinEnergyGive()) + "能量");
            binding.askMatchInclude.luckyGiftView.addWin(gift);
        }
    }

    /**
     * Not handled in this class.
     */
    @Override
    public void onExtraCallback(int type, Object... data) {}

    @Override
    public void onStreamUnpublished(String url) {}

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {}
}
