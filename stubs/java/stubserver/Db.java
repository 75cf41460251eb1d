package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the app's backend server: its in-memory data (accounts, sessions and
 * tokens, SMS codes, profiles and settings, follows, blacklist, remarks, wealth, gifts, config
 * values, stored objects). Shared by every part's paths; one per server start or reset().
 */
public class Db {
    /** Error codes of the stand-in (the app's own ones, e.g. 10019 balance, come from the code). */
    public static final int ERR_PARAM = 1002;
    public static final int ERR_SESSION = 1001;
    public static final int ERR_SMS = 2001;
    public static final int ERR_NOT_FOUND = 2003;
    public static final int ERR_THIRD_NOT_BOUND = 2102;
    public static final int ERR_BALANCE = 10019;

    private static final SecureRandom RANDOM = new SecureRandom();

    final StubServer server;
    private final AtomicLong nextUserId = new AtomicLong(100001);
    private final AtomicLong nextId = new AtomicLong(1);

    public final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    /** "type:mobile" -> last SMS code sent. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** registerToken -> mobile (a checked SMS code for a number with no account yet). */
    final Map<String, String> registerTokens = new ConcurrentHashMap<>();
    /** "type:openid" -> userId, third-party sign-ins bound to accounts. */
    public final Map<String, Long> thirdParty = new ConcurrentHashMap<>();
    /** Config values handed out by /pub/config/getConfigJson (mNNNN keys); tests may change them. */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    public final List<Gift> gifts = new CopyOnWriteArrayList<>();
    public final List<GiftRecord> giftRecords = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    public final Map<String, Long> heartbeats = new ConcurrentHashMap<>();
    /** A host's open live room (0 none); the live part sets it. A gift from a room's board names no room: it goes there. */
    public java.util.function.LongUnaryOperator liveRoomOf = hostId -> 0;
    /** Called with each gift sent in a live room once it is paid and recorded (the live part relays it to the room). */
    public final List<java.util.function.Consumer<GiftRecord>> roomGiftListeners = new CopyOnWriteArrayList<>();
    /** Called on each new follow (follower, followed user, the app's focusSign: 4 from a live room). */
    public interface FollowListener { void followed(Account from, long to, int focusSign); }
    public final List<FollowListener> followListeners = new CopyOnWriteArrayList<>();

    /** One account and everything the core keeps about it. */
    public static class Account {
        public long userId;
        public String mobile = "";
        public String nickName = "";
        public int sex;                  // 1 male, 2 female
        public String userPic = "";
        public String coverUrl = "";
        public String birthday = "";
        public String introduce = "";
        public String sessionKey;
        public String loginToken;
        public String yxAccount;
        public String yxToken;
        public long diamond;             // balance
        public long energy;              // earnings
        public long integral;
        public int isVip;
        public int vlevel;
        public int videoPrice = 60;
        public int notDisturb;
        public int subscribeStatus;
        public int nearbyRank;
        public int tryChatFlag;
        public int allowInvitationBox = 1;
        public int allowSayHello = 1;
        public int isLogOut;             // 1 = deletion pending
        public String wxNickName = "";
        public String realName = "";
        public String phoneCode = "";
        public String device = "";
        public double latitude, longitude;
        public String city = "";
        public long createTime = System.currentTimeMillis();
        public long lastActive = System.currentTimeMillis();
        public final List<Map<String, Object>> photos = new CopyOnWriteArrayList<>();
        public final Set<Integer> labels = Collections.synchronizedSet(new LinkedHashSet<>());
        /** userId -> time followed. */
        public final Map<Long, Long> following = new ConcurrentHashMap<>();
        public final Map<Long, Long> blacklist = new ConcurrentHashMap<>();
        public final Map<Long, String> remarks = new ConcurrentHashMap<>();

