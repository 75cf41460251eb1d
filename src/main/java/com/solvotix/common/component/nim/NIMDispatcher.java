/*
 * Decodes NIM custom messages and fans them out as app events. dispatchMsg(IMMessage) drops any
 * message whose uuid was already seen. It reads the attachment JSON, decrypts its "myvalue" field
 * with DesUtil, and maps the result to NIMBody. Before routing, it adds the message time to the
 * param JSON. The type then picks a handler. Normal, system and live types go to every registered
 * IYXMsgHolder. Notify and AV codes become typed EventBus posts, or are passed on to the holders.
 * Several AV codes are also deduplicated by session id through NIMFilterUtil. Seen uuids persist
 * in Preferences under "NIM_UUIDS".
 */
package com.solvotix.common.component.nim;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.entity.EventAskChatTimeInfo;
import com.solvotix.common.component.entity.EventAskedChatTimeInfo;
import com.solvotix.common.component.entity.EventAvExtendInfo;
import com.solvotix.common.component.entity.EventAvFirstFreeInfo;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.EventGiftInfo;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.EventNotification;
import com.solvotix.common.component.entity.EventReservation;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.utils.GsonUtil;

public class NIMDispatcher {

    /**
     * Static and shared by every message. Holders stay registered until
     * unRegisterIPrivateChatMsgHolder removes them.
     */
    private static List<IYXMsgHolder> IYXMsgHolders = new ArrayList<>();

    public static void registerIPrivateChatMsgHolder(IYXMsgHolder openChatMsgHolder) {
        // contains uses equals, so registering the same holder again leaves the list unchanged.
        if (!IYXMsgHolders.contains(openChatMsgHolder)) {
            IYXMsgHolders.add(openChatMsgHolder);
        }
    }


    public static void unRegisterIPrivateChatMsgHolder(IYXMsgHolder openChatMsgHolder) {
        IYXMsgHolders.remove(openChatMsgHolder);
    }

    /**
     * These values match NIMBody.getType(). Any other type, including the default -1, falls
     * through the dispatch switch and is dropped.
     */
    private static final int NORMAL_MSG = 1;//普通消息
    private static final int SYSTEM_MSG = 2;//系统消息
    private static final int AV_MSG = 3;//视频语音
    private static final int HEART_MSG = 4;//心跳
    private static final int NOTIFY_MSG = 5;//提醒
    private static final int NOTIFY_LIVE = 6;//直播


    private static void dispatchNotifyMsg(int code, String data) {//系统提醒
        switch (code){
            case 500://主播签名
            case 501://主播标签
            case 503://男用户余额更新
            case 505://其他男用户正在进入
            case 506://女用户邀约消息，女用户在直播间向男用户手动发起私聊
                // These codes carry the raw param JSON inside an EventNotification, with no
                // parsing.
                EventBus.getDefault().post(new EventNotification(code, data));
                break;
            case 510://关注消息
                EventFacousInfo facousInfo = GsonUtils.fromJson(data, EventFacousInfo.class);
                EventBus.getDefault().post(facousInfo);
                break;
            case 502://价格消息
                EventGiftPriceInfo priceInfo = GsonUtils.fromJson(data, EventGiftPriceInfo.class);
                EventBus.getDefault().post(priceInfo);

                break;
            case 504://系统
            case 507://公会渠道号变更
            case 511://广播系统消息类型
            case 512://系统消息跳转首页
            case 513://系统的消息提醒男用户去充值
            case 514://系统的提醒男用户去充值的消息
                // These codes skip EventBus and go straight to the IYXMsgHolder list with the same
                // code and data.
                dispatchMsg(code,data);

                break;
            case 508://自动邀约女用户下播
            case 509://预约餐女主播开播
                EventReservation reservation = new EventReservation(code, data);
                EventBus.getDefault().post(reservation);
                break;
            case 515://一般的送礼消息 聊天里面接收的
                EventGiftInfo giftInfo = GsonUtils.fromJson(data, EventGiftInfo.class);
                EventBus.getDefault().post(giftInfo);
                break;
            case 516://男用户采用送礼去私聊女用户
                EventGiftInfo giftInfo1 = GsonUtils.fromJson(data, EventGiftInfo.class);
                // All four gift codes parse into EventGiftInfo, and setType marks which one
                // arrived: 516 is 1, 518 is 2, 519 is 3. 515 keeps whatever type the JSON gave it.
                giftInfo1.setType(1);
                EventBus.getDefault().post(giftInfo1);
                break;
            case 518://女用户赠送的礼物。
                EventGiftInfo giftInfo2 = GsonUtils.fromJson(data, EventGiftInfo.class);
                giftInfo2.setType(2);
                EventBus.getDefault().post(giftInfo2);

                break;
            case 519://男用户赠送的礼物。
                EventGiftInfo giftInfo3 = GsonUtils.fromJson(data, EventGiftInfo.class);
                giftInfo3.setType(3);
                EventBus.getDefault().post(giftInfo3);

                break;
        }
    }

