/*
 * Runs the caller side of a matched one-to-one video call. It waits for a server signal, fetches
 * room credentials and joins an Agora channel, then switches from a connecting preview to the full
 * call screen once the peer's first video frame decodes. Server signals arrive on two paths, both
 * filtered by sessionId: a LiveData observer handles the start and end codes (301, 303), and a
 * sticky EventBus subscriber handles in-call codes for start, pricing, balance, countdown and
 * recharge. Several RxJava timers bound to the fragment lifecycle act as watchdogs and call
 * hangUp. hangUp posts its destroy request at most once and closes the screen two seconds later
 * unless a 303 already closed it. The flags leavingChannel, frontCamPreviewed, chargeRequired and
 * accepted303 are shared between callbacks and timers and decide whether a pending timer still
 * acts.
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
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift2.GiftPriceDialog;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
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
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.databinding.VideochatAskBaseBinding;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 速配通话 主叫
 */
public class MatchAskVideoChatFragment extends VideoChatWaitingFragment implements AGEventHandler, View.OnClickListener, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack, Observer<EventAvInfo> {
    /**
     * Data-binding handle for the inflated layout. It is null until onCreateView runs, which is
     * why onEvent(SubscribeInfo) checks it before touching any view.
     */
    private VideochatAskBaseBinding binding;

    /**
     * Message store fetched from DbManagerRegistry under "chat_message" in onCreate. onGiftSent
     * writes each gift this user sends into it.
     */
    private ChatMessageDbManager messageDao;

    /**
     * One countdown subscription shared by codes 317 and 318 and the tip close button. Each new
     * countdown disposes the previous one first, so only one ticker updates the views at a time.
     */
    private Disposable tickDisposable;//倒计时消息Disposable

    /**
     * Set when the 303 end signal arrives. The delayed check in hangUp reads it so that the
     * activity is not closed a second time after the 303 path already closed it.
     */
    private boolean accepted303;
    /**
     * Kept so that repeated price events for this user's own gifts update the open dialog instead
     * of stacking new dialogs.
     */
    private GiftPriceDialog giftPriceDialog;

    /**
     * Call parameters taken from the "eventAvInfo" argument. They supply sessionId and the peer id
     * written into every log entry.
     */
    EventAvInfo eventInfo;

    /**
     * Length in seconds of the countdown shown on codes 317 and 318. onCreate replaces it with
     * config key "m1076", which defaults to "60".
     */
    private int callDuration = 60;//通话时间(秒)
    /**
     * 用来标记本次通话是否是免费通话
     */
    private boolean freeMatch = true;

    // 308 时置为 false，收到 309 充值消息后置为 true
    private boolean chargeRequired;

