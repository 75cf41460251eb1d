/*
 * Runs the callee side of a one-to-one video call, from the ringing screen through the live chat
 * to teardown. onCreate reads the caller's EventAvInfo and session id, and onViewCreated starts
 * the user-info loads, event subscriptions and the permission request. Accepting sends a response;
 * its success triggers loadRoomInfo, which either uses the sit-state path (local video, sdkReady,
 * delayed publish) or joins the channel and continues in onJoinChannelSuccess. Server codes arrive
 * as sticky EventBus EventAvInfo events and as LiveData changes, all filtered by sessionId.
 * hangUp, finishCall and leaveAfterHangup share the teardown, and hangUpSent and isChatOver keep
 * the server notice and the final leave from running twice.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.AGEventHandler;
import com.solvotix.common.component.agora.AgoraRawDataManager;
import com.solvotix.common.component.agora.VideoChatConfig;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift2.GiftPriceDialog;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventCloseLiveAudienceInfo;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.entity.VideochatUserInfo;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.media.VibratorManager;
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
import com.solvotix.onetonechat.component.config.VideoChatConfig2;
import com.solvotix.onetonechat.component.dialog.SpeedMatchDescDialog;
import com.solvotix.onetonechat.component.entity.RoomInfo;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.solvotix.onetonechat.component.viewmodel.UserInfoViewModel;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.VideoChatApi;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.databinding.ChatMsgBinding;
import com.solvotix.onetonechat.databinding.VideochatBaseBinding;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.SpanUtils;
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
 * Implements the engine event handler, click handling, gift-sent callbacks, raw captured-frame
 * callbacks and a LiveData observer. This lets one object receive every call event. Fields such as
 * sessionId, startTime, streamUrl, userInfo and chatPanel are used here without being declared, so
 * they come from VideoChatWaitingFragment.
 */
public class AskedVideoChatFragment extends VideoChatWaitingFragment implements AGEventHandler, View.OnClickListener, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack, Observer<EventAvInfo> {

    /**
     * Set in onCreateView. Almost every callback dereferences it without a check, so those
     * callbacks assume the view has been created.
     */
    private VideochatBaseBinding binding;

    // 是否冒泡进来的
    private boolean isMengcenFlag;

    // 是否是坐席冒泡进行的视频聊
    private boolean isSitState;
    /**
     * Set only when code 303 arrives through onChanged. It then stops the delayed leave scheduled
     * by a successful hangUp, and makes the sit-state branch of leaveAfterHangup finish directly
     * instead of querying the pairing endpoint.
     */
    private boolean isChatOver;
    /**
     * Read from the "eventAvInfo" argument. Its sid becomes sessionId, and its fromId (the caller)
     * is used for user-info loads and for every log record.
     */
    EventAvInfo eventAvInfo;

    /**
     * Per-second ticker started by code 310. Code 311 disposes it, and so does the ticker itself
     * once the countdown passes zero.
     */
    private Disposable chargeCountdownTimer;
    /**
     * Delayed task created by scheduleFirstChatCountdown. While it is still pending,
     * updateFirstChatTip keeps replacing the reward text with the first-chat tip.
     */
    private Disposable firstChatTimer;
    /**
     * Counts onStreamUnpublished calls. The value 2 triggers a republish in sit state, and the
     * 5-second publish scheduled in loadRoomInfo skips itself when the count has already reached
     * 2.
     */
    private int streamUnpublishedCount;
    /**
     * Parsed from config key m1039 with a default of "60". A non-numeric value makes
     * Integer.parseInt throw inside onCreate.
     */
    private int askEnergyIntervalSeconds; // 能量不足提醒的倒计时秒数

    private ChatMessageDbManager chatMessageDao;
    private BaseDialogFragment payDialog;
    private GiftPriceDialog giftPriceDialog;
    private UserInfoViewModel chatInfoViewModel;

