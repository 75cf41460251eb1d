// Stand-in for the app backend's one-to-one call paths (calls, trial calls, sit-and-wait, quick match, ratings, screenshots).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the backend's call paths. A call is a room keyed by its session id (sid): the
 * caller's request rings the callee over NIM (message type 3, code 300; each signal carries the call's
 * videoType, 4 for a trial call), her answer tells the caller (301, he joins the room), both sides'
 * "sdk ready" start it (302 to both), a refusal ends it (303 to the caller), the end (303 to the other
 * side) charges the caller the callee's price per started minute and settles (315 cost to the caller,
 * 316 earned to the callee). A trial call is free for its first trialSeconds (60)
 * seconds: the server's clock sends the trial-end countdown (config m1077 seconds, default 30) before
 * then (317 to a caller who can pay a minute; else 318 to him and 320 to her), and at the end of the
 * free time either turns the call paid (321 to both, after 319 to both when he was short at the countdown and has
 * recharged since; charged from then on) or, short of a minute's price, ends it (303 to both).
 * Quick match pairs with a sitting user (304 to both, then 305 and 301 to the caller on her
 * answer). A booked user starting to sit tells the booker (type 5, 509). Paid calls need a
 * balance of one minute (else 10019, which opens quick recharge); a trial call needs the callee's
 * trial switch on (else 10086, which offers a paid call) and one unused trial per caller (else
 * 10087, the recharge tip). Sit-and-wait puts a user in the pool that quick match draws from.
 */
public class CallPaths implements PathFile {
    public static final int NIM_AV = 3;
    public static final int PAID = 1, MATCH = 2, TRIAL = 4;

    /** One call. */
    public static class Room {
        public long sid, roomId, from, to;
        public int type;
        public int state;                // 0 ringing, 1 accepted, 2 talking, 3 refused, 4 ended
        public boolean callerReady, calleeReady;
        public long startTime, endTime;
        public int endCode, price;
        public long charged;
        public long paidTime;            // a trial call: when its free time ran out and charging began
        public boolean shortAtCountdown; // a trial call: he could not pay a minute when its countdown began
    }

    /** A rating given after a call. */
    public static class Rating {
        public long from, to, sid;
        public int score;
        public String codes, remark;
    }

