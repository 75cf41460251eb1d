/*
 * Keeps one repeating heartbeat per session kind and sends each beat as an encrypted custom
 * NetEase IM message. Each start method first disposes the timers it conflicts with, then starts
 * an Rx interval that fires at once and then every configured number of seconds. When a send
 * fails, NIMRequestCallbackWrapper either posts an event or asks the server whether the session or
 * room is still alive. All state is static, so there is one set of timers per process.
 */
package com.solvotix.common.component.nim;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class NIMHeartManager {
    private static Disposable mDisSit;//坐等会话的心跳
    private static Disposable mDisLiveHost;//直播间主播心跳
    private static Disposable mDisLiveAudience;//直播间观众心跳
    private static Disposable mDisMatching;//速配匹配中心跳
    private static Disposable mDisMatchAv;//速配音视频心跳
    /**
     * Request in flight from checkHeart; while it is not disposed, further checks are skipped.
     */
    private static Disposable disposable;
    private static Disposable liveDisposable;
    private static int HEART_PERIOD;
    private static int HEART_LIVE_HOST_PERIOD;
    private static int HEART_LIVE_AUDIENCE_PERIOD;
    /**
     * Read again on every host beat, so syncHostLiveState takes effect on the next tick without
     * restarting the timer; AUDIENCE_LIVE_STATE works the same way for audience beats.
     */
    private static int HOST_LIVE_STATE;//主播直播间的状态
    private static int AUDIENCE_LIVE_STATE;//连麦直播间观众的状态

    static {//下发的参数现在精确到秒
        String m1032 = JavaGlobalConfig.getInstance().getConfig("m1032");//来电弹框，速配坐等心跳
        String heartLiveHost = JavaGlobalConfig.getInstance().getConfig("m1070");//直播间主播心跳
        String heartLiveAudience = JavaGlobalConfig.getInstance().getConfig("m1071");//直播间观众心跳
        // One catch covers all three parses, so one bad value resets all three. For example, m1032
        // "10" with m1070 "abc" leaves HEART_PERIOD at 5, not 10. Integer.valueOf also throws on a
        // null config.
        try {
            HEART_PERIOD = Integer.valueOf(m1032);
            HEART_LIVE_HOST_PERIOD = Integer.valueOf(heartLiveHost);
            HEART_LIVE_AUDIENCE_PERIOD = Integer.valueOf(heartLiveAudience);
        } catch (Exception e) {
            HEART_PERIOD = 5;//默认五秒
            HEART_LIVE_HOST_PERIOD = 5;//默认5秒
            HEART_LIVE_AUDIENCE_PERIOD = 5;//默认5秒
        }
    }

    /**
     * Asks the server whether session sid is still open. The guard allows one request at a time,
     * and RxJava marks the subscription disposed once it finishes or fails, so a later failure can
     * check again. Only a reply with close equal to 1 is posted as an EventAvInfo. Invalid JSON or
     * a network error is only logged.
     */
    private static void checkHeart(long sid) {
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = RxHttp.postEncryptForm("/videoChatCom/getVChatHeartInfo")
                .add("sid", sid)
                .asResponse(String.class)
                .map(JSONObject::new)
                .filter(json -> json.optInt("close") == 1)
                .map(EventAvInfo::new)
                .subscribe(eventAvInfo -> EventBus.getDefault().post(eventAvInfo),
                        e -> FxLog.logE("YX Heart", "checkHeart", e.toString()));
    }

    /**
     * Same one-at-a-time check for a live room. A successful reply is ignored, and errors go to
     * LiveHeartErrorHandler with the room id.
     */
    private static void checkLiveHeart(long roomId) {
        if (liveDisposable != null && !liveDisposable.isDisposed()) {
            return;
        }
        liveDisposable = RxHttp.postEncryptForm("/videoLive/getVLiveHeartInfo")
                .add("roomid", roomId)
                .asResponse(String.class)
                .subscribe(responseBody -> {
                }, new LiveHeartErrorHandler(roomId));
    }

    /**
     * Serializes the body with Gson, DES-encrypts it, wraps it as {"myvalue": cipher} and attaches
     * that to a P2P custom message addressed to "0". Returns null when encryption or the JSON put
     * throws, and callers then drop that beat.
     */
    private static IMMessage createAudienceHostHeartMessage(int imCode, long roomId, long uid,
                                                            long from, int livesign) {
        IMMessage message = null;
        NIMLiveAudienceHeart nimLiveAudienceHeart = new NIMLiveAudienceHeart();
        //type4是自定义消息
        nimLiveAudienceHeart.setType(4);
        nimLiveAudienceHeart.setValue(imCode, roomId, uid, from, livesign);
        String json = GsonUtils.toJson(nimLiveAudienceHeart);
        String encrypt = null;
        JSONObject jsonObject = new JSONObject();
        try {
            encrypt = DesUtil.encrypt(json);
            jsonObject.put("myvalue", encrypt);
            message = MessageBuilder.createCustomMessage("0", SessionTypeEnum.P2P,
                    (MsgAttachment)attachment1 -> jsonObject.toString());
        } catch (Exception e) {
            FxLog.logE("encrypt", "NIM 加密失败", e.toString());
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Same wrapping as the live builders, for a NIMHeart body carrying imCode, sid and livesign.
     */
    private static IMMessage createHeartMessage(int imCode, long sid, int livesign) {
        IMMessage message = null;
        NIMHeart nimHeart = new NIMHeart();
        nimHeart.setType(4);
        nimHeart.setValue(imCode, sid, livesign);
        String json = GsonUtils.toJson(nimHeart);
        String encrypt = null;
        JSONObject jsonObject = new JSONObject();
        try {
            encrypt = DesUtil.encrypt(json);
            jsonObject.put("myvalue", encrypt);
            message = MessageBuilder.createCustomMessage("0", SessionTypeEnum.P2P,
                    (MsgAttachment)attachment -> jsonObject.toString());
        } catch (Exception e) {
            FxLog.logE("encrypt", "NIM 加密失败", e.toString());
            e.printStackTrace();
        }
        return message;
    }

    /**
     * The host body has no from field, so the -1 that sendLiveHeart receives for hosts never
     * reaches the message.
     */
    private static IMMessage createLiveHostHeartMessage(int imCode, long roomId, long uid, int livesign) {
        IMMessage message = null;
        NIMLiveHostHeart nimLiveHostHeart = new NIMLiveHostHeart();
        //type4是自定义消息
        nimLiveHostHeart.setType(4);
        nimLiveHostHeart.setValue(imCode, roomId, uid, livesign);
        String json = GsonUtils.toJson(nimLiveHostHeart);
        String encrypt = null;
        JSONObject jsonObject = new JSONObject();
        try {
            encrypt = DesUtil.encrypt(json);
            jsonObject.put("myvalue", encrypt);
            message = MessageBuilder.createCustomMessage("0", SessionTypeEnum.P2P,
                    (MsgAttachment)attachment1 -> jsonObject.toString());
        } catch (Exception e) {
            FxLog.logE("encrypt", "NIM 加密失败", e.toString());
            e.printStackTrace();
        }
        return message;
    }


    /**
     * Skips null and already-disposed timers. The field keeps the old reference, and the start
     * methods simply overwrite it.
     */
    private static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void disposeSitHeart() {
        dispose(mDisSit);
    }

    public static void disposeLiveAudienceHeart() {
        FxLog.printLogD("NIMHeartManager", "disposeLiveAudienceHeart");
        dispose(mDisLiveAudience);
    }

    public static void disposeLiveHostHeart() {
        FxLog.printLogD("NIMHeartManager", "disposeLiveHostHeart");
        dispose(mDisLiveHost);
    }

    public static void disposeMatchingHeart() {
        dispose(mDisMatching);
    }

    public static void disposeMatchAvHeart() {
        dispose(mDisMatchAv);
    }

    /**
     * 发送网易云单聊心跳消息
     */
    private static void sendHeart(int imCode, long sid, int livesign) {
        // A failed build drops only this beat; the interval keeps running.
        IMMessage chatting = createHeartMessage(imCode, sid, livesign);
        if (chatting == null) {
            return;
        }
        // The false argument means this is not a resend. The callback keeps imCode and sid so that
        // a failure can be routed.
        NIMClient.getService(MsgService.class).sendMessage(chatting, false).setCallback(new NIMRequestCallbackWrapper(imCode, sid));
    }

    /**
     * Code 403 builds the host message with HOST_LIVE_STATE. Any other code builds the audience
     * message with AUDIENCE_LIVE_STATE and from. roomId goes into the callback's sid slot.
     */
    private static void sendLiveHeart(int imCode, long roomId, long uid, long from) {
        FxLog.printLogD("NIMHeartManager", "startLiveAudienceHeart code:" + imCode + "----roomId:" + roomId + "-----uid:" + uid + "---------from:" + from);
        IMMessage chatting = null;
        if (imCode == 403) {//主播心跳
            chatting = createLiveHostHeartMessage(imCode, roomId, uid, HOST_LIVE_STATE);
        } else {//连麦心跳
            chatting = createAudienceHostHeartMessage(imCode, roomId, uid, from, AUDIENCE_LIVE_STATE);
        }
        if (chatting == null) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(chatting, false).setCallback(new NIMRequestCallbackWrapper(imCode, roomId));
    }

    /**
     * Stops the host beat and any earlier sit beat, then sends code 402 at once and every
     * HEART_PERIOD seconds, with sid and livesign fixed for this timer.
     */
    public static void startSitHeart(long sid, int livesign) {
        dispose(mDisLiveHost);
        dispose(mDisSit);
        mDisSit = Observable.interval(0, HEART_PERIOD, TimeUnit.SECONDS)
                .subscribe(aLong -> sendHeart(402, sid, livesign));
    }

    /**
     * Stops the sit beat and any earlier host beat; the audience timer is left running.
     */
    public static void startLiveHostHeart(long roomId, long uid) {
        FxLog.printLogD("NIMHeartManager", "startLiveHostHeart roomId:" + roomId + "-----uid:" + uid);
        dispose(mDisSit);
        dispose(mDisLiveHost);
        mDisLiveHost = Observable.interval(0, HEART_LIVE_HOST_PERIOD, TimeUnit.SECONDS)
                .subscribe(aLong -> sendLiveHeart(403, roomId, uid, -1));
    }

    /**
     * Stops the host beat and any earlier audience beat before sending 404 beats.
     */
    public static void startLiveAudienceHeart(long roomId, long uid, long from) {
        FxLog.printLogD("NIMHeartManager", "startLiveAudienceHeart roomId:" + roomId + "-----uid:" + uid + "---------from:" + from);
        dispose(mDisLiveHost);
        dispose(mDisLiveAudience);
        mDisLiveAudience = Observable.interval(0, HEART_LIVE_AUDIENCE_PERIOD, TimeUnit.SECONDS)
                .subscribe(aLong -> sendLiveHeart(404, roomId, uid, from));
    }


    /**
     * Clears the sit, host, audience and previous matching timers, then sends 400 beats.
     * mDisMatchAv is not touched, so a match-AV beat keeps running.
     */
    public static void startMatchingHeart(int imCode, int livesign) {
        dispose(mDisSit);
        dispose(mDisLiveHost);
        dispose(mDisLiveAudience);
        dispose(mDisMatching);
        mDisMatching = Observable.interval(0, HEART_PERIOD, TimeUnit.SECONDS)
                .subscribe(aLong -> sendHeart(400, imCode, livesign));
    }

    /**
     * Like startMatchingHeart but with code 401. It leaves mDisMatching running, which only
     * disposeMatchingHeart stops.
     */
    public static void startMatchAVHeart(long sid, int livesign) {
        dispose(mDisSit);
        dispose(mDisLiveHost);
        dispose(mDisLiveAudience);
        dispose(mDisMatchAv);
        mDisMatchAv = Observable.interval(0, HEART_PERIOD, TimeUnit.SECONDS)
                .subscribe(aLong -> sendHeart(401, sid, livesign));
    }

    public static void syncHostLiveState(int liveState) {
        HOST_LIVE_STATE = liveState;
    }

    public static void syncAudienceLiveState(int liveState) {
        AUDIENCE_LIVE_STATE = liveState;
    }

    /**
     * Result callback for one sent beat. It remembers the heartbeat kind and the session or room
     * id so that a failure can be routed.
     */
    private static class NIMRequestCallbackWrapper extends RequestCallbackWrapper<Void> {
        private int imCode;
        private long sid;

        NIMRequestCallbackWrapper(int imCode, long sid) {
            this.imCode = imCode;
            this.sid = sid;
        }

        @Override
        public void onResult(int code, Void aVoid, Throwable throwable) {
            FxLog.printLogD("NIMHeartManager", "onResult code:" + code + "-----imCode:" + imCode + "--------sid:" + sid);
            // code is the SDK send result, separate from imCode even though both use 403. Here 200
            // and 403 both count as delivered: no toast and no follow-up.
            if (code == 200 || code == 403) {
                return; // 发送成功
            }
            // The toast depends only on code; every failure still goes on to the imCode routing
            // below.
            if (code == 415 || code == 408) {
                ToastUtils.showShort("当前网络不稳定，请检查网络是否正常");
            } else if (code == 1000) {                      // 全局code，未知异常
                ToastUtils.showShort("系统异常，请尝试重启应用恢复");
            }
            // Sit beats do not query the server; they post EventAvInfo(-2) at once.
            if (imCode == 402) {
                EventBus.getDefault().post(new EventAvInfo(-2));
                FxLog.logE("YX Heart", "坐等心跳发送失败", "code=" + code + " exception=" + throwable);
                return;
            }
            // Live beats check the room; sid here holds the room id.
            if (imCode == 403 || imCode == 404) {
                FxLog.logE("YX Heart", "直播间心跳发送失败", "code=" + code +"----imCode:"+ imCode + "----exception=" + throwable);
                checkLiveHeart(sid);
                return;
            }
            // What remains are 400 and 401 from the matching timers, which query the session.
            checkHeart(sid);
            FxLog.logE("YX Heart", "速配心跳发送失败", "code=" + code + " exception=" + throwable);
        }
    }
}
