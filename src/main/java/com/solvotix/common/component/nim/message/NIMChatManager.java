package com.solvotix.common.component.nim.message;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

import rxhttp.wrapper.param.RxHttp;

public class NIMChatManager {
    /**
     * Posts the picture message to the server as an encrypted form, fire and forget; a failure is
     * shown (ErrorInfo.show) instead of crashing the app.
     */
    public static void sendPicMsg(long toUid, String url, int width, int height) {
        RxHttp.postEncryptForm("/privateChat/sendPictureMsg")
                .add("touserid",toUid)
                .add("picurl",url)
                .add("picWidth",width)
                .add("picHeight",height)
                .asResponse(String.class).subscribe(s -> { }, (OnError) ErrorInfo::show);
    }

    /**
     * Sends a text message through the server rather than the IM SDK, fire and forget; a failure is
     * shown.
     */
    public static void sendTextMsg(long toUid, String content) {
        RxHttp.postEncryptForm("/privateChat/sendTextMsg")
                .add("touserid",toUid)
                .add("content",content)
                .asResponse(String.class).subscribe(s -> { }, (OnError) ErrorInfo::show);
    }
}