    private static void dispatchHeartMsg(int code, String data) {

    }

    private static void dispatchAVMsg(int code, String data) {
        switch (code){
            case 300://请求视频聊天成功
                EventAvInfo eventAvInfo = new EventAvInfo(code, data);
                // The check is keyed by code and sid. If the same session id arrives again within
                // NIMFilterUtil's 30-minute window, nothing is posted.
                if (NIMFilterUtil.isRepeat(code, eventAvInfo.getSid())) {
                    return;
                }
                EventBus.getDefault().post(eventAvInfo);

                break;
            case 301://拒绝视频聊天
                EventAvInfo eventAvInfo301 = new EventAvInfo(code, data);
                // 301 has no repeat check and goes only to Variable.videochatEventAvInfo, not to
                // EventBus.
                Variable.videochatEventAvInfo.postValue(eventAvInfo301);
                break;
            case 302://主持人邀请进入视频
                EventAvInfo eventAvInfo302 = new EventAvInfo(code, data);
                if (NIMFilterUtil.isRepeat(code, eventAvInfo302.getSid())) {
                    return;
                }

                EventBus.getDefault().post(eventAvInfo302);
                break;
            case 303://视频聊天房间断开
                EventAvInfo eventAvInfo303= new EventAvInfo(code, data);
                if (NIMFilterUtil.isRepeat(code, eventAvInfo303.getSid())) {
                    return;
                }
                EventBus.getDefault().post(eventAvInfo303);

                // 303 goes to both EventBus and Variable.videochatEventAvInfo, but only once per
                // sid.
                Variable.videochatEventAvInfo.postValue(eventAvInfo303);
                break;
            case 304://加入视频群邀请
                EventAvInfo eventAvInfo304 = new EventAvInfo(code, data);
                if (NIMFilterUtil.isRepeat(code, eventAvInfo304.getSid())) {
                    return;
                }
                EventBus.getDefault().post(eventAvInfo304);


                break;
            case 305://视频聊天线程超时
                EventAvInfo eventAvInfo305 = new EventAvInfo(code, data);
                if (NIMFilterUtil.isRepeat(code, eventAvInfo305.getSid())) {
                    return;
                }
                EventBus.getDefault().post(eventAvInfo305);
                break;
            case 306://视频扩展消息
                EventAvExtendInfo eventAvExtendInfo = new EventAvExtendInfo(code, data);
                EventBus.getDefault().post(eventAvExtendInfo);
                break;
            case 307://女用户正忙
            case 308://系统邀请和主播通信消息
            case 309://预约视频
            case 310://女用户免费视频
            case 311://女用户上次取消私聊
            case 312://男播放进入间
            case 313://安全控制
            case 317://视频余额试用时间
            case 318://视频开播提醒
            case 319://视频聊天跟聊天互斥
            case 320://视频聊天邀请开始
            case 321://主播余额低
            case 322://阅后即焚(消息后关闭)
            case 323://得到客户不想开启小雷达
                // These codes wrap the data in an EventAvInfo without a repeat check, so each
                // arrival is posted.
                EventBus.getDefault().post(new EventAvInfo(code, data));
                break;
            case 315://协商同意询问私聊时间
                EventBus.getDefault().post(new EventAskChatTimeInfo(code, data));
                break;
            case 316://用户同意询问私聊时间
                EventBus.getDefault().post(new EventAskedChatTimeInfo(code, data));
                break;
            case 324://第一次点击发起free
                EventBus.getDefault().post(new EventAvFirstFreeInfo(code, data));
                break;
        }
    }

