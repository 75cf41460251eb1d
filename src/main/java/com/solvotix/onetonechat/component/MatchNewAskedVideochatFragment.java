/*
 * Runs the callee side of a quick-match video call, from the incoming-call screen to the end of
 * the chat. onCreate reads the event arguments and config. onViewCreated loads the caller's info,
 * plays the ringtone and preview video, and starts the ignore countdown. Accepting, refusing or
 * ignoring is reported through reportReceived. Acceptance then leads to joinRoom, which either
 * reuses the sit-waiting engine session or joins an RTC channel, reports readiness and switches to
 * the chat layout through initChatView. Server push codes arrive through sticky EventBus events
 * and the shared Variable.videochatEventAvInfo LiveData, and RTC callbacks arrive through the
 * handler methods. The shared state is sessionId, startTime (the room id),
 * ChatSessionHolder.loaded, hangUpSent and isAccepted, and every exit path ends in hangUp,
 * handleCallEnd or endCall, all of which finish the activity.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift2.GiftPriceDialog;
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
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.chat.ChatPanel;
import com.solvotix.onetonechat.component.config.VideoChatConfig2;
import com.solvotix.onetonechat.component.viewmodel.UserInfoErrorHandler;
import com.solvotix.onetonechat.component.dialog.SpeedMatchDescDialog;
import com.solvotix.onetonechat.component.entity.RoomInfo;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.solvotix.onetonechat.component.viewmodel.UserInfoViewModel;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.databinding.VideochatAskedBaseBinding;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Registers itself as the click listener, the RTC event handler, the gift-send listener, the raw
 * video frame callback and a LiveData observer, so one instance receives all of these callbacks
 * for the session.
 */
public class MatchNewAskedVideochatFragment extends VideoChatWaitingFragment implements View.OnClickListener, AGEventHandler, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack, Observer<EventAvInfo> {
    private VideochatAskedBaseBinding binding;
    private UserInfoViewModel viewModel;
    private GiftPriceDialog giftPriceDialog;
    /**
     * Time of the last accept or hang-up tap that was acted on. A tap that comes within 1500 ms of
     * the previous handled tap of the same button is dropped.
     */
    private long lastAcceptClickTime, lastHangUpClickTime;
    private ChatMessageDbManager chatMessageDao;
    /**
     * While this timer is live, updateChatPriceLabel shows the first-chat notice instead of the
     * price. When it fires, the price label is restored from the tag that updateChatPriceLabel
     * saved.
     */
    private Disposable firstChatTimer;
    /**
     * Per-second ignore countdown on the incoming-call screen. It is disposed on accept, on
     * hang-up, or by itself when it reaches zero.
     */
    private Disposable countdownDisposable;
    /**
     * One-minute countdown behind the tip text, started by code 310 and cancelled by code 311.
     */
    private Disposable energyTipTimer;
    /**
     * Countdown shown in countdownLayout, started by code 320 and cancelled by code 319.
     */
    private Disposable energyCountdownTimer;
    private BaseDialogFragment moneyDialog;
    /**
     * hangUpReason stays 0 unless the user hangs up (1) or the ignore countdown expires (2), and
     * onChanged reads it to choose what to show on code 303. streamUnpublishedCount is counted in
     * onStreamUnpublished. energyCountdownSeconds keeps 60 only until onCreate replaces it with
     * config value m1076.
     */
    private int streamUnpublishedCount, hangUpReason, freeSeconds, energyCountdownSeconds = 60;
    /**
     * isAccepted turns true only when code 303 arrives in onChanged. isDefaultCharge turns false
     * on code 321, and the recharge click then passes 18 instead of 16 to ChargeUtils.quickCharge.
     * mengcenFlag holds back the greetings until the guide layout is dismissed.
     */
    private boolean mengcenFlag, isAccepted, isDefaultCharge = true;

    /**
     * 是否是坐等匹配
     */
    private boolean isSitState, isSitMode;

    /**
     * Call event passed in the arguments; its sid becomes sessionId and its fromId identifies the
     * caller in every request and log.
     */
    EventAvInfo avInfo;

    /**
     * Routes every bound click by view id. The accept and hang-up branches are debounced; the
     * other branches act on every tap.
     */
    @Override
    public void onClick(View v) {
        // Refusing clears loaded so that a later 303 is not treated as an accepted chat. Setting
        // hangUpReason to 1 makes onChanged only log, with no toast.
        if (v.getId() == R.id.tv_match_male_wait_hangup) {
            // With 1500 ms debounce, taps at 0 ms and 1000 ms send one refusal, and a tap at 1600
            // ms would pass again.
            if (System.currentTimeMillis() - lastHangUpClickTime > 1500) {
                lastHangUpClickTime = System.currentTimeMillis();
                ChatSessionHolder.loaded = false;
                hangUpReason = 1;
                // The countdown is stopped first so it cannot also send an ignore report when it
                // reaches zero.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
                // Receive code 2 is the refusal, as the success log in reportReceived records.
                reportReceived(2);
            }
        } else if (v.getId() == R.id.tv_match_male_wait_accept) {
            onAcceptClicked();
        } else if (v.getId() == R.id.tv_videochat_asked_facous) {
            // Follows the caller with type 2. Only success is handled: it marks the bound response
            // as followed and hides the follow button.
            HttpCommonWrapper.addFollow(userInfo.getUserId(), 2).as(RxLife.as(this)).subscribe((s) -> {
                binding.getUserResponse().setIsFocus(1);
                binding.askedCommunicationBinding.tvFollow.setVisibility(View.GONE);
                ToastUtils2.showCenteredShortToast("关注成功");
            });
        } else if (v.getId() == R.id.iv_videochat_asked_closed) {
            // Asks for confirmation first; the chosen button is handled by CalledHangUpListener,
            // which is given this fragment.
            DialogBuilder.create(2).setOutsideCancelable(false).setMessage("确定结束本次通话吗?").setCancelText("取消").setConfirmText("确定")
                    .setOnButtonClickListener(new CalledHangUpListener(this))
                    .show(getFragmentManager());
        } else if (v.getId() == R.id.small_videochat_asked_view_container) {
            // Taps on the small video are ignored while the guide layout is showing.
            if (binding.askedCommunicationBinding.guideLayout.getVisibility() != View.VISIBLE) {
                dispatchUserVisibleHint(false);
            }
        } else if (v.getId() == R.id.iv_videochat_asked_setting) {
            // Builds a new popup on each tap, seeded with the current audioRouteState, and sends
            // the chosen item to handleSettingAction.
            settingsPopup = new VideoChatSettingsPopup();
            settingsPopup.show(true, binding.askedCommunicationBinding.ivSetting, audioRouteState, (operateType, menu) -> handleSettingAction(operateType, menu));
        } else if (v.getId() == R.id.iv_videochat_asked_beauty) {
            // getFragmentManager is null once the fragment is detached, so the dialog is only
            // shown while attached. The bottom bar is hidden while the dialog is open and restored
            // by its dismiss listener.
            if (getFragmentManager() != null) {
                beautyDialog = new BeautyDialogFragment();
                beautyDialog.addOnDismissListener(s -> binding.askedCommunicationBinding.bottomLayout.setVisibility(View.VISIBLE));
                beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
                binding.askedCommunicationBinding.bottomLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_videochat_asked_message) {
            // Each surface view that exists is passed to requestTransparentRegion on the root
            // before the input panel opens.
            if (bigSurfaceView != null) {
                ((ViewGroup) binding.getRoot()).requestTransparentRegion(bigSurfaceView);
            }
            if (smallSurfaceView != null) {
                ((ViewGroup) binding.getRoot()).requestTransparentRegion(smallSurfaceView);
            }
            chatPanel.showInput();
        } else if (v.getId() == R.id.bt_dialog_iknow) {
            // Dismissing the guide is where greetings are sent when initChatView skipped them
            // because mengcenFlag was set.
            binding.askedCommunicationBinding.guideLayout.setVisibility(View.GONE);
            sendGreetingMessages();
        } else if (v.getId() == R.id.iv_videochat_gift) {
            // The gift board targets the remote user, and this fragment receives onGiftSent after
            // a send.
            giftBoardDialog = GiftBoardDialog.newInstance(0).setFromType(2).setToUserId(userInfo.getUserId()).setOnGiftSendListener(this);
            giftBoardDialog.show(getFragmentManager());
        } else if (v.getId() == R.id.img_tip_asked_closed) {
            binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.id_recharge_wallet) {
            // 充值money
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true, isDefaultCharge ? 16 : 18, 0.1f);
        } else if (v.getId() == R.id.iv_description) {
            // Builds the rules text from the loaded user info. For example, matchingFree 3,
            // chatPrice 10 and chatRecharge 20 give "前3分钟 … 每分钟10 … 在3分钟后 … 每分钟20". When
            // firstChatTimeLimit is above zero, the text is replaced by a four-rule version that
            // starts with that limit in seconds.
            String content = String.format(
                    "1.速配聊天前%d分钟，你将获得每分钟%d赠送积分奖励；\n" + "2.在%d分钟后，男用户消耗能量，你将获得每分钟%d充值积分奖励；\n" + " 3.赠送积分与充值积分可以按一定比例提现",
                    binding.getUserInfo().getMatchingFree(),
                    binding.getUserInfo().getChatPrice(),
                    binding.getUserInfo().getMatchingFree(),
                    binding.getUserInfo().getChatRecharge());
            if (binding.getUserInfo().getFirstChatTimeLimit() > 0) {
                content = String.format("1.首次聊天，聊天时长满%ds即有收益，不足%ds，不计收益；\n" + "2.速配聊天前%d分钟，你将获得每分钟%d赠送积分奖励；\n" + "3.在%d分钟后，男用户消耗能量，你将获得每分钟%d充值积分奖励；\n" + " 4.赠送积分与充值积分可以按一定比例提现",
                        binding.getUserInfo().getFirstChatTimeLimit(),
                        binding.getUserInfo().getFirstChatTimeLimit(),
                        binding.getUserInfo().getMatchingFree(),
                        binding.getUserInfo().getChatPrice(),
                        binding.getUserInfo().getMatchingFree(),
                        binding.getUserInfo().getChatRecharge());
            }
            SpeedMatchDescDialog.showDescription(activity, "视频速配玩法", content);
        }
    }

