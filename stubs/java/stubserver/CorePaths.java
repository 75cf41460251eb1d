/*
 * Registers on the given StubServer the handlers for config, login and registration, profiles,
 * follows and blacklists, gifts, private messages, heartbeats and logs, after seeding the label
 * names, four head pictures and one splash advert. Handlers share the public fields with each
 * other and with callers: /pub/upload/getUploadInfo files each new picId in pics, which
 * /userEdit/editUserInfo and /photo/savePhoto then resolve. /videoChatCom/getVChatHeartInfo and
 * /videoLive/getVLiveHeartInfo only read endedCalls and closedRooms. The update fields feed both
 * /pub/version/getVersionControl and the /files/ download, and apiHosts starts with this server's
 * own host and port for /gethosts.
 */
package stubserver;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the backend's core paths: config values, SMS codes, login and registration,
 * profiles and settings, follows, fans, blacklist and remarks, wealth, gifts, share info, upload
 * credentials, private messages, heartbeat checks, version control and the small logging paths
 * that the common part and login call. Other parts add theirs in their own *Paths files.
 */
public class CorePaths implements PathFile {
    /** Labels users can pick (id -> name). */
    public final Map<Integer, String> labels = new LinkedHashMap<>();
    /** Uploaded or default pictures: picId -> URL. */
    public final Map<String, String> pics = new ConcurrentHashMap<>();
    /** Splash adverts handed out by /pub/config/getLogAdvert. */
    public final List<Map<String, Object>> adverts = new CopyOnWriteArrayList<>();
    /** System notices (/msgInfo/getSystemNotice). */
    public final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();
    /** Private messages sent through /privateChat/...: {from, to, kind, content|picurl, time}. */
    public final List<Map<String, Object>> privateMessages = new CopyOnWriteArrayList<>();
    /** Call sessions (sid) and live rooms that have ended, for the heartbeat checks. */
    public final java.util.Set<Long> endedCalls = ConcurrentHashMap.newKeySet();
    public final java.util.Set<Long> closedRooms = ConcurrentHashMap.newKeySet();
    /** Logged device and stay data: {path, userId, params}. */
    public final List<Map<String, Object>> logs = new CopyOnWriteArrayList<>();
    /** Release offered by /pub/version/getVersionControl: mode 0 = no update. */
    public volatile int updateMode;
    public volatile String updateVersion = "";
    public volatile String updateInfo = "";
    public volatile byte[] updateApk = new byte[0];
    /** API hosts the directory service (/gethosts, DomainConfig.refreshDomain) hands out, first one used. */
    public final List<String> apiHosts = new CopyOnWriteArrayList<>();
    /** 1: the app seals its request fields with DES (answer of /pub/config/getAppInfo). */
    public volatile int encrypt = 1;

    private StubServer s;

    /** NIM message types and codes of the private-chat messages this server relays. */
    public static final int NIM_NORMAL = 1, NIM_NOTIFY = 5, CODE_TEXT = 101, CODE_PICTURE = 102, CODE_FOLLOW = 510, CODE_GIFT = 515, CODE_CHAT_GIFT = 103;