    /**
     * Arms a 15-second watchdog that starts at view creation. leavingChannel is set true only in
     * onJoinChannelSuccess, so if the channel has not been joined by then, the call ends with code
     * 6. RxLife drops the timer when the fragment's lifecycle ends.
     */
    private void startCallerTimeout() {
        Observable.timer(15, TimeUnit.SECONDS)
                .as(RxLife.as(MatchAskVideoChatFragment.this))
                .subscribe(aLong -> {
                    if (!leavingChannel) {
                        ToastUtils.show("连接超时");
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(User.get().getUserId())
                                .setAnswerUid(eventInfo.getToId())
                                .setSessionID(sessionId)
                                .setProcess("match caller joinsuccess")
                                .setInfo("速配主叫：在15秒内未加入声网房间成功 channel：" + startTime));
                        // hangUp(true, ...) sends the destroy request, and its hangUpSent guard
                        // keeps a later watchdog from sending a second one.
                        hangUp(true, 6);
                        FxLog.logE("videochat",
                                "MatchNewAskVideochatFragment overtime",
                                "在10秒内未加入声网房间成功");
                    }
                });
    }

    /**
     * Teardown shared by the exit paths: unregister from EventBus, release the call through
     * destroyVideoChat, then finish the host activity. The 0, 0 animations close it without a
     * transition.
     */
    private void closeActivity() {
        EventBus.getDefault().unregister(this);
        destroyVideoChat();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 获取房间信息，加入声网
     */
    private void fetchRoomInfoAndJoin() {
        FxLog.printLogD("testTime", "getRoomInfo:" + System.currentTimeMillis());
        // Registers this fragment for engine callbacks before the request, so onJoinChannelSuccess
        // and the frame callbacks reach it once joinChannel runs.
        setEventHandler(this);
        // retry(2) resubscribes up to twice, so the room request is tried at most three times
        // before the error goes to YeErrorHandler2.
        RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo")
                .add("sid", sessionId)
                .asResponse(RoomInfo.class)
                .retry(2)
                .as(RxLife.as(MatchAskVideoChatFragment.this))
                .subscribe(roomInfo -> {
                    // The room id serves both as startTime and, converted to a string, as the
                    // channel name. The primary and audio push URLs are stored for
                    // onJoinChannelSuccess and onStreamPublished.
                    startTime = roomInfo.getRoomid();
                    streamUrl = roomInfo.getPushRtmpUrl();
                    backupStreamUrl = roomInfo.getAudioPushRtmpUrl();
                    // Routes captured frames to onCaptureVideoFrame, which passes them on to
                    // takePhotoTask.
                    setVideoDataCallback(this);
                    //先关闭声网声音
                    setMuted(true);

                    // 开始加入声网
                    joinChannel(roomInfo.getRoomToken(), "" + startTime, User.get().getUserId());
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller getRoomInfo join agora ")
                            .setInfo("速配主叫：获取房间信息成功，开始加入声网房间"));
                    FxLog.printLogD("testTime", "roomId:" + startTime + "-joinchannel:" + System.currentTimeMillis());
                    // 加入声网10秒还未成功，认为连接失败
                    Observable.timer(10, TimeUnit.SECONDS)
                            .as(RxLife.as(MatchAskVideoChatFragment.this))
                            .subscribe(aLong -> {
                                // A second watchdog, started 10 seconds after the join request.
                                // Like startCallerTimeout, it acts only while onJoinChannelSuccess
                                // has not yet set leavingChannel. If both timers fire, the
                                // hangUpSent guard in hangUp stops the second destroy request.
                                if (!leavingChannel) {
                                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                            .setTime(System.currentTimeMillis())
                                            .setCallUid(User.get().getUserId())
                                            .setAnswerUid(eventInfo.getToId())
                                            .setSessionID(sessionId)
                                            .setProcess("match caller join agora ")
                                            .setInfo("速配主叫：加入声网房间超时"));
                                    hangUp(true, 6);
                                    ToastUtils.showShort("视频聊超时");
                                }
                            });
                }, new YeErrorHandler2(this));
    }

    // 只显示本地 preview
    private void showConnecting() {
        // Puts only the local camera into localVideoContainer. The remote view is attached later,
        // after the first remote frame is decoded.
        showLocalRenderer(true, binding.localVideoContainer);
        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connecting));
    }

    /**
     * Shows a temporary system greeting in the chat panel. The config key depends on the peer's
     * sweet count. If sweetThreshold were 100, a count of 150 picks "m1090" and sets
     * sweetOverThreshold, while a count of exactly 100 picks "m1014". An empty config value sends
     * nothing.
     */
    private void sendGreetingMessage() {
        // chatPanel is created in setupVideoViews just before this call; without it there is
        // nowhere to append the message.
        if (chatPanel == null) return;
        String sweetCountMet;
        // Reads the count from the bound response, so setVideoResponse must already have run.
        if (binding.getVideoResponse().getSweetCount() > sweetThreshold) {
            // Recording the state here lets the 307 handler post the "m1090" prompt only when the
            // count first crosses the threshold later in the call.
            sweetOverThreshold = true;
            sweetCountMet = JavaGlobalConfig.getInstance().getConfig("m1090");
        } else {
            sweetOverThreshold = false;
            sweetCountMet = JavaGlobalConfig.getInstance().getConfig("m1014");
        }
        if (!TextUtils.isEmpty(sweetCountMet)) {
            // Built as a text message from the peer's user object with fromId -1L. It is only
            // appended to the panel and never written to messageDao.
            final ChatWrapperMsgEntity greetingMessageEntity = ChatMessageBuilder.createTextMessage(userInfo,
                    sweetCountMet)
                    .setFromId(-1L);
            chatPanel.appendIncoming(greetingMessageEntity);
            // Removed again after 8 seconds; the prompt posted on code 307 uses 5 seconds instead.
            startDelayed(() -> chatPanel.removeMessage(greetingMessageEntity), 8000);
        }
    }

    /**
     * Tells the server this side has rendered the peer's video, and is called once from
     * onFirstRemoteVideoDecoded. The request is tried up to three times (retry(2)). Errors go to
     * MatchAskErrorHandler, and success is only logged.
     */
    private void reportSdkReady() {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(eventInfo.getToId())
                .setSessionID(sessionId)
                .setProcess("match sdkReady send")
                .setInfo("速配主叫：发送sdkReady"));
        RxHttp.postEncryptForm("/quickPair/reqVideoCallReadyOver")
                .add("sid", sessionId)
                .asResponse(String.class)
                .retry(2)
                .as(RxLife.as(MatchAskVideoChatFragment.this))
                .subscribe(s -> VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                        .setTime(System.currentTimeMillis())
                        .setCallUid(User.get().getUserId())
                        .setAnswerUid(eventInfo.getToId())
                        .setSessionID(sessionId)
                        .setProcess("match sdkReady success")
                        .setInfo("速配主叫：发送sdkReady成功")), new MatchAskErrorHandler(this));
    }

    // 收到远程首帧后显示通话界面
    private void setupVideoViews() {
        // Switches from the connecting screen to the call screen. It runs once, because its only
        // caller is guarded by frontCamPreviewed.
        resetCallState();
        // The label reads as a free call until code 321 replaces it with the per-minute price.
        binding.controlLayout.tvCallPrice.setText("免费通话中");
        binding.controlLayout.getRoot().setVisibility(View.VISIBLE);
        binding.connectingView.expandAndHide();
        // Builds the bound view model from userInfo rather than from a network response. Later 307
        // events mutate this same object.
        HttpCheckIsVideoResponse response = new HttpCheckIsVideoResponse();
        response.setIsFocus(userInfo.getIsFollow());
        response.setHeadImage(userInfo.getUserPic());
        response.setNickName(userInfo.getName());
        response.setSweetCount(userInfo.getSweetStarsInt());
        response.setTouserId(userInfo.getUserId());
        response.setVlevel(userInfo.getVlevel());
        response.setIsLockMaster(userInfo.getIsLockMaster());
        binding.setVideoResponse(response);
        // Fire-and-forget update of the local contact entry with the peer's level and lock flag.
        // The result is neither observed nor bound to the lifecycle.
        ChatSessionHolder.getInstance().getContactList().updateContact(userInfo.getUserId(), userInfo.getVlevel(),
                userInfo.getIsLockMaster())
                .subscribe();
        // The follow button is hidden when getIsFollow() is 1 and shown for any other value.
        binding.controlLayout.tvFollow.setVisibility(userInfo.getIsFollow() == 1 ? View.GONE : View.VISIBLE);
        binding.setClick(this);
        // While the user drags the chat list, the bars are shown and each badge appears only if
        // its value calls for it: follow when not followed, sweet count when non-zero, lock icon
        // when the flag is non-zero. When scrolling goes idle, all of them are hidden again.
        binding.controlLayout.chatMsgLayout.scrollView.setOnScrollStateChangeListener((scrollState) -> {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                binding.controlLayout.topBar.setVisibility(View.VISIBLE);
                binding.controlLayout.bottomBar.setVisibility(View.VISIBLE);
                binding.controlLayout.tvFollow.setVisibility(binding.getVideoResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                binding.controlLayout.tvSweetCount.setVisibility(binding.getVideoResponse().getSweetCount() == 0 ? View.GONE : View.VISIBLE);
                binding.controlLayout.ivLockMaster.setVisibility(binding.getVideoResponse().getIsLockMaster() == 0 ? View.GONE : View.VISIBLE);
            } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.controlLayout.topBar.setVisibility(View.GONE);
                binding.controlLayout.bottomBar.setVisibility(View.GONE);
                binding.controlLayout.tvFollow.setVisibility(View.GONE);
                binding.controlLayout.tvSweetCount.setVisibility(View.GONE);
                binding.controlLayout.ivLockMaster.setVisibility(View.GONE);
            }
        });
        // Makes the peer the current temporary chat user before the panel is built for that user.
        ChatSessionHolder.getInstance().setTempUser(userInfo);
        chatPanel = new ChatPanel(userInfo, binding.controlLayout.chatMsgLayout.messageList,
                binding.controlLayout.chatMsgLayout.inputLayout);
        // Must come after chatPanel and the bound response are set, because sendGreetingMessage
        // reads both.
        sendGreetingMessage();
    }

    //////////////////////////////// AgoraRawDataManager.OnVideoDataCallBack ///////////////////////
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    /**
     * Called for each locally captured frame once fetchRoomInfoAndJoin has set the callback.
     * takePhotoTask stays null when onCreate returned early for missing arguments, hence the
     * check.
     */
    @Override
    public void onCaptureVideoFrame(byte[] data, int frameType, int width, int height) {
        if (takePhotoTask != null){
            takePhotoTask.captureFrame(data, frameType, width, height);
        }
    }

    //////////////////////////////// end ///////////////////////////////////////////////////////////

    //////////////////////////////// View.OnClickListener //////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Clicks are wired through binding.setClick(this) in
        // setupVideoViews, so none of these handlers run before the first remote frame.
        final int viewId = v.getId();
        //关注
        if (viewId == R.id.tv_videochat_facous) {
            // The follow, gift and report actions need userInfo and do nothing without it.
            if (userInfo == null) return;
            // On success it records isFocus 1 in the bound response, which also stops the scroll
            // listener from showing the button again.
            HttpCommonWrapper.addFollow(userInfo.getUserId(), 2)
                    .as(RxLife.as(MatchAskVideoChatFragment.this))
                    .subscribe(s -> {
                        binding.getVideoResponse().setIsFocus(1);
                        binding.controlLayout.tvFollow.setVisibility(View.GONE);
                        ToastUtils.show("关注成功");
                    });
            //主动结束通话
        } else if (viewId == R.id.iv_videochat_closed) {
            // Asks for confirmation first; the dialog's buttons are handled by
            // CallerHangUpListener.
            DialogBuilder.newInstance(2)
                    .cancelable(false)
                    .setContent("确定结束本次通话吗?")
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setOnButtonClickListener(new CallerHangUpListener(this))
                    .show(getFragmentManager());
            //切换大小画面
        } else if (viewId == R.id.small_video_view_container) {
            // Passes false to dispatchUserVisibleHint when the small video window is tapped.
            dispatchUserVisibleHint(false);
        } else if (viewId == R.id.iv_videochat_gift) {
            if (userInfo == null) return;
            // The board opens in send mode 2, aimed at the peer. This fragment is the listener, so
            // onGiftSent runs for each gift sent from it.
            giftBoardDialog = GiftBoardDialog.newInstance(0)
                    .setSendMode(2)
                    .setSelectedTargetId(userInfo.getUserId())
                    .setSendListener(this);
            giftBoardDialog.show(getFragmentManager());
            //设置
        } else if (viewId == R.id.iv_videochat_setting) {
            // A new popup is created on each tap. Its callback goes to onSettingChanged, and it
            // gets the current audioRouteState.
            settingsPopup = new VideoChatSettingsPopup();
            settingsPopup.show(false, binding.controlLayout.ivSetting, audioRouteState,
                    (option, status) -> MatchAskVideoChatFragment.this.onSettingChanged(option, status));
        } else if (viewId == R.id.iv_videochat_beauty) {
            // Does nothing when no FragmentManager is available. The bottom bar is hidden while
            // the beauty dialog is open and restored by the dialog's dismiss listener.
            if (getFragmentManager() != null) {
                beautyDialog = new BeautyDialogFragment();
                beautyDialog.addOnDismissListener(o -> binding.controlLayout.bottomBar.setVisibility(View.VISIBLE));
                beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
                binding.controlLayout.bottomBar.setVisibility(View.GONE);
            }
            //消息输入框
        } else if (viewId == R.id.iv_videochat_message) {
            // chatPanel exists only after setupVideoViews, which runs after the first remote
            // frame.
            chatPanel.showInput();
        } else if (viewId == R.id.id_recharge_wallet) {
            // Hides the charge tip shown on code 318 once the user taps recharge.
            if (binding.controlLayout.tvChargeTip.getVisibility() == View.VISIBLE) {
                binding.controlLayout.tvChargeTip.setVisibility(View.INVISIBLE);
            }
            // The source argument depends on freeMatch: 16 while the call is free and 18 after
            // code 321. The code 308 path uses 17 and 19 the same way.
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, this.freeMatch ? 16 : 18, 0.1f);
        } else if (viewId == R.id.img_tip_asked_closed) {
            // Closing the 317 tip also stops its countdown, so the next tick does not make the tip
            // visible again.
            if (tickDisposable != null && !tickDisposable.isDisposed()) {
                tickDisposable.dispose();
            }
            binding.controlLayout.chatMsgLayout.tipLayout.setVisibility(View.GONE);
        }
    }
    //end///////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////// override life cycle ///////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, eventInfo, messageDao, sessionId and takePhotoTask are never set
        // here.
        if (bundle == null) {
            return;
        }
        // These keys must match the ones put into the bundle passed to newInstance.
        eventInfo = bundle.getParcelable("eventAvInfo");
        userInfo = bundle.getParcelable("matchUserInfo");

        messageDao = (ChatMessageDbManager)
                DbManagerRegistry.getManager("chat_message");
        // sessionId filters every server event in onEvent and onChanged and is sent as "sid" with
        // each request.
        sessionId = eventInfo.getSid();

        // Integer.parseInt throws NumberFormatException if the stored value is not a plain
        // integer, for example "60s".
        callDuration = Integer.parseInt(JavaGlobalConfig.getInstance()
                .getConfig("m1076", "60"));
        // Created here but started only on code 302. It receives frames through
        // onCaptureVideoFrame.
        takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.videochat_match_new_ask_fragment,
                container,
                false);

        // Hands these views to the parent class through its shared fields, captureIndicator and
        // statusText.
        captureIndicator = binding.controlLayout.tvTip;
        specialGiftManager = new SpecialGiftManager(activity,
                getLifecycle(),
                binding.specialGiftContainer);

        // Wallet animation schedule: every 3 minutes, starting 3 minutes in, a burst of 600 ticks
        // 100 ms apart replays the animation for 60 seconds. Each burst therefore ends well before
        // the next one starts, since 60 s is less than 180 s.
        Observable.interval(3L, 3L, TimeUnit.MINUTES)
                .flatMap(aLong -> Observable.intervalRange(0, 600, 0, 100, TimeUnit.MILLISECONDS))
                .as(RxLife.as(MatchAskVideoChatFragment.this))
                .subscribe(aLong -> binding.controlLayout.walletAnimView.playAnimation());
        statusText = binding.tvStatus;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Start order: the preview and connecting animation first, then the 15-second join
        // watchdog, then the event subscriptions. Registering with EventBus delivers any sticky
        // EventAvInfo to onEvent straight away.
        showConnecting();
        startCallerTimeout();
        EventBus.getDefault().register(this);
        // This LiveData observer is bound to the activity's lifecycle, not the fragment's, so it
        // is removed explicitly on 303.
        Variable.videochatEventAvInfo.observe(activity, this);
    }

    @Override
    public void onDestroy() {
        // Unregisters again for exits that did not go through closeActivity, stops the match
        // heartbeat and uploads this session's log.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NIMHeartManager.disposeMatchAvHeart();
        VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
    }

