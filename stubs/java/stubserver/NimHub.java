package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Stands in for the NetEase NIM (Yunxin) server: accounts' logins, P2P messages, chat rooms and
 * server-made custom messages, relayed to the NIM replacement in the app (com.netease.nimlib.sdk
 * in stubs/) over /nim/... paths of the stand-in server. Custom payloads have the app's form:
 * {"myvalue": DesUtil.encrypt({"type":T,"value":{"code":C,"param":"<json string>"}})}.
 */
public class NimHub {
    /** NIM status codes (com.netease.nimlib.sdk.StatusCode values). */
    public static final int LOGINED = 6, KICKOUT = 7, KICK_BY_OTHER_CLIENT = 8, FORBIDDEN = 9, PWD_ERROR = 11;
    /** The account that server-made messages come from, and that heartbeats are sent to. */
    public static final String SERVER_ACCOUNT = "0";

    private final StubServer server;
    private final Object lock = new Object();
    private long seq;

    /** yxAccount -> its client (or offline mailbox). */
    private final Map<String, Mailbox> boxes = new ConcurrentHashMap<>();
    /** roomId -> yxAccounts inside. */
    private final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    private final Map<Integer, List<BiConsumer<Long, String>>> customListeners = new ConcurrentHashMap<>();
    private final Set<String> forbidden = ConcurrentHashMap.newKeySet();
    private final List<RoomListener> roomListeners = new CopyOnWriteArrayList<>();

    /** Member events of chat rooms: a user entered (true) or left (false, also when kicked). */
    public interface RoomListener {
        void onMember(String roomId, long userId, boolean entered);
    }
    /** Every custom message the app sent to the server account: {from, code, type, param}. */
    public final List<Map<String, Object>> received = new CopyOnWriteArrayList<>();

    private static class Mailbox {
        String clientId;          // null when offline
        final List<JsonObject> events = new ArrayList<>();
        long acked;               // highest seq the client has handed to its main looper
        long pushed;              // highest seq queued here
    }

