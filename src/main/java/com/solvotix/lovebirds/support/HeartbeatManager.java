/*
 * Runs one repeating online request, held in a static Disposable. Start and stop are synchronized
 * on the class, and start always stops any earlier stream first, so at most one runs.
 */
package com.solvotix.lovebirds.support;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import rxhttp.wrapper.param.RxHttp;

/**
 * Tells the server every 30 seconds that the logged-in user is online.
 */
public final class HeartbeatManager {
    private static Disposable heartbeat;

    private HeartbeatManager() {
    }

    public static synchronized void startHeartbeat() {
        stopHeartbeat();
        // An initial delay of 0 sends the first request at once, then one every 30 seconds.
        heartbeat = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap(tick -> RxHttp.postEncryptForm("/heartbeat/online").asString().onErrorReturnItem(""))
                .subscribe(result -> { }, error -> { });
    }

    public static synchronized void stopHeartbeat() {
        if (heartbeat != null) heartbeat.dispose();
        heartbeat = null;
    }
}