//////////////////////////////// eventbus ///////////////////////////////////////////

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo eventAvInfo) {
        FxLog.printLogD("testTime", "info.getSid():" + eventAvInfo.getSid() + "-videoChatId:" + sessionId);
        // Ignores events for other sessions. Because the subscription is sticky, an event left
        // over from an earlier session can arrive on register, and it is dropped here.
        if (eventAvInfo.getSid() == sessionId) {
            int code = eventAvInfo.getCode();
            switch (code) {
                // The chat has started: unmute (the call has been muted since joining), start the
                // elapsed timer, and begin photo capture and the match heartbeat. hangUp and
                // onDestroy later dispose the heartbeat.
                case 302:
                    setMuted(false);
                    startElapsedTimer(binding.controlLayout.tvElapsedTime);
                    takePhotoTask.start();
                    NIMHeartManager.startMatchAVHeart(eventAvInfo.getSid(), User.get().getUserId());
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 302 chat start")
                            .setInfo("速配主叫：收到双方开始聊天消息"));
                    ToastUtils.showShort("聊天开始");
                    break;
                // Switches the call to paid. freeMatch becomes false even when the price check
                // below returns early, so later charge dialogs use the paid source values.
                case 321:
                    freeMatch = false;
                    if (userInfo == null || userInfo.getChatPrice() == 0) return;
                    binding.controlLayout.tvCallPrice.setText("消耗:" +
                            userInfo.getChatPrice() + "能量/分钟");
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 321 translate videochat")
                            .setInfo("速配主叫：免费速配进入收费视频聊"));
                    break;
                case 307:
                    //更新一下sweetCount
                    if (userInfo != null) {
                        // Refreshes the peer's info. Errors are swallowed by resuming with an
                        // empty stream, so a failed refresh leaves the screen unchanged.
                        RxHttp.postEncryptForm("/videoChat/getVideoChatUserInfo")
                                .add("touserId", userInfo.getUserId())
                                .asResponse(HttpGetUserInfoResponse.class)
                                .onErrorResumeNext(Observable.<HttpGetUserInfoResponse>empty())
                                .as(RxLife.as(MatchAskVideoChatFragment.this))
                                .subscribe(response -> {
                                    // removePublishStreams is given the new sweet count before the
                                    // view model is updated.
                                    removePublishStreams(response.getSweetCount());
                                    HttpCheckIsVideoResponse videoResponse = binding.getVideoResponse();
                                    int sweetCount = response.getSweetCount();
                                    // Posts the "m1090" prompt only on the first crossing.
                                    // sendGreetingMessage already set sweetOverThreshold if the
                                    // count started above the threshold, and setting it here makes
                                    // later 307 events skip the prompt.
                                    if (sweetCount > sweetThreshold && !sweetOverThreshold) {
                                        sweetOverThreshold = true;
                                        String greetingPrompt = JavaGlobalConfig.getInstance()
                                                .getConfig("m1090");
                                        if (!TextUtils.isEmpty(greetingPrompt) && chatPanel != null) {
                                            final ChatWrapperMsgEntity greetingMessageEntity =
                                                    ChatMessageBuilder.createTextMessage(userInfo, greetingPrompt)
                                                            .setFromId(-1L);
                                            chatPanel.appendIncoming(greetingMessageEntity);
                                            startDelayed(() -> chatPanel.removeMessage(greetingMessageEntity),
                                                    5000);
                                        }
                                    }
                                    // Mutates the bound response and then binds it again, so the
                                    // layout re-reads the changed values.
                                    videoResponse.setSweetCount(sweetCount);
                                    videoResponse.setIsFocus(response.getIsFocus());
                                    videoResponse.setNickName(response.getNickName());
                                    videoResponse.setIsLockMaster(response.getIsLockMaster());
                                    binding.setVideoResponse(videoResponse);

                                    // Two fire-and-forget contact updates: level and lock flag
                                    // under the response's touserId, and sweet count under
                                    // userInfo's id.
                                    ChatSessionHolder.getInstance().getContactList()
                                            .updateContact(response.getTouserId(), response.getVlevel(),
                                                    response.getIsLockMaster())
                                            .subscribe();
                                    ChatSessionHolder.getInstance().getContactList()
                                            .updateSweetCount(userInfo.getUserId(), videoResponse.getSweetCount())
                                            .subscribe();
                                });
                    }
                    break;
                case 308:
                    // Reset here so that the grace check after the dialog closes can only see a
                    // 309 that arrives after this 308.
                    chargeRequired = false;
                    //通知余额不足
                    setMuted(true);
                    stopElapsedTimer();
                    // quickCharge's result is cast to BaseDialogFragment so that a dismiss
                    // listener can be attached. Meanwhile the call stays muted and the elapsed
                    // timer stays stopped.
                    final BaseDialogFragment chargeDialog = (BaseDialogFragment) ChargeUtils.quickCharge(activity.getSupportFragmentManager(),
                            false,
                            this.freeMatch ? 17 : 19,
                            0.1f);
                    chargeDialog.addOnDismissListener(dialog -> {
                        // 充值弹窗关闭2秒后仍未收到309则挂断
                        Observable.timer(2, TimeUnit.SECONDS)
                                .as(RxLife.as(MatchAskVideoChatFragment.this))
                                .subscribe(aLong -> {
                                    if (!chargeRequired) {
                                        hangUp(true, 3);
                                    }
                                });
                    });
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 308 nomoney")
                            .setInfo("速配主叫：收到约聊中余额不足"));
                    break;
                case 309:
                    // Resumes after a recharge: unmutes and restarts the elapsed timer on the same
                    // view that code 302 uses.
                    chargeRequired = true;
                    setMuted(false);
                    startElapsedTimer(binding.controlLayout.tvElapsedTime);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 309 charge")
                            .setInfo("速配主叫：收到约聊中充值"));
                    break;
                case 317:
                    // Countdown shown in the chat tip; it is skipped for free calls (price 0) or a
                    // missing peer. With callDuration 60, the first tick (aLong 0) shows 59. The
                    // tick with aLong 59 gives 0, which disposes the timer and hides the tip, so
                    // only 59 down to 1 are ever shown.
                    if (userInfo == null || userInfo.getChatPrice() == 0) return;
                    if (tickDisposable != null && !tickDisposable.isDisposed()) {
                        tickDisposable.dispose();
                    }
                    // interval's first emission comes after one second, so the tip appears one
                    // second after the event.
                    tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                            .as(RxLife.as(MatchAskVideoChatFragment.this))
                            .subscribe(aLong -> {
                                if (callDuration - aLong - 1 <= 0) {
                                    tickDisposable.dispose();
                                    binding.controlLayout.chatMsgLayout.tipLayout.setVisibility(View.GONE);
                                } else {
                                    if (binding.controlLayout.chatMsgLayout.tipLayout.getVisibility() != View.VISIBLE)
                                        binding.controlLayout.chatMsgLayout.tipLayout.setVisibility(View.VISIBLE);
                                    binding.controlLayout.chatMsgLayout.tvTip.setText(getString(R.string.ask_free_energy_tip,
                                            callDuration - aLong - 1, userInfo.getChatPrice()));
                                }
                            });
                    break;
                case 318:
                    // The same ticker pattern, but the stop test is < 0. With callDuration 60 it
                    // shows 59s down to 0s and hides the countdown layout at aLong 60. The charge
                    // tip text carries the peer's price per minute.
                    if (userInfo == null || userInfo.getChatPrice() == 0) return;
                    binding.controlLayout.tvChargeTip.setText(getString(R.string.match_ask_charge_tip, userInfo.getChatPrice()));
                    if (tickDisposable != null && !tickDisposable.isDisposed()) {
                        tickDisposable.dispose();
                    }
                    //开始进行倒计时
                    tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                            .as(RxLife.as(MatchAskVideoChatFragment.this))
                            .subscribe(aLong -> {
                                if (callDuration - aLong - 1 < 0) {
                                    tickDisposable.dispose();
                                    binding.controlLayout.countdownLayout.setVisibility(View.GONE);
                                } else {
                                    binding.controlLayout.tvCountdown.setText(callDuration - aLong - 1 + "s");
                                }
                            });
                    // Both views are made visible right after the ticker starts. Its first tick is
                    // a second away, so during that second the countdown text shows whatever it
                    // held before.
                    binding.controlLayout.tvChargeTip.setVisibility(View.VISIBLE);
                    binding.controlLayout.countdownLayout.setVisibility(View.VISIBLE);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 318 nomoney")
                            .setInfo("速配主叫：收到下一分钟，钱不够需充值,速配结束倒计时"));
                    break;
                case 319:
                    // Stops any running countdown and hides the countdown layout. The charge tip
                    // set on 318 keeps its current visibility.
                    if (tickDisposable != null && !tickDisposable.isDisposed()) {
                        tickDisposable.dispose();
                    }
                    binding.controlLayout.countdownLayout.setVisibility(View.GONE);
                    ToastUtils.showSuccess("充值成功");
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 319 charge")
                            .setInfo("速配主叫：收到速配中能量不足已充值"));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo info) {
        // Events from the current user update one reused price dialog, and events from the peer
        // add a win entry. Events from any other sender are ignored.
        if (info.getFrom() == User.get().getUserId()) {
            if (giftPriceDialog != null && giftPriceDialog.isShowing()) {
                giftPriceDialog.updateInfo(info);
            } else {
                giftPriceDialog = GiftPriceDialog.newInstance(info);
                giftPriceDialog.show(getFragmentManager());
            }
        } else if (info.getFrom() == userInfo.getUserId()) {
            final Gift gift = new Gift(userInfo, info);
            // The win is shown as the sum of both fields; for example, winEnergy 50 plus
            // winEnergyGive 10 gives "喜中60能量".
            gift.setOtherDes("喜中" + (info.getWinEnergy() + info.getWinEnergyGive()) + "能量");
            binding.controlLayout.luckyGiftView.addWin(gift);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity chatWrapperMsgEntity) {
        if (chatWrapperMsgEntity == null) return;
        // Only messages from the peer pass this check, and of those only gift messages are shown
        // below.
        if (chatWrapperMsgEntity.getContactId() != userInfo.getUserId()) return;
        // 6: 礼物消息
        if (chatWrapperMsgEntity.getMsgMediaType() == 6) {
            if (chatWrapperMsgEntity.getMsgBody() == null) return;
            IMChatGiftMsgEntity giftMsgEntity = ((IMChatGiftMsgEntity) chatWrapperMsgEntity.getMsgBody());
            if (TextUtils.isEmpty(giftMsgEntity.getBody().getM_szContent()))
                return;
            // The gift details are JSON inside the content string. Gson maps them to GiftInfo,
            // whose id and type select the special gift animation.
            GiftInfo giftInfo = GsonUtils.fromJson(giftMsgEntity.getBody().getM_szContent(), GiftInfo.class);
            binding.controlLayout.giftShowView.addGift(new Gift(userInfo, giftMsgEntity.getBody(), giftInfo));
            loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        if (binding == null) {
            return;
        }
        // The countdown length is the difference between the two timestamps, in whatever unit they
        // carry. Statuses other than 1 and 2 start nothing.
        final long ts = info.getEndDateLine() - info.getStartDateLine();
        if (info.getStatus() == 1) {
            binding.subscribeLayout.countdownView.startCountdown(ts, 1, null);
        } else if (info.getStatus() == 2) {
            binding.subscribeLayout.countdownView.startCountdown(ts, 2, null);
        }
    }

    /**
     * Ends the call. With finish true, it posts /quickPair/destroyVideoChat with errorCode as
     * endCode at most once per fragment and closes 2 seconds after success. With finish false, it
     * closes at once without telling the server. The heartbeat is disposed on every call,
     * including repeated ones.
     */
    protected void hangUp(boolean finish, int errorCode) {
        FxLog.printLogD("testCallFlow", "hungUp");
        NIMHeartManager.disposeMatchAvHeart();
        if (finish) {
            // Several watchdogs and callbacks can call this; after the first, any later call with
            // finish true returns here.
            if (hangUpSent) {
                return;
            }
            hangUpSent = true;
            // retry(2) allows up to three attempts, and errors go to HangUpErrorForwarder.
            RxHttp.postEncryptForm("/quickPair/destroyVideoChat")
                    .add("sid", sessionId)
                    .add("endCode", errorCode)
                    .asResponse(String.class)
                    .retry(2)
                    .as(RxLife.as(MatchAskVideoChatFragment.this))
                    .subscribe(s -> {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(User.get().getUserId())
                                .setAnswerUid(eventInfo.getToId())
                                .setSessionID(sessionId)
                                .setProcess("match caller send hungup success")
                                .setInfo("速配主叫：发送挂断消息成功"));
                        // Waits 2 seconds for a 303. If onChanged handled one in the meantime, it
                        // has already closed the activity, so closing is skipped here.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .as(RxLife.as(MatchAskVideoChatFragment.this))
                                .subscribe(aLong -> {
                                    FxLog.printLogD("testCallFlow", "isAccept303:" + accepted303);
                                    if (!accepted303) {
                                        closeActivity();
                                    }
                                });
                    }, new HangUpErrorForwarder(this));
        } else {
            // Used by the 303 path, where the server has already ended the call.
            closeActivity();
        }
    }

    @Override
    public void onGiftSent(int type, GiftListItem giftListItem) {
        // Local echo for gifts this user sends: shows the gift, stores a gift message on the io
        // scheduler without waiting for it, and plays any special animation.
        binding.controlLayout.giftShowView.addGift(new Gift(userInfo, giftListItem, type));
        final ChatWrapperMsgEntity msgEntity = ChatMessageBuilder.createGiftMessage(userInfo, type, giftListItem);
        messageDao.insert(msgEntity).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        loadSpecialGift(giftListItem.getGiftid(), giftListItem.getType());
        // Type-2 gifts also close the gift board if it is still showing.
        if (giftListItem.getType() == 2 && giftBoardDialog != null && giftBoardDialog.isShowing()) {
            giftBoardDialog.dismissAllowingStateLoss();
        }
    }

//////////////////////////////////// Agora Event ////////////////////////////////////////

    // 声网错误回调
    @Override
    public void onError(int error) {
        FxLog.printLogD("agora_preview", "onError MatchNewAskVideochatFragment:"+error);
        // Codes 18 and 1003 skip this generic error log; 1003 gets its own log entry below.
        if (error != 18
                && error != 1003) {
            FxLog.logE("videochat",
                    "agora error callback errorCode:" + error,
                    "MatchNewAskVideochatFragment 声网错误码");
        }
        // Only 1012, 1027 and 1003 show a toast, and only 1003 ends the call.
        if (error == 1012) {
            ToastUtils.showLong("请检查麦克风是否正常");
        } else if (error == 1027) {
            ToastUtils.showShort("请检查网络是否正常");
        } else if (error == 1003) {
            ToastUtils.showLong("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            // The hang-up goes through subscribeTask, as do the other view-touching steps in these
            // engine callbacks.
            subscribeTask(() -> hangUp(true, 6));
            FxLog.logE("videochat",
                    "MatchNewAskVideochatFragment 主叫 agora error callback errorCode hungUp 1003",
                    "启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
        }
        FxLog.printLogD("videochat_error", "onError:" + error);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only this user's own join counts; joins reported for other uids are ignored.
        if (uid == User.get().getUserId()) {
            FxLog.printLogD("agora_preview", "onJoinChannelSuccess MatchNewAskVideochatFragment");
            // Whatever its name suggests, in this class leavingChannel marks a completed join.
            // Both join watchdogs test it and stop acting once it is true.
            leavingChannel = true;
            dispatchHiddenChanged(true);
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(eventInfo.getToId())
                    .setSessionID(sessionId)
                    .setProcess("match caller joinsuccess")
                    .setInfo("速配主叫：加入声网房间成功 ：" + channel));
            subscribeTask(() -> {
                startWaitingAnimation(Utils.getApp()
                        .getResources().
                                getString(R.string.match_videochat_connected));
                FxLog.printLogD("agora_JoinChannelSuccess",
                        "onJoinChannelSuccess-pushRtmpUrl:" + streamUrl + "===audioPushRtmpUrl:" + backupStreamUrl);
                // Publishes the primary push URL only when the room supplied one. The backup URL
                // follows in onStreamPublished.
                if (!TextUtils.isEmpty(streamUrl)) {
                    workerThread.addPublishStreamUrl(streamUrl);
                }
            });
            // 加入声网15秒还未收到远程视频首帧回调，认为连接失败
            Observable.timer(15, TimeUnit.SECONDS)
                    .as(RxLife.as(MatchAskVideoChatFragment.this))
                    .subscribe(aLong -> {
                        // frontCamPreviewed is set by onFirstRemoteVideoDecoded, so this timer
                        // ends the call with code 6 if no peer frame arrived within 15 seconds of
                        // joining.
                        if (!frontCamPreviewed) {
                            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                    .setTime(System.currentTimeMillis())
                                    .setCallUid(User.get().getUserId())
                                    .setAnswerUid(eventInfo.getToId())
                                    .setSessionID(sessionId)
                                    .setProcess("match caller onFirstRemoteVideoDecoded overtime")
                                    .setInfo("速配主叫：远程第一帧获取超时"));
                            hangUp(true, 6);
                            ToastUtils.showShort("视频聊超时");
                        }
                    });
        }
    }

    /**
     * 首次获取本地视频帧
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // channelReady makes this log entry happen only once per fragment.
        if (!channelReady) {
            channelReady = true;
            FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame MatchNewAskVideochatFragment");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(eventInfo.getToId())
                    .setSessionID(sessionId)
                    .setProcess("match caller onFirstLocalVideoFrame")
                    .setInfo("速配主叫：收到本地第一帧回调"));
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Frames decoded for uids other than the peer are ignored.
        if (uid != userInfo.getUserId()) {
            return;
        }
        // One-shot. The flag also disarms the 15-second timer started in onJoinChannelSuccess and
        // enables the camera toggle in onSettingChanged.
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
            FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded MatchNewAskVideochatFragment");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(eventInfo.getToId())
                    .setSessionID(sessionId)
                    .setProcess("match caller onFirstRemoteVideoDecoded")
                    .setInfo("速配主叫：收到远程第一帧回调"));
            // The call screen is built before the remote view is attached to remoteVideoContainer.
            subscribeTask(() -> {
                setupVideoViews();
                showRemoteRenderer(binding.remoteVideoContainer, uid);
            });
            // reportSdkReady is called directly here, not through subscribeTask.
            reportSdkReady();
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the peer going offline ends the call, with code 5; other uids are ignored.
        if (uid == userInfo.getUserId()) {
            FxLog.printLogD("agora_preview", "onUserOffline MatchNewAskVideochatFragment");
            ToastUtils.show("对方离开了");
            subscribeTask(() ->
                    hangUp(true, 5));
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        FxLog.printLogD("agora_preview", "onLeaveChannel MatchNewAskVideochatFragment");
    }


    @Override
    public void onStreamPublished(String url, int error) {
        // After the primary URL publishes successfully, the backup URL is added with argument 2. A
        // success on any other URL starts nothing further.
        if (error == 0) {
            if (url.equals(streamUrl) && !TextUtils.isEmpty(backupStreamUrl)) {
                workerThread.addPublishStreamUrl(backupStreamUrl, 2);
            }
        }
        // The log labels any URL other than streamUrl as the audio stream.
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(eventInfo.getToId())
                .setSessionID(sessionId)
                .setProcess("match caller push stream")
                .setInfo(error == 0 ? ("速配主叫："
                        + (url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功") :
                        ("速配主叫："
                                + (url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败" + "failure-errorCode:" + error + "-url:" + url + "---roomId:" + startTime)));
        FxLog.printLogD("agora_preview", "onStreamPublished error:" + error + "-url:" + url);
        // Errors other than 19 end the call only when they concern the primary URL. A failing
        // backup URL is only logged.
        if (error != 0 && error != 19) {
            if (url.equals(streamUrl)) {
                ToastUtils.showLong("请检查网络是否正常 errorCode:" + error);
                subscribeTask(() ->
                        hangUp(true, 6));
                FxLog.logE("videochat",
                        "MatchNewAskVideochatFragment onStreamPublished-sit push failure errorCode:" + error,
                        "MatchNewAskVideochatFragment 被叫推流失败 roomId:" + startTime + "-url：" + url);
            }
        }
    }

    @Override
    public void onStreamUnpublished(String url) {
        FxLog.printLogD("agora_preview", "onStreamUnpublished url:" + url);
    }

    //////////////////////////////// listener ///////////////////////////////////////////////////
    @Override
    public void onChanged(EventAvInfo eventAvInfo) {
        // LiveData path for the session start and end signals, filtered by sessionId just like
        // onEvent.
        if (eventAvInfo.getSid() == sessionId) {
            int code = eventAvInfo.getCode();
            FxLog.printLogD("testCallFlow", "code:" + code);
            switch (code) {
                case 303:
                    FxLog.printLogD("testCallFlow", "303-1");
                    // Set before hangUp, so the delayed close of a pending hangUp(true) sees it.
                    // EventBus and LiveData are detached first, so no further signals reach a
                    // screen that is closing.
                    accepted303 = true;
                    EventBus.getDefault().unregister(this);
                    Variable.videochatEventAvInfo.removeObservers(activity);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 303 chatover")
                            .setInfo("速配主叫：收到303挂断消息"));
                    ToastUtils.show("视频聊结束");
                    // finish false closes immediately and posts no destroy request.
                    hangUp(false, 0);
                    break;
                case 301:
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(eventInfo.getToId())
                            .setSessionID(sessionId)
                            .setProcess("match caller code 301 receive rsp")
                            .setInfo("速配主叫：收到女用户点击接受了速配请求消息 301"));
                    // The log above is written before this repeat check, so a repeated 301 is
                    // logged but does not fetch the room a second time.
                    if (NIMFilterUtil.isRepeat(301, eventAvInfo.getSid())) {
                        return;
                    }
                    fetchRoomInfoAndJoin();
                    break;
            }
        }
    }

    private void onSettingChanged(int option, VideoChatSettingsPopup.MenuStatus status) {
        // Option 0 toggles the camera, 1 the microphone, 2 opens a report and 3 switches cameras;
        // any other value does nothing.
        if (option == 0) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(eventInfo.getToId())
                    .setSessionID(sessionId)
                    .setProcess("match caller cameraClosed")
                    .setInfo("速配主叫：关闭自己摄像头?" + !status.isCameraClosed()
                            + "--isOnFirstRemoteVideoFrame:" + frontCamPreviewed));
            // Camera toggling is refused until the peer's first frame has been decoded, the point
            // at which the call views are set up.
            if (frontCamPreviewed) {
                dispatchHiddenChanged(status.isCameraClosed());
                toggleVideoView(!status.isCameraClosed());
            } else {
                ToastUtils.showShort("通话未接通，请稍后再试");
            }
        } else if (option == 1) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(User.get().getUserId())
                    .setAnswerUid(eventInfo.getToId())
                    .setSessionID(sessionId)
                    .setProcess("match caller micClosed")
                    .setInfo("速配主叫：关闭自己麦克风?" + !status.isMicClosed()));
            // Passes the negation of isMicClosed straight to setMuted.
            setMuted(!status.isMicClosed());
        } else if (option == 2) {
            if (userInfo == null) return;
            // The report screen's class is looked up by name through ObjectInject, and it receives
            // the peer id as "toUserId".
            Intent it = new Intent(activity,
                    ObjectInject.getInstance()
                            .getClass("ReportActivity"));
            it.putExtra("toUserId", userInfo.getUserId());
            activity.startActivity(it);
        } else if (option == 3) {
            switchCamera();
        }
    }

    /**
     * Uses videoEnabled to decide between the cover and the local surface. With videoFlag true,
     * the cover is shown if videoEnabled; otherwise localVideoContainer is emptied and the cover
     * hidden. With videoFlag false, the cover is hidden and, when videoEnabled is false and
     * bigSurfaceView exists, that surface is added back.
     */
    protected void toggleVideoView(boolean videoFlag) {
        if (videoFlag) {
            if (videoEnabled) {
                binding.cameraClosedCover.setVisibility(View.VISIBLE);
            } else {
                binding.localVideoContainer.removeAllViews();
                binding.cameraClosedCover.setVisibility(View.GONE);
            }
        } else {
            if (!videoEnabled && bigSurfaceView != null) {
                binding.localVideoContainer.addView(bigSurfaceView);
            }
            binding.cameraClosedCover.setVisibility(View.GONE);
        }
    }

    /**
     * Failure path for the room request: logs the error code and message, shows the error's own
     * message plus a generic toast, and closes without sending a destroy request.
     */
    public void onJoinRoomFailure(ErrorInfo errorInfo) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(eventInfo.getToId())
                .setSessionID(sessionId)
                .setProcess("match caller getRoomInfo join agora ")
                .setInfo("failure--errorcode:"
                        + errorInfo.getErrorCode() + "--message:" + errorInfo.getErrorMsg()));
        errorInfo.show();
        ToastUtils.showShort("视频聊出错");
        // Closes directly rather than through hangUp, so no destroy request is posted for this
        // session.
        closeActivity();
    }

    /**
     * The destroy request failed; the activity is closed anyway, and nothing is retried from here.
     */
    public void onHangUpFailure(ErrorInfo errorInfo) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(eventInfo.getToId())
                .setSessionID(sessionId)
                .setProcess("match caller send hungup failure")
                .setInfo("速配主叫：发送挂断消息失败"));

        closeActivity();
    }

    /**
     * The ready report failed after its retries. The call ends with code 7, which posts a destroy
     * request unless one was already sent.
     */
    public void onSdkReadyFailure(ErrorInfo errorInfo) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(eventInfo.getToId())
                .setSessionID(sessionId)
                .setProcess("match sdkReady failure")
                .setInfo("速配主叫：发送sdkReady失败failure---errorcode:"
                        + errorInfo.getErrorCode() + "-message:" + errorInfo.getErrorMsg()));
        ToastUtils.showShort("视频聊出错");
        hangUp(true, 7);
    }


    // =============================== other ==============================================

    public static MatchAskVideoChatFragment newInstance(Bundle bundle) {
        // The arguments must hold the "eventAvInfo" and "matchUserInfo" Parcelables for onCreate
        // to set up the call.
        MatchAskVideoChatFragment fragment = new MatchAskVideoChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



}
