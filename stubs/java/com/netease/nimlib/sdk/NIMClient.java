package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Stands in for the NetEase NIM SDK: com.netease.nimlib.sdk.NIMClient. The services it hands out
 * talk to the stand-in server's NIM relay (stubserver.NimHub); see NimRelay.
 */
public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimRelay.get().init(context, info, options);
    }

    /**
     * Services that NimRelay does not implement throw here, while the SDK hands out every one of
     * its service interfaces.
     */
    public static <T> T getService(Class<T> service) {
        NimRelay relay = NimRelay.get();
        if (service == com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver.class) return service.cast(relay.roomObserver);
        if (!service.isInstance(relay)) throw new IllegalArgumentException("no stand-in for " + service.getName());
        return service.cast(relay);
    }

    public static StatusCode getStatus() {
        return NimRelay.get().status();
    }
}
