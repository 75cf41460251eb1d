// Stand-in for the app backend's live-room paths (/videoLive/..., /videoLiveInfo/..., /live/..., /pkInfo/..., /pkMatch/...); see the class comment.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the backend's live part: hosts' covers, rooms (start, join, leave, end with its
 * figures), the lobby lists (recommended, newcomers, followed, PK), audiences, admins, mutes and
 * kicks, room chat (kept as the offline messages and relayed to the chat room as NIM 603),
 * contribution rankings, and PK (invites, random match, records, a running PK's contributors).
 * Room events go to the room's NIM chat room with the live message type 6 and the app's codes:
 * 601 a user entered, 602 a user left, 603 chat, 604 a viewer followed the host, 605 a gift (606 its lucky
 * win), 607/608 muted/unmuted, 609/610 admin set/removed, 611 kicked, 613 the host's live state (from the host's
 * heartbeat 403: 2 in the background, 1 back), 617 PK energy (a PK's gifts), 619 the star rank may have moved (a gift), 614/615/616 a PK's start, result and close.
 */
public class LivePaths implements PathFile {
    public static final int NIM_LIVE = 6;
    /** joinRoom: the host is not live (the app opens the closed-room page). */
    public static final int ERR_ROOM_CLOSED = 10066;
    /** startLive: no cover uploaded yet. */
    public static final int ERR_NO_COVER = 10085;
    /** startLive/liveInfo: the user may not broadcast. */
    public static final int ERR_NOT_CERTIFIED = 10068;
    /** checkSendMsg: the user is muted in the room. */
    public static final int ERR_MUTED = 10007;
    /** joinRoom: the user was kicked out of the room. */
    public static final int ERR_KICKED = 10070;

    /** One live room, open from startLive to liveEnd. */
    public static class Room {
        public long roomId;
        public long hostId;
        public long chatRoomId;
        public String cover = "";
        public long start = System.currentTimeMillis();
        public long end;
        public final Set<Long> audience = ConcurrentHashMap.newKeySet();
        public final Set<Long> viewers = ConcurrentHashMap.newKeySet();
        public final Set<Long> admins = ConcurrentHashMap.newKeySet();
        public final Set<Long> muted = ConcurrentHashMap.newKeySet();
        public final Set<Long> kicked = ConcurrentHashMap.newKeySet();
        /** userId -> contributed value in this room. */
        public final Map<Long, Long> contrib = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
        public int newFans;
        public long integral;
        public long pkRoomId;
        /** The host's live state as the host's heartbeat last reported it: 1 live, 2 in the background. */
        public int liveStatus = 1;
        /** The host's stream as its push URL received it (its encoding, e.g. width=540&height=960&fps=20&kbps=1200), null when none. */
        public volatile String stream;
        public boolean open() {
            return end == 0;
        }
    }

    /** One PK between two rooms. */
    public static class Pk {
        public long pkRoomId;
        public long roomA, roomB;
        public long energyA, energyB;
        public final Map<Long, Long> contribA = new ConcurrentHashMap<>(), contribB = new ConcurrentHashMap<>();
        public long end;
    }

    public final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    public final Map<Long, Pk> pks = new ConcurrentHashMap<>();
    /** userId -> cover picture URL set with updateLiveStartInfo. */
    public final Map<Long, String> covers = new ConcurrentHashMap<>();
    /** Users who may not broadcast (startLive answers 10068). */
    public final Set<Long> uncertified = ConcurrentHashMap.newKeySet();
    /** userId -> the app's isShow: 0 (default) others see the contribution list, 1 it is hidden from them. */
    public final Map<Long, Integer> contribShown = new ConcurrentHashMap<>();
    /** hostId -> contributions over all the host's lives: userId -> value. */
    public final Map<Long, Map<Long, Long>> hostContrib = new ConcurrentHashMap<>();
    /** PK settings per host: receive invites (1 yes, 2 no), sex filter, and the records. */
    public final Map<Long, Integer> pkReceive = new ConcurrentHashMap<>();
    public final Map<Long, Integer> pkSex = new ConcurrentHashMap<>();
    public final Map<Long, List<Map<String, Object>>> pkRecords = new ConcurrentHashMap<>();
    /** Rooms waiting for a random match, and pending invites to -> from. */
    public final Set<Long> matching = ConcurrentHashMap.newKeySet();
    public final Map<Long, Long> invites = new ConcurrentHashMap<>();
    /** Reports sent from rooms: {roomid, from, to}. */
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();

    private StubServer s;

    @Override
    public void register(StubServer server) {
        this.s = server;
        server.db().liveRoomOf = host -> liveRoomOf(host) == null ? 0 : liveRoomOf(host).roomId;
        server.db().roomGiftListeners.add(this::roomGift);
        server.db().followListeners.add(this::roomFollow);
        server.nim().onCustom(403, this::hostHeart);
        registerRooms(server);
        registerLists(server);
        registerModeration(server);
        registerContribution(server);
        registerPk(server);
    }

    // ---------------------------------------------------------------- state helpers (also for tests)

    /** The open room of a host, or null. */
    public Room liveRoomOf(long hostId) {
        for (Room r : rooms.values()) if (r.hostId == hostId && r.open()) return r;
        return null;
    }

    /** Opens a room for a host as startLive does (tests use it to put a host live). */
    public Room openRoom(long hostId) {
        Room r = liveRoomOf(hostId);
        if (r != null) return r;
        r = new Room();
        r.roomId = s.db().nextId();
        r.chatRoomId = 900000 + r.roomId;
        r.hostId = hostId;
        r.cover = covers.getOrDefault(hostId, "");
        rooms.put(r.roomId, r);
        return r;
    }

    Room room(Call c) {
        Room r = rooms.get(c.longParam("roomid"));
        if (r == null) throw new ApiError(Db.ERR_NOT_FOUND, "直播间不存在");
        return r;
    }

    String pullUrl(Room r) {
        return s.url() + "/live/stream/" + r.roomId + ".flv";
    }

    Map<String, Object> anchor(Room r, Db.Account me) {
        Db.Account h = s.db().need(r.hostId);
        return Db.map("userId", h.userId, "nickName", h.nickName, "userPic", h.userPic, "coverUrl", r.cover,
                "videolivePullUrl", pullUrl(r), "isPk", r.pkRoomId != 0 ? 1 : 0, "roomNums", r.audience.size(),
                "city", h.city, "distance", "", "activityRankInfo", "");
    }

    Map<String, Object> userOf(Db.Account a) {
        return Db.map("userid", a.userId, "name", a.nickName, "nickName", a.nickName, "sex", a.sex, "userPic", a.userPic,
                "year", a.year(), "vLevel", a.vlevel);
    }

    void roomEvent(Room r, int code, Map<String, Object> param) {
        param.put("roomid", r.roomId);
        s.nim().sendRoom(r.chatRoomId, NIM_LIVE, code, param);
    }

    /** Lucky gifts (Db.Gift.lotteryType 1): the chance in percent that each one sent in a room wins LUCKY_TIMES its price. */
    public int luckyChance = 10;
    public static final int LUCKY_TIMES = 10;
    final java.util.Random random = new java.util.Random();

    /** A gift paid in a room (Db.sendGift): 605 to the room, room and PK energy (617), star rank update (619), a lucky gift's win (606). */
    void roomGift(Db.GiftRecord g) {
        Room r = rooms.get(g.roomId);
        if (r == null || !r.open()) return;
        Db.Account from = s.db().need(g.fromUserId), to = s.db().need(g.toUserId);
        Db.Gift gift = s.db().gift(g.giftId);
        Map<String, Object> extend = Db.map("giftid", gift.giftId, "giftCount", g.count, "giftName", gift.giftName,
                "giftUrl", gift.giftPic, "fromName", from.nickName, "fromHead", from.userPic, "toName", to.nickName,
                "fvleve", from.vlevel, "isShow", gift.giftType == 2 ? 2 : 0);
        roomEvent(r, 605, Db.map("uid", r.hostId, "from", from.userId, "to", to.userId, "extend", extend));
        energy(r, from.userId, g.price);
        roomEvent(r, 619, Db.map("uid", r.hostId)); // the room's star rank (by its gift value) may have moved
        int wins = 0;
        for (int i = 0; gift.lotteryType == 1 && i < g.count; i++) if (random.nextInt(100) < luckyChance) wins++;
        if (wins == 0) return;
        long won = (long) wins * gift.giftPrice * LUCKY_TIMES;
        from.diamond += won;
        extend.put("winCount", wins);
        extend.put("winEnergy", won);
        roomEvent(r, 606, Db.map("uid", r.hostId, "from", from.userId, "to", to.userId, "extend", extend));
    }

    /** A viewer who follows the host from the room (focusSign 4): a new fan of this live, 604 to the room. */
    void roomFollow(Db.Account a, long to, int focusSign) {
        Room r = liveRoomOf(to);
        if (r == null || focusSign != 4 || !r.audience.contains(a.userId)) return;
        r.newFans++;
        roomEvent(r, 604, Db.map("uid", r.hostId, "from", a.userId, "extend", Db.map("fromName", a.nickName, "fvleve", a.vlevel)));
    }

    /** The host's heartbeat (NIM 403, {"extend":{"livesign":state}}): a new live state goes to the room as 613. */
    void hostHeart(long hostId, String param) {
        Room r = liveRoomOf(hostId);
        int state = com.google.gson.JsonParser.parseString(param).getAsJsonObject().getAsJsonObject("extend").get("livesign").getAsInt();
        if (r == null || state == r.liveStatus) return;
        r.liveStatus = state;
        roomEvent(r, 613, Db.map("uid", r.hostId, "status", state));
    }

    /** A host's contributions: the gifts users sent to the host (all scenes) plus those counted here. */
    public Map<Long, Long> contribOf(long hostId) {
        Map<Long, Long> m = new ConcurrentHashMap<>(hostContrib.getOrDefault(hostId, new ConcurrentHashMap<>()));
        for (Db.GiftRecord g : s.db().giftRecords) if (g.toUserId == hostId) m.merge(g.fromUserId, g.price, Long::sum);
        return m;
    }

    List<Map<String, Object>> rank(Map<Long, Long> values, Db.Account me) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(values.entrySet());
        entries.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (Map.Entry<Long, Long> e : entries) {
            Db.Account a = s.db().account(e.getKey());
            if (a == null) continue;
            list.add(Db.map("userid", a.userId, "nickName", a.nickName, "contributionValue", e.getValue(), "ranking", ++i,
                    "userPic", a.userPic, "vlevel", a.vlevel, "focus", me != null && s.db().isFollowing(me.userId, a.userId) ? 1 : 0));
        }
        return list;
    }

    static <T> List<T> page(List<T> all, Call c) {
        int pageNo = Math.max(1, c.intParam("pageNo", 1));
        int size = Math.max(1, c.intParam("pageSize", 20));
        int from = (pageNo - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- rooms

    void registerRooms(StubServer server) {
        server.api("/videoLive/liveInfo", c -> {
            Db.Account me = c.me();
            if (uncertified.contains(me.userId)) throw new ApiError(ERR_NOT_CERTIFIED, "请先完成主播认证");
            return Db.map("liveTitle", me.nickName, "liveUrl", covers.getOrDefault(me.userId, ""), "frame", 20,
                    "width", 540, "height", 960, "bit", 1200);
        });
        server.api("/videoLive/updateLiveStartInfo", c -> {
            Db.Account me = c.me();
            String picId = c.param("picid");
            String url = s.paths(CorePaths.class) == null ? null : s.paths(CorePaths.class).pics.get(picId);
            covers.put(me.userId, url != null ? url : picId);
            return null;
        });
        server.api("/videoLive/startLive", c -> {
            Db.Account me = c.me();
            if (uncertified.contains(me.userId)) throw new ApiError(ERR_NOT_CERTIFIED, "请先完成主播认证");
            if (covers.getOrDefault(me.userId, "").isEmpty()) throw new ApiError(ERR_NO_COVER, "请上传直播封面");
            Room r = openRoom(me.userId);
            return Db.map("userid", me.userId, "roomid", r.roomId, "chatRoomid", r.chatRoomId,
                    "livepushUrl", s.url() + "/live/push/" + r.roomId, "frame", 20, "width", 540, "height", 960, "bit", 1200);
        });
        server.api("/videoLive/joinRoom", c -> {
            Db.Account me = c.me();
            Room r = liveRoomOf(c.longParam("userid"));
            if (r == null) throw new ApiError(ERR_ROOM_CLOSED, "主播已下播");
            if (r.kicked.contains(me.userId)) throw new ApiError(ERR_KICKED, "你已被请出直播间");
            if (me.userId != r.hostId && r.audience.add(me.userId)) {
                r.viewers.add(me.userId);
                roomEvent(r, 601, Db.map("uid", r.hostId, "from", me.userId, "extend", Db.map("fromName", me.nickName, "fvleve", me.vlevel)));
            }
            return Db.map("userid", r.hostId, "livepullUrl", pullUrl(r), "roomid", r.roomId, "chatRoomid", r.chatRoomId,
                    "liveUrl", r.cover, "liveStatus", r.liveStatus, "toLiveStatus", 0, "toLiveCover", "");
        });
        server.api("/videoLive/liveExit", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.audience.remove(me.userId)) {
                roomEvent(r, 602, Db.map("uid", r.hostId, "from", me.userId, "extend", Db.map("fromName", me.nickName, "fvleve", me.vlevel)));
            }
            return null;
        });
        server.api("/videoLive/liveEnd", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.hostId != me.userId) throw new ApiError(Db.ERR_PARAM, "不是你的直播间");
            endRoom(r);
            return null;
        });
        server.api("/videoLive/roomEndInfo", c -> {
            Room r = room(c);
            long ms = (r.end == 0 ? System.currentTimeMillis() : r.end) - r.start;
            long sec = ms / 1000;
            String time = String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
            return Db.map("liveTime", time, "nums", r.viewers.size(), "fans", r.newFans, "getIntegral", r.integral);
        });
        server.api("/videoLive/liveEndList", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room r : openRooms()) if (r.hostId != me.userId) list.add(anchor(r, me));
            return list.size() > 4 ? list.subList(0, 4) : list;
        });
        server.api("/videoLive/liveEndUserInfo", c -> {
            Db.Account me = c.me();
            Db.Account h = c.db().need(c.longParam("userid"));
            return Db.map("userId", h.userId, "nickName", h.nickName, "isFocus", c.db().isFollowing(me.userId, h.userId) ? 1 : 0,
                    "userPic", h.userPic, "liveUrl", covers.getOrDefault(h.userId, ""));
        });
        server.api("/videoLive/liveUserInfo", c -> {
            Db.Account me = c.me();
            Room r = rooms.get(c.longParam("roomid", 0));
            Db.Account a = c.db().need(c.longParam("touserid"));
            Map<String, Object> m = userOf(a);
            Room own = liveRoomOf(a.userId);
            m.put("isActive", own != null ? 4 : 0);
            m.put("introduce", a.introduce);
            m.put("isFocus", c.db().isFollowing(me.userId, a.userId) ? 1 : 0);
            m.put("fans", c.db().fans(a.userId).size());
            m.put("focus", a.following.size());
            m.put("city", a.city);
            m.put("distance", "");
            m.put("isTobaned", r != null && r.muted.contains(a.userId) ? 1 : 0);
            m.put("isToAdmin", r != null && r.admins.contains(a.userId) ? 1 : 0);
            m.put("isAdmin", r != null && (r.admins.contains(me.userId) || r.hostId == me.userId) ? 1 : 0);
            List<Map<String, Object>> top = rank(contribOf(a.userId), me);
            m.put("monthFirstId", top.isEmpty() ? 0 : top.get(0).get("userid"));
            m.put("monthUserPic", top.isEmpty() ? "" : top.get(0).get("userPic"));
            long received = 0, given = 0;
            for (Db.GiftRecord g : c.db().giftRecords) {
                if (g.toUserId == a.userId) received += g.price;
                if (g.fromUserId == a.userId) given += g.price;
            }
            m.put("gift_integral", received);
            m.put("gift_energy", given);
            return m;
        });
        server.api("/videoLiveInfo/getLiveRoomInfo", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            Db.Account h = c.db().need(r.hostId);
            return Db.map("userId", h.userId, "name", h.nickName, "userPic", h.userPic, "nums", r.audience.size(),
                    "liveUrl", r.cover, "isFocus", c.db().isFollowing(me.userId, h.userId) ? 1 : 0);
        });
        server.api("/videoLiveInfo/getTopAudienceList", c -> audienceList(room(c), null));
        server.api("/videoLiveInfo/getAudienceList", c -> audienceList(room(c), c));
        server.api("/videoLiveInfo/getActiveNotice", c -> {
            // the time-slot star rank: open rooms by the gift value their host got in this live (the app reads charmUserInfo)
            Room r = liveRoomOf(c.longParam("userid"));
            List<Room> ranked = openRooms();
            ranked.sort(Comparator.comparingLong((Room o) -> -o.integral));
            return Db.map("currentFlag", 1, "rankUrl", s.url() + "/h5/starRank", "charmUserInfo", Db.map("alertText", "",
                    "distanceValue", 0, "rank", r == null ? 0 : ranked.indexOf(r) + 1, "userid", c.longParam("userid")));
        });
        server.api("/gift/getSpecialGiftResource", c -> {
            Db.Gift g = c.db().gift(c.intParam("giftId"));
            return Db.map("giftId", c.intParam("giftId"), "downloadUrl", g == null ? "" : g.giftSvga);
        });
    }

    /** Ends a room: the chat room closes and the heartbeat check answers 10066 from now on. */
    public void endRoom(Room r) {
        if (!r.open()) return;
        r.end = System.currentTimeMillis();
        CorePaths core = s.paths(CorePaths.class);
        if (core != null) core.closedRooms.add(r.roomId);
        s.nim().closeRoom(r.chatRoomId);
    }

    List<Room> openRooms() {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) if (r.open()) list.add(r);
        list.sort(Comparator.comparingInt((Room r) -> -r.audience.size()).thenComparingLong(r -> r.roomId));
        return list;
    }

    Map<String, Object> audienceList(Room r, Call c) {
        List<Long> ids = new ArrayList<>(r.audience);
        ids.sort(Comparator.comparingLong((Long id) -> -r.contrib.getOrDefault(id, 0L)).thenComparingLong(id -> id));
        List<Map<String, Object>> all = new ArrayList<>();
        for (long id : ids) {
            Db.Account a = s.db().account(id);
            if (a != null) all.add(userOf(a));
        }
        return Db.map("totalCount", all.size(), "listResult", c == null ? (all.size() > 20 ? all.subList(0, 20) : all) : page(all, c));
    }

    // ---------------------------------------------------------------- lobby lists

    void registerLists(StubServer server) {
        server.api("/live/liveRecomList", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Room r : openRooms()) all.add(anchor(r, me));
            return page(all, c);
        });
        server.api("/live/liveNewComerList", c -> {
            Db.Account me = c.me();
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            List<Map<String, Object>> all = new ArrayList<>();
            for (Room r : openRooms()) if (c.db().need(r.hostId).createTime >= weekAgo) all.add(anchor(r, me));
            return page(all, c);
        });
        server.api("/live/liveFocusList", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Room r : openRooms()) if (c.db().isFollowing(me.userId, r.hostId)) all.add(anchor(r, me));
            return page(all, c);
        });
        server.api("/pkLiveList/getPkLiveRecomList", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Room r : openRooms()) if (r.pkRoomId != 0) all.add(anchor(r, me));
            return page(all, c);
        });
    }

    // ---------------------------------------------------------------- chat and moderation

    void registerModeration(StubServer server) {
        server.api("/videoLiveMsg/getOfflineMsg", c -> {
            Room r = room(c);
            List<Map<String, Object>> list = r.messages;
            return new ArrayList<>(list.size() > 20 ? list.subList(list.size() - 20, list.size()) : list);
        });
        server.api("/videoLiveMsg/checkSendMsg", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (me.mobile == null || me.mobile.isEmpty()) throw new ApiError(10006, "请先绑定手机号");
            if (r.muted.contains(me.userId)) throw new ApiError(ERR_MUTED, "你已被禁言");
            return null;
        });
        server.api("/videoLiveMsg/liveSendMsg", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.muted.contains(me.userId)) throw new ApiError(ERR_MUTED, "你已被禁言");
            Map<String, Object> msg = Db.map("roomid", r.roomId, "uid", r.hostId, "from", me.userId, "content", c.param("content"),
                    "extend", Db.map("fromName", me.nickName, "fvleve", me.vlevel));
            r.messages.add(msg);
            s.nim().sendRoom(r.chatRoomId, NIM_LIVE, 603, msg);
            return null;
        });
        server.api("/videoLiveSet/liveSetAdmin", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.hostId != me.userId) throw new ApiError(Db.ERR_PARAM, "只有主播可以设置管理员");
            Db.Account to = c.db().need(c.longParam("touserid"));
            boolean add = c.intParam("type") == 1;
            if (add) r.admins.add(to.userId); else r.admins.remove(to.userId);
            roomEvent(r, add ? 609 : 610, Db.map("uid", r.hostId, "adminuid", to.userId, "extend", Db.map("adminname", to.nickName)));
            return null;
        });
        server.api("/videoLiveSet/getLiveAdminList", c -> {
            Room r = room(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : r.admins) {
                Db.Account a = c.db().account(id);
                if (a != null) list.add(Db.map("nickName", a.nickName, "userid", a.userId, "userPic", a.userPic, "vLevel", a.vlevel));
            }
            return Db.map("setTableCount", 5, "totalCount", list.size(), "listResult", list);
        });
        server.api("/videoLiveSet/liveSetForbidden", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.hostId != me.userId && !r.admins.contains(me.userId)) throw new ApiError(Db.ERR_PARAM, "没有权限");
            Db.Account to = c.db().need(c.longParam("touserid"));
            boolean mute = c.intParam("type") == 1;
            if (mute) r.muted.add(to.userId); else r.muted.remove(to.userId);
            roomEvent(r, mute ? 607 : 608, Db.map("uid", r.hostId, "from", me.userId, "to", to.userId,
                    "extend", Db.map("fromName", me.nickName, "toName", to.nickName)));
            return null;
        });
        server.api("/videoLiveSet/kickout", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            if (r.hostId != me.userId && !r.admins.contains(me.userId)) throw new ApiError(Db.ERR_PARAM, "没有权限");
            Db.Account to = c.db().need(c.longParam("touserid"));
            r.kicked.add(to.userId);
            r.audience.remove(to.userId);
            roomEvent(r, 611, Db.map("uid", r.hostId, "from", me.userId, "to", to.userId,
                    "extend", Db.map("fromName", me.nickName, "toName", to.nickName)));
            return null;
        });
        server.api("/videoLiveSet/report", c -> {
            Db.Account me = c.me();
            reports.add(Db.map("roomid", c.longParam("roomid", 0), "from", me.userId, "to", c.longParam("touserid")));
            return null;
        });
    }

    // ---------------------------------------------------------------- contribution

    void registerContribution(StubServer server) {
        server.api("/videoLiveContri/liveContriList", c -> {
            Db.Account me = c.me();
            long hostId = c.longParam("userid");
            List<Map<String, Object>> all = rank(contribOf(hostId), me);
            Map<String, Object> mine = null;
            for (Map<String, Object> m : all) if (((Number) m.get("userid")).longValue() == me.userId) mine = m;
            return Db.map("rankInfo", mine, "rankList", page(all, c));
        });
        server.api("/videoLiveContri/liveContriTopList", c -> {
            List<Map<String, Object>> all = rank(contribOf(c.longParam("userid")), c.meOrNull());
            return all.size() > 3 ? new ArrayList<>(all.subList(0, 3)) : all;
        });
        server.api("/videoLiveContri/getContribStatus", c -> Db.map("isShow", contribShown.getOrDefault(c.longParam("userid"), 0)));
        server.api("/videoLiveContri/setContribStatus", c -> {
            contribShown.put(c.me().userId, c.intParam("status") == 1 ? 1 : 0);
            return null;
        });
    }

    // ---------------------------------------------------------------- PK

    void registerPk(StubServer server) {
        server.api("/pkInfo/checkPkAccess", c -> {
            if (liveRoomOf(c.me().userId) == null) throw new ApiError(Db.ERR_PARAM, "开播后才能PK");
            return null;
        });
        server.api("/pkInfo/getMyPkInfo", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> rec = pkRecords.getOrDefault(me.userId, new ArrayList<>());
            int wins = 0;
            long integral = 0;
            for (Map<String, Object> m : rec) {
                if (((Number) m.get("isWin")).intValue() == 1) wins++;
                integral += ((Number) m.get("integral")).longValue();
            }
            int friends = 0;
            for (Db.Account f : c.db().friends(me.userId)) if (liveRoomOf(f.userId) != null) friends++;
            return Db.map("friendCount", friends, "integral", integral, "matchCount", rec.size(),
                    "sex", pkSex.getOrDefault(me.userId, -1), "winCount", wins);
        });
        server.api("/pkMatch/startRandomMatch", c -> {
            Db.Account me = c.me();
            Room mine = room(c);
            for (long other : matching) {
                Room o = rooms.get(other);
                if (o == null || !o.open() || o.roomId == mine.roomId) continue;
                matching.remove(other);
                startPk(mine, o);
                return null;
            }
            matching.add(mine.roomId);
            return null;
        });
        server.api("/pkMatch/cancelRandomMatch", c -> {
            matching.remove(c.longParam("roomid"));
            return null;
        });
        server.api("/pkMatch/getPkUserList", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.Account f : c.db().friends(me.userId)) {
                if (liveRoomOf(f.userId) == null) continue;
                Map<String, Object> m = userOf(f);
                m.put("userId", f.userId);
                m.put("isReq", invites.getOrDefault(f.userId, 0L) == me.userId ? 1 : 0);
                all.add(m);
            }
            return page(all, c);
        });
        server.api("/pkMatch/invitePk", c -> {
            Db.Account me = c.me();
            Db.Account to = c.db().need(c.longParam("touserid"));
            if (liveRoomOf(to.userId) == null) throw new ApiError(ERR_ROOM_CLOSED, "对方已下播");
            if (pkReceive.getOrDefault(to.userId, 1) == 2) throw new ApiError(Db.ERR_PARAM, "对方未开启好友PK邀请");
            invites.put(to.userId, me.userId);
            s.nim().sendCustom(to.userId, NIM_LIVE, 651, Db.map("from", me.userId, "vlevel", me.vlevel, "userPic", me.userPic, "name", me.nickName));
            return null;
        });
        server.api("/pkMatch/replyPkInvite", c -> {
            Db.Account me = c.me();
            long from = c.longParam("fromid");
            Long pending = invites.remove(me.userId);
            if (pending == null || pending != from) throw new ApiError(Db.ERR_NOT_FOUND, "邀请已失效");
            int type = c.intParam("type");
            if (type == 1) {
                Room a = liveRoomOf(from), b = liveRoomOf(me.userId);
                if (a == null || b == null) throw new ApiError(ERR_ROOM_CLOSED, "对方已下播");
                startPk(a, b);
            } else {
                s.nim().sendCustom(from, NIM_LIVE, 652, Db.map("from", me.userId, "to", from, "reason", type == 2 ? "refuse" : "timeout", "receiveCode", type));
            }
            return null;
        });
        server.api("/pkSet/getPkReceiveConfig", c -> Db.map("status", pkReceive.getOrDefault(c.me().userId, 1)));
        server.api("/pkSet/setPkReceiveStatus", c -> {
            pkReceive.put(c.me().userId, c.intParam("status") == 2 ? 2 : 1);
            return null;
        });
        server.api("/pkSet/setPkSexFilter", c -> {
            pkSex.put(c.me().userId, c.intParam("sex"));
            return null;
        });
        server.api("/pkInfo/getPkDetail", c -> {
            List<Map<String, Object>> rec = pkRecords.getOrDefault(c.me().userId, new ArrayList<>());
            int wins = 0;
            long integral = 0;
            for (Map<String, Object> m : rec) {
                if (((Number) m.get("isWin")).intValue() == 1) wins++;
                integral += ((Number) m.get("integral")).longValue();
            }
            return Db.map("integral", integral, "totalCount", rec.size(), "winCount", wins,
                    "winPercentage", rec.isEmpty() ? 0 : wins * 100L / rec.size());
        });
        server.api("/pkInfo/getPkRecordList", c -> page(new ArrayList<>(pkRecords.getOrDefault(c.me().userId, new ArrayList<>())), c));
        server.api("/pkInfo/getPkProcessInfo", c -> {
            Db.Account me = c.me();
            Room r = room(c);
            Pk pk = pks.get(r.pkRoomId);
            if (pk == null || pk.end != 0) return Db.map("pkStatusValue", 0);
            boolean a = pk.roomA == r.roomId;
            Room o = rooms.get(a ? pk.roomB : pk.roomA);
            Db.Account mine = c.db().need(r.hostId), other = c.db().need(o.hostId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("countDown", 300);
            info.put("isToFocus", c.db().isFollowing(me.userId, other.userId) ? 1 : 0);
            info.put("myEnergy", a ? pk.energyA : pk.energyB);
            info.put("myName", mine.nickName);
            info.put("myUserId", mine.userId);
            info.put("myUserPic", mine.userPic);
            info.put("pkRoomId", pk.pkRoomId);
            info.put("toEnergy", a ? pk.energyB : pk.energyA);
            info.put("toName", other.nickName);
            info.put("toUserId", other.userId);
            info.put("toUserPic", other.userPic);
            return Db.map("pkStatusValue", 1, "pkRoomInfo", info, "myContrib", top(a ? pk.contribA : pk.contribB),
                    "toContrib", top(a ? pk.contribB : pk.contribA));
        });
        server.api("/pkInfo/getPkContrib", c -> {
            Pk pk = pks.get(c.longParam("pkRoomId"));
            if (pk == null) return Db.map("myContrib", new ArrayList<>(), "toContrib", new ArrayList<>());
            boolean a = pk.roomA == c.longParam("roomid");
            return Db.map("myContrib", top(a ? pk.contribA : pk.contribB), "toContrib", top(a ? pk.contribB : pk.contribA));
        });
        server.api("/pkInfo/getContribList", c -> {
            Db.Account me = c.me();
            Pk pk = pks.get(c.longParam("pkRoomId"));
            if (pk == null) return new ArrayList<>();
            boolean a = pk.roomA == c.longParam("roomid");
            Map<Long, Long> side = (c.intParam("rankType", 0) == 0) == a ? pk.contribA : pk.contribB; // 0: the caller room's side, 1: the opponent's
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : rank(side, me)) {
                Db.Account u = c.db().need(((Number) m.get("userid")).longValue());
                all.add(Db.map("contribEnergy", m.get("contributionValue"), "isFocus", m.get("focus"), "name", u.nickName,
                        "userId", u.userId, "userPic", u.userPic, "vLevel", u.vlevel));
            }
            return page(all, c);
        });
        server.api("/pkInfo/getFocusInfo", c -> Db.map("isFocus", c.db().isFollowing(c.me().userId, c.longParam("userid")) ? 1 : 0));
        server.api("/pkInfo/closePk", c -> {
            Pk pk = pks.get(c.longParam("pkRoomId"));
            if (pk != null && pk.end != 0) closedPk(pk);
            else if (pk != null) endPk(pk);
            return null;
        });
    }

    List<Map<String, Object>> top(Map<Long, Long> contrib) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : rank(contrib, null)) {
            if (list.size() == 3) break;
            list.add(Db.map("userId", m.get("userid"), "userPic", m.get("userPic")));
        }
        return list;
    }

    /** Starts a PK between two open rooms and tells both rooms (614, with each side's view). */
    public Pk startPk(Room a, Room b) {
        Pk pk = new Pk();
        pk.pkRoomId = s.db().nextId();
        pk.roomA = a.roomId;
        pk.roomB = b.roomId;
        pks.put(pk.pkRoomId, pk);
        a.pkRoomId = pk.pkRoomId;
        b.pkRoomId = pk.pkRoomId;
        Db.Account ha = s.db().need(a.hostId), hb = s.db().need(b.hostId);
        roomEvent(a, 614, Db.map("uid", ha.userId, "pkroomid", pk.pkRoomId, "pkid", hb.userId,
                "extend", Db.map("myName", ha.nickName, "myUserpic", ha.userPic, "pkName", hb.nickName, "pkUserpic", hb.userPic, "countDown", 300)));
        roomEvent(b, 614, Db.map("uid", hb.userId, "pkroomid", pk.pkRoomId, "pkid", ha.userId,
                "extend", Db.map("myName", hb.nickName, "myUserpic", hb.userPic, "pkName", ha.nickName, "pkUserpic", ha.userPic, "countDown", 300)));
        return pk;
    }

    /** Energy from a gift counted here, unpaid (paid gifts come through roomGift): the room's, and in a PK its side's. */
    public void pkGift(long roomId, long fromUserId, long value) {
        Room r = rooms.get(roomId);
        if (r == null) return;
        hostContrib.computeIfAbsent(r.hostId, k -> new ConcurrentHashMap<>()).merge(fromUserId, value, Long::sum);
        energy(r, fromUserId, value);
    }

    /** A room's energy from a gift: its contributions and the host's income, and in a PK its side's energy (617 to both rooms). */
    void energy(Room r, long fromUserId, long value) {
        long roomId = r.roomId;
        r.contrib.merge(fromUserId, value, Long::sum);
        r.integral += value;
        Pk pk = pks.get(r.pkRoomId);
        if (pk == null || pk.end != 0) return;
        boolean a = pk.roomA == roomId;
        if (a) {
            pk.energyA += value;
            pk.contribA.merge(fromUserId, value, Long::sum);
        } else {
            pk.energyB += value;
            pk.contribB.merge(fromUserId, value, Long::sum);
        }
        for (Room side : new Room[]{rooms.get(pk.roomA), rooms.get(pk.roomB)}) {
            boolean sa = side.roomId == pk.roomA;
            roomEvent(side, 617, Db.map("uid", side.hostId, "pkroomid", pk.pkRoomId,
                    "extend", Db.map("myEnergy", sa ? pk.energyA : pk.energyB, "toEnergy", sa ? pk.energyB : pk.energyA)));
        }
    }

    /** Ends a PK: records for both hosts and the result (615) to both rooms. */
    public void endPk(Pk pk) {
        if (pk.end != 0) return;
        pk.end = System.currentTimeMillis();
        Room a = rooms.get(pk.roomA), b = rooms.get(pk.roomB);
        long winner = pk.energyA == pk.energyB ? 0 : (pk.energyA > pk.energyB ? a.hostId : b.hostId);
        record(a, b, winner, pk.energyA);
        record(b, a, winner, pk.energyB);
        for (Room r : new Room[]{a, b}) {
            r.pkRoomId = 0;
            roomEvent(r, 615, Db.map("uid", r.hostId, "pkid", (r == a ? b : a).hostId, "pkroomid", pk.pkRoomId, "extend", Db.map("winid", winner, "countDown", 60)));
        }
    }

    /** A PK closed after its result: both rooms are told it is over (616). */
    void closedPk(Pk pk) {
        for (Room r : new Room[]{rooms.get(pk.roomA), rooms.get(pk.roomB)}) {
            roomEvent(r, 616, Db.map("uid", r.hostId, "pkroomid", pk.pkRoomId, "extend", Db.map("endType", 0, "winid", 0)));
        }
    }

    void record(Room mine, Room other, long winner, long energy) {
        Db.Account o = s.db().need(other.hostId);
        int isWin = winner == 0 ? 3 : (winner == mine.hostId ? 1 : 2);
        pkRecords.computeIfAbsent(mine.hostId, k -> new CopyOnWriteArrayList<>()).add(0, Db.map("createTime",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), "integral", energy, "isWin", isWin,
                "name", o.nickName, "userId", o.userId, "userPic", o.userPic));
    }
}
