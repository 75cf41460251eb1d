// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, whose engine is native code and talks to Agora's servers): only the members the project calls.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public String userConfigExtraInfo;
    private final List<TranscodingUser> users = new ArrayList<>();

    public int addUser(TranscodingUser user) {
        users.add(user);
        return 0;
    }
}
