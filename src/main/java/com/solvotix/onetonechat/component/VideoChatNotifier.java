/*
 * Process-wide listener that receives call, notification, reservation and settlement events from
 * the default EventBus on the main thread. It turns them into activity launches, dialogs, toasts
 * and delayed reward animations. Settlement events are written into the chat store:
 * saveCallMessage adds or updates the peer's contact entry and inserts a call-summary message,
 * runs both in order on the io scheduler, then posts the inserted entity on EventBus.
 * notificationId and pendingIntent are the only instance state: cancelNotification resets both,
 * and onChanged relaunches pendingIntent. Construction through getInstance registers the object
 * with EventBus and the application callback.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.base.DialogActivity;
import com.solvotix.common.component.base.FragmentDialogActivity;
import com.solvotix.common.component.base.LottieDialogActivity;
import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.dialog.VideoChatRequestDialog;
import com.solvotix.common.component.entity.EventAskChatTimeInfo;
import com.solvotix.common.component.entity.EventAskedChatTimeInfo;
import com.solvotix.common.component.entity.EventAvExtendInfo;
import com.solvotix.common.component.entity.EventAvFirstFreeInfo;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventNotification;
import com.solvotix.common.component.entity.EventReservation;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.im.sequence.SequenceHelper;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;
import com.solvotix.onetonechat.component.activity.FirstMatchObtainMoneyTipDialogActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.config.VideoChatConfig2;
import com.solvotix.onetonechat.component.entity.ChatOverInfo;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.solvotix.utils.ToastUtils2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class VideoChatNotifier implements OnStateChangeListener {

    /**
     * Lazily created by getInstance. Once constructed, the object is also referenced by EventBus
     * and the application callback.
     */
    private static VideoChatNotifier instance;

    /**
     * Zero means no notification is tracked. cancelNotification only cancels ids above zero, and
     * case 303 compares this field with the session id.
     */
    private int notificationId;// 通知栏id

    /**
     * Relaunched by onChanged while notificationId is positive, and cleared together with
     * notificationId.
     */
    private Intent pendingIntent;


    private VideoChatNotifier() {
        EventBus.getDefault().register(this);
        BaseApplication.getInstance().bindCallback(this);
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building
     * another instance and registering a second subscriber.
     */
    public static VideoChatNotifier getInstance() {
        if (instance == null) {
            synchronized (VideoChatNotifier.class) {
                if (instance == null) {
                    instance = new VideoChatNotifier();
                }
            }
        }
        return instance;
    }


    /**
     * Both fields are reset even when nothing was shown, so onChanged stops relaunching
     * afterwards.
     */
    public void cancelNotification() {
        if (notificationId > 0) {
            NotificationUtils.cancel(notificationId);
        }

        notificationId = 0;
        pendingIntent = null;
    }

    /**
     * Codes not listed fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo event) {

        switch (event.getCode()) {

            case 300:   // an incoming call; videoType 4 is a trial call
                Bundle callArgs = new Bundle();
                callArgs.putParcelable("eventAvInfo", event);
                // AvVideoChatActivity opens with mode 5 when videoType is 4 and mode 2 otherwise,
                // carrying the whole event under eventAvInfo.
                Utils.getApp().startActivity(AvVideoChatActivity.createIntent(Utils.getApp(), event.getVideoType() == 4 ? 5 : 2, callArgs));
                break;

            case 304:
                // A quick match found: the matched (called) side gets the quick-match callee screen.
                if (event.getToId() == User.get().getUserId()) {
                    Bundle matchArgs = new Bundle();
                    matchArgs.putParcelable("eventAvInfo", event);
                    // The intent is started from the application context, which Android allows
                    // only with FLAG_ACTIVITY_NEW_TASK.
                    Utils.getApp().startActivity(MatchVideochatActivity.createIntent(Utils.getApp(), matchArgs).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;

            case 303:
                // The session id is cast to int before the comparison, so only a notification
                // tracked for this session is cancelled.
                if (notificationId == (int) event.getSid()) {
                    cancelNotification();
                }

                // Playback stops before the end-info request, which completes asynchronously.
                MediaPlayerManager.getInstance().stop();
                // isNeedInviteF comes from debugFlagLocal. The main activity may be null;
                // fetchChatOverInfo then launches from the application context.
                fetchChatOverInfo(BaseApplication.debugFlagLocal.get(), event, ObjectInject.getInstance().getMainActivity());
                break;

            case 322:
                // Skipped on channel 3004. Otherwise a dialog is shown through showWithEvent, with
                // the peer id as its payload and type 3.
                if (!ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                    DialogActivity.showWithEvent(ObjectInject.getInstance().getMainActivity(), "对方手机可能不在身边，请\n稍后再试～", "" + event.getToId(), "取消", "立即预约", 3);
                }
                break;

            case 323:
                if (!ChannelConfigManager.getInstance().isChannelMatch("3004")) {


                    // Proceeds only when a top activity exists and its simple class name is
                    // neither LiveAudienceActivity nor LiveHostActivity.
                    Activity topActivity = BaseApplication.getInstance().getTopActivity();
                    if (topActivity != null && !topActivity.getClass().getSimpleName().equals("LiveAudienceActivity") && !topActivity.getClass().getSimpleName().equals("LiveHostActivity")) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("toUserId", event.getFromId());
                    }
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void loadSubscribeInfo(long orderId) {
        // Skipped on channel 3004. Nothing happens when the end minus the start is zero or
        // negative, and statuses other than 1 and 2 are ignored.
        if (!ChannelConfigManager.getInstance().isChannelMatch("3004")) {
            RxHttp.postEncryptForm("/videoSubscribe/getSubscribeInfo")
                    .add("orderId", orderId)
                    .asResponse(SubscribeInfo.class)
                    .subscribe(subscribeInfo -> {
                        long matchTime = subscribeInfo.getEndDateLine() - subscribeInfo.getStartDateLine();
                        if (matchTime > 0) {
                            if (subscribeInfo.getStatus() == 1) {
                                EventBus.getDefault().post(subscribeInfo);
                                // Minutes use integer division plus one: 300 gives 300/60+1 = 6,
                                // and 59 gives 1. matchTime * 1000 is the delay handed to
                                // showWithDelay.
                                DialogActivity.showWithDelay(BaseApplication.getInstance().getTopActivity(), "预约提醒", "你有一个视频聊预约将\n在" + (matchTime / 60 + 1) + "分钟后开始", "知道了", matchTime * 1000);
                            } else if (subscribeInfo.getStatus() == 2) {
                                EventBus.getDefault().post(subscribeInfo);
                                // The request dialog opens only when the current user is the from
                                // side, with the to side as toUserId.
                                if (subscribeInfo.getFrom() == User.get().getUserId()) {

                                    Bundle bundle = new Bundle();
                                    bundle.putLong("toUserId", subscribeInfo.getTo());

                                    FragmentDialogActivity.start(BaseApplication.getInstance().getTopActivity(), bundle, VideoChatRequestDialog.class.getName());
                                }
                            }


                        }
                    }, throwable -> throwable.printStackTrace());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNotification event) {
        // Codes 500 and 503 show the server text in a dialog. Code 505 posts 1 to the user's isVip
        // LiveData, which postValue permits from any thread.
        switch (event.getCode()) {
            case 503:
                DialogActivity.showSimple(event.getDesc(), "确定");
                break;

            // 是否屏蔽速配聊天
            case 501:
                DialogActivity.showWithEvent(null, "是否不再接收速配聊天邀请?", "", "否", "是", 1);
                break;

            case 500:
                DialogActivity.showWithContent(null, event.getDesc(), null, "知道了");
                break;

            case 505:
                User.get().getIsVip().postValue(1);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(EventAvExtendInfo event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            ToastUtils2.showShortToast(event.getMsg());
        }
        // The settlement is recorded right away, while the reward animation waits 1500 ms and then
        // runs on the main thread.
        recordAvExtend(event, event.getCallTime());

        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showRewardTip(event.getGive_integer(), event.getRecharge_integer());
                });
    }

    @SuppressLint("CheckResult")
    private void showRewardTip(long give_energy, long recharge_energy) {
        // Nothing is shown unless at least one amount is positive. The two lines are joined with a
        // newline only when both are positive; give 10 with recharge 0 yields just the gift line.
        if (give_energy > 0 || recharge_energy > 0) {

            StringBuffer stringBuffer = new StringBuffer();

            if (give_energy > 0) {
                stringBuffer.append("赠送积分：+" + give_energy);
            }

            if (give_energy > 0 && recharge_energy > 0) {
                stringBuffer.append("\n");
            }

            if (recharge_energy > 0) {
                stringBuffer.append("充值积分：+" + recharge_energy);
            }

            LottieDialogActivity.start(ObjectInject.getInstance().getMainActivity(), "gold", "gold.json", "gold.mp3", stringBuffer.toString());

            // The flag is cleared before the delayed tip is scheduled, so the first-match tip
            // appears only once even if rewards arrive in quick succession.
            if (VideoChatConfig2.getInstance().isFirstQuickMatchPrice()) {
                VideoChatConfig2.getInstance().setFirstQuickMatchPrice(false);
                Observable.timer(1200, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aLong -> FirstMatchObtainMoneyTipDialogActivity.startFirstMatchTip());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(EventAskChatTimeInfo event) {
        if (!TextUtils.isEmpty(event.getExtend().getMsg())) {
            ToastUtils2.showShortToast(event.getExtend().getMsg());
        }

        // Records the settlement but, unlike the other two settlement events, schedules no reward
        // animation.
        recordAskChatTime(event, event.getExtend().getCallTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(EventAskedChatTimeInfo event) {
        if (!TextUtils.isEmpty(event.getExtend().getMsg())) {
            ToastUtils2.showShortToast(event.getExtend().getMsg());
        }
        recordAskedChatTime(event, event.getExtend().getCallTime());

        // The reward tip waits 1200 ms here, against 1500 ms for EventAvExtendInfo.
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showRewardTip(event.getExtend().getGive_integer(), event.getExtend().getRecharge_integer());
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(EventAvFirstFreeInfo event) {
        // The tip is scheduled only when extend, msg and tip are all non-null.
        if (event.getExtend() != null && event.getExtend().getMsg() != null && event.getExtend().getTip() != null) {
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> FirstMatchObtainMoneyTipDialogActivity.start(1, event.getExtend().getMsg(), event.getExtend().getTip()));
        }
    }

    /**
     * 获取最终聊天信息
     */
    @SuppressLint("CheckResult")
    private void fetchChatOverInfo(boolean isNeedInviteF, EventAvInfo event, Activity activity) {
        RxHttp.postEncryptForm("/videoChatCom/getVChatEndInfo")
                .add("sid", event.getSid())
                .asResponse(ChatOverInfo.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(chatOverInfo -> {
                    long duration = chatOverInfo.getCallTime();
                    // A returned call time of zero or less opens nothing, and so does a failed
                    // request.
                    if (duration <= 0) {
                        return;
                    }

                    long userId = User.get().getUserId();

                    // With the caller's activity, the screen opens with no transition animation.
                    // Otherwise it is started from the application context.
                    if (activity != null) {
                        // The peer is whichever of fromId and toId is not the current user: user 7
                        // with from 3 and to 7 gets 3.
                        activity.startActivity(EvaluateActivity.createIntent(activity, chatOverInfo.getSid(), userId == event.getToId() ? event.getFromId() : event.getToId(), chatOverInfo.getCallTime(), isNeedInviteF));
                        activity.overridePendingTransition(0, 0);
                    } else {
                        Utils.getApp().startActivity(EvaluateActivity.createIntent(Utils.getApp(), chatOverInfo.getSid(), userId == event.getToId() ? event.getFromId() : event.getToId(), chatOverInfo.getCallTime(), isNeedInviteF));
                    }
                }, ToastErrorHandler.INSTANCE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventReservation event) {
        loadSubscribeInfo(event.getOrderId());
    }

    /**
     * These events carry integral amounts only, so both fee fields are zero. Because no text is
     * passed, a zero call time saves nothing.
     */
    private void recordAvExtend(EventAvExtendInfo event, int callTime) {
        recordCallMessage(callTime, event.getFromId(), event.getToId(), 0, 0, event.getRecharge_integer(), event.getGive_integer(), event.getMsgTime());
    }

    private void recordAskChatTime(EventAskChatTimeInfo event, int callTime) {
        // Energy amounts fill the fee slots and the integral slots stay zero. The extend message
        // becomes the error text, so a non-empty message is saved even with a zero call time.
        saveCallMessage(callTime, event.getFromId(), event.getToId(), event.getExtend().getRecharge_energy(), event.getExtend().getGive_energy(), 0, 0, event.getExtend().getMsg(), event.getMsgTime());
    }

    private void recordAskedChatTime(EventAskedChatTimeInfo event, int callTime) {
        // Same as recordAskChatTime, except the integral amounts fill the integral slots and both
        // fees are zero.
        saveCallMessage(callTime, event.getFromId(), event.getToId(), 0, 0, event.getExtend().getRecharge_integer(), event.getExtend().getGive_integer(), event.getExtend().getMsg(), event.getMsgTime());
    }


    /**
     * 记录视频聊天结算信息
     *
     * @param callTime             聊天时长
     * @param m_llGenIntergral     充值积分
     * @param m_llGenIntergralGive 赠送积分
     */
    private void recordCallMessage(int callTime, long fromId, long toId, long m_llFeeEnergy, long m_llFeeEnergyGive, long m_llGenIntergral, long m_llGenIntergralGive, long timeStamp) {
        // With null error text, saveCallMessage drops the record when callTime is zero or less.
        saveCallMessage(callTime, fromId, toId, m_llFeeEnergy, m_llFeeEnergyGive, m_llGenIntergral, m_llGenIntergralGive, null, timeStamp);
    }

    private void saveCallMessage(int callTime, long fromId, long toId, long m_llFeeEnergy, long m_llFeeEnergyGive, long m_llGenIntergral, long m_llGenIntergralGive, String errorCodeMsg, long timeStamp) {
        // Returns without writing when there is neither a positive call time nor a message.
        if (callTime <= 0 && TextUtils.isEmpty(errorCodeMsg)) {
            return;
        }

        // The contact is the other side of the call, seen from the current user.
        long contactId = User.get().getUserId() == fromId ? toId : fromId;

        ContactListManager contactListManager = ChatSessionHolder.getInstance().getContactList();

        ContactPersonInfoBean targetContact = null;
        // The LiveData value may be null before the list has loaded; that case is treated like an
        // unknown contact.
        List<ContactPersonInfoBean> oldContacts = contactListManager.getContactsLiveData().getValue();
        if (oldContacts != null) {
            for (ContactPersonInfoBean contactBean : oldContacts) {
                if (contactBean.getContactId() == contactId) {
                    targetContact = contactBean;
                    break;
                }
            }
        }

        List contactListActions = new ArrayList<>();
        // Unknown contacts are fetched and added with a video-call placeholder as their last
        // message. Known contacts are updated in place and saved.
        if (targetContact == null) {
            contactListActions.add(contactListManager.fetchAndAddContact(contactId, fromId, "[视频通话]", timeStamp));
        } else {
            // The unread count and incoming alert are skipped when the contact matches
            // getMainUser's id. A null main user always counts as unread.
            if (ChatSessionHolder.getInstance().getMainUser() == null || targetContact.getContactId() != ChatSessionHolder.getInstance().getMainUser().getUserId()) {
                targetContact.setUnReadMessageNumber(targetContact.getUnReadMessageNumber() + 1);
                ChatSessionHolder.getInstance().getContactList().refreshUnreadCount();

                ChatMessageBuilder.playIncomingAlert();
            }

            targetContact.setLastMessage("[视频通话]");
            targetContact.setTimeStamp(timeStamp);
            contactListActions.add(contactListManager.saveContact(targetContact));
        }

        IMMessageBaseEntity<IMAudioChatOverEntity.IMAudioChatOverBodyEntity> messageEntity = new IMAudioChatOverEntity();
        IMAudioChatOverEntity.IMAudioChatOverBodyEntity audioChatOverBody = new IMAudioChatOverEntity.IMAudioChatOverBodyEntity();
        audioChatOverBody.setM_dwCallTime(callTime);
        audioChatOverBody.setM_llFeeEnergy(m_llFeeEnergy);
        audioChatOverBody.setM_llFeeEnergyGive(m_llFeeEnergyGive);
        audioChatOverBody.setM_llGenIntergral(m_llGenIntergral);
        audioChatOverBody.setM_llGenIntergralGive(m_llGenIntergralGive);
        if (!TextUtils.isEmpty(errorCodeMsg)) {
            audioChatOverBody.setErrorCodeMsg(errorCodeMsg);
        }
        messageEntity.setBody(audioChatOverBody);

        long sequenceId = SequenceHelper.getGenerator().nextSequence();
        // The message id combines the current user's id with a fresh sequence number through
        // SequenceHelper.packLongs.
        long messageId = SequenceHelper.packLongs(User.get().getUserId(), sequenceId);
        ChatWrapperMsgEntity insertedEntity = new ChatWrapperMsgEntity().setMsgSendStatus(2).setContactId(contactId).setMsgId(messageId).setFromId(fromId).setToId(toId).setMsgMediaType(5).setMsgBody(messageEntity).setMsgUpTime(timeStamp);
        contactListActions.add(((ChatMessageDbManager) DbManagerRegistry.getManager("chat_message")).insert(insertedEntity));

        // concat subscribes to the contact action and then the insert, one after the other, on the
        // io scheduler. The inserted entity is posted on EventBus only after both complete; any
        // error is printed and skips the post.
        Observable.concat(contactListActions).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(() -> EventBus.getDefault().post(insertedEntity)).subscribe(o -> { }, e -> ((Throwable) e).printStackTrace());
    }

    @Override
    public void onChanged(boolean value) {
        // Relaunches pendingIntent when the callback reports true and a notification is tracked.
        // NEW_TASK is required because the launch uses the application context, and adding the
        // flag again on later calls changes nothing.
        if (value) {
            if (notificationId > 0 && pendingIntent != null) {
                pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(pendingIntent);
            }
        }
    }
}
