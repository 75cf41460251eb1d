/*
 * Runs the answering side of a trial video chat, from the incoming call described by the
 * EventAvInfo argument to the end of the call. initCallState either rings until a click or accepts
 * at once (sit state, or a caller matching the greet user). Accepting goes through
 * sendCallResponse to requestRoomInfo, which either joins the Agora channel or reuses the
 * sit-state preview, then sends sdkReady and publishes streams. Server codes then arrive on the
 * sticky EventBus event and drive billing tips, timers and muting, while 303 arrives through the
 * LiveData observer. sessionId, startTime (the room id), the stream URLs and isSitState are shared
 * by every step, and hangUp, handleCallEnd and releaseAndFinish end the call.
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
import com.solvotix.common.component.rxhttp.OnError;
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
import com.solvotix.onetonechat.databinding.VideochatAskedBinding2;
import com.solvotix.onetonechat.component.chat.ChatPanel;
import com.solvotix.onetonechat.component.dialog.SpeedMatchDescDialog;
import com.solvotix.onetonechat.component.entity.RoomInfo;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.solvotix.onetonechat.component.guide.TryChatGuideConfig;
import com.solvotix.onetonechat.component.viewmodel.UserInfoViewModel;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.VideoChatApi;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.task.TakePhotoTask;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class TryAskedVideochatFragment extends VideoChatWaitingFragment implements View.OnClickListener,
    AGEventHandler, GiftBoardDialog.OnGiftSendListener, AgoraRawDataManager.OnVideoDataCallBack,
    Observer<EventAvInfo> {
  private VideochatAskedBinding2 binding;
  private UserInfoViewModel viewModel;
  /**
   * Timestamps of the last accepted clicks, used by onClick to drop repeat taps within 1500 ms.
   */
  private long lastAcceptClickTime;
  private long lastHangupClickTime;
  /**
   * Counts onStreamUnpublished callbacks; in sit state a count of exactly 2 re-publishes the
   * primary URL, and requestRoomInfo's delayed publish is skipped at 2 so both don't publish.
   */
  private int streamUnpublishedCount;
  private GiftPriceDialog giftPriceDialog;
  private ChatMessageDbManager chatMessageDao;

  /**
   * Length of the code-320 end countdown; onCreate overwrites this 60 with config "m1077", falling
   * back to "30".
   */
  private int countdownSeconds = 60;
  /**
   * 60-second tip countdown started by code 310 and cancelled by 311 or by a new 310.
   */
  private Disposable energyTipTimer;
  /**
   * Set only by code 303; it stops hangUp's delayed handleCallEnd and makes the sit-state path of
   * handleCallEnd just finish.
   */
  private boolean isAccepted;
  /**
   * Countdown started by code 320 and cancelled by 319 or by a new 320.
   */
  private Disposable endCountdownTimer;
  /**
   * Taken from the chat info flag (== 1); when true, updateUserInfo skips the tip messages and the
   * guide layout is shown instead, whose button then schedules them.
   */
  private boolean hasMengcen;
  /**
   * Pending delay that restores tvChatPrice; while it is not disposed, updateFirstChatTip replaces
   * the price text with the first-chat tip.
   */
  private Disposable firstChatTimer;
  /**
   * Cleared by code 321; picks the argument 20 or 18 passed to quickCharge.
   */
  private boolean isFreeChat = true;
  /**
   * The non-cancelable dialog shown by code 308, kept so code 309 can dismiss it.
   */
  private BaseDialogFragment dialog;
  /**
   * Copied from BaseApplication.debugFlagLocal in onCreate and fixed for the fragment's life; it
   * splits almost every step between the sit and ringing flows.
   */
  private boolean isSitState;
  EventAvInfo eventAvInfo;

  /**
   * Requires binding.getUserInfo() to be set, since it is dereferenced without a check; runs from
   * loadUserInfo's success and again from setupScrollListener, so it must tolerate running twice.
   */
  private void updateUserInfo() {
    HttpGetUserInfoResponse ret = binding.getUserInfo();
    VideochatUserInfo videochatUserInfo = binding.getChatInfo();
    // The price line only shows for a positive price; zero or missing chat info hides it.
    if (videochatUserInfo != null && videochatUserInfo.getChatPrice() > 0) {
      binding.chatLayout.tvChatPrice.setText("奖励:" + videochatUserInfo.getChatPrice() + "积分/分钟");
    } else {
      binding.chatLayout.tvChatPrice.setVisibility(View.GONE);
    }
    // Does nothing unless the first-chat timer is pending; when it is, the price text just set is
    // saved into the tag before the tip replaces it.
    updateFirstChatTip(0);

    binding.chatLayout.tvFollow.setVisibility(binding.getUserInfo().getIsFocus() == 1 ? View.GONE : View.VISIBLE);

    // A fresh UserInfo on every call, which is then made the session's chat user; gifts, follow
    // and reports read userInfo's id.
    this.userInfo = new UserInfo();
    userInfo.setUserId(ret.getTouserId());
    userInfo.setName(ret.getNickName());
    userInfo.setUserPic(ret.getHeadImage());
    userInfo.setIsFollow(ret.getIsFocus());
    userInfo.setSweetStars(ret.getSweetCount());
    userInfo.setVlevel(ret.getVlevel());
    ChatSessionHolder.getInstance().setChatUser(userInfo);
    // The panel is built only once, so it keeps the UserInfo from the first call even when
    // userInfo is replaced later.
    if (chatPanel == null)
      chatPanel = new ChatPanel(userInfo, binding.chatLayout.chatMsg.messageList, binding.chatLayout.chatMsg.inputLayout);
    if (!hasMengcen) scheduleTipMessages();
    // The contact row's level and sweet count are updated in the background; the results are not
    // awaited.
    ChatSessionHolder.getInstance().getContactDao()
        .updateLevel(ret.getTouserId(), ret.getVlevel(), ret.getIsLockMaster())
        .subscribe();
    ChatSessionHolder.getInstance().getContactDao()
        .updateSweetCount(ret.getTouserId(), ret.getSweetCount())
        .subscribe();
  }

  private void finishActivity() {
    this.activity.finish();
  }

  /**
   * Outside sit state the full teardown runs. In sit state, ChatSessionHolder.loaded (true after
   * an accept click, false after a refuse click or onCreate) and isAccepted choose between
   * finishing and asking the server whether to go back to pairing.
   */
  private void handleCallEnd() {
    if (!isSitState) {
      releaseAndFinish();
      return;
    }
    EventBus.getDefault().unregister(this);
    destroyVideoChat();
    if (ChatSessionHolder.loaded) {
      if (isAccepted) {
        finishActivity();
      } else {
        // The SitWaiting response is turned into JSON so it can be handed as a string to
        // AvVideoChatActivity.createIntent.
        RxHttp.postEncryptForm("/videoPair/checkIsVideoPair")
            .asResponse(SitWaiting.class)
            .map(GsonUtils::toJson)
            .as(RxLife.as(this))
            .subscribe(s -> {
              // Sex 1 reopens the pairing activity with the server's answer; any other value
              // finishes and switches to the main tab, and a failed request just finishes.
              if (User.get().getSex() == 1) {
                Intent intent = AvVideoChatActivity.createIntent(activity, s, false);
                activity.startActivity(intent);
                finishActivity();
              } else {
                finishActivity();
                BaseApplication.switchToMainTab();
              }
            }, (OnError) this::onErrorFinish);
      }
    } else {
      finishActivity();
    }
  }

  /**
   * Stops the heartbeat, the Agora handler, EventBus delivery, the ringtone and vibration before
   * destroying the chat and finishing; used for refusals, ignores, failed responses and non-sit
   * call ends.
   */
  private void releaseAndFinish() {
    NIMHeartManager.disposeMatchAvHeart();
    removeAgoraHandler();
    EventBus.getDefault().unregister(this);
    MediaPlayerManager.getInstance().stop();
    VibratorManager.getInstance().cancel();
    destroyVideoChat();
    activity.finish();
  }

  /**
   * In sit state the calling layout vanishes at once; otherwise it collapses with a 300 ms
   * animation. The dot animation timer from initCallState is disposed last so the waiting text
   * stops updating.
   */
  private void hideCallingViews() {
    if (isSitState) {
      binding.callingLayout.setVisibility(View.GONE);
    } else {
      binding.callingLayout.setDuration(300L).expandAndHide();
    }
    binding.waitingBackground.setVisibility(View.GONE);
    binding.waitingUserLayout.getRoot().setVisibility(View.GONE);
    binding.tvSweetCount.setVisibility(View.GONE);
    binding.ivWaitHangup.setVisibility(View.GONE);
    binding.ivWaitAccept.setVisibility(View.GONE);
    binding.tvWaitingStatus.setVisibility(View.GONE);
    binding.ivWaitAvatar.setVisibility(View.GONE);
    binding.tvWaitName.setVisibility(View.GONE);
    binding.tvWaitDesc.setVisibility(View.GONE);
    binding.waitingTipLayout.setVisibility(View.GONE);
    binding.tvWaitTip.setVisibility(View.GONE);
    disposeAll(countdownTimer);
  }

  /**
   * Runs after room info arrives; if user info came first, updateUserInfo is run again so the
   * panel and labels exist whichever request finishes first.
   */
  private void setupScrollListener() {
    if (binding.getUserInfo() != null)
      updateUserInfo();
    binding.chatLayout.chatMsg.scrollView.setOnScrollStateChangeListener(state -> {
      // 1: scrolling, 0: idle
      if (state == 1) {

        // While scrolling, overlays return, but follow, sweet count and lock badge follow the
        // current user info (hidden for isFocus 1, sweetCount 0, isLockMaster 0); this branch
        // needs user info loaded.
        binding.chatLayout.topInfoLayout.setVisibility(View.VISIBLE);
        binding.chatLayout.bottomLayout.setVisibility(View.VISIBLE);
        binding.chatLayout.tvChatPrice.setVisibility(View.VISIBLE);
        binding.chatLayout.tvFollow.setVisibility(binding.getUserInfo().getIsFocus() == 1 ? View.GONE : View.VISIBLE);
        binding.chatLayout.sweetCountView.setVisibility(binding.getUserInfo().getSweetCount() == 0 ? View.GONE : View.VISIBLE);
        binding.chatLayout.lockMasterView.setVisibility(binding.getUserInfo().getIsLockMaster() == 0 ? View.GONE : View.VISIBLE);
      } else if (state == 0) {
        binding.chatLayout.topInfoLayout.setVisibility(View.GONE);
        binding.chatLayout.bottomLayout.setVisibility(View.GONE);
        binding.chatLayout.tvChatPrice.setVisibility(View.GONE);
        binding.chatLayout.tvFollow.setVisibility(View.GONE);
        binding.chatLayout.sweetCountView.setVisibility(View.GONE);
        binding.chatLayout.lockMasterView.setVisibility(View.GONE);
      }

      // Passing 1 refreshes the saved tag and tip text without forcing tvChatPrice visible, so the
      // visibility just chosen by the scroll state is kept.
      updateFirstChatTip(1);
    });
    // Requesting a transparent region for the big surface lets the video surface show through the
    // root view under the chat overlay.
    binding.chatLayout.getRoot().setVisibility(View.VISIBLE);
    if (bigSurfaceView != null) {
      ((ViewGroup) binding.getRoot()).requestTransparentRegion(bigSurfaceView);
    }
  }

  private void initCallState() {
    // Registers this fragment for the Agora callbacks below (onError, onJoinChannelSuccess,
    // onStreamPublished and so on).
    setEventHandler(this);
    // animated dots after the waiting text
    countdownTimer = Observable.interval(0L, 600L, TimeUnit.MILLISECONDS).as(RxLife.as(this)).subscribe(l -> {
      // A tick every 600 ms cycles through LOADING_DOTS by index l modulo its length.
      int index = (int) (l % LOADING_DOTS.length);
      // The waiting text is the invite string plus the dots for this tick.
      String text = Utils.getApp().getResources().getString(R.string.invite_videochat_try) + LOADING_DOTS[index];
      binding.tvWaitingStatus.setText(text);
    });
    if (!isSitState) {
      // A caller whose id equals the greet user id is answered automatically; any other caller
      // rings with accept.mp3 and repeating vibration until a click.
      boolean fromGreeting = ChatSessionHolder.getInstance().getGreetUserId() == eventAvInfo.getFromId();
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try receive audiochat req")
          .setInfo("试聊被叫：非坐等收到来电，"
              + (fromGreeting ? "主叫是来自打招呼的人，准备发起自动接听" : ",开始响铃震动")));
      if (fromGreeting) {
        hideCallingViews();
        // Type 1 is accept; hiding the calling views first skips the ringing UI entirely.
        sendCallResponse(1);
      } else {
        MediaPlayerManager.getInstance().startAssets("accept.mp3");
        VibratorManager.getInstance().vibratorRepeat();
      }
    } else {
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try receive audiochat req")
          .setInfo("试聊被叫：坐等收到来电,准备自动接听"));
      // Sit state always answers automatically, with no ringing.
      hideCallingViews();
      sendCallResponse(1);
    }
  }

  @SuppressLint("DefaultLocale")
  private void loadUserInfo() {
    // Fetches the peer's chat info by session id and caller id; the result feeds both the chat
    // info binding and a HttpGetUserInfoResponse so updateUserInfo and the ViewModel observer
    // share one type.
    RxHttp.postEncryptForm("/videoChatCom/getVChatUserInfo").add("sid", sessionId)
        .add("touserid", eventAvInfo.getFromId()).asResponse(VideochatUserInfo.class)
        .as(RxLife.as(this)).subscribe(info -> {
      binding.setChatInfo(info);
      binding.chatLayout.ivDescription.setVisibility(View.VISIBLE);
      if (info.getFirstChatTimeLimit() > 0) {
        // The timer must be scheduled before updateFirstChatTip, because that method only acts
        // while the timer is pending. Example: a limit of 30 shows the tip and restores the saved
        // text 30000 ms later.
        scheduleFirstChatTimeout(info.getFirstChatTimeLimit());
        updateFirstChatTip(0);
      }
      // Set before updateUserInfo, which reads it to decide whether to schedule the tip messages.
      hasMengcen = info.getMengcenflag() == 1;
      HttpGetUserInfoResponse response = new HttpGetUserInfoResponse();
      response.setIsFocus(info.getIsFocus());
      response.setHeadImage(info.getHeadImage());
      response.setNickName(info.getNickName());
      response.setSweetCount(info.getSweetCount());
      response.setVlevel(info.getVlevel());
      response.setTouserId(info.getTouserId());
      response.setIsLockMaster(info.getIsLockMaster());
      binding.setUserInfo(response);
      updateUserInfo();
    }, (OnError) e -> e.show("用户信息获取失败"));
  }

  /**
   * Refreshes the user info. The follow button is set only when no info existed yet; after that,
   * onClick and updateUserInfo control it. The badge is updated only while it is already visible
   * and is capped at "99+" above 99. The crossing tip shows once per sweetOverThreshold reset and is
   * removed after 5 s.
   */
  private void observeUserInfo() {
    // The ViewModel is scoped to this fragment and only loads data when code 307 calls
    // loadUserInfo.
    viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    viewModel.getUserInfoLiveData().observe(this, response -> {
      if (response != null) {
        if (binding.getUserInfo() == null) {
          binding.chatLayout.tvFollow.setVisibility(response.getIsFocus() == 1 ? View.GONE : View.VISIBLE);
        }
        binding.setUserInfo(response);
        int sweetCount = binding.getUserInfo().getSweetCount();
        if (binding.tvSweetCount.getVisibility() == View.VISIBLE) {
          binding.tvSweetCount.setVisibility(sweetCount > 0 ? View.VISIBLE : View.GONE);
          binding.tvSweetCount.setText(sweetCount > 99 ? "99+" : "" + sweetCount);
        }
        if (sweetCount > sweetThreshold && !sweetOverThreshold) {
          sweetOverThreshold = true;
          String config = JavaGlobalConfig.getInstance().getConfig("m1090");
          if (!TextUtils.isEmpty(config) && chatPanel != null) {
            ChatWrapperMsgEntity entity = ChatMessageBuilder.createEmojiTextMessage(userInfo, config).setFromId(-1L);
            chatPanel.appendIncoming(entity);
            startDelayed(() -> chatPanel.removeMessage(entity), 5000L);
          }
        }
        ChatSessionHolder.getInstance().getContactDao()
            .updateLevel(response.getTouserId(), response.getVlevel(), response.getIsLockMaster())
            .subscribe();
        ChatSessionHolder.getInstance().getContactDao()
            .updateSweetCount(response.getTouserId(), sweetCount)
            .subscribe();
        // The sweet count from each refresh is also passed to removePublishStreams.
        removePublishStreams(sweetCount);
      }
    });
  }

  /**
   * Needs the chat panel, so it does nothing before updateUserInfo has built it. It also sets
   * sweetOverThreshold so the observer does not repeat the crossing tip.
   */
  private void scheduleTipMessages() {
    if (chatPanel == null) {
      return;
    }
    String config;
    if (binding.getUserInfo().getSweetCount() > sweetThreshold) {
      sweetOverThreshold = true;
      config = JavaGlobalConfig.getInstance().getConfig("m1090");
    } else {
      sweetOverThreshold = false;
      config = JavaGlobalConfig.getInstance().getConfig("m1014");
    }
    if (!TextUtils.isEmpty(config)) {
      chatPanel.appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, config).setFromId(-1L));
    }
    // Timeline on a first trial: first tip at 0 s, m1016 at 10 s, m1017 at 15 s, all fromId -1
    // messages removed at 20 s; later trials clear at 15 s and skip m1017.
    String delayedConfig = JavaGlobalConfig.getInstance().getConfig("m1016");
    if (!TextUtils.isEmpty(delayedConfig)) {
      startDelayed(() -> chatPanel.appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, delayedConfig).setFromId(-1L)), 10000L);
    }
    if (TryChatGuideConfig.getInstance().isFirstTryChat()) {
      // Cleared before scheduling, so the m1017 tip is offered only once.
      TryChatGuideConfig.getInstance().setFirstTryChat(false);
      String firstChatConfig = JavaGlobalConfig.getInstance().getConfig("m1017");
      if (!TextUtils.isEmpty(firstChatConfig)) {
        startDelayed(() -> chatPanel.appendIncoming(ChatMessageBuilder.createEmojiTextMessage(userInfo, firstChatConfig).setFromId(-1L)), 15000L);
      }
      // tip messages carry fromId -1
      startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 20000L);
    } else {
      startDelayed(() -> chatPanel.removeMessagesFromUser(-1), 15000L);
    }
  }

  /**
   * Tells the server this side's media is ready; success is only logged, while failure goes to
   * onSdkReadyError, which hangs up with reason 7.
   */
  private void sendSdkReady() {
    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("yx sdkReady send").setInfo("试聊被叫：发送sdkReady"));
    VideoChatApi.getReadyOver(sessionId).as(RxLife.as(this))
        .subscribe(s -> VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("yx sdkReady success")
            .setInfo("试聊被叫：发送sdkReady成功")), (OnError) this::onSdkReadyError);
  }

  /**
   * Sends the current startTime as roomid (the sit room id, or 0 outside sit state) and replaces
   * it with the server's room id, which later serves as the channel name and appears in logs.
   */
  private void requestRoomInfo() {
    RxHttp.postEncryptForm("/videoChatCom/getVChatRoomInfo").add("sid", sessionId)
        .add("roomid", startTime).asResponse(RoomInfo.class).as(RxLife.as(this))
        .subscribe(info -> {
      FxLog.printLogD("testTime", "req room agoraRoomId:" + startTime);
      startTime = info.getRoomid();
      // streamUrl is the primary push URL and backupStreamUrl the audio one; onStreamPublished
      // publishes the backup only after the primary succeeds.
      streamUrl = info.getPushRtmpUrl();
      backupStreamUrl = info.getAudioPushRtmpUrl();
      endSitSession();
      // Registers for raw frames so onCaptureVideoFrame can feed the photo task.
      setVideoDataCallback(this);
      if (isSitState) {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called sit to 1v1 getRoomInfo")
            .setInfo("试聊被叫：从坐等转为1对1获取房间信息成功"));
        // In sit state the channel preview already exists, so the existing surface is shown and
        // sdkReady is sent at once without joining.
        showLocalVideo(VideoChatConfig.getInstance().getSurfaceView(), binding.bigVideoContainer);
        sendSdkReady();
        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connected));
        startDelayed(() -> {
          // After 5 s the primary stream is published unless two unpublish callbacks have already
          // arrived, in which case onStreamUnpublished schedules the publish itself.
          if (streamUnpublishedCount != 2 && !TextUtils.isEmpty(streamUrl)) {
            workerThread.addPublishStreamUrl(streamUrl);
            FxLog.printLogD("agora_preview", "addPublishStreamUrl streamUnpublishedCount != 2");
          }
        }, 5000L);
        FxLog.printLogD("testTime", "isSitState:" + startTime);
      } else {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called 1v1 getRoomInfo join agora")
            .setInfo("试聊被叫：非坐等1对1获取房间信息成功，开始加入声网房间"));
        hideCallingViews();
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
        // Preview starts muted; code 302 unmutes once both sides have started.
        startLocalPreview(true, binding.bigVideoContainer);
        setMuted(true);
        // The channel name is the server room id as a string and the Agora uid is this user's id,
        // which onJoinChannelSuccess compares against.
        joinChannel(info.getRoomToken(), "" + startTime, User.get().getUserId());
        startWaitingAnimation(Utils.getApp().getResources().getString(R.string.match_videochat_connecting));
        // Join timeout: leavingChannel is set true by onJoinChannelSuccess, so if it is still
        // false after 10 s the call is hung up with reason 7.
        Observable.timer(10L, TimeUnit.SECONDS).as(RxLife.as(this)).subscribe(l -> {
          if (!leavingChannel) {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId).setProcess("try called 1v1 join agora")
                .setInfo("试聊被叫：非坐等1对1加入声网房间超时"));
            hangUp(true, 7);
            ToastUtils2.showShort("视频聊超时");
          }
        });
      }
      // Runs on both paths, after the video container is set up.
      setupScrollListener();
    }, (OnError) this::onRoomInfoError);
  }

  /**
   * Judging by the log texts, type 1 accepts, 2 refuses and 3 ignores; other values still send the
   * request, but nothing happens on success.
   */
  private void sendCallResponse(int type) {
    if (type == 1) {
      // Accepting first posts EventCloseLiveAudienceInfo(0) to any other EventBus listeners.
      EventBus.getDefault().post(new EventCloseLiveAudienceInfo(0));
    }
    VideoChatApi.getReceivedOver(sessionId, type).as(RxLife.as(this)).subscribe(s -> {
      if (type == 1) {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called send rsp accept")
            .setInfo("试聊被叫：接听试聊请求成功"));
        // Room info is fetched only after the server has accepted the answer.
        requestRoomInfo();
      } else if (type == 2) {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called send rsp refuse")
            .setInfo("试聊被叫：拒绝试聊请求成功"));
        releaseAndFinish();
      } else if (type == 3) {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called send rsp ignore")
            .setInfo("试聊被叫：忽略试聊请求成功"));
        releaseAndFinish();
      }
    }, (OnError) e -> onResponseError(type, e));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Without arguments the method returns early, leaving eventAvInfo and sessionId unset, and
    // later steps rely on both.
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle == null) return;
    // Reset here and set true again only by the accept click; handleCallEnd reads it.
    ChatSessionHolder.loaded = false;
    isSitState = BaseApplication.debugFlagLocal.get();
    // Sit state starts from the sit room id so requestRoomInfo can ask for that room; otherwise 0
    // is sent.
    startTime = isSitState ? SitWaitingFragment.sitRoomId : 0L;

    eventAvInfo = bundle.getParcelable("eventAvInfo");
    chatMessageDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
    sessionId = eventAvInfo.getSid();
    openVideoWindow(sessionId);
    // Integer.parseInt throws if the configured value is not a whole number.
    countdownSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1077", "30"));
    // The photo task is built here but only started by code 302.
    this.takePhotoTask = new TakePhotoTask(activity, sessionId, 0);
  }

  @Nullable
  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.videochat_try_asked_fragment, container, false);
    // Hands the base class its capture indicator and status label, which onFirstRemoteVideoDecoded
    // later hides.
    captureIndicator = binding.chatLayout.videoContainer;
    statusText = binding.tvConnectStatus;
    specialGiftManager = new SpecialGiftManager(activity, getLifecycle(), binding.specialGiftContainer);

    return binding.getRoot();
  }

  /**
   * Clears the session flag, stops EventBus delivery and the heartbeat, and uploads the logs saved
   * under this session id.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    ChatSessionHolder.loaded = false;
    EventBus.getDefault().unregister(this);
    NIMHeartManager.disposeMatchAvHeart();
    VideoChatLogHelper.uploadLog(String.valueOf(sessionId));
  }

  @Override public void onError(int err) {
    FxLog.printLogD("agora_preview", "onError TryAskedVideochatFragment:" + err);
    // Codes 17, 18 and 1003 are not logged as errors; 1003, which the toast reports as a camera
    // start failure, also hangs up with reason 7 on the main thread.
    if (err != 17 && err != 18 && err != 1003) {
      FxLog.logE("videochat", "agora error callback errorCode:" + err, "TryAskedVideochatFragment 声网错误码");
    }
    if (err == 1003) {
      ToastUtils2.showShort("启动摄像头失败，请检查摄像头是否被其他应用占用再重启应用");
      runOnMainThread(() -> hangUp(true, 7));
      FxLog.logE("videochat", "TryAskedVideochatFragment被叫 agora error callback errorCode hungUp 1003", "启动摄像头失败，请检查摄像头是否被其他应用占用后者重启应用");
    }
    FxLog.printLogD("videochat_error", "onError:" + err + "-thread:" + Thread.currentThread().getName());
  }

  @Override
  public void onCaptureVideoFrame(byte[] data, int frameType, int width, int height) {
    // Raw frames arrive via setVideoDataCallback from requestRoomInfo and are handed to the photo
    // task.
    if (takePhotoTask != null) {
      takePhotoTask.captureFrame(data, frameType, width, height);
    }
  }

  /**
   * Only an accept failure shows the server's error; refuse and ignore failures still release and
   * finish, because the call cannot go on either way.
   */
  public void onResponseError(int type, final ErrorInfo errorInfo) throws Exception {
    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("try called send rsp").setInfo("试聊被叫：发送rsp失败"));
    ToastUtils2.showShort("视频聊出错");
    if (type == 1) {
      errorInfo.show();
      releaseAndFinish();
    } else if (type == 2 || type == 3) {
      releaseAndFinish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SubscribeInfo subscribeInfo) {
    if (binding == null) return;
    final long endDateLine = subscribeInfo.getEndDateLine();
    final long startDateLine = subscribeInfo.getStartDateLine();
    final long allDateLine = endDateLine - startDateLine;
    final int status = subscribeInfo.getStatus();
    if (status == 1) {
      binding.chatLayout.subscribeLayout.countdownView.startCountdown(allDateLine, 1, null);
    } else if (status == 2) {
      binding.chatLayout.subscribeLayout.countdownView.startCountdown(allDateLine, 2, null);
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_videochat_asked_wait_hangup) {
      // Example: a tap at 10000 ms then one at 11000 ms differ by 1000, not over 1500, so the
      // second is dropped.
      if (System.currentTimeMillis() - lastHangupClickTime > 1500) {
        lastHangupClickTime = System.currentTimeMillis();
        ChatSessionHolder.loaded = false;
        sendCallResponse(2);
      }
    } else if (id == R.id.iv_videochat_asked_wait_accept) {
      if (System.currentTimeMillis() - lastAcceptClickTime > 1500) {
        lastAcceptClickTime = System.currentTimeMillis();
        // Marks the session as loaded before accepting, which later makes handleCallEnd use the
        // pairing check in sit state.
        ChatSessionHolder.loaded = true;
        sendCallResponse(1);
      }
    } else if (id == R.id.tv_videochat_asked_facous) {
      HttpCommonWrapper.addFollow(userInfo.getUserId(), 2).as(RxLife.as(this)).subscribe(s -> {
        // Updating the bound user info keeps the scroll listener from showing follow again.
        binding.getUserInfo().setIsFocus(1);
        binding.chatLayout.tvFollow.setVisibility(View.GONE);
        ToastUtils2.showShort("关注成功");
      });
    } else if (id == R.id.iv_videochat_asked_closed) {
      // Ending from the chat screen goes through a confirm dialog whose TryCalledHangupListener
      // handles the choice.
      DialogBuilder.create(2).cancelable(false).setContent("确定结束本次通话吗?").setCancelText("取消").setConfirmText("确定")
          .setOnButtonClickListener(new TryCalledHangupListener(this)).show(getFragmentManager());
    } else if (id == R.id.small_videochat_asked_view_container) {
      if (binding.chatLayout.guideLayout.getVisibility() != View.VISIBLE) dispatchUserVisibleHint(false);
    } else if (id == R.id.iv_videochat_asked_setting) {
      settingsPopup = new VideoChatSettingsPopup();
      settingsPopup.show(true, binding.chatLayout.ivSetting, audioRouteState, (index, menuStatus) -> {
        this.handleSettingAction(index, menuStatus);
      });
    } else if (id == R.id.iv_videochat_asked_beauty) {
      if (getFragmentManager() != null) {
        beautyDialog = new BeautyDialogFragment();
        beautyDialog.addOnDismissListener(dismissed -> {
          binding.chatLayout.bottomLayout.setVisibility(View.VISIBLE);
        });
        // The bottom bar stays hidden while the beauty dialog is open and returns when it is
        // dismissed.
        beautyDialog.show(getFragmentManager(), "StBeautyDialogFragment");
        binding.chatLayout.bottomLayout.setVisibility(View.GONE);
      }
    } else if (id == R.id.iv_videochat_asked_message) {
      if (bigSurfaceView != null) {
        ((ViewGroup) binding.getRoot()).requestTransparentRegion(bigSurfaceView);
      }
      if (smallSurfaceView != null) {
        ((ViewGroup) binding.getRoot()).requestTransparentRegion(smallSurfaceView);
      }
      // Needs chatPanel, which exists only once user info has been applied.
      chatPanel.showInput();
    } else if (id == R.id.bt_dialog_iknow) {
      binding.chatLayout.guideLayout.setVisibility(View.GONE);
      // Hides the guide layout (shown when hasMengcen is set) and then schedules the tip messages
      // that were skipped.
      scheduleTipMessages();
    } else if (id == R.id.iv_videochat_gift) {
      // Scene 2 and the peer's id go to the gift board; sent gifts come back through onGiftSent.
      giftBoardDialog = GiftBoardDialog.newInstance(0).setScene(2).setToUserId(userInfo.getUserId()).setOnGiftSendListener(this);
      giftBoardDialog.show(getFragmentManager());
    } else if (id == R.id.img_tip_asked_closed) {
      binding.chatLayout.chatMsg.tipLayout.setVisibility(View.GONE);
    } else if (id == R.id.id_recharge_wallet) {
      ChargeUtils.quickCharge(activity.getSupportFragmentManager(), true,
          isFreeChat ? 20 : 18, 0.1f);
    }
    else if (id == R.id.iv_description) {
      // Built from the chat info: free minutes, chat price and recharge price; a positive
      // first-chat limit switches to the longer text that states the limit.
      String desc = String.format("1.试聊前%d分钟，你将获得每分钟%d赠送积分奖励；\n" +
              "2.在%d分钟后，男用户消耗能量，你将获得每分钟%d充值积分奖励；\n 3.赠送积分与充值积分可以按一定比例提现",
          binding.getChatInfo().getMatchingFree(), binding.getChatInfo().getChatPrice(),
              binding.getChatInfo().getMatchingFree(), binding.getChatInfo().getChatRecharge());
      if (binding.getChatInfo().getFirstChatTimeLimit() > 0) {
        desc = String.format("1.首次聊天，聊天时长满%ds即有收益，不足%ds，不计收益；\n" +
                "2.试聊前%d分钟，你将获得每分钟%d赠送积分奖励；\n" +
                "3.在%d分钟后，男用户消耗能量，你将获得每分钟%d充值积分奖励；\n" +
                "4.赠送积分与充值积分可以按一定比例提现",
            binding.getChatInfo().getFirstChatTimeLimit(), binding.getChatInfo().getFirstChatTimeLimit(),
                binding.getChatInfo().getMatchingFree(), binding.getChatInfo().getChatPrice(),
                binding.getChatInfo().getMatchingFree(), binding.getChatInfo().getChatRecharge());
      }
      SpeedMatchDescDialog.showDescription(activity, "试聊玩法介绍", desc);
    }
  }

  /**
   * A room info failure just finishes the activity, sending no hang-up to the server.
   */
  public void onRoomInfoError(ErrorInfo e) throws Exception {
    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("try called getRoomInfo join agora ")
        .setInfo("failure" + "--errorcode:" + e.getErrorCode() + "--message:" + e.getErrorMsg()));
    ToastUtils2.showShort("视频聊出错");
    finishActivity();
  }

  public void onErrorFinish(ErrorInfo e) throws Exception {
    finishActivity();
  }

  @Override
  public void onExtraCallback(int type, Object... data) {

  }

  /**
   * Sticky, so a code posted before register in onViewCreated is still delivered; codes for other
   * sessions are dropped.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onEvent(EventAvInfo result) {
    final int code = result.getCode();
    if (result.getSid() != sessionId) {
      return;
    }

    switch (code) {
      case 302: {
        // Code 302 is the start of the chat: audio is unmuted, the elapsed timer runs, and the
        // photo task and the heartbeat start.
        setMuted(false);
        startElapsedTimer(binding.chatLayout.timeText);
        takePhotoTask.start();
        NIMHeartManager.startMatchAVHeart(result.getSid(), User.get().getUserId());
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called code 302 chat start")
            .setInfo("试聊被叫：收到双方聊天开始消息"));
        ToastUtils2.showShort("聊天开始");
      }
      break;
      case 307: {
        if (userInfo != null) {
          // Code 307 reloads the peer's info, which reaches observeUserInfo through the LiveData.
          viewModel.loadUserInfo(userInfo.getUserId());
        }
      }
      break;
      case 308:{
         // Code 308 pauses the chat: muted, timer stopped and a dialog shown until code 309
         // resumes it.
         setMuted(true);
         stopElapsedTimer();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("对方余额不足，请等待对方充值");
        spanUtils.setForegroundColor(Color.parseColor("#999999"));
        SpannableStringBuilder builder = spanUtils.create();
        dialog = DialogBuilder.create(1).cancelable(false).setDimAmount(0.6f)
            .setMessage(builder)
            .setSingleButtonText("知道了").setSingleButtonListener(DialogFragment::dismissAllowingStateLoss);
        dialog.show(getFragmentManager());
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller nomoney 308")
            .setInfo("试聊被叫：收到约聊中对方余额不足请等待对方充值"));
      }
      break;
      case 309:{
        setMuted(false);
        startElapsedTimer(binding.chatLayout.timeText);
        if(dialog != null && dialog.isShowing()){
          dialog.dismissAllowingStateLoss();
        }
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller charge 309")
            .setInfo("试聊被叫：收到约聊中对方已充值"));
      }
      break;
      case 310:{
        if(energyTipTimer != null && !energyTipTimer.isDisposed()){
          energyTipTimer.dispose();
        }
        // Counts down 60 s in the tip: tick 0 shows 59, tick 59 shows 0, and tick 60 gives -1,
        // which disposes the timer and hides the tip. A repeated 310 restarts from 59.
        energyTipTimer =
            Observable.interval(1, TimeUnit.SECONDS).as(RxLife.as(this)).subscribe(aLong -> {
          long time = 60 - aLong - 1;
          if (time < 0) {
            energyTipTimer.dispose();
            binding.chatLayout.chatMsg.tipLayout.setVisibility(View.GONE);
          } else {
            if (binding.chatLayout.chatMsg.tipLayout.getVisibility() != View.VISIBLE) {
              binding.chatLayout.chatMsg.tipLayout.setVisibility(View.VISIBLE);
            }
            binding.chatLayout.chatMsg.tvTip.setText(getString(R.string.ask_energy_tip, time));
          }
        });
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller nomoney 310")
            .setInfo("试聊被叫：收到约聊中付费方下一分钟钱不够提前充值提醒"));
      }
      break;
      case 311:{
        // Code 311 cancels the 310 tip countdown and hides the tip.
        if(energyTipTimer != null && !energyTipTimer.isDisposed()){
          energyTipTimer.dispose();
        }
        binding.chatLayout.chatMsg.tipLayout.setVisibility(View.GONE);
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller charge money 311")
            .setInfo("试聊被叫：收到约聊中对方已充值"));
      }
      break;
      case 312:{
        if (binding.chatLayout.chatMsg.tipLayout.getVisibility() != View.VISIBLE) {
          binding.chatLayout.chatMsg.tipLayout.setVisibility(View.VISIBLE);
        }
        binding.chatLayout.chatMsg.tvTip.setText("下一分钟开始将不会获得试聊奖励哦");
      }
      break;
      case 313:{
        // Code 313 forces the price line visible with the capped-reward text; updateFirstChatTip
        // then saves that text if the first-chat timer is still pending.
        binding.chatLayout.tvChatPrice.setVisibility(View.VISIBLE);
        binding.chatLayout.tvChatPrice.setText("免费通话中(奖励已达上限)");
        updateFirstChatTip(0);
      }
      break;
      case 319:{
        // Code 319 cancels the end countdown from 320 and shows the charged tip for 5 s.
        if(endCountdownTimer != null && !endCountdownTimer.isDisposed()){
          endCountdownTimer.dispose();
        }
        binding.chatLayout.countdownLayout.setVisibility(View.GONE);
        binding.chatLayout.chatMsg.tipLayout.setVisibility(View.GONE);
        binding.chatLayout.chargedTipView.setVisibility(View.VISIBLE);
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .as(RxLife.as(this))
            .subscribe(aLong -> {
              binding.chatLayout.chargedTipView.setVisibility(View.GONE);
            });
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller charge 319")
            .setInfo("试聊被叫：收到试聊中对方能量不足已充值"));
      }
      break;
      case 320:{
        if (endCountdownTimer != null && !endCountdownTimer.isDisposed()) {
          endCountdownTimer.dispose();
        }
        // Counts down from countdownSeconds: the text is set to 30s at once, tick 0 after 1 s
        // shows 29s, tick 29 shows 0s and tick 30 hides the layout. A repeated 320 restarts it.
        endCountdownTimer = Observable.interval(1, TimeUnit.SECONDS).as(RxLife.as(this)).subscribe(aLong -> {
          long time = countdownSeconds - aLong - 1;
          if (time < 0) {
            endCountdownTimer.dispose();
            binding.chatLayout.countdownLayout.setVisibility(View.GONE);
          } else {
            binding.chatLayout.tvCountdown.setText((countdownSeconds - aLong - 1) + "s");
          }
        });
        binding.chatLayout.tvCountdown.setText(countdownSeconds +"s");
        binding.chatLayout.chargeCountdownTipText.setText("试聊结束倒计时");
        binding.chatLayout.chatMsg.tvTip.setText("试聊即将结束，等待对方充值");
        binding.chatLayout.countdownLayout.setVisibility(View.VISIBLE);
        binding.chatLayout.chatMsg.tipLayout.setVisibility(View.VISIBLE);
        binding.chatLayout.chatMsg.ivTipClose.setVisibility(View.VISIBLE);
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive caller no money 320")
            .setInfo("试聊被叫：收到试聊中对方能量不足，试聊结束倒计时"));
      }
      break;
      case 321:{
        // Code 321 moves to paid chat: isFreeChat changes the recharge argument and the price line
        // switches to the recharge price.
        isFreeChat = false;
        binding.chatLayout.tvChatPrice.setText( "奖励:"
            + binding.getChatInfo().getChatRecharge()
            + "积分/分钟");
        updateFirstChatTip(0);
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
            .setSessionID(sessionId).setProcess("try called receive translate videochat 321")
            .setInfo("试聊被叫：免费试聊进入收费视频聊"));
      }
      break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ChatWrapperMsgEntity message) {
    // Only media type 6 messages from the current peer are handled; userInfo must already be set.
    if (message == null || message.getContactId() != userInfo.getUserId()
        || message.getMsgMediaType() != 6) return;
    if (message.getMsgBody() == null) return;
    IMChatGiftMsgEntity body = (IMChatGiftMsgEntity) message.getMsgBody();
    if (TextUtils.isEmpty(body.getBody().getM_szContent())) return;
    // The gift details are JSON in the message content; they drive both the animation and the
    // special gift effect.
    GiftInfo giftInfo = GsonUtils.fromJson(body.getBody().getM_szContent(), GiftInfo.class);
    binding.chatLayout.giftAnimView.addGift(new Gift(userInfo, body.getBody(), giftInfo));
    loadSpecialGift(giftInfo.getGift_id(), giftInfo.getGift_type());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventGiftPriceInfo eventGiftPriceInfo) {
    // This user's own price events update the open price dialog or open a new one; the peer's
    // events show a win labelled with the sum of both energy fields; others are ignored.
    if(eventGiftPriceInfo.getFrom() == User.get().getUserId()){
      if(giftPriceDialog != null && giftPriceDialog.isShowing()){
        giftPriceDialog.updateInfo(eventGiftPriceInfo);
      }else{
        giftPriceDialog = GiftPriceDialog.newInstance(eventGiftPriceInfo);
        giftPriceDialog.show(getFragmentManager());
      }
    }else  if(eventGiftPriceInfo.getFrom() == userInfo.getUserId()) {
      Gift gift = new Gift(userInfo, eventGiftPriceInfo);
      gift.setOtherDes("喜中" + (eventGiftPriceInfo.getWinEnergy() + eventGiftPriceInfo.getWinEnergyGive())
          + "能量");
      binding.chatLayout.luckyGiftView.addWin(gift);
    }
  }

  @Override
  public void onChanged(EventAvInfo info) {
    if(info.getSid() != sessionId) return;
    final int code = info.getCode();
    FxLog.printLogD("testCallState","code:" + code);
    switch (code) {
      case 303: {
        // Set before hanging up so hangUp's delayed handleCallEnd does nothing and the sit-state
        // path of handleCallEnd just finishes.
        this.isAccepted = true;
        EventBus.getDefault().unregister(this);
        // Observers are removed by the activity owner used in onViewCreated, so no later code
        // reaches this fragment.
        Variable.videochatEventAvInfo.removeObservers(activity);
        if (ChatSessionHolder.loaded) {
          ToastUtils2.showLong("视频聊结束");
          VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
              .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
              .setSessionID(sessionId).setProcess("try called called code 303 chatover")
              .setInfo("试聊被叫：收到303挂断消息"));
        } else {
          ToastUtils2.showLong("对方已取消试聊");
          VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
              .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
              .setSessionID(sessionId)
              .setProcess("try called code 303 chatover-other cancel try")
              .setInfo("试聊被叫：收到303挂断消息,对方取消了试聊"));
        }
        // The server already ended the call, so only the local teardown runs.
        hangUp(false, 0);
      }
      break;
    }
  }

  @Override public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    // Runs once per fragment through channelReady and only logs.
    if (!channelReady) {
      channelReady = true;
      FxLog.printLogD("agora_preview", "onFirstLocalVideoFrame TryAskedVideochatFragment");
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try called onFirstLocalVideoFrame")
          .setInfo("试聊被叫：收到本地第一帧回调"));
    }
  }

  @Override public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    // Runs once through frontCamPreviewed; cancelling extraTimer disarms the 15 s remote-frame
    // timeout set in onJoinChannelSuccess.
    if (!frontCamPreviewed) {
      frontCamPreviewed = true;
      FxLog.printLogD("agora_preview", "onFirstRemoteVideoDecoded TryAskedVideochatFragment");
      disposeAll(extraTimer);
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try called onFirstRemoteVideoDecoded")
          .setInfo("试聊被叫：收到远程第一帧回调"));
      runOnMainThread(() -> {
        resetCallState();
        FxLog.printLogD("TryAskedVideochatFragment", "TryAskedVideochatFragment onFirstRemoteVideoDecoded");
        // Agora calls this off the main thread, so the view work is posted: the peer's uid is
        // rendered into the remote container, and the window dim is cleared.
        startRemoteVideo(true, binding.chatLayout.remoteVideoContainer, uid);
        if (hasMengcen) {
          binding.chatLayout.guideLayout.setVisibility(View.VISIBLE);
        }
        statusText.setVisibility(View.INVISIBLE);
        if (activity.getWindow() != null) activity.getWindow().setDimAmount(0.f);
      });
    }
  }

  @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    // Only this user's join outside sit state counts; in sit state the channel was joined before
    // this fragment.
    if (uid == User.get().getUserId() && !isSitState) {
      // Setting this disarms the 10 s join timeout armed in requestRoomInfo.
      leavingChannel = true;
      FxLog.printLogD("agora_preview", "onJoinChannelSuccess TryAskedVideochatFragment");
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try called onJoinChannelSuccess")
          .setInfo("试聊被叫：加入声网房间成功 ：" + channel));
      sendSdkReady();
      disposeAll(extraTimer);
      // Hangs up with reason 7 if no remote frame has been decoded 15 s after joining.
      extraTimer = Observable.timer(15, TimeUnit.SECONDS).as(RxLife.as(this)).subscribe(o -> {
        if (!frontCamPreviewed) {
          VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
              .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
              .setSessionID(sessionId).setProcess("try called 1v1 onFirstRemoteVideoDecoded overtime")
              .setInfo("试聊被叫：非坐等1对1远程第一帧获取超时"));
          hangUp(true, 7);
          ToastUtils2.showShort("视频聊超时");
        }
      });

      runOnMainThread(() -> {
        startWaitingAnimation(
            Utils.getApp().getResources().getString(R.string.match_videochat_connected));
        FxLog.printLogD("agora_push", "try 1v1 addPublishStreamUrl pushRtmpUrl:" + streamUrl + "-audioPushRtmpUrl:" + backupStreamUrl);
        if (!TextUtils.isEmpty(streamUrl)) {
          // The primary stream is published after the join; onStreamPublished adds the backup once
          // it succeeds.
          workerThread.addPublishStreamUrl(streamUrl);
        }
      });
    }
  }

  @Override public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    FxLog.printLogD("agora_preview", "onLeaveChannel TryAskedVideochatFragment");
  }


  @Override public void onStreamPublished(String url, int error) {
    // The backup URL is published, with argument 2, only after the primary has succeeded and only
    // if it is non-empty.
    if (error == 0 && url.equals(streamUrl) && !TextUtils.isEmpty(backupStreamUrl)) {
      workerThread.addPublishStreamUrl(backupStreamUrl, 2);
    }
    VideoChatLogInfo info = new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("try called push stream");

    if (error == 0) {
      info.setInfo("试聊被叫：" + ((url.equals(streamUrl) ? "视频流" : "音频流") + "---推流成功"));
    } else {
      info.setInfo("试聊被叫：" + ((url.equals(streamUrl) ? "视频流" : "音频流") + "推流失败failure-errorCode:" + error
          + "-url:" + url + "---roomId:" + startTime + "---isSitState:" + isSitState));
    }
    VideoChatLogHelper.saveLog(info);
    FxLog.printLogD("TryAskedVideochatFragment", " onStreamPublished errorCode:" + error + "---roomId:" + startTime + "-url:" + url);
    // Errors other than 19 on the primary URL hang up with reason 7; failures on the backup URL
    // are only logged.
    if (error != 0 && error != 19 ) {
      if(url.equals(streamUrl)){
        ToastUtils2.showShort("请检查网络是否正常 errorCode:" + error);
        runOnMainThread(() -> hangUp(true, 7));
        FxLog.logE("videochat", "TryAskedVideochatFragment被叫 onStreamPublished-sit push failure ","TryAskedVideochatFragment 被叫推流失败 errorCode" + error + "---roomId: "+ startTime + "-url：" + url + "---isSitState:" + isSitState);
      }
    }
  }

  @Override public void onStreamUnpublished(String url) {
    streamUnpublishedCount++;
    FxLog.printLogD("TryAskedVideochatFragment",
        "onStreamUnpublished  isSitState:" + isSitState + "---url ："+ url + "-streamUnpublishedCount:" + streamUnpublishedCount + "-isSitState:" + isSitState);
    // Only the second unpublish in sit state re-publishes the primary after 5 s; example: a third
    // callback makes the count 3 and does nothing.
    if (streamUnpublishedCount == 2 && isSitState) {
      startDelayed(() -> {if (!TextUtils.isEmpty(streamUrl)) workerThread.addPublishStreamUrl(streamUrl); }, 5000L);
    }
  }

  @Override public void onUserMuteVideo(int uid, boolean muted) {
    // Only the peer's camera state matters; the popup's camera flag and the video views follow it
    // on the main thread.
    if (uid == userInfo.getUserId()) {
      runOnMainThread(() -> {
        audioRouteState.setCameraClosed(muted);
        toggleVideoView(muted);
        if (muted) {
          // A closed camera cancels the remote-frame timeout so it does not hang up the call.
          disposeAll(extraTimer);
          ToastUtils2.showShort("对方关闭了摄像头");
          VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
              .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
              .setSessionID(sessionId).setProcess("try called cameraClosed")
              .setInfo("试聊被叫：主叫关闭了自己摄像头"));
        }
      });
    }
  }

  @Override public void onUserOffline(int uid, int reason) {
    if (uid == userInfo.getUserId()) {
      FxLog.printLogD("agora_preview", "onUserOffline TryAskedVideochatFragment uid:" + uid);
      ToastUtils2.showLong("对方结束了通话");
      // Reason 4 is sent when the peer leaves the channel, unlike the reason 7 used for errors and
      // timeouts.
      runOnMainThread(() -> hangUp(true, 4));
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // User info is requested before the observer is set up and the call state starts; EventBus
    // registration comes last, so a sticky EventAvInfo finds the binding and eventAvInfo ready.
    loadUserInfo();
    observeUserInfo();
    initCallState();
    binding.setClick(this);
    EventBus.getDefault().register(this);
    // The LiveData is observed with the activity as owner, which code 303 relies on to remove it.
    Variable.videochatEventAvInfo.observe(activity, this);
  }

  public static TryAskedVideochatFragment newInstance(Bundle data) {
    final TryAskedVideochatFragment fragment = new TryAskedVideochatFragment();
    fragment.setArguments(data);
    // Reads the same flag that onCreate copies into isSitState, so the sit-wait sound plays only
    // for sit-state calls.
    if (BaseApplication.debugFlagLocal.get()) {
      MediaPlayerManager.getInstance().startAssets("sitwait.mp3", false);
    }
    return fragment;
  }

  private void scheduleFirstChatTimeout(long showingTime) {
    // Any earlier timeout is cancelled so only the latest limit restores the text.
    if (firstChatTimer != null && !firstChatTimer.isDisposed()) {
      firstChatTimer.dispose();
    }
    // restores the tip that was saved in the tag as "visibility-text"
    firstChatTimer = startDelayed(() -> {
      // Example: tag "0-text" restores View.VISIBLE (0) and "text"; tag "8-text" restores
      // View.GONE. Only the part between the first and second '-' comes back, and an empty tag or
      // one without '-' hides the line.
      final String recoveryMessage = (String) binding.chatLayout.tvChatPrice.getTag();
      if (TextUtils.isEmpty(recoveryMessage)) {
        binding.chatLayout.tvChatPrice.setVisibility(View.GONE);
      } else {
        final String[] split = recoveryMessage.split("-");
        if (split.length > 1) {
          binding.chatLayout.tvChatPrice.setVisibility(Integer.parseInt(split[0]));
          binding.chatLayout.tvChatPrice.setText(split[1]);
        } else {
          binding.chatLayout.tvChatPrice.setVisibility(View.GONE);
        }
      }
    }, showingTime * 1000L);
  }

  /**
   * A failed hang-up request still ends the call locally, with no 2 s wait.
   */
  public void onHangupError(ErrorInfo e) throws Exception {
    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("try called send hungup failure").setInfo("试聊被叫：发送挂断消息失败"));
    handleCallEnd();
  }

  /**
   * Without sdkReady the call cannot go on, so it hangs up with reason 7.
   */
  public void onSdkReadyError(ErrorInfo e) throws Exception {
    VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
        .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
        .setSessionID(sessionId).setProcess("yx sdkReady failure")
        .setInfo("试聊被叫：发送sdkReady失败failure---errorcode:" + e.getErrorCode() + "-message:"
            + e.getErrorMsg()));
    hangUp(true, 7);
  }

  protected void toggleVideoView(boolean muted) {
    if (muted) {
      // With video enabled a muted peer's views are removed and the big container hidden;
      // otherwise a cover is shown. Unmuting re-adds the small surface if there is one.
      if (videoEnabled) {
        binding.chatLayout.remoteVideoContainer.removeAllViews();
        binding.bigVideoContainer.setVisibility(View.GONE);
      } else {
        binding.cameraClosedCover.setVisibility(View.VISIBLE);
      }
    } else {
      if (videoEnabled && smallSurfaceView != null) {
        binding.chatLayout.remoteVideoContainer.addView(smallSurfaceView);
      }
      binding.cameraClosedCover.setVisibility(View.GONE);
    }
  }

  private void handleSettingAction(int index, VideoChatSettingsPopup.MenuStatus menuStatus) {
    if (index == 0) {
      // Index 0 is the camera toggle, 1 the microphone, 2 a report screen resolved by name through
      // ObjectInject with the peer's id, and 3 a camera switch.
      dispatchHiddenChanged(menuStatus.isCameraClosed());
    } else if (index == 1) {
      VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
          .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
          .setSessionID(sessionId).setProcess("try called micClosed")
          .setInfo("试聊被叫：关闭自己麦克风?" + !menuStatus.isMicClosed()));
      setMuted(!menuStatus.isMicClosed());
    } else if (index == 2) {
      Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
      intent.putExtra("toUserId", userInfo.getUserId());
      activity.startActivity(intent);
    } else if (index == 3) {
      switchCamera();
    }
  }

  /**
   * Tears down the heartbeat, the Agora handler, the ringtone, the vibration and the lucky gift
   * view, then ends the call. With reqToServer, the request is sent at most once per fragment
   * because of hangUpSent. On success, handleCallEnd runs after 2 s unless a 303 has already
   * set isAccepted; on failure, onHangupError calls handleCallEnd at once. Without reqToServer,
   * the call ends locally right away.
   */
  protected void hangUp(boolean reqToServer, int reason) {
    NIMHeartManager.disposeMatchAvHeart();
    removeAgoraHandler();
    MediaPlayerManager.getInstance().stop();
    VibratorManager.getInstance().cancel();
    // Local teardown runs before the hangUpSent check, so even a repeated call stops media and
    // clears the lucky gift view.
    binding.chatLayout.luckyGiftView.reset();
    if (reqToServer) {
      if (hangUpSent) return;
      hangUpSent = true;
      VideoChatApi.destroyVideoChat(sessionId, reason)
          .as(RxLife.as(this))
          .subscribe(s -> {
            VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(eventAvInfo.getFromId()).setAnswerUid(User.get().getUserId())
                .setSessionID(sessionId).setProcess("try called send hungup success")
                .setInfo("试聊被叫：发送挂断消息成功"));
            // Waiting 2 s gives a 303 from the server the chance to set isAccepted, in which case
            // onChanged's own hangUp has already ended the call.
            Observable.timer(2, TimeUnit.SECONDS).as(RxLife.as(this)).subscribe(l -> {
              FxLog.printLogD("testCallState","isAccept303:" + isAccepted);
              if (isAccepted) return;
              handleCallEnd();
            });
          }, (OnError) this::onHangupError);
    } else {
      handleCallEnd();
    }
  }

  @Override
  public void onGiftSent(int giftItemCount, final GiftListItem giftItem) {
    // Each sent gift is animated, stored as a chat message on the io scheduler, and may start a
    // special effect.
    binding.chatLayout.giftAnimView.addGift(new Gift(userInfo, giftItem, giftItemCount));
    ChatWrapperMsgEntity message =
        ChatMessageBuilder.createGiftMessage(userInfo, giftItemCount, giftItem);
    chatMessageDao.insert(message)
        .subscribeOn(Schedulers.io()).subscribe();
    loadSpecialGift(giftItem.getGiftid(), giftItem.getType());

    // Type 2 gifts also close the gift board.
    if (giftItem.getType() == 2) {
      if (giftBoardDialog != null && giftBoardDialog.isShowing()) giftBoardDialog.dismissAllowingStateLoss();
    }
  }

  private void updateFirstChatTip(int show) {
    // Only acts while the first-chat timer is pending; after it fires, tvChatPrice keeps whatever
    // was restored.
    if (firstChatTimer != null && !firstChatTimer.isDisposed()) {
      final int visibility = binding.chatLayout.tvChatPrice.getVisibility();
      final String msg = binding.chatLayout.tvChatPrice.getText().toString();
      final String tag = (String) binding.chatLayout.tvChatPrice.getTag();
      if (TextUtils.isEmpty(tag)) {
        binding.chatLayout.tvChatPrice.setTag(visibility + "-" + msg);
      } else {
        final String[] split = tag.split("-");
        if (split.length > 1) {
          // If the tip is already showing, the earlier saved text is kept, so the restore does not
          // bring back the tip itself. Example: tag "0-reward" with the tip shown becomes
          // "visibility-reward".
          if (msg.startsWith("首次聊天")) {
            binding.chatLayout.tvChatPrice.setTag(visibility + "-" + split[1]);
          } else {
            binding.chatLayout.tvChatPrice.setTag(visibility + "-" + msg);
          }
        } else {
          binding.chatLayout.tvChatPrice.setTag(visibility + "-" + msg);
        }
      }
      binding.chatLayout.tvChatPrice.setText(
          String.format("首次聊天,不足%ds不计收益", binding.getChatInfo().getFirstChatTimeLimit()));
      // Passing 0 forces the tip visible; 1 leaves the visibility as the scroll listener set it.
      if (show == 0) {
        binding.chatLayout.tvChatPrice.setVisibility(View.VISIBLE);
      }
    }
  }
}