    public static AskedVideoChatFragment newInstance(Bundle args) {
        AskedVideoChatFragment fragment = new AskedVideoChatFragment();
        fragment.setArguments(args);

        // The same flag later decides isSitState in onCreate, so the sitwait.mp3 asset plays only
        // for instances that will run the sit-state path.
        if(BaseApplication.debugFlagLocal.get()){
            MediaPlayerManager.getInstance().startAssets("sitwait.mp3", false);
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, eventAvInfo and sessionId are never set. Later lifecycle methods still
        // read eventAvInfo, so they would fail.
        if(getArguments() == null)
            return;

        // isSitState picks between the two accept paths (auto-answer with no ringing, versus
        // ring-and-wait followed by a channel join) and changes how leaving works.
        isSitState = BaseApplication.debugFlagLocal.get();
        // startTime is sent as the roomid parameter of getVChatRoomInfo and is then replaced by
        // the room id the server returns. It starts at the sit room id in sit state and at 0
        // otherwise.
        startTime = isSitState? SitWaitingFragment.sitRoomId: 0L;

        eventAvInfo = getArguments().getParcelable("eventAvInfo");

        // The registry returns a generic manager, and the cast relies on "chat_message" being
        // registered as a ChatMessageDbManager. onGiftSent writes gift messages through it.
        chatMessageDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
        chatInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        askEnergyIntervalSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1039", "60"));


        // Every EventAvInfo handler compares the incoming sid with this sessionId and drops
        // mismatches, so events from other sessions are ignored.
        sessionId = eventAvInfo.getSid();
        // The capture task receives frames through onCaptureVideoFrame, but it is only started
        // when code 302 arrives.
        takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
        openVideoWindow(sessionId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("sit_onHiddenChanged", "onCreateView");

        // Besides the binding, two inherited fields are filled from the inflated layout: the
        // capture indicator, which setupChatUser later marks as a transparent region, and the
        // status text view.
        binding = DataBindingUtil.inflate(inflater, R.layout.videochat_asked_waiting_fragment, container, false);

        captureIndicator = binding.giftLayout.layoutBottom;
        statusText = binding.tvStatus;

        // The special-gift player is bound to this fragment's lifecycle and draws into the gift
        // layer's container. loadSpecialGift feeds it from both sent and received gifts.
        specialGiftManager = new SpecialGiftManager(activity, getLifecycle(), binding.giftLayout.specialGiftContainer);
        return binding.getRoot();
    }

    /**
     * Runs the user-info observers and loads first, then registers for events, then asks for
     * permissions. Because the EventAvInfo subscriber is sticky, registering delivers the last
     * posted EventAvInfo at once, and the sid check drops it if it belongs to another session.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FxLog.printLogD("sit_onHiddenChanged", "onViewCreated");

        observeChatUserInfo();

        EventBus.getDefault().register(this);

        // Observed with the activity as lifecycle owner, not the fragment. onChanged removes these
        // observers itself when code 303 arrives.
        Variable.videochatEventAvInfo.observe(activity, this);

        // The permission result comes back through onRequestPermissionsResult, which hands it to
        // VideoPermissionHelper together with this fragment.
        VideoPermissionHelper.requestVideoPermissions(this);
    }

    /**
     * By this point finishCall, leaveAfterHangup or code 303 may already have unregistered from
     * EventBus. The session's log is uploaded after the parent's onDestroy, keyed by sessionId.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Does more than observe. It also starts the LiveData load for the caller, the separate HTTP
     * load of chat pricing info, the click binding, and the 600 ms "inviting" dot animation.
     */
    private void observeChatUserInfo() {
        // 监听对方用户信息变更,更新视频聊页面
        chatInfoViewModel.getUserInfoLiveData().observe(this, httpGetUserInfoResponse -> {
            if (httpGetUserInfoResponse != null) {
                HttpGetUserInfoResponse oldUserInfo = binding.getUserInfo();
                // The follow button's visibility is taken from the response only on the first
                // delivery. Later refreshes (for example after code 307) leave it to the follow
                // click and the scroll listener.
                if (oldUserInfo == null) {
                    binding.giftLayout.tvFollow.setVisibility(httpGetUserInfoResponse.getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                }

                // isMengcenFlag is read later by setupChatUser, which skips the welcome messages,
                // and by the first remote frame, which shows the welcome guide.
                isMengcenFlag = httpGetUserInfoResponse.getMengcenflag() == 1;
                binding.setUserInfo(httpGetUserInfoResponse);

                int sweetCount = binding.getUserInfo().getSweetCount();

                // The badge is only refreshed while it is still visible. Once it is hidden, by a
                // zero count or by showConnectingView, it stays hidden. A count of 150 shows
                // "99+", and a count of 5 shows "5".
                if (binding.diaTitle.getVisibility() == View.VISIBLE) {
                    // 设置交友数量
                    binding.diaTitle.setVisibility(sweetCount > 0 ? View.VISIBLE : View.GONE);
                    binding.diaTitle.setText(sweetCount > 99 ? "99+" : (sweetCount + ""));
                }

                // 首次超过阈值时提示
                if (sweetCount > sweetThreshold && !sweetOverThreshold) {
                    sweetOverThreshold = true;
                    // sweetOverThreshold makes the m1090 tip appear once per crossing. The tip is
                    // a system message (fromId -1) that is removed again after 5 seconds.
                    // sendWelcomeMessages resets the flag when the count is at or below the
                    // threshold.
                    final String content = JavaGlobalConfig.getInstance().getConfig("m1090");
                    if (!TextUtils.isEmpty(content) && chatPanel != null) {
                        ChatWrapperMsgEntity chatMessage = ChatMessageBuilder.createEmojiTextMessage(userInfo, content);
                        chatMessage.setFromId(-1);
                        chatPanel.appendIncoming(chatMessage);

                        // 5s移除
                        startDelayed(() -> chatPanel.removeMessage(chatMessage), 5 * 1000);
                    }
                }

                // Both contact-list updates are fire-and-forget subscriptions, so their errors and
                // results are not handled here.
                ChatSessionHolder.getInstance().getContactList().updateUserLevel(httpGetUserInfoResponse.getTouserId(), httpGetUserInfoResponse.getVlevel(), httpGetUserInfoResponse.getIsLockMaster()).subscribe();
                ChatSessionHolder.getInstance().getContactList().updateSweetCount(httpGetUserInfoResponse.getTouserId(), sweetCount).subscribe();

                // The latest sweet count is also passed to removePublishStreams on every user-info
                // delivery, not only on the first one.
                removePublishStreams(sweetCount);
            }
        });
        // Loads the caller's profile using the fromId of the incoming event. The result reaches
        // the observer registered above.
        chatInfoViewModel.loadUserInfo(eventAvInfo.getFromId());

        loadChatUserInfo();

        binding.setClick(this);

        // Ticks from 0 every 600 ms and cycles through LOADING_DOTS by index num modulo its
        // length. If it held 3 entries, ticks 0,1,2,3 would pick entries 0,1,2,0.
        // showConnectingView disposes it, and RxLife ends it with the fragment.
        countdownTimer = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(num -> {
                    int i = (int) (num % LOADING_DOTS.length);
                    String connectText = Utils.getApp().getResources().getString(R.string.invite_videochat) + LOADING_DOTS[i];
                    binding.tvSweet.setText(connectText);
                });
    }

    /**
     * Called only from loadRoomInfo's success path. It needs binding.getUserInfo() to be already
     * set, because the response fields are read without a null check.
     */
    private void setupChatUser() {
        HttpGetUserInfoResponse response = binding.getUserInfo();
        binding.giftLayout.tvFollow.setVisibility(binding.getUserInfo().getIsFocus() == 1 ? View.GONE : View.VISIBLE);

        // This userInfo is what the engine callbacks compare uids against (mute, offline, join).
        // Those callbacks dereference it directly, so they depend on this method having run.
        userInfo = new UserInfo();
        userInfo.setUserId(response.getTouserId());
        userInfo.setName(response.getNickName());
        userInfo.setUserPic(response.getHeadImage());
        userInfo.setIsFollow(response.getIsFocus());
        userInfo.setSweetStars(response.getSweetCount());
        userInfo.setVlevel(response.getVlevel());
        ChatSessionHolder.getInstance().setChatUser(userInfo);

        ChatMsgBinding chatMsgLayout = binding.giftLayout.chatMsgLayout;
        // The panel is created only here. onClick's message button and every delayed welcome
        // message use it, and sendWelcomeMessages returns early while it is null.
        chatPanel = new ChatPanel(userInfo, chatMsgLayout.messageList, chatMsgLayout.inputLayout);

        // Callers flagged by mengcenflag get the welcome guide instead. For them, these messages
        // are sent only after the guide's bt_dialog_iknow button is tapped.
        if (!isMengcenFlag) {
            sendWelcomeMessages();
        }

        ChatSessionHolder.getInstance().getContactList().updateUserLevel(response.getTouserId(), response.getVlevel(), response.getIsLockMaster()).subscribe();
        ChatSessionHolder.getInstance().getContactList().updateSweetCount(response.getTouserId(), response.getSweetCount()).subscribe();

        // 消息列表滚动时切换顶部信息与底部工具栏的显隐
        binding.giftLayout.chatMsgLayout.scrollView.setOnScrollStateChangeListener(state -> {
            // Scroll state 1 restores the header and toolbar, deriving follow, sweet-count and
            // lock-master visibility from the current user info. State 0 hides them all, and other
            // states change nothing. Every state then calls updateFirstChatTip(1) to keep the
            // reward tip text current without forcing it visible.
            if (state == 1) {
                binding.giftLayout.userInfoLayout.setVisibility(View.VISIBLE);
                binding.giftLayout.bottomToolbar.setVisibility(View.VISIBLE);
                binding.giftLayout.tvReward.setVisibility(View.VISIBLE);
                binding.giftLayout.tvFollow.setVisibility(binding.getUserInfo().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                binding.giftLayout.tvSweetCount.setVisibility(binding.getUserInfo().getSweetCount() == 0 ? View.GONE : View.VISIBLE);
                binding.giftLayout.ivLockMaster.setVisibility(binding.getUserInfo().getIsLockMaster() != 0 ? View.VISIBLE : View.GONE);
            } else if (state == 0) {
                binding.giftLayout.userInfoLayout.setVisibility(View.GONE);
                binding.giftLayout.bottomToolbar.setVisibility(View.GONE);
                binding.giftLayout.tvFollow.setVisibility(View.GONE);
                binding.giftLayout.tvReward.setVisibility(View.GONE);
                binding.giftLayout.tvSweetCount.setVisibility(View.GONE);
                binding.giftLayout.ivLockMaster.setVisibility(View.GONE);
            }

            updateFirstChatTip(1);
        });

        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connecting));

        // Marks the capture indicator as a transparent region of the root view, and does so only
        // when onCreateView found it in the layout.
        if (captureIndicator != null) {
            ((ViewGroup) binding.getRoot()).requestTransparentRegion(captureIndicator);
        }
    }

    private void loadChatUserInfo() {
        // Posts the session and caller ids. The response carries the first-chat time limit, the
        // chat price and the recharge rate, which later feed the reward label and the rules
        // dialog.
        RxHttp.postEncryptForm("/videoChatCom/getVChatUserInfo")
                .add("sid", sessionId)
                .add("touserid", eventAvInfo.getFromId())
                .asResponse(VideochatUserInfo.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe((object) -> {
                    binding.setVideochatUserInfo(object);

                    // A positive limit is in seconds: for example, 30 shows the tip layout and
                    // restores the reward label 30,000 ms later through
                    // scheduleFirstChatCountdown.
                    if(object.getFirstChatTimeLimit() > 0){
                        // 首次聊天计时
                        binding.giftLayout.firstChatTipLayout.setVisibility(View.VISIBLE);

                        scheduleFirstChatCountdown(object.getFirstChatTimeLimit());

                        updateFirstChatTip(0);
                    }

                    // The price line is hidden for the channel matching "3004" and in sit state.
                    // Otherwise it shows a white label followed by the price in pink.
                    if(ChannelConfigManager.getInstance().isChannelMatch("3004")){
                        binding.tvPrice.setVisibility(View.GONE);
                    }
                    else if (!isSitState) {
                        // A chat price of 20 yields "20" followed by the points-per-minute suffix.
                        String price = object.getChatPrice() + "积分/分钟";

                        SpanUtils.with(binding.tvPrice)
                                .append("本次聊天奖励:")
                                .setForegroundColor(Color.WHITE)
                                .append(price)
                                .setForegroundColor(Color.parseColor("#FF2278"))
                                .create();

                        binding.tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPrice.setVisibility(View.GONE);
                    }
                    // The reward text must be set before updateFirstChatTip(0). That call saves
                    // the current text into the view's tag before replacing it with the first-chat
                    // tip, so the restore later brings this reward text back.
                    binding.giftLayout.tvReward.setText(String.format("奖励:%d积分/分钟", object.getChatPrice()));

                    updateFirstChatTip(0);
                });
    }

    private void loadRoomInfo(){
        // Requested only after the accept response succeeds. It sends the current startTime as
        // roomid, and any failure ends the call through hangUp(true, 7).
        RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo")
                .add("sid", sessionId)
                .add("roomid", startTime)
                .asResponse(RoomInfo.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe((roomInfo) -> {

                    // Stores the server room id and both push URLs. The engine callbacks later
                    // publish streamUrl first, and backupStreamUrl only after the first one
                    // publishes successfully.
                    startTime = roomInfo.getRoomid();
                    streamUrl = roomInfo.getPushRtmpUrl();
                    backupStreamUrl = roomInfo.getAudioPushRtmpUrl();

                    // Ends the sit session first, then registers this fragment for raw video data
                    // so that captured frames reach onCaptureVideoFrame and takePhotoTask.
                    endSitSession();

                    // 设置视频数据回调
                    setVideoDataCallback(AskedVideoChatFragment.this);
                    FxLog.printLogD("onStreamPublished", "pushRtmpUrl:" + streamUrl);
                    FxLog.printLogD("onStreamPublished", "audioPushRtmpUrl:" + backupStreamUrl);

                    // Sit state never calls joinChannel here. It shows the local preview, sends
                    // sdkReady straight away, and schedules the stream publish itself, because
                    // onJoinChannelSuccess ignores the local user in sit state.
                    if (isSitState) {
                        // 坐等
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                                .setProcess("yx called sit to 1v1 getRoomInfo")
                                .setInfo("被叫：获取房间信息成功"));

                        // 显示本地视频
                        showLocalVideo(VideoChatConfig.getInstance().getSurfaceView(), binding.frameContainer);

                        // 发送ready
                        sendSdkReady();

                        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected));

                        // 添加推流
                        startDelayed(() -> {
                            // Runs 5 seconds later. It skips publishing when
                            // streamUnpublishedCount is already 2, since onStreamUnpublished
                            // schedules its own republish in that case, and also when no push URL
                            // was returned.
                            if (streamUnpublishedCount != 2 && !TextUtils.isEmpty(streamUrl)) {
                                workerThread.addPublishStreamUrl(streamUrl);
                                FxLog.printLogD("agora_preview", "addPublishStreamUrl streamUnpublishedCount != 2");
                            }
                        }, 5000);

                        FxLog.printLogD("onStreamPublished", "pushRtmp");
                    } else {
                        // 非坐席
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                                .setProcess("yx called 1v1 getRoomInfo join agora")
                                .setInfo("被叫：获取房间信息成功，开始加入声网房间"));

                        // The ringing and vibration started in handleIncomingCall are stopped only
                        // on this non-sit path, where they may have been started.
                        MediaPlayerManager.getInstance().stop();
                        VibratorManager.getInstance().cancel();

                        showConnectingView();
                        // The microphone stays muted from the join until code 302 or 309 unmutes
                        // it.
                        setMuted(true);
                        // The channel name is the room id as a string and the local uid is the
                        // logged-in user id. The next step is onJoinChannelSuccess.
                        joinChannel(roomInfo.getRoomToken(), startTime + "", User.get().getUserId());
                    }

                    // Runs on both paths, after the room info is stored. This is the first point
                    // at which userInfo and chatPanel exist.
                    setupChatUser();
                }, throwable -> hangUp(true, 7));
    }