    @Override
    public void register(StubServer server) {
        this.s = server;
        String[] names = {"温柔", "可爱", "幽默", "运动", "音乐", "旅行", "美食", "电影"};
        for (int i = 0; i < names.length; i++) labels.put(i + 1, names[i]);
        for (int i = 1; i <= 4; i++) pics.put(String.valueOf(i), server.url() + "/static/head/" + i + ".png");
        adverts.add(Db.map("pic", server.url() + "/static/advert.png", "nav_link", "", "show_time", 3,
                "isNeedLogin", 0, "Cumulative_time", 0));

        config(server);
        login(server);
        profile(server);
        relations(server);
        wealthAndGifts(server);
        messages(server);
        misc(server);
        apiHosts.add(server.url().substring(server.url().indexOf("://") + 3));
        server.raw("/gethosts", ex -> StubServer.send(ex, 200, "application/json; charset=utf-8",
                Wire.GSON.toJson(Db.map("midao-data", new ArrayList<>(apiHosts))).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        server.raw("/files/", ex -> {
            if (ex.getRequestURI().getPath().endsWith(".apk") && updateApk.length > 0) {
                StubServer.send(ex, 200, "application/vnd.android.package-archive", updateApk);
            } else {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
            }
        });
    }

    // ------------------------------------------------------------------ config

    private void config(StubServer server) {
        server.api("/pub/config/getAppInfo", c -> Db.map("encrypt", encrypt));
        server.api("/pub/config/getConfigJson", c -> new LinkedHashMap<>(c.db().config));
        server.api("/pub/config/getLogAdvert", c -> new ArrayList<>(adverts));
        server.api("/msgInfo/getSystemNotice", c -> new ArrayList<>(notices));
        server.api("/pub/version/getVersionControl", c -> Db.map(
                "version", updateVersion, "update_mode", updateMode, "remark", updateInfo,
                "download", updateMode == 0 ? "" : server.url() + "/files/app-" + updateVersion + ".apk",
                "checkCode", md5(updateApk)));
        server.api("/wxShareH5/getShareConfigInfo", c -> {
            Db.Account me = c.me();
            return Db.map("title", me.nickName + " 邀请你", "content", "快来和我视频聊天",
                    "link", server.url() + "/share?inviter=" + me.userId + "&type=" + c.intParam("type", 1),
                    "pic", server.url() + "/static/share.png");
        });
        server.api("/pub/upload/getUploadInfo", c -> {
            Db.Account me = c.me();
            OssPaths oss = server.paths(OssPaths.class);
            List<Map<String, Object>> infos = new ArrayList<>();
            for (String name : c.param("uploadfilenames", "").split(",")) {
                if (name.trim().isEmpty()) continue;
                String picId = "p" + c.db().nextId();
                String key = "u" + me.userId + "/" + c.intParam("picType", 0) + "/" + picId + "_" + name.trim();
                String url = OssPaths.objectUrl(server, OssPaths.BUCKET, key);
                pics.put(picId, url);
                infos.add(Db.map("picId", picId, "picUrl", url, "uploadPath", key));
            }
            if (infos.isEmpty()) throw new ApiError(Db.ERR_PARAM, "没有要上传的文件");
            return Db.map("accessKeyId", "STS." + me.userId, "accessKeySecret", Db.token(),
                    "securityToken", oss.issueToken(me.userId), "bucketName", OssPaths.BUCKET,
                    "expiration", java.time.Instant.now().plusSeconds(3600).toString(), "picInfo", infos);
        });
    }

    // ------------------------------------------------------------------ SMS, login, register

    /** The answer that the app reads as its Login entity; opens a new session. */
    static Map<String, Object> loginAnswer(Db db, Db.Account a) {
        return loginAnswer(db, a, true);
    }

    /** newSession false (token login): the session key the app already signs with stays. */
    static Map<String, Object> loginAnswer(Db db, Db.Account a, boolean newSession) {
        if (newSession || a.sessionKey == null) db.openSession(a);
        return Db.map("userid", a.userId, "loginToken", a.loginToken, "sessionKey", a.sessionKey,
                "yxAccount", a.yxAccount, "yxLoginToken", a.yxToken, "sex", a.sex,
                "needBindPhone", a.mobile.isEmpty() ? 1 : 0, "isLogOut", a.isLogOut,
                "logOutMsg", a.isLogOut == 1 ? "账号正在注销中" : "", "defaultNav", 0, "defaultSecondNav", 0);
    }

    private static String mobile(Call c) {
        String m = c.param("mobile").trim();
        if (!m.matches("\\+?[0-9]{5,15}")) throw new ApiError(Db.ERR_PARAM, "手机号格式不正确");
        return m;
    }

    private void login(StubServer server) {
        server.api("/pub/sms/sendLoginSms", c -> {
            String mobile = mobile(c);
            c.db().sendSms(1, mobile);
            Db.Account a = c.db().byMobile(mobile);
            String phonecode = c.param("phonecode", "");
            return Db.map("isRegister", a == null ? 0 : 1, "userid", a == null ? 0 : a.userId,
                    "phonecode", phonecode.isEmpty() ? "pc" + Db.token().substring(0, 12) : phonecode);
        });
        server.api("/pub/sms/sendSms", c -> {
            c.db().sendSms(c.intParam("type", 0), mobile(c));
            return null;
        });
        server.api("/pub/sms/checkSms", c -> {
            String mobile = mobile(c);
            if (!c.db().checkSms(c.intParam("type", 0), mobile, c.param("code", ""))) {
                throw new ApiError(Db.ERR_SMS, "验证码错误");
            }
            Db.Account a = c.db().byMobile(mobile);
            if (a != null) return Db.map("userid", a.userId, "loginToken", a.loginToken, "registerToken", "");
            return Db.map("userid", 0, "loginToken", "", "registerToken", c.db().newRegisterToken(mobile));
        });
        server.api("/pub/login/tokenLogin", c -> {
            Db.Account a = c.db().account(c.longParam("userid", -1));
            if (a == null || !a.loginToken.equals(c.param("loginToken", ""))) {
                throw new ApiError(Db.ERR_SESSION, "登录已失效,请重新登录");
            }
            a.device = c.param("identification", a.device);
            return loginAnswer(c.db(), a, false);
        });
        server.api("/pub/mobileLogin/mobileRegister", c -> {
            String mobile = c.db().takeRegisterToken(c.param("registerToken", ""));
            if (mobile == null) throw new ApiError(Db.ERR_SMS, "注册已失效,请重新获取验证码");
            if (c.db().byMobile(mobile) != null) throw new ApiError(Db.ERR_PARAM, "该手机号已注册");
            Db.Account a = register(c, mobile);
            return loginAnswer(c.db(), a);
        });
        server.api("/pub/thirdPartLogin/login", c -> {
            Long id = c.db().thirdParty.get(thirdKey(c));
            if (id == null) throw new ApiError(Db.ERR_THIRD_NOT_BOUND, "请先完善资料");
            return loginAnswer(c.db(), c.db().need(id));
        });
        server.api("/pub/thirdPartLogin/register", c -> {
            String key = thirdKey(c);
            if (c.db().thirdParty.containsKey(key)) throw new ApiError(Db.ERR_PARAM, "该账号已注册");
            Db.Account a = register(c, "");
            if (c.intParam("type", 0) == 2) a.wxNickName = c.param("openName", "");
            c.db().thirdParty.put(key, a.userId);
            return loginAnswer(c.db(), a);
        });
        server.api("/thirdPartLogin/binding", c -> {
            Db.Account me = c.me();
            String key = thirdKey(c);
            Long other = c.db().thirdParty.get(key);
            if (other != null && other != me.userId) throw new ApiError(Db.ERR_PARAM, "该微信已绑定其他账号");
            c.db().thirdParty.put(key, me.userId);
            me.wxNickName = c.param("nickName", "");
            return null;
        });
        server.api("/userPhone/bindPhone", c -> {
            Db.Account me = c.me();
            String mobile = mobile(c);
            Db.Account owner = c.db().byMobile(mobile);
            if (owner != null && owner != me) throw new ApiError(Db.ERR_PARAM, "该手机号已绑定其他账号");
            if (!c.db().checkSms(4, mobile, c.param("code", ""))) throw new ApiError(Db.ERR_SMS, "验证码错误");
            me.mobile = mobile;
            return null;
        });
        server.api("/account/cancelLogOff", c -> {
            Db.Account a = c.db().need(c.longParam("userid"));
            // the app has dropped its login token by now: it proves the account with md5(userid + session key)
            if (!md5((a.userId + (a.sessionKey == null ? "" : a.sessionKey)).getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    .equals(c.param("appsign", ""))) throw new ApiError(Db.ERR_SESSION, "请重新登录");
            a.isLogOut = 0;
            return null;
        });
    }

    private static String thirdKey(Call c) {
        String id = c.param("unionid", "");
        if (id.isEmpty()) id = c.param("openid");
        return c.intParam("type", 0) + ":" + id;
    }

    private Db.Account register(Call c, String mobile) {
        int sex = c.intParam("sex", -1);
        if (sex == 0) sex = 2;   // the app sends 0 for a woman (GenderSelectionFragment); accounts keep 1 and 2
        if (sex != 1 && sex != 2) throw new ApiError(Db.ERR_PARAM, "请选择性别");
        String nick = c.param("nickName", "").trim();
        if (nick.isEmpty()) throw new ApiError(Db.ERR_PARAM, "请输入昵称");
        Db.Account a = c.db().createAccount(mobile, sex, nick);
        a.birthday = c.param("birthday", "");
        String head = c.param("headImage", "");
        a.userPic = head.isEmpty() ? pics.get(sex == 1 ? "1" : "2") : head;
        a.phoneCode = c.param("phonecode", "");
        a.device = c.param("identification", "");
        String inviter = c.param("invitation_code", "");
        if (!inviter.isEmpty()) logs.add(Db.map("path", "invite", "userId", a.userId, "code", inviter));
        return a;
    }

    // ------------------------------------------------------------------ profiles and settings

    private Map<String, Object> me(Db db, Db.Account a) {
        return Db.map("userid", a.userId, "userId", a.userId, "name", a.nickName, "userPic", a.userPic, "sex", a.sex,
                "year", a.year(), "introduce", a.introduce, "energy", a.energy, "integral", a.integral,
                "fansCounts", db.fans(a.userId).size(), "focusCounts", a.following.size(),
                "sweetCounts", db.friends(a.userId).size(), "isVip", a.isVip, "vlevel", a.vlevel,
                "notDisturb", a.notDisturb, "nearbyRank", a.nearbyRank, "subscribeStatus", a.subscribeStatus,
                "invitationSwitch", a.allowInvitationBox, "videoPrice", a.videoPrice, "earnProportion", 50,
                "photos", new ArrayList<>(a.photos), "liftCash", String.valueOf(a.energy / 10.0),
                "surplusCount", 0, "isInternship", 0, "isVideoCardOn", 0, "videoCardCount", 0,
                "tryChatReward", "", "withdrawShowFlag", 1,
                "earnRewardsLink", s.url() + "/web/earn", "inviterRewardsLink", s.url() + "/web/invite",
                "videochatCardLink", s.url() + "/web/card", "userTaskLink", s.url() + "/web/task",
                "goddessLink", s.url() + "/web/goddess", "videoChatPriceLink", s.url() + "/web/price");
    }

    private void profile(StubServer server) {
        server.api("/userTabel/getInfo", c -> me(c.db(), c.me()));
        server.api("/userHome/getMyHomeInfo", c -> homeInfo(c, c.me()));
        server.api("/userHome/getViewHomeInfo", c -> homeInfo(c, c.db().need(c.longParam("touserid"))));
        server.api("/userEdit/editUserInfo", c -> {
            Db.Account me = c.me();
            if (c.has("nickName")) {
                String n = c.param("nickName").trim();
                if (n.isEmpty() || n.length() > 16) throw new ApiError(Db.ERR_PARAM, "昵称长度不正确");
                me.nickName = n;
            }
            if (c.params().containsKey("introduce")) me.introduce = c.param("introduce", "");
            if (c.has("birthday")) me.birthday = c.param("birthday");
            if (c.has("picId")) {
                String url = pics.get(c.param("picId"));
                if (url == null) throw new ApiError(Db.ERR_NOT_FOUND, "图片不存在");
                me.userPic = url;
            }
            return null;
        });
        server.api("/userEdit/checkUserHeadPic", c -> {
            c.me();
            return Db.map("status", 1);   // the app reads {"status"}: 0 = a head still under review (none is, here)
        });
        server.api("/config/getHeadImageList", c -> {
            int sex = c.intParam("sex", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = sex == 2 ? 2 : 1; i <= 4; i += 2) out.add(Db.map("picId", i, "headImage", pics.get(String.valueOf(i))));  // Head.picId is an int
            return out;
        });
        server.api("/photo/checkSavePhoto", c -> {
            if (c.me().photos.size() >= 8) throw new ApiError(Db.ERR_PARAM, "最多上传8张照片");
            return null;
        });
        server.api("/photo/savePhoto", c -> {
            Db.Account me = c.me();
            List<Map<String, Object>> photos = new ArrayList<>();
            for (String id : c.param("photoIds", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                String url = pics.get(id.trim());
                if (url == null) throw new ApiError(Db.ERR_NOT_FOUND, "图片不存在");
                photos.add(Db.map("photoId", id.trim(), "photoImage", url));
            }
            if (photos.size() > 8) throw new ApiError(Db.ERR_PARAM, "最多上传8张照片");
            me.photos.clear();
            me.photos.addAll(photos);
            return null;
        });
        server.api("/userEdit/getUserBindInfo", c -> {
            Db.Account me = c.me();
            return Db.map("wxNickName", me.wxNickName, "wxStatus", me.wxNickName.isEmpty() && !hasThird(c.db(), me) ? 0 : 1,
                    "mobile", me.mobile, "mobileStatus", me.mobile.isEmpty() ? 0 : 1,
                    "mobileLink", s.url() + "/web/bindPhone", "changeMobileLink", s.url() + "/web/changePhone",
                    "realName", me.realName, "realNameStatus", me.realName.isEmpty() ? 0 : 1,
                    "realNameLink", s.url() + "/web/realName", "bankStatus", 0, "bankCard", "",
                    "bankLink", s.url() + "/web/bank", "labelList", labelList(me, true));
        });
        server.api("/userEdit/updateUserExpandInfo", c -> {
            Db.Account me = c.me();
            me.phoneCode = c.param("phonecode", me.phoneCode);
            me.device = c.param("phonetype", me.device);
            return null;
        });
        server.api("/label/getMyLabelInfo", c -> Db.map("labelList", labelList(c.me(), false),
                "checkedLabelList", labelList(c.me(), true)));
        server.api("/label/addMyLabel", c -> {
            Db.Account me = c.me();
            List<Integer> ids = new ArrayList<>();
            for (String id : c.param("labelIds", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                int n = Integer.parseInt(id.trim());
                if (!labels.containsKey(n)) throw new ApiError(Db.ERR_NOT_FOUND, "标签不存在");
                ids.add(n);
            }
            me.labels.clear();
            me.labels.addAll(ids);
            return null;
        });
        server.api("/userSetUp/setNotDisturb", c -> {
            c.me().notDisturb = c.intParam("value");
            return null;
        });
        server.api("/userSetUp/setNearbyRank", c -> {
            c.me().nearbyRank = c.intParam("value");
            return null;
        });
        server.api("/userSetUp/getUserCover", c -> {
            Db.Account me = c.me();
            return Db.map("userid", me.userId, "coverUrl", me.coverUrl, "reason", "");
        });
        server.api("/hello/setAllowInvitationBox", c -> {
            c.me().allowInvitationBox = c.intParam("invitationSwitch");
            return null;
        });
        server.api("/hello/isAllowSayHello", c -> {
            Db.Account me = c.me();
            return Db.map("allowSayHello", me.allowSayHello, "sayHelloConfig", 1);
        });
        server.api("/videoSubscribe/setSubscribeStatus", c -> {
            c.me().subscribeStatus = c.intParam("status");
            return null;
        });
        server.api("/tryChat/setTryChatFlag", c -> {
            c.me().tryChatFlag = c.intParam("tryChatFlag");
            return null;
        });
        server.api("/tryChat/getTryChatFlag", c -> Db.map("tryChatFlag", c.me().tryChatFlag));
        server.api("/userArea/update_Useritude", c -> {
            Db.Account me = c.me();
            me.longitude = Double.parseDouble(c.param("longitudestr"));
            me.latitude = Double.parseDouble(c.param("latitudestr"));
            return null;
        });
        server.api("/search/searchUserInfo", c -> {
            Db.Account me = c.me();
            String q = c.param("content", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (q.isEmpty()) return out;
            for (Db.Account a : c.db().accounts.values()) {
                if (a == me || a.blacklist.containsKey(me.userId)) continue;
                if (a.nickName.contains(q) || String.valueOf(a.userId).equals(q)) {
                    out.add(Db.map("userId", a.userId, "nickName", a.nickName, "userPic", a.userPic));
                }
            }
            out.sort((x, y) -> Long.compare((Long) x.get("userId"), (Long) y.get("userId")));
            return out;
        });
    }

    /** A user's profile page (UserInfo) as the caller sees it. */
    private Map<String, Object> homeInfo(Call c, Db.Account a) {
        Db.Account me = c.me();
        Map<String, Object> m = c.db().card(a, me);
        m.put("name", a.nickName);
        m.put("photos", new ArrayList<>(a.photos));
        m.put("coverUrl", a.coverUrl);
        m.put("chatPrice", a.videoPrice);
        m.put("tryChatFlag", a.tryChatFlag);
        m.put("isActive", s.nim().isOnline(a.userId) ? 1 : 0);
        m.put("distance", distance(me, a));
        m.put("sweetValue", sweetValue(c.db(), me.userId, a.userId));
        int stars = sweetValue(c.db(), me.userId, a.userId) / 100;
        m.put("sweetStars", stars > 99 ? "99+" : String.valueOf(stars));
        m.put("isFollow", me.following.containsKey(a.userId) ? 1 : 0);
        m.put("userRemark", me.remarks.getOrDefault(a.userId, ""));
        m.put("isLockMaster", 0);
        LivePaths live = s.paths(LivePaths.class);
        LivePaths.Room room = live == null ? null : live.liveRoomOf(a.userId);
        m.put("videolivePullUrl", room == null ? "" : live.pullUrl(room));
        if (room != null) m.put("isActive", 4);   // live, the state the profile's live badge reads
        m.put("videoPairStreamUrl", "");
        m.put("fansCounts", c.db().fans(a.userId).size());
        m.put("focusCounts", a.following.size());
        m.put("labelList", labelList(a, true));
        return m;
    }

    private static boolean hasThird(Db db, Db.Account a) {
        return db.thirdParty.containsValue(a.userId);
    }

    private List<Map<String, Object>> labelList(Db.Account a, boolean checkedOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : labels.entrySet()) {
            boolean checked = a.labels.contains(e.getKey());
            if (checkedOnly && !checked) continue;
            out.add(Db.map("labelId", e.getKey(), "labelName", e.getValue(), "checked", checked ? 1 : 0));
        }
        return out;
    }

    private static String distance(Db.Account a, Db.Account b) {
        if ((a.latitude == 0 && a.longitude == 0) || (b.latitude == 0 && b.longitude == 0)) return "";
        double r = 6371.0, dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double km = 2 * r * Math.asin(Math.sqrt(h));
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }

    /** Sweet value between two users: diamonds of gifts exchanged both ways. */
    static int sweetValue(Db db, long a, long b) {
        long sum = 0;
        for (Db.GiftRecord r : db.giftRecords) {
            if ((r.fromUserId == a && r.toUserId == b) || (r.fromUserId == b && r.toUserId == a)) sum += r.price;
        }
        return (int) Math.min(Integer.MAX_VALUE, sum);
    }

    // ------------------------------------------------------------------ relations

    private static long target(Call c) {
        for (String n : new String[]{"touserid", "touserId", "toUserId", "userid", "focusUserid", "blackUserid"}) {
            if (c.has(n)) return c.longParam(n);
        }
        throw new ApiError(Db.ERR_PARAM, "missing parameter touserid");
    }

    private List<Map<String, Object>> relationPage(Call c, List<Db.Account> all, Map<Long, Long> times) {
        Db.Account me = c.me();
        int pageNo = Math.max(1, c.intParam("pageNo", 1));
        int pageSize = Math.max(1, c.intParam("pageSize", 20));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            Db.Account a = all.get(i);
            Long t = times == null ? null : times.get(a.userId);
            out.add(Db.map("userid", a.userId, "nickName", a.nickName, "userPic", a.userPic, "sex", a.sex,
                    "vlevel", a.vlevel, "updateTime", t == null ? a.lastActive : t,
                    "sweetCount", sweetValue(c.db(), me.userId, a.userId),
                    "remark", me.remarks.getOrDefault(a.userId, "")));
        }
        return out;
    }

    private void relations(StubServer server) {
        server.api("/userFoucs/addFocus", c -> {
            Db.Account me = c.me();
            long other = target(c);
            if (c.db().isBlocked(other, me.userId)) throw new ApiError(Db.ERR_PARAM, "对方已将你拉黑");
            boolean was = me.following.containsKey(other);
            c.db().follow(me, other);
            if (!was) for (Db.FollowListener l : c.db().followListeners) l.followed(me, other, c.intParam("focusSign", 0));
            if (!was) s.nim().sendCustom(other, NIM_NOTIFY, CODE_FOLLOW, Db.map("from", me.userId, "to", other,
                    "nickName", me.nickName, "userPic", me.userPic, "focusSign", c.intParam("focusSign", 0)));
            return null;
        });
        server.api("/userFoucs/delFocus", c -> {
            c.db().unfollow(c.me(), target(c));
            return null;
        });
        server.api("/userTabel/getMyFocusRankList", c -> relationPage(c, c.db().following(c.me().userId), c.me().following));
        server.api("/userTabel/getMyFansRankList", c -> {
            Map<Long, Long> times = new LinkedHashMap<>();
            for (Db.Account a : c.db().fans(c.me().userId)) times.put(a.userId, a.following.get(c.me().userId));
            return relationPage(c, c.db().fans(c.me().userId), times);
        });
        server.api("/userTabel/getMySweetRankList", c -> {
            List<Db.Account> friends = c.db().friends(c.me().userId);
            long me = c.me().userId;
            friends.sort((x, y) -> Integer.compare(sweetValue(c.db(), me, y.userId), sweetValue(c.db(), me, x.userId)));
            return relationPage(c, friends, null);
        });
        server.api("/friend/delSweetUser", c -> {
            c.db().unfollow(c.me(), target(c));
            return null;
        });
        server.api("/userTabel/getMyBlackRankList", c -> {
            Db.Account me = c.me();
            List<Map.Entry<Long, Long>> es = new ArrayList<>(me.blacklist.entrySet());
            es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Db.Account> all = new ArrayList<>();
            for (Map.Entry<Long, Long> e : es) {
                Db.Account a = c.db().account(e.getKey());
                if (a != null) all.add(a);
            }
            return relationPage(c, all, me.blacklist);
        });
        server.api("/userBlack/createBlack", c -> {
            Db.Account me = c.me();
            long other = target(c);
            c.db().need(other);
            if (other == me.userId) throw new ApiError(Db.ERR_PARAM, "不能拉黑自己");
            me.blacklist.put(other, System.currentTimeMillis());
            me.following.remove(other);
            return null;
        });
        server.api("/friend/delBlackUser", c -> {
            c.me().blacklist.remove(target(c));
            return null;
        });
        server.api("/userBlack/checkIsBlack", c -> {
            Db.Account me = c.me();
            long other = target(c);
            return Db.map("isBlack", me.blacklist.containsKey(other) ? 1 : 0,
                    "isBeBlack", c.db().isBlocked(other, me.userId) ? 1 : 0);
        });
        server.api("/userHome/setUserRemark", c -> {
            Db.Account me = c.me();
            long other = target(c);
            c.db().need(other);
            String remark = c.param("remark", "").trim();
            if (remark.length() > 16) throw new ApiError(Db.ERR_PARAM, "备注过长");
            if (remark.isEmpty()) me.remarks.remove(other);
            else me.remarks.put(other, remark);
            return null;
        });
        server.api("/msgInfo/getUserMsgInfo", c -> {
            Db.Account me = c.me();
            Db.Account a = c.db().need(target(c));
            Map<String, Object> m = c.db().card(a, me);
            m.put("userRemark", me.remarks.getOrDefault(a.userId, ""));
            return m;
        });
    }

    // ------------------------------------------------------------------ wealth and gifts

    private Map<String, Object> giftItem(Db.Gift g, int received) {
        return Db.map("giftid", g.giftId, "giftname", g.giftName, "gift_amount", g.giftPrice,
                "energy_consume", g.giftPrice, "gifttype", g.giftType, "type", g.giftType, "pic_url", g.giftPic,
                "getGiftCount", received, "enable", 1, "descr", "", "iscontinuity", g.giftType == 1 ? 1 : 0,
                "isnew", 0, "isLabel", 0, "labelPic", "", "lotterytype", g.lotteryType, "giftGroupId", g.giftType,
                "isGroupBlush", 0, "groupBlushCounts", "", "isMaster", 0, "isSelect", false);
    }

    private List<Map<String, Object>> giftTotals(Db db, long userId, boolean received, int pageNo, int pageSize) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Db.GiftRecord r : db.giftRecords) {
            if ((received ? r.toUserId : r.fromUserId) == userId) counts.merge(r.giftId, r.count, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(counts.keySet());
        ids.sort((x, y) -> Integer.compare(counts.get(y), counts.get(x)));
        for (int i = (pageNo - 1) * pageSize; i < ids.size() && out.size() < pageSize; i++) {
            Db.Gift g = db.gift(ids.get(i));
            out.add(Db.map("giftId", g.giftId, "giftName", g.giftName, "giftCount", counts.get(g.giftId), "giftUrl", g.giftPic));
        }
        return out;
    }

    private void wealthAndGifts(StubServer server) {
        server.api("/wealth/getMyWealth", c -> {
            Db.Account me = c.me();
            return Db.map("energyCounts", me.diamond, "diamond", me.diamond, "energy", me.energy,
                    "integral", me.integral, "liftCash", String.valueOf(me.energy / 10.0));
        });
        server.api("/giftListConfig/giftTypeList", c -> {
            c.me();
            return List.of(Db.map("typeId", 1, "typeName", "普通"), Db.map("typeId", 2, "typeName", "豪华"));
        });
        server.api("/giftListConfig/queryGiftsListByPageForWoman", c -> {
            Db.Account me = c.me();
            int type = c.intParam("typeId", 0);
            int pageNo = Math.max(1, c.intParam("pageNo", 1));
            int pageSize = Math.max(1, c.intParam("pageSize", 8));
            List<Db.Gift> of = new ArrayList<>();
            for (Db.Gift g : c.db().gifts) if (type == 0 || g.giftType == type) of.add(g);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < of.size() && page.size() < pageSize; i++) {
                Db.Gift g = of.get(i);
                int got = 0;
                for (Db.GiftRecord r : c.db().giftRecords) if (r.toUserId == me.userId && r.giftId == g.giftId) got += r.count;
                page.add(giftItem(g, got));
            }
            return Db.map("listResult", page, "page", pageNo, "totalCount", of.size());
        });
        server.api("/giftList/receiveGiftList", c -> giftTotals(c.db(), target(c), true,
                Math.max(1, c.intParam("pageNo", 1)), Math.max(1, c.intParam("pageSize", 20))));
        server.api("/giftList/giveGiftList", c -> giftTotals(c.db(), target(c), false,
                Math.max(1, c.intParam("pageNo", 1)), Math.max(1, c.intParam("pageSize", 20))));
        server.api("/gift/getGiftList", c -> {
            c.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Gift g : c.db().gifts) out.add(giftItem(g, 0));
            return out;
        });
        // A gift from the caller to touserid (scene 0 chat/profile, 1 live room, 2 call): pays,
        // records, and tells the receiver over NIM (515).
        server.api("/gift/sendGift", c -> {
            Db.Account me = c.me();
            long to = target(c);
            if (c.db().isBlocked(to, me.userId)) throw new ApiError(Db.ERR_PARAM, "对方已将你拉黑");
            int giftId = c.intParam(c.has("giftid") ? "giftid" : "giftId");
            int count = c.intParam(c.has("counts") ? "counts" : "giftNum", 1);
            long roomId = c.longParam("roomid", 0);
            // the live room's board (sendMode 3, in PK 4) names no room: the gift goes to the receiver's open room
            if (roomId == 0 && c.intParam("sendMode", 0) >= 3) roomId = c.db().liveRoomOf.applyAsLong(to);
            Db.GiftRecord r = c.db().sendGift(me, to, giftId, count, roomId, c.intParam("scene", 0));
            Db.Gift g = c.db().gift(giftId);
            Db.Account receiver = c.db().need(to);
            Map<String, Object> note = Db.map("from", me.userId, "to", to, "fromName", me.nickName,
                    "toName", receiver.nickName, "giftid", giftId, "giftName", g.giftName, "giftCount", count,
                    "giftUrl", g.giftPic, "userpic", me.userPic, "desc", me.nickName + " 送给你 " + g.giftName + " x" + count,
                    "isShow", g.giftType == 2 ? 2 : 0, "duration", 3000);
            s.nim().sendCustom(to, NIM_NOTIFY, CODE_GIFT, note);
            // outside a live room (chat, profile, call) the gift is also a private-chat message (type 1 code 103)
            if (r.roomId == 0) s.nim().sendCustom(to, NIM_NORMAL, CODE_CHAT_GIFT, note);
            return Db.map("balance", me.diamond, "energyCounts", me.diamond, "recordId", r.id, "price", r.price);
        });
    }

    // ------------------------------------------------------------------ private messages

    private void checkCanMessage(Call c, Db.Account me, long to) {
        c.db().need(to);
        if (to == me.userId) throw new ApiError(Db.ERR_PARAM, "不能给自己发消息");
        if (c.db().isBlocked(to, me.userId)) throw new ApiError(Db.ERR_PARAM, "对方已将你拉黑");
        if (me.blacklist.containsKey(to)) throw new ApiError(Db.ERR_PARAM, "你已将对方拉黑");
    }

    private void messages(StubServer server) {
        server.api("/msgSend/checkMsg", c -> {
            Db.Account me = c.me();
            checkCanMessage(c, me, target(c));
            if (c.intParam("type", 0) == 0 && c.param("content", "").trim().isEmpty()) {
                throw new ApiError(Db.ERR_PARAM, "消息不能为空");
            }
            return null;
        });
        server.api("/privateChat/sendTextMsg", c -> {
            Db.Account me = c.me();
            long to = target(c);
            checkCanMessage(c, me, to);
            String content = c.param("content", "");
            if (content.trim().isEmpty()) throw new ApiError(Db.ERR_PARAM, "消息不能为空");
            long time = System.currentTimeMillis();
            privateMessages.add(Db.map("from", me.userId, "to", to, "kind", "text", "content", content, "time", time));
            s.nim().sendCustom(to, NIM_NORMAL, CODE_TEXT, Db.map("from", me.userId, "to", to, "content", content,
                    "alertTip", 0));
            return null;
        });
        server.api("/privateChat/sendPictureMsg", c -> {
            Db.Account me = c.me();
            long to = target(c);
            checkCanMessage(c, me, to);
            String url = c.param("picurl");
            long time = System.currentTimeMillis();
            privateMessages.add(Db.map("from", me.userId, "to", to, "kind", "picture", "picurl", url, "time", time));
            s.nim().sendCustom(to, NIM_NORMAL, CODE_PICTURE, Db.map("from", me.userId, "to", to, "picurl", url,
                    "picWidth", c.intParam("picWidth", 0), "picHeight", c.intParam("picHeight", 0)));
            return null;
        });
    }

    // ------------------------------------------------------------------ heartbeat checks, logs

    private void misc(StubServer server) {
        server.api("/videoChatCom/getVChatHeartInfo", c -> {
            c.me();
            long sid = c.longParam("sid");
            return Db.map("sid", sid, "close", endedCalls.contains(sid) ? 1 : 0, "code", 303);
        });
        server.api("/videoLive/getVLiveHeartInfo", c -> {
            c.me();
            long roomId = c.longParam("roomid");
            if (closedRooms.contains(roomId)) throw new ApiError(10076, "直播已结束");
            return Db.map("roomid", roomId);
        });
        for (String p : new String[]{"/pub/popularize/popudataInsert", "/msgOffline/report", "/dataLog/quickPairStayLog"}) {
            server.api(p, c -> {
                Db.Account me = c.meOrNull();
                logs.add(Db.map("path", c.path(), "userId", me == null ? 0 : me.userId, "params", new LinkedHashMap<>(c.params())));
                return null;
            });
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
