/*
 * Starts outgoing one-to-one video calls and trial calls over RxHttp. Each entry point first
 * refuses with a toast when a match state, the BaseApplication flags or an active chat session are
 * present. It then posts an encrypted check request and flatMaps its response into one follow-up
 * request chosen by the check result. The follow-up's mapper folds both responses into one
 * VideoChatResult, which the subscriber serializes to JSON for AvVideoChatActivity. The chain is
 * bound to the activity's lifecycle through RxLife, and errors go to VideoChatErrorHandler or
 * VideoChatTryErrorHandler.
 */
package com.solvotix.onetonechat.task;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.callback.ResultCallback2;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.VideoChatLogHelper;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.solvotix.onetonechat.core.entity.HttpCreateVideoChatRoomResponse;
import com.solvotix.onetonechat.core.entity.HttpVideoChatReqResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * RxHttp 为 视频聊天 提供的公共类
 */
public class VideoChatRxHttpTask {
    /**
     * Convenience form without a result callback, so outcomes are handled only by the launch and
     * the error handler.
     */
    public static void videoChatHttpRequest(FragmentActivity activity, long uid, int notifyMode, int sceneType, int function) {
        videoChatHttpRequestNeedResult(activity, uid, notifyMode, sceneType, function, null);
    }

    @SuppressLint("CheckResult")
    public static void videoChatHttpRequestNeedResult(FragmentActivity activity, long uid, int notifyMode, int sceneType, int function, ResultCallback2 resultCallback) {
        // The guards run in a fixed order and only the first match shows its toast. None of them
        // calls resultCallback, so a caller waiting on it gets neither success nor failure.
        if (MaleMatchVideochatFragment.matchState == 1 || MaleMatchVideochatFragment.matchState == 2) {
            ToastUtils.showShort("你当前正在速配中，无法发起视频聊");
            return;
        }
        if (BaseApplication.isTestMode) {
            ToastUtils.showShort("你当前正在直播中，无法发起视频聊");
            return;
        }

        if (BaseApplication.isDebug) {
            ToastUtils.showShort("你当前正在坐等中，无法发起视频聊");
            return;
        }
        if (ChatSessionHolder.getInstance().getTempUser() != null) {
            ToastUtils.showShort("你当前正在视频聊中，无法发起视频聊");
            return;
        }

        // Parameter keys differ in case between endpoints: touserId and callType here and for
        // createVideoChatRoom, but touserid and calltype for startVideoTry and sendVChat. Copy
        // them per endpoint rather than across.
        RxHttp
                .postEncryptForm("/videoChat/checkIsVideoChat")
                .add("touserId", uid)
                .add("type", notifyMode)
                .add("callType", sceneType)
                .asResponse(HttpCheckIsVideoResponse.class)
                .flatMap(httpCheckIsVideoResponse -> {
                    // A fresh result is made for each check response, so the mappers never share
                    // state across calls.
                    VideoChatResult result = new VideoChatResult();
                    result.setHttpCheckIsVideoResponse(httpCheckIsVideoResponse);
                    // videoType 4 switches to the trial request and offsets the stored scene by
                    // 100; for example, sceneType 3 is stored as 103. The request itself still
                    // sends the raw sceneType.
                    if (httpCheckIsVideoResponse.getVideoType() == 4) {
                        result.setSceneType(100 + sceneType);

                        // The inner requests use subscribeOnCurrent, so they run on the thread
                        // that delivered the check response rather than being scheduled anew.
                        return RxHttp
                                .postEncryptForm("/videoTryChat/startVideoTry")
                                .add("touserid", uid)
                                .add("calltype", sceneType)
                                .subscribeOnCurrent()
                                .asResponse(HttpVideoChatReqResponse.class)
                                .map(new ImChatReqMapper(uid, result));
                    } else {
                        result.setSceneType(sceneType);

                        // videofuc 0 selects the room-creation endpoint with CreateRoomMapper; any
                        // other value selects sendVChat with SendChatReqMapper.
                        if (httpCheckIsVideoResponse.getVideofuc() == 0) {
                            FxLog.printLogD("newVideodchat", "老逻辑");
                            return RxHttp
                                    .postEncryptForm("/videoChat/createVideoChatRoom")
                                    .add("touserId", uid)
                                    .add("type", notifyMode)
                                    .add("callType", sceneType)
                                    .subscribeOnCurrent()
                                    .asResponse(HttpCreateVideoChatRoomResponse.class)
                                    .map(new CreateRoomMapper(uid, result));
                        } else {
                            FxLog.printLogD("newVideodchat", "新逻辑");
                            return RxHttp
                                    .postEncryptForm("/videoChatCom/sendVChat")
                                    .add("touserid", uid)
                                    .add("calltype", sceneType)
                                    .subscribeOnCurrent()
                                    .asResponse(HttpVideoChatReqResponse.class)
                                    .map(new SendChatReqMapper(uid, result));
                        }
                    }
                })
                .as(com.rxjava.rxlife.RxLife.as(activity))
                .subscribe(result -> {
                    // Posted before any branch, so listeners receive EventAvInfo(-5) even when the
                    // old-room branch below ends with only a toast.
                    EventBus.getDefault().post(new EventAvInfo(-5));
                    int beginType;
                    // The subscriber repeats the flatMap's decision from the stored check
                    // response. videoType 4 launches with begin type 4 and function fixed at 1,
                    // ignoring the function argument.
                    if (result.getHttpCheckIsVideoResponse().getVideoType() == 4) {
                        AvVideoChatActivity.launch(activity, 4, 1, GsonUtils.toJson(result));
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                    } else {
                        // beginType is 0 or 3 according to whether videofuc is zero or not.
                        if (result.getHttpCheckIsVideoResponse().getVideofuc() == 0) {
                            beginType = 0;
                        } else {
                            beginType = 3;
                        }
                        if (beginType == 0) {
                            // Logs only when a request response is present. The toast shows either
                            // way, no activity is launched and resultCallback.onSuccess is not
                            // called.
                            if (!(result.getHttpVideoChatReqResponse() == null)) {
                                VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(uid).setSessionID(result.getHttpVideoChatReqResponse().getSid()).setProcess("yx send audiochat req").setInfo("系统版本太低，请到设置界面更新系统"));
                            }
                            ToastUtils.showShort("系统版本太低，请到设置界面更新系统");
                        } else {
                            // For a non-zero videofuc, the launch uses begin type 3 with the
                            // caller's function, and the callback is told of success only after
                            // the launch.
                            AvVideoChatActivity.launch(activity, beginType, function, GsonUtils.toJson(result));
                            if (resultCallback != null) {
                                resultCallback.onSuccess();
                            }
                        }
                    }
                }, new VideoChatErrorHandler(resultCallback, sceneType, activity, uid));

    }

    /**
     * Same as the NeedResult variant, with no callback.
     */
    public static void videoChatTryHttpRequest(FragmentActivity activity, long uid, int notifyMode, int sceneType, int function) {
        videoChatTryHttpRequestNeedResult(activity, uid, notifyMode, sceneType, function, null);
    }


    @SuppressLint("CheckResult")
    public static void videoChatTryHttpRequestNeedResult(FragmentActivity activity, long uid, int notifyMode, int sceneType, int function, ResultCallback2 resultCallback2) {
        // Same guards as the direct call, with trial-chat wording in the toasts.
        if (MaleMatchVideochatFragment.matchState == 1 || MaleMatchVideochatFragment.matchState == 2) {
            ToastUtils.showShort("你当前正在速配中，无法发起试聊");
            return;
        }
        if (BaseApplication.isTestMode) {
            ToastUtils.showShort("你当前正在直播中，无法发起试聊");
            return;
        }
        if (BaseApplication.isDebug) {
            ToastUtils.showShort("你当前正在坐等中，无法发起试聊");
            return;
        }
        if (ChatSessionHolder.getInstance().getTempUser() != null) {
            ToastUtils.showShort("你当前正在视频聊中，无法发起试聊");
            return;
        }
        // The trial flow has no branch: whatever the check returns, startVideoTry follows.
        // sceneType is stored unchanged, with no +100 offset as in the direct path.
        RxHttp
                .postEncryptForm("/videoTryChat/checkIsVChat")
                .add("touserId", uid)
                .add("type", notifyMode)
                .add("callType", sceneType)
                .asResponse(HttpCheckIsVideoResponse.class)
                .flatMap(httpCheckIsVideoResponse -> {
                    VideoChatResult result = new VideoChatResult();
                    result.setSceneType(sceneType);
                    result.setHttpCheckIsVideoResponse(httpCheckIsVideoResponse);

                    return RxHttp
                            .postEncryptForm("/videoTryChat/startVideoTry")
                            .add("touserid", uid)
                            .add("calltype", sceneType)
                            .subscribeOnCurrent()
                            .asResponse(HttpVideoChatReqResponse.class)
                            .map(new TryChatReqMapper(uid, result));
                })
                .as(com.rxjava.rxlife.RxLife.as(activity))
                .subscribe(result -> {
                    int beginType;
                    // Trial calls always launch with begin type 4 and function 1; the function
                    // parameter only reaches the error handler.
                    beginType = 4;
                    AvVideoChatActivity.launch(activity, beginType, 1, GsonUtils.toJson(result));
                    if (resultCallback2 != null) {
                        resultCallback2.onSuccess();
                    }
                }, new VideoChatTryErrorHandler(resultCallback2, activity, uid, notifyMode, sceneType, function));
    }

}