    public final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    public final Map<Long, Long> sitOffers = new ConcurrentHashMap<>();     // userId -> sit roomid offered by checkIsVideoPair
    public final Map<Long, Long> sitRooms = new ConcurrentHashMap<>();      // userId -> roomid while sitting in the pool
    public final Map<Long, Long> matching = new ConcurrentHashMap<>();      // userId -> sid while quick matching
    public final Map<Long, Integer> trialsUsed = new ConcurrentHashMap<>();
    public final List<Rating> ratings = new CopyOnWriteArrayList<>();
    public int screenshotUnitTime = 0;
    public long trialSeconds = 60;                                          // a trial call's free time
    public final List<String> screenshots = new CopyOnWriteArrayList<>();   // "sid:picId" reported for moderation

    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-calls");
        t.setDaemon(true);
        return t;
    });
    private StubServer s;

    @Override
    public void register(StubServer server) {
        this.s = server;
        server.api("/videoChat/checkIsVideoChat", c -> check(c, PAID));
        server.api("/videoTryChat/checkIsVChat", c -> check(c, TRIAL));
        server.api("/videoChatCom/sendVChat", c -> Db.map("sid", open(c.me(), c.longParam("touserid"), PAID).sid));
        server.api("/videoChat/createVideoChatRoom", c -> Db.map("videoChatId", open(c.me(), c.longParam("touserId"), PAID).sid));
        server.api("/videoTryChat/startVideoTry", c -> {
            Db.Account me = c.me();
            trialsUsed.merge(me.userId, 1, Integer::sum);
            return Db.map("sid", open(me, c.longParam("touserid"), TRIAL).sid);
        });
        server.api("/videoChatCom/getVChatRoomInfo", c -> {
            Room r = room(c);
            return Db.map("sid", r.sid, "roomid", r.roomId, "roomToken", "token-" + r.roomId, "appId", "stub",
                    "pushRtmpUrl", "rtmp://127.0.0.1/live/" + r.sid + "_" + c.me().userId,
                    "audioPushRtmpUrl", "rtmp://127.0.0.1/live/" + r.sid + "_" + c.me().userId + "_a");
        });
        server.api("/videoChat/getVideoChatUserInfo", c -> peer(c, c.db().need(c.longParam("touserId"))));
        server.api("/videoChatCom/getVChatUserInfo", c -> {
            Map<String, Object> m = peer(c, c.db().need(c.longParam("touserid")));
            Room r = room(c);               // her terms in this call: its price, paid after its free minutes
            m.put("chatPrice", r.price);
            m.put("chatRecharge", r.price);
            m.put("matchingFree", r.type == TRIAL ? (trialSeconds + 59) / 60 : 0);
            m.put("firstChatTimeLimit", 0);
            return m;
        });
        server.api("/videoChatCom/openVideoWindow", c -> null);
        server.api("/videoChatCom/reqVideoCallReadyOver", c -> ready(c, true));
        server.api("/videoChatCom/reqVideoGetReadyOver", c -> ready(c, false));
        server.api("/videoChatCom/reqVideoGetReceivedOver", c -> answer(c));
        server.api("/videoChatCom/destroyVideoChat", c -> end(c));
        server.api("/videoChatCom/getVChatEndInfo", c -> {
            Room r = room(c);
            return Db.map("sid", r.sid, "callTime", callSeconds(r));
        });
        server.api("/quickPair/reqVideoCallReadyOver", c -> ready(c, true));
        server.api("/quickPair/reqVideoGetReadyOver", c -> ready(c, false));
        server.api("/quickPair/reqVideoGetReceivedOver", c -> answer(c));
        server.api("/quickPair/destroyVideoChat", c -> {
            matching.remove(c.me().userId);
            return rooms.containsKey(c.longParam("sid", 0)) ? end(c) : null;
        });
        server.api("/quickPair/getQuickPairInitInfo", c -> Db.map("isAlertTip", 0, "alertTipMsg", "", "introduceText", ""));
        server.api("/quickPair/checkIsQuickPair", c -> {
            Db.Account me = c.me();
            if (me.diamond < 1) throw new ApiError(2066, "余额不足");
            long sid = c.db().nextId();
            return Db.map("sid", sid, "roomid", sid, "roomToken", "token-" + sid, "pushRtmpUrl", "rtmp://127.0.0.1/live/" + sid,
                    "isVip", me.isVip, "surplusCount", 0);
        });
        server.api("/quickPair/startQuickPair", c -> startMatch(c.me(), c.longParam("sid")));
        server.api("/quickPair/getVideoMatchingInfo", c -> {
            Db.Account a = c.db().need(c.longParam("touserid"));
            return Db.map("userId", a.userId, "name", a.nickName, "userPic", a.userPic, "sex", a.sex, "vlevel", a.vlevel, "chatPrice", a.videoPrice);
        });
        server.api("/quickPair/endQuickPair", c -> {
            matching.remove(c.me().userId);
            return null;
        });
        server.api("/videoPair/checkIsVideoPair", c -> {
            Db.Account me = c.me();
            if (me.sex == 1) throw new ApiError(2001, "仅女用户可以坐等");
            if (me.mobile.isEmpty()) throw new ApiError(10045, "请先绑定手机号");
            if (me.coverUrl.isEmpty()) throw new ApiError(2026, "请先上传封面");
            long roomId = sitOffers.computeIfAbsent(me.userId, k -> c.db().nextId());
            return Db.map("roomid", roomId, "roomToken", "token-" + roomId, "earnIntegral", me.integral,
                    "pushRtmpUrl", "rtmp://127.0.0.1/live/sit_" + roomId, "hqPushRtmpUrl", "rtmp://127.0.0.1/live/sit_hq_" + roomId);
        });
        server.api("/videoPair/startVideoPair", c -> {
            Db.Account me = c.me();
            sitRooms.put(me.userId, c.longParam("roomid"));
            tellBookers(me.userId);
            return "sit_" + c.longParam("roomid");
        });
        server.api("/videoPair/getVideoPairInfo", c -> Db.map("count", sitRooms.size()));
        server.api("/videoPair/endVideoPair", c -> {
            sitRooms.remove(c.me().userId);
            sitOffers.remove(c.me().userId);
            return null;
        });
        server.api("/videoSubscribe/getSubscribeInfo", c -> {
            List<Map<String, Object>> bookings = s.paths(AppPaths.class).bookings;
            long orderId = c.longParam("orderId", 0);
            if (orderId < 1 || orderId > bookings.size()) {
                return Db.map("from", c.me().userId, "to", c.longParam("touserid", 0), "status", 0, "startDateLine", 0, "endDateLine", 0);
            }
            Map<String, Object> b = bookings.get((int) orderId - 1);
            long to = ((Number) b.get("to")).longValue(), now = System.currentTimeMillis() / 1000;
            // status 2: the booked user is sitting now, the booker may call her within five minutes; 1: not yet
            return Db.map("from", b.get("from"), "to", to, "status", sitRooms.containsKey(to) ? 2 : 1, "startDateLine", now, "endDateLine", now + 300);
        });
        server.api("/videoScores/getVideoScoresConfigs", c -> {
            List<Map<String, Object>> scores = new ArrayList<>();
            for (int level = 1; level <= 5; level++) {
                List<Map<String, Object>> labels = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    labels.add(Db.map("code", level + "0" + i, "value", "label " + level + "." + i));
                }
                scores.add(Db.map("desc", level + " stars", "videoScoreCodeResult", labels));
            }
            return scores;
        });
        server.api("/videoScores/addVideoEvaluate", c -> {
            Rating r = new Rating();
            r.from = c.me().userId;
            r.to = c.longParam("touserid");
            r.sid = c.longParam("opid", 0);
            r.score = c.intParam("scoreleve", 0);
            r.codes = c.param("code_array", "");
            r.remark = c.param("remark", "");
            ratings.add(r);
            return null;
        });
        server.api("/upload/getVideoScreenshotConfig", c -> Db.map("unitTime", screenshotUnitTime));
        server.api("/upload/videoScreenshot", c -> { screenshots.add(c.param("sid") + ":" + c.param("picId")); return null; });
    }

    /** Call bookings (AppPaths' /videoSubscribe/checkAddSubscribe; orderId = position + 1): the booked user starting to sit tells each booker (NIM type 5 code 509). */
    private void tellBookers(long userId) {
        List<Map<String, Object>> bookings = s.paths(AppPaths.class).bookings;
        for (int i = 0; i < bookings.size(); i++) {
            Map<String, Object> b = bookings.get(i);
            if (((Number) b.get("to")).longValue() == userId) {
                s.nim().sendCustom(((Number) b.get("from")).longValue(), 5, 509, Db.map("from", b.get("from"), "to", userId, "orderId", i + 1));
            }
        }
    }

    private Map<String, Object> check(Call c, int type) {
        Db.Account me = c.me();
        Db.Account to = c.db().need(c.longParam("touserId"));
        if (to.userId == me.userId) throw new ApiError(1001, "不能和自己视频");
        if (c.db().isBlocked(to.userId, me.userId)) throw new ApiError(2003, "对方已将你拉黑");
        if (type == TRIAL) {
            if (to.tryChatFlag == 0) throw new ApiError(10086, "对方未开启试聊");
            if (trialsUsed.getOrDefault(me.userId, 0) > 0 && me.diamond < to.videoPrice) {
                throw new ApiError(10087, "试聊次数已用完");
            }
        } else if (me.diamond < to.videoPrice) {
            throw new ApiError(10019, "余额不足");
        }
        Map<String, Object> m = peer(c, to);
        m.put("videoType", type);
        m.put("videofuc", 1);
        m.put("chatPrice", to.videoPrice);
        m.put("subscribeStatus", to.subscribeStatus);
        return m;
    }

    private Map<String, Object> peer(Call c, Db.Account a) {
        return Db.map("touserId", a.userId, "nickName", a.nickName, "headImage", a.userPic,
                "isFocus", c.db().isFollowing(c.me().userId, a.userId) ? 1 : 0, "isLockMaster", 0,
                "vlevel", a.vlevel, "sweetCount", 0, "mengcenflag", 0, "chatPrice", a.videoPrice);
    }

    /** Opens a ringing room and rings the callee. */
    public Room open(Db.Account from, long to, int type) {
        s.db().need(to);
        Room r = new Room();
        r.sid = s.db().nextId();
        r.roomId = s.db().nextId();
        r.from = from.userId;
        r.to = to;
        r.type = type;
        r.price = s.db().need(to).videoPrice;
        rooms.put(r.sid, r);
        signal(r, 300, to);
        return r;
    }

    private Room room(Call c) {
        Room r = rooms.get(c.longParam("sid"));
        if (r == null) throw new ApiError(10066, "通话不存在");
        return r;
    }

    private Object ready(Call c, boolean caller) {
        Room r = room(c);
        if (caller) r.callerReady = true; else r.calleeReady = true;
        startIfReady(r);
        return null;
    }

    private Object answer(Call c) {
        Room r = room(c);
        int code = c.intParam("receiveCode");
        if (code == 1) {
            r.state = 1;
            if (r.type == MATCH) signal(r, 305, r.from);    // quick match connected: the caller's call screen opens
            signal(r, 301, r.from);                          // accepted: the caller joins the room
            startIfReady(r);
        } else {
            r.state = 3;
            r.endTime = System.currentTimeMillis();
            signal(r, 303, r.from);
        }
        return null;
    }

    private void startIfReady(Room r) {
        if (r.state == 1 && r.callerReady && r.calleeReady) {
            r.state = 2;
            r.startTime = System.currentTimeMillis();
            signal(r, 302, r.from);
            signal(r, 302, r.to);
            if (r.type == TRIAL) {
                long countdown = Long.parseLong(s.db().config.getOrDefault("m1077", "30"));
                clock.schedule(() -> trialCountdown(r), Math.max(0, trialSeconds - countdown), TimeUnit.SECONDS);
                clock.schedule(() -> trialOver(r), trialSeconds, TimeUnit.SECONDS);
            }
        }
    }

    private boolean canPayAMinute(Room r) {
        return s.db().need(r.from).diamond >= r.price;
    }

    private void trialCountdown(Room r) {
        if (r.state != 2) return;
        if (canPayAMinute(r)) {
            signal(r, 317, r.from);
        } else {
            r.shortAtCountdown = true;
            signal(r, 318, r.from);
            signal(r, 320, r.to);
        }
    }

    private synchronized void trialOver(Room r) {
        if (r.state != 2) return;
        if (canPayAMinute(r)) {
            r.paidTime = System.currentTimeMillis();
            if (r.shortAtCountdown) {                   // he has recharged since
                signal(r, 319, r.from);
                signal(r, 319, r.to);
            }
            signal(r, 321, r.from);
            signal(r, 321, r.to);
        } else {
            end(r, 0, 0);
        }
    }

    private Object end(Call c) {
        return end(room(c), c.me().userId, c.intParam("endCode", 0));
    }

    /** Ends the call; by is the side that hung up (0: the server ended it, 303 to both). */
    private synchronized Object end(Room r, long by, int endCode) {
        if (r.state == 4) return null;
        boolean talked = r.state == 2;
        r.state = 4;
        r.endTime = System.currentTimeMillis();
        r.endCode = endCode;
        if (talked && (r.type != TRIAL || r.paidTime > 0)) {
            long minutes = (r.endTime - (r.type == TRIAL ? r.paidTime : r.startTime) + 59_999) / 60_000;
            Db.Account caller = s.db().need(r.from);
            r.charged = Math.min(caller.diamond, minutes * r.price);
            synchronized (s.db()) {
                caller.diamond -= r.charged;
                s.db().need(r.to).energy += r.charged;
            }
        }
        if (by != r.to) signal(r, 303, r.to);
        if (by != r.from) signal(r, 303, r.from);
        if (talked) {   // settlement: what the caller paid (315) and the callee earned (316), as call records
            long secs = callSeconds(r);
            s.nim().sendCustom(r.from, NIM_AV, 315, Db.map("from", r.from, "to", r.to, "sid", r.sid, "extend",
                    Db.map("callTime", secs, "recharge_energy", r.charged, "give_energy", 0, "msg", "本次通话消耗" + r.charged + "能量")));
            s.nim().sendCustom(r.to, NIM_AV, 316, Db.map("from", r.from, "to", r.to, "sid", r.sid, "extend",
                    Db.map("callTime", secs, "recharge_integer", r.charged, "give_integer", 0, "msg", "本次通话获得" + r.charged + "积分")));
        }
        return null;
    }

    /** Quick match: the caller's match session sid pairs with a sitting user; 304 tells both (match found / invitation). */
    private Object startMatch(Db.Account me, long sid) {
        matching.put(me.userId, sid);
        for (Map.Entry<Long, Long> sit : sitRooms.entrySet()) {
            if (sit.getKey() != me.userId) {
                Room r = new Room();
                r.sid = sid;
                r.roomId = sid;
                r.from = me.userId;
                r.to = sit.getKey();
                r.type = MATCH;
                r.price = s.db().need(r.to).videoPrice;
                rooms.put(sid, r);
                signal(r, 304, r.from);
                signal(r, 304, r.to);
                break;
            }
        }
        return null;
    }

    private static long callSeconds(Room r) {
        if (r.startTime == 0) return 0;
        long end = r.endTime == 0 ? System.currentTimeMillis() : r.endTime;
        return (end - r.startTime) / 1000;
    }

    private void signal(Room r, int code, long toUserId) {
        s.nim().sendCustom(toUserId, NIM_AV, code, Db.map("from", r.from, "to", r.to, "sid", r.sid, "videoType", r.type));
    }
}