    /**
     * Reached only through acceptCall. It installs this fragment as the engine event handler
     * before any preview or response, so that later join, frame and stream callbacks arrive here.
     */
    private void handleIncomingCall() {
        setEventHandler(this);

        if (!isSitState) {
            // When the session holder's timestamp equals the caller id, the call is answered
            // automatically without ringing. Otherwise the ringtone and vibration run until the
            // user taps accept or reject in onClick.
            boolean xiaozhushoubo = ChatSessionHolder.getInstance().getTimestamp() == eventAvInfo.getFromId();

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("receive audiochat req")
                    .setInfo("被叫：非坐等收到来电，即将开启本地预览"
                            + (xiaozhushoubo ? "，主叫是来自打招呼的人，准备发起自动接听" : ",开始响铃震动")));

            // 开启本地视频
            startLocalPreview(true, binding.frameContainer);

            // Auto-answering switches to the connecting view before the response, the same way the
            // sit-state branch does below.
            if (xiaozhushoubo) {
                showConnectingView();
                sendCallResponse(1);
            } else {
                MediaPlayerManager.getInstance().startAssets("accept.mp3");
                VibratorManager.getInstance().vibratorRepeat();
            }
        } else {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("receive audiochat req")
                    .setInfo("被叫：坐等收到来电,准备自动接听"));