    static void dispatchMsg(IMMessage message) {

        String data = message.getAttachStr();
        // The uuid is recorded before decryption. A message that then fails to parse is still
        // treated as seen, and a redelivery of it is dropped.
        if (isRepeat(message.getUuid())) {
            FxLog.logE("NIM", "NIM 消息重复了", message.getUuid());
            return;
        }

        FxLog.printLogE("LJX","dispatchMsg data ="+data+"--imMessage.getTime():"+message.getTime());
        try {
            // optString returns an empty string when "myvalue" is missing. The decrypted text is
            // then handed to GsonUtil.getObject.
            JSONObject jsonObject = new JSONObject(data);
            String myvalue = jsonObject.optString("myvalue");
            String realData = DesUtil.decrypt(myvalue);

            FxLog.printLogE("LJX","dispatchMsg="+realData+"-UUID:"+message.getUuid());
            NIMBody nimBody = GsonUtil.getObject(realData, NIMBody.class);
            if (nimBody == null) {
                return;
            }

            // A missing param makes JSONObject construction throw. The catch below logs it, so
            // nothing is dispatched.
            JSONObject paramJson = new JSONObject(nimBody.getParam());
            // Every downstream handler receives the message timestamp as "msgTime" in the param
            // JSON. For example, {"a":1} becomes {"a":1,"msgTime":<message time>}.
            paramJson.put("msgTime",message.getTime());
            dispatchMsg(nimBody.getType(), nimBody.getCode(), paramJson.toString());
        } catch (Exception e) {
            FxLog.logE("encrypt", "NIM 解密失败", e.toString());
            e.printStackTrace();
        }
    }


    private static void dispatchLiveMsg(int code, String data) {
        // The live, normal and system types do nothing of their own. They all forward to the
        // holder list.
        dispatchMsg(code, data);
    }

    private static void dispatchNormalMsg(int code, String data) {
        dispatchMsg(code, data);
    }

    private static void dispatchSystemMsg(int code, String data) {
        dispatchMsg(code, data);
    }

    private static void dispatchMsg(int type, int code, String data) {
        FxLog.printLogE("LJX","dispatchMsg  param="+data);
        // HEART_MSG reaches dispatchHeartMsg, which has an empty body, so heartbeats are consumed
        // silently.
        switch (type) {
            case NORMAL_MSG:
                dispatchNormalMsg(code, data);
                break;
            case SYSTEM_MSG:
                dispatchSystemMsg(code, data);
                break;
            case AV_MSG:
                dispatchAVMsg(code, data);
                break;
            case HEART_MSG:
                dispatchHeartMsg(code, data);
                break;
            case NOTIFY_MSG:
                dispatchNotifyMsg(code, data);
                break;
            case NOTIFY_LIVE:
                dispatchLiveMsg(code, data);
                break;
        }
    }

    /**
     * Loaded lazily on the first call from the "NIM_UUIDS" preference. It falls back to an empty
     * list if that preference is absent or fails to parse.
     */
    private static List<String> uuidList;

    private static boolean isRepeat(String uuid) {
        if (uuidList == null) {
            uuidList = GsonUtil.getObject(Preferences.getValue("NIM_UUIDS", ""), ParameterizedTypeImpl.get(List.class, String.class));
            if (uuidList == null) {
                uuidList = new ArrayList<>();
            }
        }

        // Entries are trimmed from the oldest end before the lookup. The lookup therefore sees at
        // most 100 uuids, and after the add at most 101 are saved. For example, a stored list of
        // 101 is cut to 100 on the next call.
        while (uuidList.size() > 100) {
            uuidList.remove(0);
        }

        // The search is linear over at most 100 strings. A match returns before the add, so
        // repeats leave the list unchanged.
        for (String s : uuidList) {
            if (s.equals(uuid)) {
                return true;
            }
        }
        uuidList.add(uuid);
        // The whole list is rewritten to Preferences for every new uuid, so the history survives
        // restarts.
        Preferences.setValue("NIM_UUIDS", GsonUtils.toJson(uuidList));
        return false;
    }

    private static void dispatchMsg(int code, String data) {
        // Holders are called by index in registration order. Each one gets the same code and data.
        for (int i= 0 ;i <IYXMsgHolders.size(); i++){
            IYXMsgHolders.get(i).onMsgArrived(code,data);
        }
    }

}