    /**
     * Runs as the doFinally of the receive report, so the preview player is stopped after any
     * answer, whether the request succeeds or fails. In sit mode playRemoteVideo never starts the
     * preview, so there is nothing to release.
     */
    private void releaseVideoView() {
        if (isSitMode)
            return;
        binding.askedSmallBinding.videoLayout.removeAllViews();
        binding.askedSmallBinding.videoView.stopPlayback();
    }

    /**
     * Shared by the accept button and by playRemoteVideo in sit mode. Setting loaded to true makes
     * the ignore countdown and handleCallEnd treat the call as answered.
     */
    private void onAcceptClicked() {
        if (System.currentTimeMillis() - lastAcceptClickTime > 1500) {
            lastAcceptClickTime = System.currentTimeMillis();
            ChatSessionHolder.loaded = true;
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            // Receive code 1 is acceptance; its success path continues in joinRoom.
            reportReceived(1);
        }
    }

    /**
     * Reads the call arguments and the config the rest of the lifecycle depends on. Everything
     * after the argument check is skipped when there are no arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null)
            return;
        // isSitState is taken from BaseApplication.debugFlagLocal. isSitMode also needs
        // auto-accept to be configured; in that mode there is no ringtone, no countdown and no
        // preview, and the call is accepted automatically.
        isSitState = BaseApplication.debugFlagLocal.get();
        isSitMode = isSitState && VideoChatConfig2.getInstance().isAutoAcceptMatch();
        // loaded starts true only in sit mode, because such a call counts as accepted from the
        // start.
        ChatSessionHolder.loaded = isSitMode;
        // startTime holds a room id, not a time. It is SitWaitingFragment.sitRoomId in sit state
        // and 0 otherwise, and joinRoom sends it and then replaces it with the room id from the
        // server.
        startTime = isSitState ? SitWaitingFragment.sitRoomId : 0;
        avInfo = getArguments().getParcelable("eventAvInfo");
        // Ignore countdown length in seconds, from config m1036 with "8" as the default.
        // Integer.parseInt throws if the config value is not numeric.
        freeSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1036", "8"));
        chatMessageDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
        // sessionId has to be set before openVideoWindow and TakePhotoTask use it, and before
        // events are filtered by sid.
        sessionId = avInfo.getSid();
        openVideoWindow(sessionId);
        energyCountdownSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1076", "60"));
        // Started on code 302 and fed by onCaptureVideoFrame.
        takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates videochat_match_new_asked and hands captureIndicator and statusText to the
        // inherited fields the waiting logic uses.
        binding = DataBindingUtil.inflate(inflater, R.layout.videochat_match_new_asked, container, false);
        captureIndicator = binding.askedCommunicationBinding.videoContainer;
        // matchFlag tells the layout whether this is sit mode.
        binding.setMatchFlag(isSitMode);
        statusText = binding.tvConnectTip;
        // Bound to the fragment lifecycle; loadSpecialGift uses it to play effects in
        // svgLiveSpecial.
        specialGiftManager = new SpecialGiftManager(activity, getLifecycle(), binding.svgLiveSpecial);
        return binding.getRoot();
    }

    /**
     * The order matters. The user-info request and the countdown start first. The view model is
     * observed before the EventBus registration, because a sticky EventAvInfo is delivered at
     * registration and its code 307 branch uses viewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadVChatUserInfo();
        observeMatchInfo();
        binding.setClick(this);
        EventBus.getDefault().register(this);
        // Observed with the activity as owner, so the observer stays until onChanged removes it on
        // code 303.
        Variable.videochatEventAvInfo.observe(activity, this);
    }

    /**
     * The sit-wait sound depends only on the auto-accept config at creation time, before the
     * arguments are read.
     */
    public static MatchNewAskedVideochatFragment newInstance(Bundle args) {
        MatchNewAskedVideochatFragment fragment = new MatchNewAskedVideochatFragment();
        fragment.setArguments(args);
        if (VideoChatConfig2.getInstance().isAutoAcceptMatch())
            MediaPlayerManager.getInstance().startAssets("sitwait.mp3", false);
        return fragment;
    }

