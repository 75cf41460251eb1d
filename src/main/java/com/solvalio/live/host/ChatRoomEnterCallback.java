/*
 * Handles the result of the host's request to enter the chat room. Success sets the activity's
 * chatRoomJoined flag and logs the room id; failure or an exception logs the cause and shows a
 * short toast.
 */
package com.solvalio.live.host;

import com.blankj.utilcode.util.NetworkUtils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

class ChatRoomEnterCallback implements RequestCallback<EnterChatRoomResultData> {
    final LiveHostActivity activity;
    /**
     * Used only to tag the success log with the room the host entered.
     */
    final long roomId;

    ChatRoomEnterCallback(LiveHostActivity activity, long roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData result) {
        // The flag is kept on the activity, so it stays set after this callback object is gone.
        this.activity.chatRoomJoined = true;
        FxLog.printLogD("livehost", "isEnterChatRoomSuccess");
        FxLog.logE("livehost", "yxchatroom enter chatroom onSuccess", "5、主播进入云信聊天室成功，开播成功 roomId:" + this.roomId);
    }

    @Override
    public void onFailed(int code) {
        FxLog.logE("livehost", "yxchatroom enter chatroom onFailed", "主播进入云信聊天室失败 code:" + code);
        // The toast gains a no-network prefix only when NetworkUtils reports no connection;
        // otherwise it shows just the error text and code.
        ToastUtils2.showShortToast((NetworkUtils.isConnected() ? "" : "无网络,") + "进入聊天室失败 errCode：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        FxLog.logE("livehost", "yxchatroom enter chatroom exception", "主播进入云信聊天室出现异常-exception：" + exception.getMessage());
        ToastUtils2.showShortToast((NetworkUtils.isConnected() ? "" : "无网络,") + "进入聊天室失败");
    }
}