            showConnectingView();
            sendCallResponse(1);
        }
    }

    private void sendSdkReady() {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(eventAvInfo.getFromId())
                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx sdkReady send")
                .setInfo("被叫：开始发送sdkReady"));

        // Called from the sit path of loadRoomInfo and from onJoinChannelSuccess. Success only
        // writes a log, and failures go to AskedVideoChatErrorHandler.
        VideoChatApi.getReadyOver(sessionId)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(result -> {
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(eventAvInfo.getFromId())
                            .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx sdkReady success")
                            .setInfo("被叫：发送sdkReady成功"));
                }, new AskedVideoChatErrorHandler(this));
    }

    // action: 1 接听, 2 拒绝, 3 忽略
    private void sendCallResponse(int action) {
        // Only accepting posts EventCloseLiveAudienceInfo(0), and it does so before the server
        // call, whatever the call's result.
        if(action == 1){
            EventBus.getDefault().post(new EventCloseLiveAudienceInfo(0));
        }

        // On success, action 1 continues with loadRoomInfo, while actions 2 and 3 log and run
        // finishCall. Any other value does nothing on success. Failures go to LeErrorHandler2
        // together with the action.
        VideoChatApi.getReceivedOver(sessionId, action)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(result -> {
                    if (action == 1) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx called send rsp accept")
                                .setInfo("被叫：发送接听成功"));

                        loadRoomInfo();
                    } else if (action == 2) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx called send rsp refuse")
                                .setInfo("被叫：发送拒绝成功"));

                        finishCall();
                    } else if (action == 3) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx called send rsp ignore")
                                .setInfo("被叫：忽略"));

                        finishCall();
                    }
                }, new LeErrorHandler2(this, action));
    }

    private void finishCall() {
        // Full local teardown with no server hang-up. It stops the heartbeat and detaches the
        // engine handler, then stops sound, vibration and EventBus delivery, destroys the video
        // chat and finishes the activity without a transition animation.
        NIMHeartManager.disposeMatchAvHeart();
        // 销毁对sdk的监听
        removeAgoraHandler();

        EventBus.getDefault().unregister(this);
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();

        destroyVideoChat();

        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private void leaveAfterHangup() {
        // Sit state may stay in the pairing flow instead of simply finishing, unless code 303
        // already marked the chat as over.
        if (isSitState) {
            EventBus.getDefault().unregister(this);
            destroyVideoChat();

            if(isChatOver){
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
            else{
                // Asks the server for the pairing state and serialises the response back to JSON.
                // That string is handed to AvVideoChatActivity when getSex() returns 1. Other
                // values finish and switch to the main tab, and errors go to LeErrorForwarder.
                RxHttp.postEncryptForm("/videoPair/checkIsVideoPair")
                        .asResponse(SitWaiting.class)
                        .map(GsonUtils::toJson)
                        .as(com.rxjava.rxlife.RxLife.as(this))
                        .subscribe(s -> {
                            if (User.get().getSex() == 1) {
                                Intent intent = AvVideoChatActivity.createIntent(activity, s, false);
                                activity.startActivity(intent);
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            } else {
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                                BaseApplication.switchToMainTab();
                            }
                        }, new LeErrorForwarder(this));
            }
        } else {
            // The non-sit path always ends with the full finishCall teardown.
            finishCall();
        }
    }

    /**
     * Package-private and never called inside this class. It is the only route into
     * handleIncomingCall.
     */
    void acceptCall() {
        handleIncomingCall();
    }

    /**
     * Package-private and not called inside this class. The positive button retries the permission
     * request. The negative button logs and rejects the call with action 2, which closes the
     * screen through finishCall.
     */
    void requestCameraPermission() {
        PermissionDialogFragment.showPermissionWithNegative(
                getChildFragmentManager(), "视频聊",
                (dialog, which) -> VideoPermissionHelper.requestVideoPermissions(this),
                (dialog, which) -> {
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(eventAvInfo.getFromId())
                            .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                            .setProcess("yx called refuse camera permission")
                            .setInfo("被叫：拒绝摄像头权限"));

                    sendCallResponse(2);
                }
        );
    }

    /**
     * Package-private and not called inside this class. The dialog's button sends the user to the
     * system permission settings through PermissionUtils.
     */
    void showCameraRationale() {
        PermissionDialogFragment.showSettingsPermission(getChildFragmentManager(), "视频聊",
                (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    /**
     * Raw-frame callback enabled by setVideoDataCallback in loadRoomInfo. Each frame is passed
     * as-is to the capture task created in onCreate.
     */
    @Override
    public void onCaptureVideoFrame(byte[] data, int frameType, int width, int height) {
        if(takePhotoTask != null){
            takePhotoTask.captureFrame(data, frameType, width, height);
        }
    }

    /**
     * A true argument means the remote camera was turned off. With video enabled, the remote views
     * are removed and rootView is hidden; without it, rootView is shown. Turning the camera back
     * on re-adds smallSurfaceView only when video is enabled and the view exists, and always hides
     * rootView.
     */
    protected void setRemoteVideoVisible(boolean invisible) {
        // 设置远程用户的视图显隐
        if (invisible) {
            // 关闭了对方摄像头
            if(videoEnabled){
                binding.giftLayout.remoteVideoContainer.removeAllViews();
                binding.rootView.setVisibility(View.GONE);
            }
            else {
                binding.rootView.setVisibility(View.VISIBLE);
            }
        } else {
            // 打开了对方摄像头
            if(videoEnabled && smallSurfaceView != null){
                binding.giftLayout.remoteVideoContainer.addView(smallSurfaceView);
            }

            binding.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches from the ringing layout to the in-call gift layer. Sit state hides the animation
     * layer at once, and otherwise it collapses over 300 ms. Disposing countdownTimer stops the
     * dot animation that would otherwise keep writing to the now-hidden tvSweet.
     */
    private void showConnectingView() {
        if (isSitState) {
            binding.layerAnimation.setVisibility(View.GONE);
        } else {
            binding.layerAnimation.setDuration(300L).expandAndHide();
        }

        binding.dividerView.setVisibility(View.GONE);
        binding.countdownLayout.getRoot().setVisibility(View.GONE);
        binding.diaTitle.setVisibility(View.GONE);
        binding.circleAvatar.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvSweet.setVisibility(View.GONE);
        binding.imgAvatar.setVisibility(View.GONE);
        binding.tvAskedTime.setVisibility(View.GONE);
        binding.imgBadge.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.GONE);

        binding.giftLayout.getRoot().setVisibility(View.VISIBLE);
        disposeAll(countdownTimer);
    }

    /**
     * Dispatches by view id. Hang-up and accept map to response actions 2 and 1, while the in-call
     * close button asks for confirmation first and leaves the actual hang-up to
     * YxCalledHangupListener.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_videochat_asked_wait_hangup) {
            sendCallResponse(2);
        } else if (id == R.id.iv_videochat_asked_wait_accept) {
            FxLog.printLogD("greet_call", "sendHttpRsp");
            sendCallResponse(1);
        } else if (id == R.id.tv_videochat_asked_facous) {
            // Following needs the chat user built by setupChatUser. A successful follow updates
            // the bound user info as well, so the scroll listener keeps the follow button hidden
            // afterwards.
            if (userInfo == null) {
                return;
            }

            HttpCommonWrapper.addFollow(userInfo.getUserId(), 2)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(result -> {
                        binding.getUserInfo().setIsFocus(1);
                        binding.giftLayout.tvFollow.setVisibility(View.GONE);
                        ToastUtils2.showCenteredShortToast("关注成功");
                    });
        } else if (id == R.id.iv_videochat_asked_closed) {
            DialogBuilder.newInstance(2)
                    .setOutsideCancelable(false)
                    .setContent("确定结束本次通话吗?")
                    .setCancelText("取消").setConfirmText("确定")
                    .setOnButtonClickListener(new YxCalledHangupListener(AskedVideoChatFragment.this))
                    .show(getFragmentManager());
        } else if (id == R.id.small_videochat_asked_view_container) {
            // While the welcome guide is visible, taps on the small video container are ignored.
            if(binding.giftLayout.welcomeGuideLayout.getVisibility() != View.VISIBLE){
                dispatchUserVisibleHint(false);
            }
        } else if (id == R.id.iv_videochat_asked_setting) {
            settingsPopup = new VideoChatSettingsPopup();
            settingsPopup.show(true, binding.giftLayout.ivSetting, audioRouteState, this::handleSettingAction);
        } else if (id == R.id.iv_videochat_asked_beauty) {
            // The beauty dialog hides the bottom toolbar while it is open, and its dismiss
            // listener shows the toolbar again.
            if(getFragmentManager() == null)
                return;

            beautyDialog = new BeautyDialogFragment();
            beautyDialog.addOnDismissListener(dialog -> {
                binding.giftLayout.bottomToolbar.setVisibility(View.VISIBLE);
            });
            beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
            binding.giftLayout.bottomToolbar.setVisibility(View.GONE);
        } else if (id == R.id.iv_videochat_asked_message) {
            chatPanel.showInput();
        } else if (id == R.id.bt_dialog_iknow) {
            binding.giftLayout.welcomeGuideLayout.setVisibility(View.GONE);

            // Dismissing the welcome guide is where callers with mengcenflag receive the welcome
            // messages that setupChatUser skipped.
            sendWelcomeMessages();
        } else if (id == R.id.iv_videochat_gift) {
            // The gift board is aimed at the chat user's id in send mode 1. This fragment receives
            // the sends through onGiftSent.
            if(userInfo == null){
                return;
            }

            giftBoardDialog = GiftBoardDialog.newInstance(0).setSendMode(1).setSelectedTargetId(userInfo.getUserId()).setOnGiftSendListener(this);
            giftBoardDialog.show(getFragmentManager());
        } else if (id == R.id.id_recharge_wallet) {
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, 18, 0.10F);
        } else if (id == R.id.iv_description) {
            // The rules text is shown only when a first-chat limit exists. The limit fills both %d
            // seconds placeholders and the recharge rate fills the third, so a limit of 30 and a
            // rate of 10 give "30s", "30s" and "10".
            if(binding.getVideochatUserInfo().getFirstChatTimeLimit() > 0){
                // 首次聊天规则
                String fmt = "1.首次聊天，聊天时长满%ds即有收益，不足%ds，不计收益；\n2.接听约聊，对方消耗能量，你将获得每分钟%d充值积分奖励；\n3.赠送积分与充值积分可以按一定比例提现";
                String description = String.format(fmt, binding.getVideochatUserInfo().getFirstChatTimeLimit(), binding.getVideochatUserInfo().getFirstChatTimeLimit(), binding.getVideochatUserInfo().getChatRecharge());
                SpeedMatchDescDialog.showDescription(activity, "约聊玩法介绍", description);
            }
        }
    }

    @Override
    public void onError(int err) {
        // Errors 18 and 1003 are kept out of the error log, and every code is still written to the
        // debug log below with the current thread name.
        if (err != 18 && err != 1003) {
            FxLog.logE("videochat", "agora error callback errorCode:" + err, "YXAskedVideoChatFragment 声网错误码");
        }

        // Error 1003 comes with a camera-start failure toast. It ends the call through
        // hangUp(false, 7), which skips the server notice and leaves at once.
        if (err == 1003) {
            ToastUtils2.showCenteredShortToast("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            subscribeTask(() -> hangUp(false, 7));
            FxLog.logE("videochat", "被叫 agora error callback errorCode hungUp 1003",
                    "启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
        }
        FxLog.printLogD("videochat_error", "onError:" + err + "-thread:" + Thread.currentThread().getName());
    }

    /**
     * The channelReady flag limits this to one log entry, however many times the engine reports a
     * first local frame.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // 仅第一次回调
        if (!channelReady) {
            channelReady = true;
            FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame YXAskedVideoChatFragment");

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called onFirstLocalVideoFrame")
                    .setInfo("被叫：收到本地第一帧回调"));
        }
    }

    /**
     * frontCamPreviewed records the first remote frame. The 15-second timeout in
     * onJoinChannelSuccess checks it, and disposing extraTimer here cancels that timeout outright.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // 仅第一次回调
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
            FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded YXAskedVideoChatFragment");

            disposeAll(extraTimer);

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called onFirstRemoteVideoDecoded")
                    .setInfo("被叫：收到远程第一帧回调"));

            // UI work runs through subscribeTask, as the other engine callbacks do. It resets the
            // call state, attaches the remote view for this uid, and shows the welcome guide only
            // for callers with mengcenflag.
            subscribeTask(() -> {
                resetCallState();

                FxLog.printLogD("YXAskedVideoChatFragment", "YXAskedVideoChatFragment onFirstRemoteVideoDecoded");
                startRemoteVideo(true, binding.giftLayout.remoteVideoContainer, uid);

                if (isMengcenFlag) {
                    // 是冒泡进来的才有提示欢迎接听的视图
                    binding.giftLayout.welcomeGuideLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Only the chat user's mute events are handled. The camera state is copied into
     * audioRouteState so the settings popup reflects it.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (uid == userInfo.getUserId()) {
            subscribeTask(() -> {
                audioRouteState.setCameraClosed(muted);

                setRemoteVideoVisible(muted);
                if (muted) {
                    // A camera turned off also cancels the first-frame timeout, so a caller who
                    // disables video before any frame arrives does not trigger the timeout
                    // hang-up.
                    disposeAll(extraTimer);

                    ToastUtils2.showCenteredShortToast("对方关闭了摄像头");

                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(eventAvInfo.getFromId())
                            .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                            .setProcess("yx called cameraClosed")
                            .setInfo("被叫：主叫关闭了自己摄像头"));
                }
            });
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the chat user going offline ends the call, with end code 4 and a server notice.
        if (uid == userInfo.getUserId()) {
            FxLog.printLogD("agora_preview", "onUserOffline YXAskedVideoChatFragment uid:" + uid);

            ToastUtils2.showShortToast("对方结束了通话");
            subscribeTask(() -> hangUp(true, 4));
        }
    }

    /**
     * Only logs. Leaving the channel starts no cleanup here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        FxLog.printLogD("agora_preview", "onLeaveChannel YXAskedVideoChatFragment");

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only the local user's own join in non-sit state continues the connection. In sit state
        // the own join does nothing, and the chat user's join only updates the waiting text.
        if (uid == User.get().getUserId() && !isSitState) {
            // The inherited leavingChannel flag is set as soon as the local join succeeds.
            leavingChannel = true;
            FxLog.printLogD("agora_preview", "onJoinChannelSuccess YXAskedVideoChatFragment");

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called onJoinChannelSuccess")
                    .setInfo("被叫：加入声网房间成功 ：" + channel));

            sendSdkReady();
            // Cancels any earlier timeout before starting a new one, so only one 15-second check
            // is pending at a time.
            disposeAll(extraTimer);

            // If the first remote frame arrives at 8 s, onFirstRemoteVideoDecoded disposes this
            // timer. Otherwise it fires at 15 s, finds frontCamPreviewed false, and hangs up with
            // end code 7 and a server notice.
            extraTimer = Observable.timer(15, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(s -> {
                        // 15秒内未收到远端第一帧则挂断
                        if (!frontCamPreviewed) {
                            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                    .setTime(System.currentTimeMillis())
                                    .setCallUid(eventAvInfo.getFromId())
                                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                                    .setProcess("yx called 1v1 onFirstRemoteVideoDecoded overtime")
                                    .setInfo("被叫：非坐等1对1远程第一帧获取超时"));
                            hangUp(true, 7);
                            ToastUtils2.showCenteredShortToast("视频聊超时");
                        }
                    });
            subscribeTask(() -> {
                startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected));

                FxLog.printLogD("agora_push", "match 1v1 addPublishStreamUrl"
                        + " pushRtmpUrl:" + streamUrl
                        + "-audioPushRtmpUrl:" + backupStreamUrl);

                // The video stream is published only when the room info returned a push URL. The
                // audio URL follows in onStreamPublished.
                if (!TextUtils.isEmpty(streamUrl)) {
                    workerThread.addPublishStreamUrl(streamUrl);
                }
            });
        } else if (uid == userInfo.getUserId()) {
            subscribeTask(() -> startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected)));
        }
    }

    @Override
    public void onStreamPublished(String url, int error) {
        // video stream
        if (error == 0 && url.equals(streamUrl) && !TextUtils.isEmpty(backupStreamUrl)) {
            // A successful video-stream publish chains the backup audio URL with the extra
            // argument 2. A failed publish, or an empty backup URL, publishes nothing further.
            workerThread.addPublishStreamUrl(backupStreamUrl, 2);
        }

        // The log labels the stream by comparing the url with streamUrl, so any other url is
        // logged as the audio stream.
        VideoChatLogInfo log = new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(eventAvInfo.getFromId())
                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                .setProcess("yx called push stream");

        if (error == 0) {
            log.setInfo("被叫："
                    + (url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功");
        } else {
            log.setInfo("被叫："
                    + (url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败"
                    + "failure-errorCode:" + error + "-url:" + url + "----roomId:" + startTime);
        }
        VideoChatLogHelper.saveLog(log);

        FxLog.printLogD("YXAskedVideoChatFragment", " onStreamPublished errorCode:" + error
                + "-url:" + url + "----roomId:" + startTime);

        // Only a failed video-stream publish ends the call, and error 19 is excluded. Audio-stream
        // failures are just logged.
        if (error != 0 && error != 19 && url.equals(streamUrl)) {
            ToastUtils2.showCenteredShortToast("请检查网络是否正常 errorCode:" + error);
            subscribeTask(() -> hangUp(true, 7));
            FxLog.logE("videochat", "YXAskedVideoChatFragment被叫 onStreamPublished-sit push failure", "YXAskedVideoChatFragment 被叫推流失败 roomId:" + startTime + "-url：" + url + " errorCode:" + error);
        }
    }

    @Override
    public void onStreamUnpublished(String url) {
        // The counter is never reset. In sit state the first unpublish does nothing, the second
        // schedules a republish 5 s later, and the third and later ones do nothing.
        streamUnpublishedCount += 1;

        FxLog.printLogD("YXAskedVideoChatFragment", "onStreamUnpublished YXAskedVideoChatFragment url:" + url + "-streamUnpublishedCount:" + streamUnpublishedCount + "-isSitState:" + isSitState);

        if (streamUnpublishedCount == 2 && isSitState) {
            startDelayed(() -> {
                if (!TextUtils.isEmpty(streamUrl)) {
                    workerThread.addPublishStreamUrl(streamUrl);
                }

                FxLog.printLogD("YXAskedVideoChatFragment",
                        "pushRtmpUrll:" + streamUrl + "-audioPushRtmpUrl: " + backupStreamUrl);
            }, 5000);
        }
    }

    /**
     * Shows the gift animation, stores a gift chat message on the io scheduler without waiting for
     * the result, and plays any special gift effect. For gifts of type 2, the gift board is closed
     * if it is still showing.
     */
    @Override
    public void onGiftSent(int combo, GiftListItem giftInfo) {
        binding.giftLayout.giftAnimView.addGift(new Gift(userInfo, giftInfo, combo));

        ChatWrapperMsgEntity chatWrapperMsgEntity = ChatMessageBuilder.createGiftMessage(userInfo, combo, giftInfo);
        chatMessageDao.insert(chatWrapperMsgEntity).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

        loadSpecialGift(giftInfo.getGiftid(), giftInfo.getType());

        if (giftInfo.getType() == 2 && giftBoardDialog != null && giftBoardDialog.isShowing()) {
            giftBoardDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Intentionally empty. Extra engine callbacks are ignored by this fragment.
     */
    @Override
    public void onExtraCallback(int type, Object... data) {
    }

    /**
     * Public callback for a failed hang-up request. After logging, it still leaves through
     * leaveAfterHangup, so the screen is not held open by a failed server notice.
     */
    public void onHangupSendFailure(ErrorInfo error) throws Exception {
        VideoChatLogHelper
                .saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(User.get().getUserId())
                        .setCallUid(eventAvInfo.getFromId())
                        .setAnswerUid(User.get().getUserId())
                        .setProcess("yx called send hungup failure")
                        .setInfo("被叫：发送挂断消息失败"));

        leaveAfterHangup();
    }

    /**
     * Public callback that finishes the activity without running any of the teardown steps that
     * finishCall performs.
     */
    public void onFinishRequested(ErrorInfo error) throws Exception {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Only logs the failure code and message. The call itself continues.
     */
    public void onSdkReadyFailure(ErrorInfo error) throws Exception {
        VideoChatLogHelper
                .saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(eventAvInfo.getFromId())
                        .setAnswerUid(User.get().getUserId()).setSessionID(sessionId).setProcess("yx sdkReady failure")
                        .setInfo("被叫：发送sdkReady失败" + "failure---errorcode:"
                                + error.getErrorCode() + "-message:" + error.getErrorMsg()));
    }

    /**
     * Every failure is logged with the same process name. Action 1 also shows the error before
     * closing, actions 2 and 3 close silently through finishCall, and any other action only logs.
     */
    public void onCallResponseFailure(int action, ErrorInfo error) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(eventAvInfo.getFromId())
                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                .setProcess("yx called send rsp ignore")
                .setInfo("被叫：接口出错reqVideoGetReceivedOver"));

        if (action == 1) {
            error.show();
            finishCall();
        } else if (action == 2 || action == 3) {
            finishCall();
        }
    }

    /**
     * LiveData path for server codes. Only code 303 is handled here, and the other codes arrive
     * through the EventBus handler below.
     */
    @Override
    public void onChanged(EventAvInfo info) {
        if(info.getSid() != sessionId) {
            return;
        }

        int code = info.getCode();
        FxLog.printLogD("testCallee", "code:" + code);

        if (code == 303) {
            // 对方结束
            isChatOver = true;

            // Stops both event sources first, so nothing more from this session is processed while
            // the hang-up runs.
            EventBus.getDefault().unregister(this);
            Variable.videochatEventAvInfo.removeObservers(activity);

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called called code 303 chatover")
                    .setInfo("被叫：收到303挂断消息"));

            // No server notice is sent. isChatOver is set before this call, so leaveAfterHangup
            // finishes directly in sit state, and any pending 2-second leave from an earlier
            // hangUp(true) skips itself.
            hangUp(false, 0);
            ToastUtils2.showShortToast("视频聊结束");
        }
    }

    /**
     * The subscriber is sticky, so the last posted EventAvInfo is delivered at registration. The
     * sid filter below keeps a stale event from another session from acting on this one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo info) {
        if(info.getSid() != sessionId) {
            return;
        }

        int code = info.getCode();
        if (code == 302) {
            // 双方开通消息
            setMuted(false);
            // 开始计时
            startElapsedTimer(binding.giftLayout.tvElapsedTime);
            // The capture task starts only when code 302 arrives, even though frames may already
            // be reaching onCaptureVideoFrame.
            takePhotoTask.start();

            // The heartbeat started here is stopped by hangUp and by finishCall.
            NIMHeartManager.startMatchAVHeart(info.getSid(), User.get().getUserId());

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called code 302 chat start")
                    .setInfo("被叫：收到双方聊天开始消息"));

            ToastUtils2.showCenteredShortToast("聊天开始");
        } else if (code == 310) {
            // 剩下一分钟提前充值提醒
            if (this.chargeCountdownTimer != null && !this.chargeCountdownTimer.isDisposed()) {
                this.chargeCountdownTimer.dispose();
            }

            // The first tick arrives after 1 s with l = 0. With 60 seconds configured, the label
            // goes 59, 58 … 0, and at l = 60 the value 60 - 60 - 1 = -1 hides the tip and stops
            // the ticker.
            this.chargeCountdownTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(l -> {
                        // 充值不足提醒
                        if (askEnergyIntervalSeconds - l - 1 < 0) {
                            this.chargeCountdownTimer.dispose();
                            binding.giftLayout.chatMsgLayout.tipLayout.setVisibility(View.GONE);
                        } else {
                            if (binding.giftLayout.chatMsgLayout.tipLayout.getVisibility() != View.VISIBLE) {
                                binding.giftLayout.chatMsgLayout.tipLayout.setVisibility(View.VISIBLE);
                            }

                            binding.giftLayout.chatMsgLayout.tvTip.setText(getString(R.string.ask_energy_tip, (askEnergyIntervalSeconds - l - 1)));
                        }
                    });

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called called code 310 nomoney")
                    .setInfo("被叫：收到下一分钟钱不够提前充值提醒"));
        } else if (code == 311) {
            FxLog.printLogD("chargeTest", "body1.getM_llEneryCounts()");

            // Code 311 cancels the reminder countdown and hides its tip immediately.
            if (this.chargeCountdownTimer != null && !this.chargeCountdownTimer.isDisposed()) {
                this.chargeCountdownTimer.dispose();
            }
            binding.giftLayout.chatMsgLayout.tipLayout.setVisibility(View.GONE);

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called called code 311 charge")
                    .setInfo("被叫：收到对方已充值提醒"));
        } else if (code == 308) {
            // 对方余额不足，主播暂停计时，直到收到309
            setMuted(true);
            // Pausing means muting the microphone and stopping the elapsed timer. The dialog
            // reference is kept so that code 309 can close it.
            stopElapsedTimer();

            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("对方余额不足，请等待对方充值");
            spanUtils.setForegroundColor(Color.parseColor("#999999"));
            SpannableStringBuilder content = spanUtils.create();
            payDialog = DialogBuilder.newInstance(1)
                    .setOutsideCancelable(false)
                    .setDimAmount(0.6F)
                    .setMessage(content)
                    .setSingleButtonText("知道了")
                    .setSingleButtonListener(DialogFragment::dismissAllowingStateLoss);
            payDialog.show(getFragmentManager());

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called called code 308 nomoney")
                    .setInfo("被叫：收到对方余额不足，请等待对方充值"));
        } else if (code == 309) {
            // 对方余额不足充值后开始计时
            setMuted(false);
            // Code 309 undoes 308: it unmutes, restarts the elapsed timer on the same label, and
            // closes the dialog if it is still showing.
            startElapsedTimer(binding.giftLayout.tvElapsedTime);

            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismissAllowingStateLoss();
            }

            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called called code 309 charge")
                    .setInfo("被叫：收到对方已充值"));
        } else if (code == 307) {
            // 重新加载对方用户信息
            if (userInfo != null) {
                // The reload reaches the observer in observeChatUserInfo, which refreshes the
                // header, the sweet count and the contact list.
                chatInfoViewModel.loadUserInfo(userInfo.getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity messageEntity) {
        // Only messages from the current chat user are handled, and none before setupChatUser has
        // created userInfo.
        if (messageEntity == null || userInfo == null || messageEntity.getContactId() != userInfo.getUserId()) {
            return;
        }

        // Media type 6 is treated as a gift. Its body is cast to IMChatGiftMsgEntity and its
        // content is parsed by Gson into a GiftInfo.
        if (messageEntity.getMsgMediaType() == 6) {
            // 礼物信息
            if (messageEntity.getMsgBody() == null) {
                return;
            }

            IMChatGiftMsgEntity entity = (IMChatGiftMsgEntity) messageEntity.getMsgBody();

            // An empty content string is dropped before parsing, so no empty gift is animated.
            if(TextUtils.isEmpty(entity.getBody().getM_szContent())) {
                return;
            }

            FxLog.printLogD("liwuChat", "onMessageArrived ChatWrapperMsgEntity 3");

            GiftInfo giftInfo = GsonUtils.fromJson(entity.getBody().getM_szContent(), GiftInfo.class);
            binding.giftLayout.giftAnimView.addGift(new Gift(userInfo, entity.getBody(), giftInfo));

            loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        // Events can arrive before the view exists, and they are ignored in that case.
        if (binding == null) return;

        // The countdown length is the end minus the start, in the units the event uses. A start of
        // 1000 and an end of 1600 give 600. Status 1 and status 2 pass their own value to the
        // countdown view, and other statuses are ignored.
        long duration = info.getEndDateLine() - info.getStartDateLine();
        if(info.getStatus() == 1){
            binding.giftLayout.subscribeLayout.countdownView.startCountdown(duration, 1, null);
        }
        else if(info.getStatus() == 2){
            binding.giftLayout.subscribeLayout.countdownView.startCountdown(duration, 2, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo giftPriceInfo) {
        // Results for the logged-in user update an open price dialog, or open a new one. Results
        // for the chat user show a toast entry instead, and results for anyone else are ignored.
        if(giftPriceInfo.getFrom() == User.get().getUserId()){
            if (giftPriceDialog != null && giftPriceDialog.isShowing()) {
                giftPriceDialog.updateInfo(giftPriceInfo);
            } else {
                giftPriceDialog = GiftPriceDialog.newInstance(giftPriceInfo);
                giftPriceDialog.show(getFragmentManager());
            }
        }
        // 别人送的，显示一个toast
        else if(userInfo != null && giftPriceInfo.getFrom() == userInfo.getUserId()){
            Gift gift = new Gift(userInfo, giftPriceInfo);
            // The amount shown is the sum of the two win fields, so 30 and 20 display as 50.
            gift.setOtherDes("喜中" + (giftPriceInfo.getWinEnergy() + giftPriceInfo.getWinEnergyGive()) + "能量");
            binding.giftLayout.giftToastView.addWin(gift);
        }
    }

    /**
     * Local cleanup (heartbeat, engine handler, sound, vibration, toast queue) runs on every call.
     * With notify, the server is told once and the screen leaves after a 2-second delay; without
     * notify, the screen leaves at once.
     */
    protected void hangUp(boolean notify, int endCode) {
        FxLog.printLogD("testCallee", "hungUp endCode:" + endCode);
        NIMHeartManager.disposeMatchAvHeart();
        // 销毁对sdk的监听
        removeAgoraHandler();

        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();

        binding.giftLayout.giftToastView.reset();

        // hangUpSent lets only one notifying hang-up reach the server. Local cleanup above
        // still runs on every call.
        if (notify) {
            if (hangUpSent) {
                return;
            }

            hangUpSent = true;

            // The end code sent to the server is the caller's argument, such as 4 for the peer
            // going offline or 7 for failures. Request failures go to
            // AskedVideoChatFailureHandler.
            VideoChatApi.destroyVideoChat(sessionId, endCode)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(result -> {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(eventAvInfo.getFromId())
                                .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                                .setProcess("yx called send hungup success")
                                .setInfo("被叫：发送挂断消息成功"));

                        // 延时2s向用户退出聊天页面
                        Observable.timer(2, TimeUnit.SECONDS)
                                .as(com.rxjava.rxlife.RxLife.as(this))
                                .subscribe(l -> {
                                    // If code 303 arrives during the 2-second wait, onChanged has
                                    // already left through its own hangUp, and isChatOver makes
                                    // this delayed leave skip itself.
                                    FxLog.printLogD("testCallee", "isAccept303:" + isChatOver);
                                    if (!isChatOver) {
                                        leaveAfterHangup();
                                    }
                                });
                    }, new AskedVideoChatFailureHandler(this));
        } else {
            leaveAfterHangup();
        }
    }

    /**
     * Cancels any previous countdown and schedules the restore after seconds × 1000 ms. While it
     * is pending, updateFirstChatTip stays active.
     */
    private void scheduleFirstChatCountdown(long seconds){
        if(firstChatTimer != null && !firstChatTimer.isDisposed()){
            firstChatTimer.dispose();
        }

        // 计时结束后恢复提示文本原来的显隐和内容
        firstChatTimer = startDelayed(() -> {
            // The tip layout is hidden first. tvReward is then restored from its tag, which has
            // the form "visibility-text".
            binding.giftLayout.firstChatTipLayout.setVisibility(View.GONE);

            String tag = (String) binding.giftLayout.tvReward.getTag();
            if(TextUtils.isEmpty(tag)){
                binding.giftLayout.tvReward.setVisibility(View.GONE);
            }
            else{
                // A tag such as "0-rewardText" splits into a visibility value of 0 (View.VISIBLE)
                // and the text. A tag without a separator leaves the label hidden.
                String []arrays = tag.split("-");
                if(arrays.length > 1){
                    binding.giftLayout.tvReward.setVisibility(Integer.parseInt(arrays[0]));
                    binding.giftLayout.tvReward.setText(arrays[1]);
                }
                else{
                    binding.giftLayout.tvReward.setVisibility(View.GONE);
                }
            }
        }, seconds * 1000);
    }

    /**
     * Does nothing once the first-chat countdown has finished or was never started. Direction 0
     * also forces the label visible, while direction 1, from the scroll listener, keeps its
     * current visibility.
     */
    private void updateFirstChatTip(int direction){
        if(firstChatTimer != null && !firstChatTimer.isDisposed()){
            int action = binding.giftLayout.tvReward.getVisibility();
            String text = binding.giftLayout.tvReward.getText().toString();

            // The tag keeps the label's current visibility and the text to restore later. When the
            // label already shows the first-chat tip produced by the format below, the earlier
            // saved text is kept, so the reward text is not replaced by the tip.
            String tag = (String) binding.giftLayout.tvReward.getTag();

            // tag 保存"显隐-文本"，供计时结束后恢复
            if(TextUtils.isEmpty(tag)){
                binding.giftLayout.tvReward.setTag(action + "-" + text);
            }
            else{
                String []arrays = tag.split("-");
                if(arrays.length > 1){
                    if(text.startsWith("首次聊天")){
                        binding.giftLayout.tvReward.setTag(action + "-" + arrays[1]);
                    }
                    else{
                        binding.giftLayout.tvReward.setTag(action + "-" + text);
                    }
                }
                else{
                    binding.giftLayout.tvReward.setTag(action + "-" + text);
                }
            }

            // The tip is rebuilt from the current first-chat limit each time, so a limit of 30
            // renders "30s" inside the tip.
            String fmt = "首次聊天,不足%ds不计收益";
            String shown = String.format(fmt, binding.getVideochatUserInfo().getFirstChatTimeLimit());
            binding.giftLayout.tvReward.setText(shown);

            if(direction == 0){
                binding.giftLayout.tvReward.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sendWelcomeMessages() {
        // Returns while the chat panel does not exist yet, which is the case before setupChatUser
        // has run.
        if (chatPanel == null) {
            return;
        }

        String message;
        // Above the sweet threshold the m1090 text is shown and sweetOverThreshold is set, so the
        // observer does not repeat it. Otherwise the m1014 text is shown.
        if (binding.getUserInfo().getSweetCount() > sweetThreshold) {
            // 大于阈值显示
            sweetOverThreshold = true;
            message = JavaGlobalConfig.getInstance().getConfig("m1090");
        } else {
            // 复位
            sweetOverThreshold = false;
            message = JavaGlobalConfig.getInstance().getConfig("m1014");
        }

        if (!TextUtils.isEmpty(message)) {
            ChatWrapperMsgEntity chatMessage = ChatMessageBuilder.createEmojiTextMessage(userInfo, message);
            // fromId -1 marks these as system messages, so the delayed removeMessagesFromUser(-1)
            // calls below clear all of them together.
            chatMessage.setFromId(-1);

            chatPanel.appendIncoming(chatMessage);
        }

        // The m1016 message is appended 10 s after this call, whenever the config value is
        // non-empty.
        String delayedMessage = JavaGlobalConfig.getInstance().getConfig("m1016");
        if (!TextUtils.isEmpty(delayedMessage)) {
            startDelayed(() -> {
                ChatWrapperMsgEntity chatMessage = ChatMessageBuilder.createEmojiTextMessage(userInfo, delayedMessage);
                chatMessage.setFromId(-1);
                chatPanel.appendIncoming(chatMessage);
            }, 10 * 1000);
        }

        // The first-chat flag is cleared immediately. Only the first video chat gets the m1017
        // message at 15 s and the cleanup at 20 s; later chats get the cleanup at 15 s.
        if (VideoChatConfig2.getInstance().isFirstVideoChat()) {
            VideoChatConfig2.getInstance().setFirstVideoChat(false);

            String warnLowBalance = JavaGlobalConfig.getInstance().getConfig("m1017");
            if (!TextUtils.isEmpty(warnLowBalance)) {
                startDelayed(() -> {
                    ChatWrapperMsgEntity chatMessage = ChatMessageBuilder.createEmojiTextMessage(userInfo, warnLowBalance);
                    chatMessage.setFromId(-1);

                    chatPanel.appendIncoming(chatMessage);
                }, 15 * 1000);
            }

            startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 20 * 1000);
        } else {
            startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 15 * 1000);
        }
    }

    private void handleSettingAction(int action, @NonNull VideoChatSettingsPopup.MenuStatus menuStatus) {
        // Action 0 toggles the local camera from the popup's state, action 1 sets the microphone
        // mute from it, action 2 opens the report screen for the chat user, and action 3 switches
        // camera.
        if (action == 0) {
            dispatchHiddenChanged(menuStatus.isCameraClosed());
        } else if (action == 1) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(eventAvInfo.getFromId())
                    .setAnswerUid(User.get().getUserId()).setSessionID(sessionId)
                    .setProcess("yx called micClosed")
                    .setInfo("被叫：关闭自己麦克风?" + !menuStatus.isMicClosed()));

            setMuted(!menuStatus.isMicClosed());
        } else if(action == 2){
            if(userInfo == null){
                return;
            }

            // The report activity class is looked up by name through ObjectInject. The chat user's
            // id is passed as "toUserId", which requires userInfo to exist.
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId", userInfo.getUserId());
            activity.startActivity(intent);
        }
        else if(action == 3){
            switchCamera();
        }
    }
}