        public int year() {
            try {
                return java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    public static class Gift {
        public int giftId;
        public String giftName;
        public int giftPrice;
        public int giftType;
        public String giftPic;
        public String giftSvga = "";
        public int lotteryType;          // 1 lucky gift: each one sent in a live room may win energy back

        public Gift(int id, String name, int price, int type, String pic) {
            giftId = id;
            giftName = name;
            giftPrice = price;
            giftType = type;
            giftPic = pic;
        }
    }

    public static class GiftRecord {
        public long id, fromUserId, toUserId, roomId, time;
        public int giftId, count;
        public long price;       // diamonds paid in total
        public int scene;        // 0 profile/chat, 1 live room, 2 call
    }

    public static class Report {
        public long fromUserId, toUserId, time;
        public String reason, content;
    }

    Db(StubServer server) {
        this.server = server;
        String base = server.url();
        String[][] cfg = {
                {"m1032", "5"}, {"m1070", "5"}, {"m1071", "5"},
                {"m1046", base + "/web/subscribe"},
        };
        for (String[] kv : cfg) config.put(kv[0], kv[1]);
        String[] names = {"rose", "heart", "kiss", "car", "castle", "rocket"};
        int[] prices = {1, 10, 52, 520, 1314, 5200};
        for (int i = 0; i < names.length; i++) {
            gifts.add(new Gift(i + 1, names[i], prices[i], i < 3 ? 1 : 2, base + "/static/gift/" + names[i] + ".png"));
            if (names[i].equals("heart")) gifts.get(i).lotteryType = 1;
        }
    }

    public long nextId() {
        return nextId.getAndIncrement();
    }

    static String token() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A new account with fresh tokens; mobile may be empty (third-party sign-in). */
    public Account createAccount(String mobile, int sex, String nickName) {
        Account a = new Account();
        a.userId = nextUserId.getAndIncrement();
        a.mobile = mobile == null ? "" : mobile;
        a.sex = sex;
        a.nickName = nickName == null || nickName.isEmpty() ? "user" + a.userId : nickName;
        a.loginToken = token();
        a.yxAccount = "yx" + a.userId;
        a.yxToken = token();
        a.diamond = 0;
        accounts.put(a.userId, a);
        return a;
    }

    public Account account(long userId) {
        return accounts.get(userId);
    }

    /** The account or ApiError(ERR_NOT_FOUND). */
    public Account need(long userId) {
        Account a = accounts.get(userId);
        if (a == null) throw new ApiError(ERR_NOT_FOUND, "用户不存在");
        return a;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (!a.mobile.isEmpty() && a.mobile.equals(mobile)) return a;
        }
        return null;
    }

    public Account byYxAccount(String yx) {
        for (Account a : accounts.values()) {
            if (a.yxAccount.equals(yx)) return a;
        }
        return null;
    }

    /** Starts a session: a new sessionKey, which the app's appsign is keyed with from now on. */
    public String openSession(Account a) {
        a.sessionKey = token();
        a.lastActive = System.currentTimeMillis();
        return a.sessionKey;
    }

    /** The account whose login token this is (the app sends it as the common field "token"). */
    public Account byLoginToken(String loginToken) {
        if (loginToken == null || loginToken.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (loginToken.equals(a.loginToken)) return a;
        }
        return null;
    }

    /**
     * Opens a session for the account and returns the login answer as JSON (the app's Login entity),
     * so that a test can start logged in: {@code User.get().set(GsonUtils.fromJson(json, Login.class))}.
     */
    public String loginJson(Account a) {
        return Wire.GSON.toJson(CorePaths.loginAnswer(this, a));
    }

    // --- SMS codes ---

    public String sendSms(int type, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(type + ":" + mobile, code);
        smsCodes.put("last:" + mobile, code);
        return code;
    }

    /** The last code sent to this number (any type), for a test to type in. */
    public String lastSms(String mobile) {
        return smsCodes.get("last:" + mobile);
    }

    /** Checks and consumes a code sent with the given type (or any type). */
    boolean checkSms(int type, String mobile, String code) {
        String last = smsCodes.get("last:" + mobile);
        if (code == null || last == null || !last.equals(code)) return false;
        smsCodes.keySet().removeIf(k -> k.endsWith(":" + mobile));
        return true;
    }

    String newRegisterToken(String mobile) {
        String t = token();
        registerTokens.put(t, mobile);
        return t;
    }

    String takeRegisterToken(String token) {
        return token == null ? null : registerTokens.remove(token);
    }

    // --- relations ---

    public void follow(Account a, long other) {
        need(other);
        if (a.userId == other) throw new ApiError(ERR_PARAM, "不能关注自己");
        a.following.putIfAbsent(other, System.currentTimeMillis());
    }

    public void unfollow(Account a, long other) {
        a.following.remove(other);
    }

    public boolean isFollowing(long a, long b) {
        Account x = accounts.get(a);
        return x != null && x.following.containsKey(b);
    }

    public List<Account> following(long userId) {
        return sortedBy(need(userId).following);
    }

    public List<Account> fans(long userId) {
        Map<Long, Long> times = new LinkedHashMap<>();
        for (Account a : accounts.values()) {
            Long t = a.following.get(userId);
            if (t != null) times.put(a.userId, t);
        }
        return sortedBy(times);
    }

    /** Both follow each other. */
    public List<Account> friends(long userId) {
        List<Account> out = new ArrayList<>();
        for (Account a : following(userId)) {
            if (a.following.containsKey(userId)) out.add(a);
        }
        return out;
    }

    public boolean isBlocked(long owner, long other) {
        Account a = accounts.get(owner);
        return a != null && a.blacklist.containsKey(other);
    }

    private List<Account> sortedBy(Map<Long, Long> times) {
        List<Map.Entry<Long, Long>> es = new ArrayList<>(times.entrySet());
        es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Account> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : es) {
            Account a = accounts.get(e.getKey());
            if (a != null) out.add(a);
        }
        return out;
    }

