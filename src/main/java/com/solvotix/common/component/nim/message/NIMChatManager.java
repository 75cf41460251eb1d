package com.solvotix.common.component.nim.message;

import rxhttp.wrapper.param.RxHttp;

public class NIMChatManager {
    /**
     * Posts the picture message to the server as an encrypted form; the empty subscribe fires the
     * request without handling its result or errors.
     */
    public static void sendPicMsg(long toUid, String url, int width, int height) {
        RxHttp.postEncryptForm("/privateChat/sendPictureMsg")
                .add("touserid",toUid)
                .add("picurl",url)
                .add("picWidth",width)
                .add("picHeight",height)
                .asResponse(String.class).subscribe();
    }

    /**
     * Sends a text message through the server rather than the IM SDK, fire and forget with no
     * error handling.
     */
    public static void sendTextMsg(long toUid, String content) {
        RxHttp.postEncryptForm("/privateChat/sendTextMsg")
                .add("touserid",toUid)
                .add("content",content)
                .asResponse(String.class).subscribe();
    }
}
