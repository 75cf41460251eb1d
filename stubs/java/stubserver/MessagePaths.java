// Stand-in for the app backend's message-part paths (ad banners, pushed system notices); see the class comment.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the backend's message-part paths: the ad banners of /config/getAdInfoList (type 1 is
 * the conversation list's banner) and the system notices the backend pushes to a user over NIM
 * (message type 2, code 201, the notice's HTML as "body"). Private messages, follows and the
 * blacklist are the core paths.
 */
public class MessagePaths implements PathFile {
    public static final int NIM_SYSTEM = 2, CODE_NOTICE = 201;
    /** Ads as /config/getAdInfoList answers them: {type, isdisplay, duration, picinfo: [{imgurl, title, hrefurl}]}. */
    public final List<Map<String, Object>> ads = new CopyOnWriteArrayList<>();

    private StubServer s;

    @Override
    public void register(StubServer server) {
        this.s = server;
        server.api("/config/getAdInfoList", c -> new ArrayList<>(ads));
    }

    /** Adds an ad of the type that shows one picture per link (duration in seconds) and returns it. */
    public Map<String, Object> addAd(int type, int durationSeconds, String... links) {
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String link : links) {
            pics.add(Db.map("imgurl", s.url() + "/static/ad" + pics.size() + ".png", "title", "", "hrefurl", link));
        }
        Map<String, Object> ad = Db.map("type", type, "isdisplay", 1, "duration", durationSeconds, "picinfo", pics);
        ads.add(ad);
        return ad;
    }

    /** Pushes a system notice with the given HTML body to the user, as the backend does. */
    public void sendNotice(long userId, String html) {
        s.nim().sendCustom(userId, NIM_SYSTEM, CODE_NOTICE, Db.map("body", html, "msgTime", System.currentTimeMillis()));
    }
}