    // --- wealth and gifts ---

    public Gift gift(int giftId) {
        for (Gift g : gifts) if (g.giftId == giftId) return g;
        throw new ApiError(ERR_NOT_FOUND, "礼物不存在");
    }

    /** Takes diamonds from the account or throws ApiError(10019, balance too low). */
    public synchronized void charge(Account a, long diamonds) {
        if (diamonds < 0) throw new ApiError(ERR_PARAM, "bad amount");
        if (a.diamond < diamonds) throw new ApiError(ERR_BALANCE, "余额不足");
        a.diamond -= diamonds;
    }

    /** Moves count x price from sender to receiver (receiver earns energy), records it. */
    public synchronized GiftRecord sendGift(Account from, long toUserId, int giftId, int count, long roomId, int scene) {
        if (count <= 0) throw new ApiError(ERR_PARAM, "bad count");
        Account to = need(toUserId);
        Gift g = gift(giftId);
        long cost = (long) g.giftPrice * count;
        charge(from, cost);
        to.energy += cost;
        GiftRecord r = new GiftRecord();
        r.id = nextId();
        r.fromUserId = from.userId;
        r.toUserId = to.userId;
        r.giftId = giftId;
        r.count = count;
        r.price = cost;
        r.roomId = roomId;
        r.scene = scene;
        r.time = System.currentTimeMillis();
        giftRecords.add(r);
        if (roomId != 0) for (java.util.function.Consumer<GiftRecord> l : roomGiftListeners) l.accept(r);
        return r;
    }

    // --- helpers for answers ---

    /** A LinkedHashMap of key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** The short public card of an account that lists and profile pages read. */
    public Map<String, Object> card(Account a, Account viewer) {
        Map<String, Object> m = map(
                "userId", a.userId, "userid", a.userId, "nickName", a.nickName, "userPic", a.userPic,
                "sex", a.sex, "year", a.year(), "introduce", a.introduce, "vlevel", a.vlevel,
                "isVip", a.isVip, "city", a.city);
        if (viewer != null) {
            m.put("isFocus", viewer.following.containsKey(a.userId) ? 1 : 0);
            m.put("isBlack", viewer.blacklist.containsKey(a.userId) ? 1 : 0);
            String remark = viewer.remarks.get(a.userId);
            m.put("remark", remark == null ? "" : remark);
        }
        return m;
    }

    public static String uuid() {
        return UUID.randomUUID().toString();
    }
}
