package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the NetEase NIM SDK's client core: the services NIMClient hands out
 * (AuthService, MsgService, ChatRoomService and their observers). It relays through the stand-in
 * server (stubserver.NimHub, /nim/... paths): login checks the account's NIM token there, sent
 * messages go there, and a poll thread takes what other accounts and the server send and calls the
 * observers on the main looper. Server URL: stubserver.StubServer.get(), else system property
 * "stubserver.url".
 */
public final class NimRelay implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        ChatRoomService {

    private static final NimRelay INSTANCE = new NimRelay();
    private static final Gson GSON = new Gson();

    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nim-io");
        t.setDaemon(true);
        return t;
    });
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> roomObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickObservers = new CopyOnWriteArrayList<>();

    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;
    private volatile String clientId;
    private volatile Thread poller;
    private volatile SDKOptions options;

    private NimRelay() {
    }

    public static NimRelay get() {
        return INSTANCE;
    }

    /** The logged-in account ("" before login). */
    public static String account() {
        String a = INSTANCE.account;
        return a == null ? "" : a;
    }

    /**
     * Waits until every NIM request made so far (login, send, enter room) has its answer and its
     * callback is posted to the main looper; a Robolectric test then idles the main looper.
     */
    public boolean awaitIo(long timeoutMs) {
        try {
            io.submit(() -> { }).get(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    StatusCode status() {
        return status;
    }

    /**
     * Init starts the SDK of a new process: observers, login and polling of an earlier init (an
     * earlier Robolectric test's application) are dropped.
     */
    void init(Context context, LoginInfo info, SDKOptions options) {
        this.options = options;
        statusObservers.clear();
        messageObservers.clear();
        roomObservers.clear();
        kickObservers.clear();
        if (clientId != null) logout();
        poller = null;
        status = StatusCode.UNLOGIN;
        if (info != null && info.valid()) login(info);
    }

    // ------------------------------------------------------------------ transport

    static String serverUrl() {
        try {
            Class<?> c = Class.forName("stubserver.StubServer", true, NimRelay.class.getClassLoader());
            Object s = c.getMethod("get").invoke(null);
            if (s != null) return (String) c.getMethod("url").invoke(s);
        } catch (ReflectiveOperationException ignored) {
            // fall back to the property
        }
        String u = System.getProperty("stubserver.url");
        if (u == null) throw new IllegalStateException("NIM stand-in: no stand-in server (start stubserver.StubServer)");
        return u;
    }

    private static JsonObject call(String path, Map<String, Object> body, int timeoutMs) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(timeoutMs);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    private static int code(JsonObject o) {
        return o.has("code") ? o.get("code").getAsInt() : 500;
    }

    private Map<String, Object> me() {
        Map<String, Object> m = new HashMap<>();
        m.put("account", account);
        m.put("client", clientId);
        return m;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void setStatus(StatusCode s) {
        status = s;
        onMain(() -> {
            for (Observer<StatusCode> o : statusObservers) o.onEvent(s);
        });
    }

    // ------------------------------------------------------------------ futures

    /** A future whose result is handed to the callback on the main looper, whenever it is set. */
    static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done, aborted;
        private int code;
        private T result;
        private Throwable error;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) fire();
        }

        /**
         * This only stops the callback: a request already queued on the io thread still reaches
         * the relay server and can still set the login or room state, whereas the SDK's abort
         * cancels the request itself.
         */
        @Override
        public synchronized boolean abort() {
            aborted = true;
            return !done;
        }

        synchronized void complete(int code, T result, Throwable error) {
            if (done) return;
            done = true;
            this.code = code;
            this.result = result;
            this.error = error;
            if (callback != null) fire();
        }

        private void fire() {
            RequestCallback<T> cb = callback;
            if (cb == null || aborted) return;
            int c = code;
            T r = result;
            Throwable e = error;
            onMain(() -> {
                if (e != null) cb.onException(e);
                else if (c == 200) cb.onSuccess(r);
                else cb.onFailed(c);
            });
        }
    }

    // ------------------------------------------------------------------ AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Future<LoginInfo> f = new Future<>();
        String client = UUID.randomUUID().toString();
        // Status observers see LOGINING and then LOGINED or a failure status from this method; the
        // SDK also passes through CONNECTING and SYNCING, which this method never sets.
        setStatus(StatusCode.LOGINING);
        io.execute(() -> {
            try {
                Map<String, Object> body = new HashMap<>();
                body.put("account", info.getAccount());
                body.put("token", info.getToken());
                body.put("client", client);
                int code = code(call("/nim/login", body, 10_000));
                if (code == 200) {
                    account = info.getAccount();
                    clientId = client;
                    setStatus(StatusCode.LOGINED);
                    startPolling(info.getAccount(), client);
                } else {
                    setStatus(code == 422 ? StatusCode.FORBIDDEN : code == 302 ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
                }
                f.complete(code, code == 200 ? info : null, null);
            } catch (IOException | RuntimeException e) {
                setStatus(StatusCode.NET_BROKEN);
                f.complete(415, null, e);
            }
        });
        return f;
    }

    @Override
    public void logout() {
        Map<String, Object> body = me();
        account = null;
        clientId = null;
        poller = null;
        status = StatusCode.UNLOGIN;
        if (body.get("client") != null) {
            io.execute(() -> {
                try {
                    call("/nim/logout", body, 5000);
                } catch (IOException | RuntimeException ignored) {
                    // already logged out here
                }
            });
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) statusObservers.add(observer);
        else statusObservers.remove(observer);
    }

    // ------------------------------------------------------------------ MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        Future<Void> f = new Future<>();
        Map<String, Object> body = me();
        if (body.get("client") == null) {
            f.complete(1000, null, null);
            return f;
        }
        body.put("to", msg.getSessionId());
        body.put("sessionType", msg.getSessionType() == null ? "P2P" : msg.getSessionType().name());
        body.put("uuid", msg.getUuid());
        body.put("content", msg.getContent());
        body.put("attach", msg.getAttachStr());
        body.put("msgType", msg.getAttachment() != null ? "custom" : "text");
        io.execute(() -> {
            try {
                f.complete(code(call("/nim/send", body, 10_000)), null, null);
            } catch (IOException | RuntimeException e) {
                f.complete(415, null, e);
            }
        });
        return f;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) messageObservers.add(observer);
        else messageObservers.remove(observer);
    }

    // ------------------------------------------------------------------ chat rooms

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        return enterChatRoomEx(data, 0);
    }

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        Future<EnterChatRoomResultData> f = new Future<>();
        Map<String, Object> body = me();
        body.put("roomId", data.getRoomId());
        io.execute(() -> {
            int tries = Math.max(0, retryCount) + 1;
            for (int i = 0; i < tries; i++) {
                try {
                    int code = code(call("/nim/room/enter", body, 10_000));
                    if (code == 200 || i == tries - 1) {
                        f.complete(code, code == 200 ? new EnterChatRoomResultData(data.getRoomId(), account) : null, null);
                        return;
                    }
                } catch (IOException | RuntimeException e) {
                    if (i == tries - 1) f.complete(415, null, e);
                }
            }
        });
        return f;
    }

    @Override
    public void exitChatRoom(String roomId) {
        Map<String, Object> body = me();
        body.put("roomId", roomId);
        io.execute(() -> {
            try {
                call("/nim/room/exit", body, 5000);
            } catch (IOException | RuntimeException ignored) {
                // nothing to undo
            }
        });
    }

    /** ChatRoomServiceObserver (a separate object: its observeReceiveMessage clashes with MsgServiceObserve's). */
    final ChatRoomServiceObserver roomObserver = new ChatRoomServiceObserver() {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            if (register) roomObservers.add(observer);
            else roomObservers.remove(observer);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            if (register) kickObservers.add(observer);
            else kickObservers.remove(observer);
        }
    };

    // ------------------------------------------------------------------ polling

    private void startPolling(String acc, String client) {
        Thread t = new Thread(() -> poll(acc, client), "nim-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void poll(String acc, String client) {
        long ack = 0;
        int failures = 0;
        while (poller == Thread.currentThread()) {
            try {
                Map<String, Object> body = new HashMap<>();
                body.put("account", acc);
                body.put("client", client);
                body.put("ack", ack);
                body.put("wait", 5000);
                JsonObject r = call("/nim/poll", body, 15_000);
                failures = 0;
                if (poller != Thread.currentThread()) return;   // logged out or re-initialised meanwhile
                JsonArray events = r.has("events") ? r.getAsJsonArray("events") : new JsonArray();
                long max = ack;
                boolean stop = code(r) == 401;
                List<IMMessage> p2p = new ArrayList<>();
                List<ChatRoomMessage> room = new ArrayList<>();
                List<Runnable> others = new ArrayList<>();
                for (JsonElement el : events) {
                    JsonObject e = el.getAsJsonObject();
                    max = Math.max(max, e.has("seq") ? e.get("seq").getAsLong() : 0);
                    String kind = e.get("kind").getAsString();
                    if ("msg".equals(kind)) {
                        Message m = Message.from(e);
                        if (m instanceof RoomMessage) room.add((RoomMessage) m);
                        else p2p.add(m);
                    } else if ("status".equals(kind)) {
                        StatusCode s = StatusCode.typeOfValue(e.get("value").getAsInt());
                        if (s.wontAutoLogin()) {
                            stop = true;
                            if (client.equals(clientId)) {
                                account = null;
                                clientId = null;
                            }
                        }
                        status = s;
                        others.add(() -> {
                            for (Observer<StatusCode> o : statusObservers) o.onEvent(s);
                        });
                    } else if ("kick".equals(kind)) {
                        ChatRoomKickOutEvent k = new ChatRoomKickOutEvent(e.get("roomId").getAsString(),
                                reason(e.get("reason").getAsString()), new HashMap<>());
                        others.add(() -> {
                            for (Observer<ChatRoomKickOutEvent> o : kickObservers) o.onEvent(k);
                        });
                    }
                }
                if (!p2p.isEmpty() || !room.isEmpty() || !others.isEmpty()) {
                    onMain(() -> {
                        if (!p2p.isEmpty()) for (Observer<List<IMMessage>> o : messageObservers) o.onEvent(new ArrayList<>(p2p));
                        if (!room.isEmpty()) for (Observer<List<ChatRoomMessage>> o : roomObservers) o.onEvent(new ArrayList<>(room));
                        for (Runnable x : others) x.run();
                    });
                }
                ack = max;
                if (stop) {
                    if (max > 0) {
                        body.put("ack", ack);
                        body.put("wait", 0);
                        try {
                            call("/nim/poll", body, 5000);
                        } catch (IOException | RuntimeException ignored) {
                            // the server may be gone
                        }
                    }
                    if (poller == Thread.currentThread()) poller = null;
                    return;
                }
            } catch (IOException | RuntimeException e) {
                if (++failures > 20) {
                    if (poller == Thread.currentThread()) poller = null;
                    setStatus(StatusCode.NET_BROKEN);
                    return;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private static ChatRoomKickOutEvent.ChatRoomKickOutReason reason(String name) {
        try {
            return ChatRoomKickOutEvent.ChatRoomKickOutReason.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ChatRoomKickOutEvent.ChatRoomKickOutReason.UNKNOWN;
        }
    }

    // ------------------------------------------------------------------ messages

    /** An IMMessage: built by MessageBuilder, or received from the relay. */
    public static class Message implements IMMessage {
        private final String uuid;
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String from;
        private final long time;
        private final String content;
        private final MsgAttachment attachment;
        private final String attachStr;

        public Message(String sessionId, SessionTypeEnum sessionType, String from, String content,
                       MsgAttachment attachment, String attachStr) {
            this(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType, from,
                    System.currentTimeMillis(), content, attachment, attachStr);
        }

        Message(String uuid, String sessionId, SessionTypeEnum sessionType, String from, long time,
                String content, MsgAttachment attachment, String attachStr) {
            this.uuid = uuid;
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.from = from;
            this.time = time;
            this.content = content == null ? "" : content;
            this.attachment = attachment;
            this.attachStr = attachStr;
        }

        static Message from(JsonObject e) {
            String attach = e.has("attach") && !e.get("attach").isJsonNull() ? e.get("attach").getAsString() : null;
            // Received attachments are not parsed in this stub: getAttachment gives a wrapper
            // whose toJson returns the raw string, while the SDK runs the custom attachment parser
            // registered with MsgService.
            MsgAttachment att = attach == null || attach.isEmpty() ? null : send -> attach;
            String content = e.has("content") ? e.get("content").getAsString() : "";
            String uuid = e.get("uuid").getAsString();
            String from = e.get("from").getAsString();
            long time = e.get("time").getAsLong();
            if ("ChatRoom".equals(e.get("sessionType").getAsString())) {
                return new RoomMessage(uuid, e.get("roomId").getAsString(), from, time, content, att, attach);
            }
            return new Message(uuid, from, SessionTypeEnum.P2P, from, time, content, att, attach);
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public String getAttachStr() {
            if (attachStr != null) return attachStr;
            return attachment == null ? null : attachment.toJson(false);
        }
    }

    static final class RoomMessage extends Message implements ChatRoomMessage {
        RoomMessage(String uuid, String roomId, String from, long time, String content, MsgAttachment att, String attach) {
            super(uuid, roomId, SessionTypeEnum.ChatRoom, from, time, content, att, attach);
        }
    }
}
