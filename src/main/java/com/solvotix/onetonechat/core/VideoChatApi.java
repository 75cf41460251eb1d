/*
 * Builds one POST request per call step, each sending the session id (sid) and, where needed, a
 * code, and returns the reply as an Observable<String>. Nothing is sent until a caller subscribes,
 * and each new subscription sends again.
 */
package com.solvotix.onetonechat.core;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * The 1v1 call's signalling requests: sdk ready on each side, the callee's answer, and the end of
 * the call.
 */
public class VideoChatApi {

    /** Caller: its video SDK is ready. */
    public static Observable<String> callReadyOver(long sid) {
        // retry(2) resubscribes up to twice on error, so a failing request is tried at most three
        // times before the error reaches the subscriber.
        return RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", sid).asResponse(String.class).retry(2);
    }

    /** Callee: its video SDK is ready. */
    public static Observable<String> getReadyOver(long sid) {
        return RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReadyOver").add("sid", sid).asResponse(String.class).retry(2);
    }

    /** Callee's answer: 1 accept, 2 refuse, 3 no answer. */
    public static Observable<String> getReceivedOver(long sid, int receiveCode) {
        // There is no retry here, so the answer is sent once and any error goes straight to the
        // subscriber.
        return RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReceivedOver").add("sid", sid).add("receiveCode", receiveCode).asResponse(String.class);
    }

    /** Ends the call with the side's end code. */
    public static Observable<String> destroyVideoChat(long sid, int endCode) {
        return RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", sid).add("endCode", endCode).asResponse(String.class).retry(2);
    }
}