    NimHub(StubServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- API for the parts' paths

    /** Server-made custom P2P message (e.g. incoming call 300, gift 515) to a user. */
    public void sendCustom(long toUserId, int type, int code, Object param) {
        Db.Account a = server.db().need(toUserId);
        deliverP2P(SERVER_ACCOUNT, a.yxAccount, customAttach(type, code, param));
    }

    /** Server-made custom message to everyone in a chat room (e.g. 601..621 live events). */
    public void sendRoom(Object roomId, int type, int code, Object param) {
        String attach = customAttach(type, code, param);
        String room = String.valueOf(roomId);
        for (String acc : roomMembersYx(room)) {
            JsonObject m = message("ChatRoom", SERVER_ACCOUNT, room, attach);
            m.addProperty("roomId", room);
            push(acc, m);
        }
    }

    /** Removes a user from a chat room and tells the app (ChatRoomKickOutEvent). */
    public void kickOut(Object roomId, long userId, String reason) {
        String room = String.valueOf(roomId);
        Db.Account a = server.db().need(userId);
        Set<String> members = rooms.get(room);
        if (members != null && members.remove(a.yxAccount)) memberEvent(room, a.yxAccount, false);
        JsonObject e = new JsonObject();
        e.addProperty("kind", "kick");
        e.addProperty("roomId", room);
        e.addProperty("reason", reason == null ? "KICK_OUT_BY_MANAGER" : reason);
        push(a.yxAccount, e);
    }

    /** Ends a chat room: everyone inside gets kicked with CHAT_ROOM_INVALID. */
    public void closeRoom(Object roomId) {
        String room = String.valueOf(roomId);
        for (long uid : roomMembers(room)) kickOut(room, uid, "CHAT_ROOM_INVALID");
        rooms.remove(room);
    }

    public List<Long> roomMembers(Object roomId) {
        List<Long> out = new ArrayList<>();
        for (String yx : roomMembersYx(String.valueOf(roomId))) {
            Db.Account a = server.db().byYxAccount(yx);
            if (a != null) out.add(a.userId);
        }
        return out;
    }

    public boolean isOnline(long userId) {
        Db.Account a = server.db().account(userId);
        Mailbox b = a == null ? null : boxes.get(a.yxAccount);
        return b != null && b.clientId != null;
    }

    /** Bans the account from NIM: its client gets status 9 (FORBIDDEN) and is logged out. */
    public void forbid(long userId) {
        Db.Account a = server.db().need(userId);
        forbidden.add(a.yxAccount);
        synchronized (lock) {
            Mailbox b = boxes.get(a.yxAccount);
            if (b != null && b.clientId != null) {
                JsonObject e = new JsonObject();
                e.addProperty("kind", "status");
                e.addProperty("value", FORBIDDEN);
                e.addProperty("client", b.clientId);
                e.addProperty("seq", ++seq);
                b.events.add(e);
                b.pushed = seq;
                b.clientId = null;
                lock.notifyAll();
            }
        }
    }

    /** Listens for chat-room member events (e.g. to broadcast a live room's "entered" message). */
    public void onRoomMember(RoomListener listener) {
        roomListeners.add(listener);
    }

    private void memberEvent(String room, String yx, boolean entered) {
        Db.Account a = server.db().byYxAccount(yx);
        if (a == null) return;
        for (RoomListener l : roomListeners) l.onMember(room, a.userId, entered);
    }

    /** Listens for custom messages that the app sends to the server account (heartbeats 400..404). */
    public void onCustom(int code, BiConsumer<Long, String> listener) {
        customListeners.computeIfAbsent(code, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * Waits until the user's client has taken every event queued so far and posted it to its main
     * looper (then a Robolectric test idles the main looper). False on timeout.
     */
    public boolean awaitDelivered(long userId, long timeoutMs) throws InterruptedException {
        Db.Account a = server.db().need(userId);
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (lock) {
            Mailbox b = boxes.get(a.yxAccount);
            long target = b == null ? 0 : b.pushed;
            while (b != null && (!b.events.isEmpty() || b.acked < target)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                lock.wait(left);
                b = boxes.get(a.yxAccount);
            }
        }
        return true;
    }

    /** Waits until a custom message with this code from the app reached the server. */
    public Map<String, Object> awaitReceived(int code, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (lock) {
            while (true) {
                for (Map<String, Object> r : received) if (Integer.valueOf(code).equals(r.get("code"))) return r;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                lock.wait(Math.min(left, 50));
            }
        }
    }

    /** The app's custom attachment for a server-made message. */
    public static String customAttach(int type, int code, Object param) {
        String paramJson = param == null ? "{}" : param instanceof String ? (String) param : Wire.GSON.toJson(param);
        JsonObject value = new JsonObject();
        value.addProperty("code", code);
        value.addProperty("param", paramJson);
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.add("value", value);
        JsonObject attach = new JsonObject();
        attach.addProperty("myvalue", Des.encrypt(body.toString()));
        return attach.toString();
    }

    // ---------------------------------------------------------------- relay internals

    private Set<String> roomMembersYx(String room) {
        Set<String> s = rooms.get(room);
        return s == null ? Set.of() : new LinkedHashSet<>(s);
    }

    private JsonObject message(String sessionType, String from, String to, String attach) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", "msg");
        m.addProperty("sessionType", sessionType);
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("uuid", Db.uuid());
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("msgType", "custom");
        m.addProperty("attach", attach);
        return m;
    }

    private void deliverP2P(String from, String toYx, String attach) {
        push(toYx, message("P2P", from, toYx, attach));
    }

    private void push(String yx, JsonObject event) {
        synchronized (lock) {
            Mailbox b = boxes.computeIfAbsent(yx, k -> new Mailbox());
            event.addProperty("seq", ++seq);
            b.events.add(event);
            b.pushed = seq;
            lock.notifyAll();
        }
    }

    void register(StubServer s) {
        s.raw("/nim/", this::handle);
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = StubServer.norm(ex.getRequestURI().getRawPath());
        Map<String, String> p = new LinkedHashMap<>();
        Wire.parseForm(ex.getRequestURI().getRawQuery(), p);
        Wire.mergeJson(new String(Wire.readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        Object out;
        switch (path) {
            case "/nim/login": out = login(p); break;
            case "/nim/logout": out = logout(p); break;
            case "/nim/poll": out = poll(p); break;
            case "/nim/send": out = send(p); break;
            case "/nim/room/enter": out = enterRoom(p); break;
            case "/nim/room/exit": out = exitRoom(p); break;
            default: out = Db.map("code", 404);
        }
        StubServer.send(ex, 200, "application/json; charset=utf-8", Wire.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The account whose client id matches, or null. */
    private String accountOf(Map<String, String> p) {
        String acc = p.get("account");
        String client = p.get("client");
        Mailbox b = acc == null ? null : boxes.get(acc);
        return b != null && client != null && client.equals(b.clientId) ? acc : null;
    }

    private Object login(Map<String, String> p) {
        String acc = p.getOrDefault("account", "");
        Db.Account a = server.db().byYxAccount(acc);
        if (a == null || !a.yxToken.equals(p.get("token"))) return Db.map("code", 302);
        if (forbidden.contains(acc)) return Db.map("code", 422);
        String client = p.get("client");
        synchronized (lock) {
            Mailbox b = boxes.computeIfAbsent(acc, k -> new Mailbox());
            if (b.clientId != null && !b.clientId.equals(client)) {
                // another device logs in: the old client is kicked
                JsonObject e = new JsonObject();
                e.addProperty("kind", "status");
                e.addProperty("value", KICKOUT);
                e.addProperty("client", b.clientId);
                e.addProperty("seq", ++seq);
                b.events.add(e);
            }
            b.clientId = client;
            lock.notifyAll();
        }
        return Db.map("code", 200, "account", acc);
    }

    private Object logout(Map<String, String> p) {
        String acc = accountOf(p);
        if (acc != null) {
            synchronized (lock) {
                boxes.get(acc).clientId = null;
                for (Map.Entry<String, Set<String>> r : rooms.entrySet()) {
                    if (r.getValue().remove(acc)) memberEvent(r.getKey(), acc, false);
                }
                lock.notifyAll();
            }
        }
        return Db.map("code", 200);
    }

    private Object poll(Map<String, String> p) throws InterruptedException {
        String acc = p.get("account");
        String client = p.get("client");
        long ack = Long.parseLong(p.getOrDefault("ack", "0"));
        long wait = Math.min(Long.parseLong(p.getOrDefault("wait", "1000")), 10_000);
        long end = System.currentTimeMillis() + wait;
        JsonArray out = new JsonArray();
        synchronized (lock) {
            Mailbox b = acc == null ? null : boxes.get(acc);
            if (b == null) return Db.map("code", 401, "events", out);
            if (client != null && client.equals(b.clientId) && ack > b.acked) {
                b.acked = ack;
                lock.notifyAll();
            }
            while (true) {
                b = boxes.get(acc);
                if (b == null) return Db.map("code", 401, "events", out);
                // events for this client: its own kick notice even after it lost the session
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject e : b.events) {
                    boolean forOld = e.has("client") && e.get("client").getAsString().equals(client);
                    if (forOld || (client != null && client.equals(b.clientId) && !e.has("client"))) mine.add(e);
                }
                if (!mine.isEmpty()) {
                    b.events.removeAll(mine);
                    for (JsonObject e : mine) out.add(e);
                    lock.notifyAll();
                    return Db.map("code", 200, "events", JsonParser.parseString(out.toString()));
                }
                if (client == null || !client.equals(b.clientId)) return Db.map("code", 401, "events", out);
                long left = end - System.currentTimeMillis();
                if (left <= 0) return Db.map("code", 200, "events", out);
                lock.wait(left);
            }
        }
    }

    private Object send(Map<String, String> p) {
        String from = accountOf(p);
        if (from == null) return Db.map("code", 401);
        String to = p.getOrDefault("to", "");
        String attach = p.getOrDefault("attach", "");
        if ("ChatRoom".equals(p.get("sessionType"))) {
            if (!roomMembersYx(to).contains(from)) return Db.map("code", 13002);
            for (String acc : roomMembersYx(to)) {
                if (acc.equals(from)) continue;
                JsonObject m = message("ChatRoom", from, to, attach);
                m.addProperty("roomId", to);
                m.addProperty("content", p.getOrDefault("content", ""));
                m.addProperty("msgType", p.getOrDefault("msgType", "custom"));
                push(acc, m);
            }
            return Db.map("code", 200);
        }
        if (SERVER_ACCOUNT.equals(to)) {
            toServer(from, attach);
            return Db.map("code", 200);
        }
        if (server.db().byYxAccount(to) == null) return Db.map("code", 404);
        JsonObject m = message("P2P", from, to, attach);
        m.addProperty("content", p.getOrDefault("content", ""));
        m.addProperty("msgType", p.getOrDefault("msgType", "custom"));
        if (p.containsKey("uuid")) m.addProperty("uuid", p.get("uuid"));
        push(to, m);
        return Db.map("code", 200);
    }

    private void toServer(String fromYx, String attach) {
        Db.Account a = server.db().byYxAccount(fromYx);
        long fromId = a == null ? 0 : a.userId;
        try {
            JsonObject att = JsonParser.parseString(attach).getAsJsonObject();
            String open = Des.decrypt(att.get("myvalue").getAsString());
            JsonObject body = JsonParser.parseString(open).getAsJsonObject();
            int type = body.has("type") ? body.get("type").getAsInt() : -1;
            JsonObject value = body.getAsJsonObject("value");
            int code = value.get("code").getAsInt();
            String param = value.has("param") ? (value.get("param").isJsonPrimitive()
                    ? value.get("param").getAsString() : value.get("param").toString()) : "{}";
            if (code >= 400 && code <= 404 && a != null) {
                server.db().heartbeats.put(a.userId + ":" + code, System.currentTimeMillis());
                a.lastActive = System.currentTimeMillis();
            }
            synchronized (lock) {
                received.add(Db.map("from", fromId, "type", type, "code", code, "param", param));
                lock.notifyAll();
            }
            List<BiConsumer<Long, String>> ls = customListeners.get(code);
            if (ls != null) for (BiConsumer<Long, String> l : ls) l.accept(fromId, param);
        } catch (RuntimeException e) {
            System.out.println("stubserver nim: unreadable message to server from " + fromYx + ": " + e);
        }
    }

    private Object enterRoom(Map<String, String> p) {
        String acc = accountOf(p);
        if (acc == null) return Db.map("code", 401);
        String room = p.getOrDefault("roomId", "");
        if (room.isEmpty()) return Db.map("code", 414);
        // Entering an unknown room id creates the room on the spot, whereas the NIM server only
        // lets clients enter chat rooms that were created beforehand.
        if (rooms.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()).add(acc)) memberEvent(room, acc, true);
        return Db.map("code", 200, "roomId", room, "account", acc);
    }

    private Object exitRoom(Map<String, String> p) {
        String acc = accountOf(p);
        Set<String> members = rooms.get(p.getOrDefault("roomId", ""));
        if (acc != null && members != null && members.remove(acc)) memberEvent(p.getOrDefault("roomId", ""), acc, false);
        return Db.map("code", 200);
    }
}