    /**
     * 首次聊天限时结束后恢复原来的价格提示
     */
    private void startFirstChatCountdown(long timeLimit) {
        // Only one first-chat timer runs; a new call replaces it. After timeLimit seconds the
        // label is restored from a "visibility-text" tag. For example, "0-奖励:10积分/分钟" makes it
        // VISIBLE (0) with that text, and an empty tag or a tag without a dash hides it.
        if (firstChatTimer != null && !firstChatTimer.isDisposed()) {
            firstChatTimer.dispose();
        }
        firstChatTimer = startDelayed(() -> {
            String oldState = (String) binding.askedCommunicationBinding.tvChatPrice.getTag();
            if (TextUtils.isEmpty(oldState)) {
                binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.GONE);
            } else {
                String[] values = oldState.split("-");
                if (values.length > 1) {
                    binding.askedCommunicationBinding.tvChatPrice.setVisibility(Integer.parseInt(values[0]));
                    binding.askedCommunicationBinding.tvChatPrice.setText(values[1]);
                } else
                    binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.GONE);
            }
        }, timeLimit * 1000);
    }

    /**
     * 发送默认欢迎词
     */
    private void sendGreetingMessages() {
        // Needs the ChatPanel made in initChatView; before that, the method does nothing.
        if (chatPanel == null)
            return;
        String content;
        // Sweet counts above sweetThreshold use greeting m1090, others use m1014. The result is
        // stored in sweetOverThreshold so the user-info observer does not add m1090 a second time.
        if (binding.getUserResponse().getSweetCount() > sweetThreshold) {
            sweetOverThreshold = true;
            content = JavaGlobalConfig.getInstance().getConfig("m1090");
        } else {
            sweetOverThreshold = false;
            content = JavaGlobalConfig.getInstance().getConfig("m1014");
        }
        if (!TextUtils.isEmpty(content)) {
            // Greetings use sender id -1, so removeMessagesFromUser(-1) can remove them all later
            // without touching real messages.
            ChatWrapperMsgEntity msg = ChatMessageBuilder.createEmojiTextMessage(userInfo, content)
                    .setFromId(-1);
            chatPanel.appendIncoming(msg);
        }
        // Timeline for the first video chat: greeting now, m1016 at 10 s, m1017 at 15 s, and all
        // -1 messages removed at 20 s. On later chats the removal happens at 15 s. Empty config
        // entries are skipped, but the removal is always scheduled.
        String text = JavaGlobalConfig.getInstance().getConfig("m1016");
        if (!TextUtils.isEmpty(text))
            startDelayed(() -> {
                chatPanel.appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, text).setFromId(-1));
            }, 10 * 1000);
        // The first-chat flag is cleared at once, so m1017 is offered only once even if this chat
        // ends early.
        if (VideoChatConfig2.getInstance().isFirstVideoChat()) {
            VideoChatConfig2.getInstance().setFirstVideoChat(false);
            String videoChat = JavaGlobalConfig.getInstance().getConfig("m1017");
            if (!TextUtils.isEmpty(videoChat)) {
                startDelayed(() -> {
                    chatPanel.appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, videoChat).setFromId(-1));
                }, 15 * 1000);
            }
            startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 20 * 1000);
        } else
            startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 15 * 1000);
    }

    /**
     * Registers this fragment as the RTC handler and observes reloads of the caller's info. Those
     * reloads come from viewModel.loadUserInfo, which code 307 triggers.
     */
    private void observeMatchInfo() {
        setEventHandler(this);
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        viewModel.getUserInfoLiveData().observe(this, s -> {
            if (s != null) {
                // The follow button is set only when no response was bound yet. Later reloads
                // leave it as the user's follow action left it.
                if (binding.getUserResponse() == null)
                    binding.askedCommunicationBinding.tvFollow.setVisibility(s.getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                binding.setUserResponse(s);
                int sweetCount = binding.getUserResponse().getSweetCount();
                // When the sweet count first crosses the threshold during the chat, message m1090
                // is shown for 5 seconds.
                if (sweetCount > sweetThreshold && !sweetOverThreshold) {
                    sweetOverThreshold = true;
                    String content = JavaGlobalConfig.getInstance().getConfig("m1090");
                    if (!TextUtils.isEmpty(content) && chatPanel != null) {
                        ChatWrapperMsgEntity entity = ChatMessageBuilder.createEmojiTextMessage(userInfo, content).setFromId(-1);
                        chatPanel.appendIncoming(entity);
                        startDelayed(() -> chatPanel.removeMessage(entity), 5 * 1000);
                    }
                }
                // Keeps the stored session's level, lock flag and sweet count in line with each
                // reload; the results of both updates are ignored.
                ChatSessionHolder.getInstance().getSessionDao().updateUserLevel(s.getTouserId(), s.getVlevel(), s.getIsLockMaster()).subscribe();
                ChatSessionHolder.getInstance().getSessionDao().updateSweetCount(s.getTouserId(), sweetCount).subscribe();
                // removePublishStreams is called with the new sweet count on every reload.
                removePublishStreams(sweetCount);
            }
        });
    }

    /**
     * Plays the ring and vibration, loads the caller's info, and starts the ignore countdown. The
     * ring and vibration are stopped by joinRoom's success, hangUp or endCall.
     */
    @SuppressLint("DefaultLocale")
    private void loadVChatUserInfo() {
        if (!isSitMode) {
            MediaPlayerManager.getInstance().startAssets("accept.mp3");
            VibratorManager.getInstance().vibratorRepeat();
        }
        // On success, binds the full info, copies the fields the chat screen needs into an
        // HttpGetUserInfoResponse, and starts the preview. In sit mode the preview step accepts
        // the call instead.
        RxHttp.postEncryptForm("/videoChatCom/getVChatUserInfo")
                .add("sid", sessionId)
                .add("touserid", avInfo.getFromId())
                .asResponse(VideochatUserInfo.class)
                .as(RxLife.as(this))
                .subscribe(s -> {
                    binding.setUserInfo(s);
                    binding.askedCommunicationBinding.ivDescription.setVisibility(View.VISIBLE);
                    // A positive first-chat limit starts its timer before updateChatPriceLabel
                    // runs, because the label override only applies while that timer is live.
                    if (s.getFirstChatTimeLimit() > 0) {
                        startFirstChatCountdown(s.getFirstChatTimeLimit());
                        updateChatPriceLabel(0);
                    }
                    // A value of 1 sets mengcenFlag, which delays the greetings and shows the
                    // guide when the first remote frame arrives.
                    mengcenFlag = s.getMengcenflag() == 1;
                    HttpGetUserInfoResponse userInfo = new HttpGetUserInfoResponse();
                    userInfo.setIsFocus(s.getIsFocus());
                    userInfo.setHeadImage(s.getHeadImage());
                    userInfo.setNickName(s.getNickName());
                    userInfo.setSweetCount(s.getSweetCount());
                    userInfo.setVlevel(s.getVlevel());
                    userInfo.setTouserId(s.getTouserId());
                    userInfo.setIsLockMaster(s.getIsLockMaster());
                    binding.setUserResponse(userInfo);
                    playRemoteVideo(s.getStreamUrl());
                }, UserInfoErrorHandler.INSTANCE);
        // Sit mode has no ignore countdown, since the call is accepted automatically.
        if (isSitMode)
            return;
        // Runs independently of the info request. The interval starts at 0, so the first tick
        // comes right away.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // With freeSeconds 8, ticks 0 to 7 show 忽略(8s) down to 忽略(1s). Tick 8 reaches
                    // zero and stops the countdown.
                    long seconds = freeSeconds - s;
                    if (seconds == 0) {
                        countdownDisposable.dispose();
                        // If the call was not accepted by then, it is reported as ignored (code
                        // 3), and hangUpReason 2 makes a later 303 only log.
                        if (!ChatSessionHolder.loaded) {
                            hangUpReason = 2;
                            reportReceived(3);
                        }
                    } else {
                        binding.askedSmallBinding.tvIgnore.setText(String.format("忽略(%ds)", seconds));
                    }
                });
    }

    /**
     * Runs after room info succeeds and switches from the incoming screen to the chat layout. It
     * reads the user response and info bound by loadVChatUserInfo.
     */
    private void initChatView() {
        HttpGetUserInfoResponse response = binding.getUserResponse();
        VideochatUserInfo info = binding.getUserInfo();
        // Shows the reward price when it is positive and hides the label otherwise.
        // updateChatPriceLabel then overlays the first-chat notice if that timer is still running.
        if (info != null && info.getChatPrice() > 0) {
            binding.askedCommunicationBinding.tvChatPrice.setText("奖励:" + info.getChatPrice() + "积分/分钟");
        } else {
            binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.GONE);
        }
        updateChatPriceLabel(0);
        binding.askedCommunicationBinding.tvFollow.setVisibility(binding.getUserResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
        // Builds the inherited userInfo from the response; gift, follow, report and RTC callbacks
        // all compare ids against it.
        userInfo = new UserInfo();
        userInfo.setUserId(response.getTouserId());
        userInfo.setName(response.getNickName());
        userInfo.setUserPic(response.getHeadImage());
        userInfo.setIsFollow(response.getIsFocus());
        userInfo.setSweetStars(response.getSweetCount());
        userInfo.setVlevel(response.getVlevel());
        ChatSessionHolder.getInstance().setChatUser(userInfo);
        // The panel writes into the chat message list and reads from the input layout.
        chatPanel = new ChatPanel(userInfo, binding.askedCommunicationBinding.chatMsg.messageList,
                binding.askedCommunicationBinding.chatMsg.inputLayout);
        // With mengcenFlag set, greetings wait until the guide's button is tapped.
        if (!mengcenFlag) {
            sendGreetingMessages();
        }
        ChatSessionHolder.getInstance().getSessionDao().updateUserLevel(response.getTouserId(), response.getVlevel(), response.getIsLockMaster()).subscribe();
        ChatSessionHolder.getInstance().getSessionDao().updateSweetCount(response.getTouserId(), response.getSweetCount()).subscribe();
        // Scroll state 1 shows the overlays and state 0 hides them. The sweet and lock badges
        // follow the current response values.
        binding.askedCommunicationBinding.chatMsg.scrollView.setOnScrollStateChangeListener(state -> {
            if (state == 1) {
                binding.askedCommunicationBinding.topInfoLayout.setVisibility(View.VISIBLE);
                binding.askedCommunicationBinding.bottomLayout.setVisibility(View.VISIBLE);
                binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.VISIBLE);
                binding.askedCommunicationBinding.tvFollow.setVisibility(binding.getUserResponse().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
                binding.askedCommunicationBinding.sweetCountView.setVisibility(binding.getUserResponse().getSweetCount() == 0 ? View.GONE : View.VISIBLE);
                binding.askedCommunicationBinding.lockMasterView.setVisibility(binding.getUserResponse().getIsLockMaster() != 0 ? View.VISIBLE : View.GONE);
            } else if (state == 0) {
                binding.askedCommunicationBinding.topInfoLayout.setVisibility(View.GONE);
                binding.askedCommunicationBinding.bottomLayout.setVisibility(View.GONE);
                binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.GONE);
                binding.askedCommunicationBinding.tvFollow.setVisibility(View.GONE);
                binding.askedCommunicationBinding.sweetCountView.setVisibility(View.GONE);
                binding.askedCommunicationBinding.lockMasterView.setVisibility(View.GONE);
            }
            // State 1 saves the visibility the listener just set into the tag without forcing the
            // label visible, so a running first-chat timer restores it correctly.
            updateChatPriceLabel(1);
        });
        // Switches layouts and asks the root to keep the big surface view's region transparent.
        binding.askedSmallBinding.getRoot().setVisibility(View.GONE);
        binding.askedCommunicationBinding.getRoot().setVisibility(View.VISIBLE);
        if (bigSurfaceView != null) {
            ((ViewGroup) binding.getRoot()).requestTransparentRegion(bigSurfaceView);
        }
    }

    /**
     * Tells the server this side's media is ready. It runs from joinRoom in sit state and from
     * onJoinChannelSuccess otherwise.
     */
    private void reportSdkReady() {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match sdkReady send")
                .setInfo("速配被叫：开始发送sdkReady"));

        // retry(2) resubscribes up to twice, so the request is tried at most three times before
        // MatchNewAskedErrorHandler is called.
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReadyOver")
                .add("sid", sessionId)
                .asResponse(String.class)
                .retry(2)
                .as(RxLife.as(this))
                .subscribe(s -> {
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match sdkReady success")
                            .setInfo("速配被叫：发送sdkReady成功"));
                }, new MatchNewAskedErrorHandler(this));
    }

    /**
     * Fetches the room for the session and starts media by one of two paths. Both paths then build
     * the chat view.
     */
    private void joinRoom() {
        // roomid is the sit room id in sit state and 0 otherwise.
        RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo")
                .add("sid", sessionId)
                .add("roomid", startTime)
                .asResponse(RoomInfo.class)
                .as(RxLife.as(this))
                .subscribe(s -> {
                    FxLog.printLogD("testTime", "req room agoraRoomId:" + startTime);
                    // The server's room id replaces the requested one, so the log above still
                    // shows the requested value. The push URLs are kept for publishing after the
                    // channel is ready.
                    startTime = s.getRoomid();
                    streamUrl = s.getPushRtmpUrl();
                    backupStreamUrl = s.getAudioPushRtmpUrl();
                    endSitSession();
                    setVideoDataCallback(this);
                    // The ringtone and vibration started in loadVChatUserInfo stop once the room
                    // is known.
                    if (!isSitMode) {
                        MediaPlayerManager.getInstance().stop();
                        VibratorManager.getInstance().cancel();
                    }
                    // In sit state the engine is already in a channel. The existing local surface
                    // is shown, readiness is reported at once, and publishing starts 5 s later.
                    if (isSitState) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called sit to 1v1 getRoomInfo")
                                .setInfo("速配被叫：从坐等转为1对1获取房间信息成功"));
                        showLocalVideo(VideoChatConfig.getInstance().getSurfaceView(), binding.bigVideoViewContainer);
                        reportSdkReady();
                        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected));
                        startDelayed(() -> {
                            // The check skips the delayed publish when two unpublish callbacks
                            // have already come in, because onStreamUnpublished then schedules its
                            // own publish.
                            if (streamUnpublishedCount != 2 && !TextUtils.isEmpty(streamUrl)) {
                                workerThread.addPublishStreamUrl(streamUrl);
                                FxLog.printLogD("agora_preview", "addPublishStreamUrl streamUnpublishedCount != 2");
                            }
                        }, 5 * 1000);
                        FxLog.printLogD("testTime", "isSitState:" + startTime);
                    } else {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called 1v1 getRoomInfo join agora")
                                .setInfo("速配被叫：非坐等1对1获取房间信息成功，开始加入声网房间"));
                        // The local preview starts muted and stays muted until code 302 unmutes
                        // it. The channel name is the room id as text, and the uid is the user's
                        // own id.
                        startLocalPreview(true, binding.bigVideoViewContainer);
                        setMuted(true);
                        joinChannel(s.getRoomToken(), startTime + "", User.get().getUserId());
                        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connecting));
                        // 10s后仍未加入声网房间则挂断
                        Observable.timer(10, TimeUnit.SECONDS)
                                .as(RxLife.as(this))
                                .subscribe(o -> {
                                    // leavingChannel is set only by onJoinChannelSuccess. If it is
                                    // still false 10 s after joining starts, the call is hung up
                                    // with end code 7.
                                    if (!leavingChannel) {
                                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                                .setTime(System.currentTimeMillis())
                                                .setCallUid(avInfo.getFromId())
                                                .setAnswerUid(User.get().getUserId())
                                                .setSessionID(sessionId)
                                                .setProcess("match called 1v1 join agora")
                                                .setInfo("速配被叫：非坐等1对1加入声网房间超时"));
                                        hangUp(true, 7);
                                        ToastUtils2.showCenteredShortToast("视频聊超时");
                                    }
                                });
                    }
                    initChatView();
                }, new MatchNewAskedFailureHandler(this));
    }

    /**
     * Shows the failure for a user-info request with a fixed message.
     */
    static void showUserInfoError(ErrorInfo info) throws Exception {
        info.show("用户信息获取失败");
    }

    /**
     * Sticky, so the last pending call event is delivered at registration as well as on later
     * posts. Codes act only for this session. From any other session, only -3 is handled: it
     * closes this screen, and the toast and log describe a transfer to a 1v1 chat.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo event) {
        int code = event.getCode();
        if (event.getSid() == sessionId) {
            switch (code) {
                // Code 302, logged as the start of the chat, unmutes, starts the elapsed timer,
                // the photo task and the match heartbeat.
                case 302:
                    setMuted(false);
                    startElapsedTimer(binding.askedCommunicationBinding.timeText);
                    takePhotoTask.start();
                    NIMHeartManager.startMatchAVHeart(event.getSid(), User.get().getUserId());
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called code 302 chat start")
                            .setInfo("速配被叫：收到双方聊天开始消息"));
                    ToastUtils2.showCenteredShortToast("聊天开始");
                    break;
                // Code 307 reloads the caller's info, and observeMatchInfo handles the result.
                case 307:
                    if (userInfo != null)
                        viewModel.loadUserInfo(userInfo.getUserId());
                    break;
                // Code 313 sets a fixed free-call text. updateChatPriceLabel(0) then overlays it
                // while the first-chat timer is live.
                case 313:
                    binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.VISIBLE);
                    binding.askedCommunicationBinding.tvChatPrice.setText("免费通话中(奖励已达上限)");
                    updateChatPriceLabel(0);
                    break;
                // Code 308 mutes and pauses the timer while the caller lacks balance. The dialog
                // is kept in moneyDialog so that code 309 can close it.
                case 308:
                    setMuted(true);
                    stopElapsedTimer();
                    SpanUtils su = new SpanUtils();
                    su.append("对方余额不足，请等待对方充值");
                    su.setForegroundColor(Color.parseColor("#999999"));
                    SpannableStringBuilder ssb = su.create();
                    moneyDialog = DialogBuilder.create(1).setOutsideCancelable(false).setDimAmount(0.6f).setMessage(ssb).setSingleButtonText("知道了").setSingleButtonListener(DialogFragment::dismissAllowingStateLoss);
                    moneyDialog.show(getFragmentManager());
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 308 nomoney")
                            .setInfo("速配被叫：收到约聊中对方余额不足，请等待对方充值"));
                    break;
                // Code 309 reverses 308: it unmutes, restarts the elapsed timer and closes the
                // balance dialog if it is showing.
                case 309:
                    setMuted(false);
                    startElapsedTimer(binding.askedCommunicationBinding.timeText);
                    if (moneyDialog != null && moneyDialog.isShowing()) {
                        moneyDialog.dismissAllowingStateLoss();
                    }
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 309 charge")
                            .setInfo("速配被叫：收到约聊中对方充值"));
                    break;
                // Code 310 restarts a one-minute tip countdown and replaces any running one.
                case 310:
                    if (energyTipTimer != null && !energyTipTimer.isDisposed()) {
                        energyTipTimer.dispose();
                    }
                    energyTipTimer = Observable.interval(1, TimeUnit.SECONDS)
                            .as(RxLife.asOnMain(this))
                            .subscribe(s -> {
                                // The first tick comes after 1 s with s = 0, which shows 59. At s
                                // = 59 it shows 0, and at s = 60 the value is -1, so the timer
                                // stops and the tip hides.
                                long second = 60 - s - 1;
                                if (second < 0) {
                                    energyTipTimer.dispose();
                                    binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.GONE);
                                } else {
                                    if (binding.askedCommunicationBinding.chatMsg.tipLayout.getVisibility() != View.VISIBLE) {
                                        binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.VISIBLE);
                                    }
                                    binding.askedCommunicationBinding.chatMsg.tvTip.setText(getString(R.string.ask_energy_tip, (60 - s - 1)));
                                }
                            });
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 310 nomoney")
                            .setInfo("速配被叫：收到约聊中下一分钟钱不够提前充值提醒"));
                    break;
                // Code 311 stops the 310 countdown and hides its tip.
                case 311:
                    if (energyTipTimer != null && !energyTipTimer.isDisposed()) {
                        energyTipTimer.dispose();
                    }
                    binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.GONE);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 311 charge")
                            .setInfo("速配被叫：收到约聊中对方已充值"));
                    break;
                // Code 312 shows a fixed tip with no countdown, and the tip stays until something
                // else hides it.
                case 312:
                    if (binding.askedCommunicationBinding.chatMsg.tipLayout.getVisibility() != View.VISIBLE) {
                        binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.VISIBLE);
                    }
                    binding.askedCommunicationBinding.chatMsg.tvTip.setText("下一分钟开始将不会获得速配奖励哦");
                    break;
                // Code 319 also hides the countdown and tip that code 320 opened, and shows the
                // charged notice for 5 seconds.
                case 319:  // 收到对方充值通知，取消倒计时
                    if (energyCountdownTimer != null && !energyCountdownTimer.isDisposed()) {
                        energyCountdownTimer.dispose();
                    }
                    binding.askedCommunicationBinding.countdownLayout.setVisibility(View.GONE);            //开启/结束倒计时
                    binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.GONE);       //通知
                    binding.askedCommunicationBinding.chargedTipView.setVisibility(View.VISIBLE);
                    Observable.timer(5000, TimeUnit.MILLISECONDS).as(RxLife.asOnMain(this)).subscribe(s -> binding.askedCommunicationBinding.chargedTipView.setVisibility(View.GONE));
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 319 charge")
                            .setInfo("速配被叫：收到速配中对方能量不足已充值"));
                    break;
                // Code 320 restarts the countdown and makes the tip closable.
                case 320: // 开启倒计时
                    if (energyCountdownTimer != null && !energyCountdownTimer.isDisposed()) {
                        energyCountdownTimer.dispose();
                    }
                    energyCountdownTimer = Observable.interval(1, TimeUnit.SECONDS)
                            .as(RxLife.asOnMain(this))
                            .subscribe(s -> {
                                // With energyCountdownSeconds 60, the text runs from 59s to 0s.
                                // The next tick stops the timer and hides countdownLayout, but the
                                // tip text stays.
                                long l = energyCountdownSeconds - s - 1;
                                if (l < 0) {
                                    energyCountdownTimer.dispose();
                                    binding.askedCommunicationBinding.countdownLayout.setVisibility(View.GONE);
                                } else {
                                    binding.askedCommunicationBinding.tvCountdown.setText(l + "s");
                                }
                            });

                    binding.askedCommunicationBinding.chatMsg.tvTip.setText("速配即将结束，等待对方充值");
                    binding.askedCommunicationBinding.countdownLayout.setVisibility(View.VISIBLE);            //开启/结束倒计时
                    binding.askedCommunicationBinding.chatMsg.tipLayout.setVisibility(View.VISIBLE);       //通知
                    binding.askedCommunicationBinding.chatMsg.ivTipClose.setVisibility(View.VISIBLE);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 320 nomoney")
                            .setInfo("速配被叫：收到速配即将结束，试聊结束倒计时"));
                    break;
                // Code 321 switches the label to the recharge reward and makes later recharge
                // clicks pass 18.
                case 321:
                    // 免费速配进入收费视频聊
                    isDefaultCharge = false;
                    binding.askedCommunicationBinding.tvChatPrice.setText("奖励:" + binding.getUserInfo().getChatRecharge() + "积分/分钟");
                    updateChatPriceLabel(0);
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 321 translate videochat")
                            .setInfo("速配被叫：免费速配进入收费视频聊"));
                    break;
                default:
                    break;
            }
        } else {
            if (code == -3) {
                finished = true;
                Toast.makeText(Utils.getApp(), "为你转接至视频聊", Toast.LENGTH_SHORT).show();
                VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                        .setTime(System.currentTimeMillis())
                        .setCallUid(avInfo.getFromId())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(sessionId)
                        .setProcess("match called 结束转接至1v1")
                        .setInfo("速配被叫：在速配中收到1v1消息，转接至1v1"));
                closeActivity();
            }
        }
    }

    /**
     * Shows the first-chat notice while firstChatTimer is live and does nothing after that. Before
     * overwriting the label, it saves the current visibility and text in the tag as
     * "visibility-text".
     */
    private void updateChatPriceLabel(int state) {
        if (firstChatTimer != null && !firstChatTimer.isDisposed()) {
            int visibility = binding.askedCommunicationBinding.tvChatPrice.getVisibility();
            String content = binding.askedCommunicationBinding.tvChatPrice.getText().toString();
            String oldTag = (String) binding.askedCommunicationBinding.tvChatPrice.getTag();
            // If the label already shows the notice, the price saved earlier is kept, so the
            // notice never replaces the real price in the tag. For example, tag "0-奖励:10积分/分钟"
            // with the label now hidden (8) becomes "8-奖励:10积分/分钟".
            if (TextUtils.isEmpty(oldTag)) {
                binding.askedCommunicationBinding.tvChatPrice.setTag(visibility + "-" + content);
            } else {
                String[] localTag = oldTag.split("-");
                if (localTag.length > 1) {
                    if (content.startsWith("首次聊天")) {
                        binding.askedCommunicationBinding.tvChatPrice.setTag(visibility + "-" + localTag[1]);
                    } else {
                        binding.askedCommunicationBinding.tvChatPrice.setTag(visibility + "-" + content);
                    }
                } else {
                    binding.askedCommunicationBinding.tvChatPrice.setTag(visibility + "-" + content);
                }
            }
            binding.askedCommunicationBinding.tvChatPrice.setText(String.format("首次聊天,不足%ds不计收益", binding.getUserInfo().getFirstChatTimeLimit()));
            // State 0 forces the notice visible. State 1 comes from the scroll listener, which has
            // already chosen the visibility.
            if (state == 0) {
                binding.askedCommunicationBinding.tvChatPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * state is the receive code sent to the server: 1 accept, 2 refuse, 3 ignore. Accepting also
     * posts EventCloseLiveAudienceInfo(0) before the request.
     */
    private void reportReceived(int state) {
        if (state == 1) {
            EventBus.getDefault().post(new EventCloseLiveAudienceInfo(0));
        }
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReceivedOver")
                .add("sid", sessionId)
                .add("receiveCode", state)
                .asResponse(String.class)
                .doFinally(this::releaseVideoView)
                .as(RxLife.as(this))
                .subscribe(s -> {
                    // Success continues the accepted call in joinRoom. Refusal and ignore tear
                    // everything down with endCall. Failures go to AeErrorHandler2 together with
                    // the same state.
                    if (state == 1) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called send rsp accept")
                                .setInfo("速配被叫：接听了速配，请求成功"));
                        joinRoom();
                    } else if (state == 2) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called send rsp refuse")
                                .setInfo("速配被叫：拒绝了速配，请求成功"));
                        endCall();
                    } else if (state == 3) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called send rsp ignore")
                                .setInfo("速配被叫：忽略了速配，请求成功"));
                        endCall();
                    }
                }, new AeErrorHandler2(this, state));
    }

    /**
     * Drives the subscribe countdown for statuses 1 and 2 over the span from start to end date;
     * other statuses are ignored. The binding check covers events that arrive before the view is
     * created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        if (binding == null)
            return;
        long time = info.getEndDateLine() - info.getStartDateLine();
        if (info.getStatus() == 1) {
            binding.askedCommunicationBinding.subscribeLayout.countdownView.startCountdown(time, 1, null);
        } else if (info.getStatus() == 2) {
            binding.askedCommunicationBinding.subscribeLayout.countdownView.startCountdown(time, 2, null);
        }
    }

    /**
     * Errors 17, 18 and 1003 are left out of the error log. Every error is printed with its thread
     * name.
     */
    @Override
    public void onError(int err) {
        FxLog.printLogD("agora_preview", "onError MatchNewAskedVideochatFragment:" + err);
        if (err != 17 && err != 18 && err != 1003) {
            FxLog.logE("videochat", "agora error callback errorCode:" + err, "MatchNewAskedVideochatFragment 声网错误码");
        }
        // 1003 shows a camera failure message and hangs up with code 7, and the hang-up runs on
        // the main thread because it changes views.
        if (err == 1003) {
            ToastUtils2.showCenteredShortToast("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
            runOnMainThread(() -> hangUp(true, 7));
            FxLog.logE("videochat", "MatchNewAskedVideochatFragment被叫 agora error callback errorCode hungUp 1003", "启动摄像头失败，请检查摄像头是否被其他应用占用后者重启应用");
        }
        FxLog.printLogD("videochat_error", "onError:" + err + "-thread:" + Thread.currentThread().getName());
    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    /**
     * Logs the first local frame only once, guarded by channelReady.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        if (!channelReady) {
            channelReady = true;
            FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame MatchNewAskedVideochatFragment");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(avInfo.getFromId())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(sessionId)
                    .setProcess("match called onFirstLocalVideoFrame")
                    .setInfo("速配被叫：收到本地第一帧回调"));
        }
    }

    /**
     * Runs only once, guarded by frontCamPreviewed. It cancels the 15 s first-frame timeout from
     * onJoinChannelSuccess, then on the main thread renders the remote user, shows the guide when
     * mengcenFlag is set and removes the window dim.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
            FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded MatchNewAskedVideochatFragment");
            disposeAll(extraTimer);
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(avInfo.getFromId())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(sessionId)
                    .setProcess("match called onFirstRemoteVideoDecoded")
                    .setInfo("速配被叫：收到远程第一帧回调"));
            runOnMainThread(() -> {
                resetCallState();
                FxLog.printLogD("MatchNewAskedVideochatFragment", "MatchNewAskedVideochatFragment onFirstRemoteVideoDecoded");
                startRemoteVideo(true, binding.askedCommunicationBinding.remoteVideoContainer, uid);
                if (mengcenFlag) {
                    binding.askedCommunicationBinding.guideLayout.setVisibility(View.VISIBLE);
                }
                statusText.setVisibility(View.INVISIBLE);
                if (activity.getWindow() != null) {
                    activity.getWindow().setDimAmount(0.0f);
                }
            });
        }
    }

    /**
     * Acts only for this user's own join and only outside sit state, since the sit path is already
     * in a channel. Setting leavingChannel stops joinRoom's 10 s timeout from hanging up.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (uid == User.get().getUserId() && !isSitState) {
            leavingChannel = true;
            FxLog.printLogD("agora_preview", "onJoinChannelSuccess MatchNewAskedVideochatFragment");
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(avInfo.getFromId())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(sessionId)
                    .setProcess("match called onJoinChannelSuccess")
                    .setInfo("速配被叫：加入声网房间成功 ：" + channel));
            reportSdkReady();
            disposeAll(extraTimer);
            // Replaces any earlier extraTimer. If no remote frame has decoded 15 s after joining,
            // the call is hung up with code 7. onFirstRemoteVideoDecoded and a remote camera-off
            // both cancel this timer.
            extraTimer = Observable.timer(15, TimeUnit.SECONDS)
                    .as(RxLife.as(this))
                    .subscribe(s -> {
                        if (!frontCamPreviewed) {
                            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                    .setTime(System.currentTimeMillis())
                                    .setCallUid(avInfo.getFromId())
                                    .setAnswerUid(User.get().getUserId())
                                    .setSessionID(sessionId)
                                    .setProcess("match called 1v1 onFirstRemoteVideoDecoded overtime")
                                    .setInfo("速配被叫：非坐等1对1远程第一帧获取超时"));
                            hangUp(true, 7);
                            ToastUtils2.showCenteredShortToast("视频聊超时");
                        }
                    });
            // Publishing runs on the main thread and only when a push URL was returned.
            runOnMainThread(() -> {
                startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected));
                FxLog.printLogD("agora_push", "match 1v1 addPublishStreamUrl pushRtmpUrl:" + streamUrl + "-audioPushRtmpUrl:" + backupStreamUrl);
                if (!TextUtils.isEmpty(streamUrl)) {
                    workerThread.addPublishStreamUrl(streamUrl);
                }
            });
        }
    }

    /**
     * Once the main stream publishes without error, the backup URL is published too, with the
     * extra argument 2. A failure on the main stream, other than codes 0 and 19, ends the call.
     * Backup failures are only logged.
     */
    @Override
    public void onStreamPublished(String url, int error) {
        if (error == 0 && url.equals(streamUrl) && !TextUtils.isEmpty(backupStreamUrl)) {
            workerThread.addPublishStreamUrl(backupStreamUrl, 2);
        }
        VideoChatLogInfo logInfo = new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match called push stream");

        // The log calls the main stream "视频流" and any other URL "音频流".
        String info = (error == 0) ? ("速配被叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功") :
                ("速配被叫：" + (url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败failure-errorCode:" + error + "-url:" + url + "---roomId:" + startTime + "---isSitState:" + isSitState);
        logInfo.setInfo(info);
        VideoChatLogHelper.saveLog(logInfo);
        FxLog.printLogD("MatchNewAskedVideochatFragment", " onStreamPublished errorCode:" + error + "---roomId:" + startTime + "-url:" + url);
        if (error != 0 && error != 19 && url.equals(streamUrl)) {
            ToastUtils2.showCenteredShortToast("请检查网络是否正常 errorCode:" + error);
            runOnMainThread(() -> hangUp(true, 7));
            FxLog.logE("videochat", "MatchNewAskedVideochatFragment被叫 onStreamPublished-sit push failure ", "MatchNewAskedVideochatFragment 被叫推流失败 errorCode" + error + "---roomId: " + startTime + "-url：" + url + "---isSitState:" + isSitState);
        }
    }

    /**
     * Counts every unpublish. Only the second one in sit state schedules a republish 5 s later, so
     * later ones republish nothing.
     */
    @Override
    public void onStreamUnpublished(String url) {
        streamUnpublishedCount++;
        FxLog.printLogD("MatchNewAskedVideochatFragment", "onStreamUnpublished  isSitState:" + isSitState + "---url ：" + url + "-streamUnpublishedCount:" + streamUnpublishedCount + "-isSitState:" + isSitState);
        if (streamUnpublishedCount == 2 && isSitState) {
            startDelayed(() -> {
                if (!TextUtils.isEmpty(streamUrl)) {
                    workerThread.addPublishStreamUrl(streamUrl);
                }
            }, 5 * 1000);
        }
    }

    /**
     * Reacts only to the remote user. Turning the camera off also cancels the first-frame timeout,
     * so a missing remote picture does not end the call.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (uid == userInfo.getUserId()) {
            runOnMainThread(() -> {
                audioRouteState.setCameraClosed(muted);
                switchVideoView(muted);
                if (muted) {
                    disposeAll(extraTimer);
                    ToastUtils2.showCenteredShortToast("对方关闭了摄像头");
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called cameraClosed")
                            .setInfo("速配被叫：主叫关闭了自己摄像头"));
                }
            });
        }
    }

    /**
     * The remote user leaving ends the call with code 4 on the main thread.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (uid == userInfo.getUserId()) {
            FxLog.printLogD("agora_preview", "onUserOffline MatchNewAskedVideochatFragment uid:" + uid);
            ToastUtils2.showShortToast("对方结束了通话");
            runOnMainThread(() -> hangUp(true, 4));
        }
    }

    @Override
    public void onCaptureVideoFrame(byte[] data, int width, int height, int rotation) {
        // The field is read once into a local, so the null check and the call use the same task.
        TakePhotoTask task = takePhotoTask;
        if (task != null) {
            task.captureFrame(data, width, height, rotation);
        }
    }

    /**
     * In sit mode the preview is skipped and the call is accepted right away. Otherwise the
     * caller's preview video plays, with the cover shown on error and hidden once it is prepared.
     * An empty path leaves the layout hidden.
     */
    private void playRemoteVideo(String videoPath) {
        if (isSitMode) {
            onAcceptClicked();
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                binding.askedSmallBinding.videoLayout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    binding.askedSmallBinding.videoLayout.setClipToOutline(true);
                binding.askedSmallBinding.videoLayout.setVisibility(View.VISIBLE);
                binding.askedSmallBinding.videoView.setDisplayAspectRatio(2);
                binding.askedSmallBinding.videoView.setOnErrorListener(i -> {
                    binding.askedSmallBinding.coverView.setVisibility(View.VISIBLE);
                    return false;
                });
                binding.askedSmallBinding.videoView.setOnPreparedListener(iMediaPlayer -> {
                    binding.askedSmallBinding.coverView.setVisibility(View.INVISIBLE);
                });
                binding.askedSmallBinding.videoView.setVideoPath(videoPath);
                binding.askedSmallBinding.videoView.start();
            }
        }
    }

    /**
     * 对方关闭或打开摄像头时更新视频区域
     */
    protected void switchVideoView(boolean muted) {
        // With local video enabled, a camera-off removes the remote view and hides the big
        // container, and a camera-on adds smallSurfaceView back. Without local video, only the
        // camera-off placeholder is toggled.
        if (muted) {
            if (videoEnabled) {
                binding.askedCommunicationBinding.remoteVideoContainer.removeAllViews();
                binding.bigVideoViewContainer.setVisibility(View.GONE);
            } else {
                binding.cameraOffView.setVisibility(View.VISIBLE);
            }
        } else {
            if (videoEnabled && smallSurfaceView != null) {
                binding.askedCommunicationBinding.remoteVideoContainer.addView(smallSurfaceView);
            }
            binding.cameraOffView.setVisibility(View.GONE);
        }
    }

    /**
     * Operation types from the settings popup: 0 camera, 1 microphone, 2 report, 3 switch camera.
     */
    private void handleSettingAction(int operateType, VideoChatSettingsPopup.MenuStatus menu) {
        if (operateType == 0) {
            dispatchHiddenChanged(menu.isCameraClosed());
        }
        // 关麦克风
        else if (operateType == 1) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(avInfo.getFromId())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(sessionId)
                    .setProcess("match called micClosed")
                    .setInfo("速配被叫：关闭自己麦克风?" + !menu.isMicClosed()));
            // setMuted receives the negation of isMicClosed.
            setMuted(!menu.isMicClosed());
        }
        // 举报
        else if (operateType == 2) {
            // The report screen class is looked up by name through ObjectInject, and the remote
            // user's id is passed as toUserId.
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId", userInfo.getUserId());
            activity.startActivity(intent);
        }
        // 切换摄像头
        else if (operateType == 3) {
            switchCamera();
        }
    }

    /**
     * Always stops the heartbeat, the RTC handler, the sound, the vibration and the lucky-gift
     * view. End codes used here are 7 for timeouts and errors, 4 when the remote user goes
     * offline, and 0 after code 303.
     */
    protected void hangUp(boolean requestServer, int hungUpState) {
        NIMHeartManager.disposeMatchAvHeart();
        removeAgoraHandler();
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
        binding.askedCommunicationBinding.luckyGiftView.reset();
        if (requestServer) {
            // The destroy request is sent once per session; later calls only repeat the local
            // teardown.
            if (hangUpSent)
                return;
            hangUpSent = true;
            RxHttp.postEncryptForm("/quickPair/destroyVideoChat")
                    .add("sid", sessionId)
                    .add("endCode", hungUpState)
                    .asResponse(String.class)
                    .as(RxLife.as(this))
                    .subscribe(s -> {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called send hungup success")
                                .setInfo("速配被叫：发送挂断消息成功"));
                        // After a successful destroy, the screen waits 2 s for a 303. If onChanged
                        // already handled a 303, it has called handleCallEnd, so isAccepted blocks
                        // a second call.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .as(RxLife.as(this))
                                .subscribe(time -> {
                                    FxLog.printLogD("testLishihui", "isAccept303:" + isAccepted);
                                    if (!isAccepted) {
                                        handleCallEnd();
                                    }
                                });
                    }, new ErrorForwarder(this));
        } else {
            // Without a server request, for example after a 303, the call ends locally at once.
            handleCallEnd();
        }
    }

    /**
     * Outside sit state, every end goes to endCall. In sit state, an unanswered call simply
     * closes, and an answered one either closes or checks for a waiting pair.
     */
    private void handleCallEnd() {
        if (isSitState) {
            EventBus.getDefault().unregister(this);
            disposeAll(countdownTimer);
            if (ChatSessionHolder.loaded) {
                // Here isAccepted means a 303 has arrived, and then the screen just closes.
                // Otherwise the pair check's result is serialized to JSON; when
                // User.get().getSex() is 1 it opens AvVideoChatActivity with that JSON, and
                // otherwise it returns to the main tab.
                if (isAccepted)
                    closeActivity();
                else
                    RxHttp.postEncryptForm("/videoPair/checkIsVideoPair")
                            .asResponse(SitWaiting.class)
                            .map(GsonUtils::toJson)
                            .as(RxLife.as(this))
                            .subscribe(s -> {
                                        if (User.get().getSex() == 1) {
                                            Intent intent = AvVideoChatActivity.createIntent(activity, s, false);
                                            activity.startActivity(intent);
                                            closeActivity();
                                        } else {
                                            closeActivity();
                                            BaseApplication.switchToMainTab();
                                        }
                                    },
                                    new MatchNewAskedErrorReporter(this));
            } else {
                closeActivity();
            }
        } else {
            endCall();
        }
    }


    /**
     * Full teardown used for refusal, ignore, request failures and non-sit hang-ups; it finishes
     * the activity at the end.
     */
    private void endCall() {
        NIMHeartManager.disposeMatchAvHeart();
        removeAgoraHandler();
        EventBus.getDefault().unregister(this);
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
        disposeAll(countdownTimer);
        activity.finish();
    }

    /**
     * Finishes without teardown. The callers have either torn down already or rely on onDestroy.
     */
    private void closeActivity() {
        activity.finish();
    }

    /**
     * Handles only media type 6 messages from the current remote user that have a non-empty
     * content. The content is parsed as GiftInfo JSON for the animation and the special effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity entity) {
        if (entity == null || userInfo == null || entity.getContactId() != userInfo.getUserId() || entity.getMsgMediaType() != 6) {
            return;
        }
        if (entity.getMsgBody() == null) {
            return;
        }
        IMMessageBaseEntity base = (IMChatGiftMsgEntity) entity.getMsgBody();
        if (TextUtils.isEmpty(((IMChatGiftMsgEntity.ChatGiftMsgBodyEntity) base.getBody()).getM_szContent())) {
            return;
        }
        GiftInfo giftInfo = GsonUtils.fromJson(((IMChatGiftMsgEntity.ChatGiftMsgBodyEntity) base.getBody()).getM_szContent(),
                GiftInfo.class);
        binding.askedCommunicationBinding.giftAnimView.addGift(new Gift(userInfo, ((IMChatGiftMsgEntity.ChatGiftMsgBodyEntity) base.getBody()), giftInfo));
        loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
    }

    /**
     * Receive code 1 shows the server error before ending. Codes 2 and 3 end without showing it.
     * Any other code only logs and shows the toast.
     */
    public void onRspFailure(int receiveCode, ErrorInfo info) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match called send rsp")
                .setInfo("速配被叫：发送rsp失败"));
        ToastUtils2.showCenteredShortToast("视频聊出错");
        if (receiveCode == 1) {
            info.show();
            endCall();
        } else if (receiveCode == 2 || receiveCode == 3) {
            endCall();
        }
    }

    /**
     * Logs the error code and message, then closes without a hang-up request.
     */
    public void onRoomInfoFailure(ErrorInfo info) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match called getRoomInfo join agora ")
                .setInfo("failure--errorcode:" + info.getErrorCode() + "--message:" + info.getErrorMsg()));
        ToastUtils2.showCenteredShortToast("视频聊出错");
        closeActivity();
    }

    public void onSdkReadyFailure(ErrorInfo info) throws Exception {
        closeActivity();
    }

    /**
     * Unlike onSdkReadyFailure, this also notifies the server through hangUp with code 7.
     */
    public void onSdkReadyError(ErrorInfo info) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match sdkReady failure")
                .setInfo("速配被叫：发送sdkReady失败failure---errorcode:" + info.getErrorCode() + "-message:" + info.getErrorMsg()));
        hangUp(true, 7);
    }

    /**
     * Even when the destroy request fails, the call ends locally so the screen does not stay open.
     */
    public void onHangUpFailure(ErrorInfo info) throws Exception {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                .setTime(System.currentTimeMillis())
                .setCallUid(avInfo.getFromId())
                .setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId)
                .setProcess("match called send hungup failure")
                .setInfo("速配被叫：发送挂断消息失败"));
        handleCallEnd();
    }

    /**
     * loaded is cleared so the next call does not start with a stale value, and the log collected
     * for this session is uploaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatSessionHolder.loaded = false;
        EventBus.getDefault().unregister(this);
        NIMHeartManager.disposeMatchAvHeart();
        VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
    }

    /**
     * A result for this user's own gift updates the open price dialog or opens a new one. A result
     * for the remote user's gift shows the total win, for example 100 + 20 = "喜中120能量".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo eventGiftPriceInfo) {
        if (eventGiftPriceInfo.getFrom() == User.get().getUserId()) {
            if (giftPriceDialog != null && giftPriceDialog.isShowing()) {
                giftPriceDialog.updateInfo(eventGiftPriceInfo);
            } else {
                giftPriceDialog = GiftPriceDialog.newInstance(eventGiftPriceInfo);
                giftPriceDialog.show(getFragmentManager());
            }
        } else if (eventGiftPriceInfo.getFrom() == userInfo.getUserId()) {
            Gift giftList = new Gift(userInfo, eventGiftPriceInfo);
            giftList.setOtherDes("喜中" + (eventGiftPriceInfo.getWinEnergy() + eventGiftPriceInfo.getWinEnergyGive()) + "能量");
            binding.askedCommunicationBinding.luckyGiftView.addWin(giftList);
        }
    }

    /**
     * Shows the sent gift, stores it as a chat message on the io scheduler, and plays the special
     * effect. A type 2 gift also closes the gift board.
     */
    @Override
    public void onGiftSent(int coinsBalance, GiftListItem giftInfo) {
        binding.askedCommunicationBinding.giftAnimView.addGift(new Gift(userInfo, giftInfo, coinsBalance));
        ChatWrapperMsgEntity entity = ChatMessageBuilder.createGiftMessage(userInfo, coinsBalance, giftInfo);
        chatMessageDao.insert(entity).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        loadSpecialGift(giftInfo.getGiftid(), giftInfo.getType());
        if (giftInfo.getType() == 2) {
            if (giftBoardDialog != null && giftBoardDialog.isShowing()) {
                giftBoardDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Handles only code 303 for this session. It marks the 303 as received, unregisters EventBus
     * and removes the LiveData observers so the end is handled once, then ends locally with
     * hangUp(false, 0).
     */
    @Override
    public void onChanged(EventAvInfo info) {
        if (info.getSid() == sessionId) {
            int code = info.getCode();
            FxLog.printLogD("testLishihui", "code:" + code);
            if (code == 303) {
                isAccepted = true;
                EventBus.getDefault().unregister(this);
                Variable.videochatEventAvInfo.removeObservers(activity);
                // If the call was accepted, the toast says the chat ended. If the user refused or
                // the countdown expired (hangUpReason is not 0), it only logs. Otherwise the
                // caller cancelled the match.
                if (ChatSessionHolder.loaded) {
                    ToastUtils2.showShortToast("视频聊结束");
                    VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(avInfo.getFromId())
                            .setAnswerUid(User.get().getUserId())
                            .setSessionID(sessionId)
                            .setProcess("match called called code 303 chatover")
                            .setInfo("速配被叫：收到303挂断消息"));
                } else
                    if (hangUpReason != 0) {
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called code 303 chatover-timeover 8s")
                                .setInfo("速配被叫：收到303挂断消息，8s计时超时"));
                    } else {
                        ToastUtils2.showShortToast("对方已取消速配");
                        VideoChatLogHelper.saveLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(avInfo.getFromId())
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(sessionId)
                                .setProcess("match called code 303 chatover-other cancel match")
                                .setInfo("速配被叫：收到303挂断消息,对方取消了速配"));
                    }
                hangUp(false, 0);
            }
        }
    }
}
