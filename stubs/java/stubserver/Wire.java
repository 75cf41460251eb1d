package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server: the wire form. Reads a request as the app's
 * postEncryptForm param writes it (form fields, possibly DES-encrypted) and writes the answer in
 * the envelope the app's response parser reads. The one place to change if the form changes.
 */
final class Wire {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answer code of success, and of a bad signature. */
    static final int OK = 0, ERR_SIGN = 1003;

    /** The app's signature field (SignUtil.SIGN). */
    static final String SIGN = "reqsign";

    private Wire() {
    }

    static void serve(StubServer server, HttpExchange ex, String path, Api api) throws IOException {
        Call call = new Call(server, path);
        byte[] body = readAll(ex.getRequestBody());
        parseForm(ex.getRequestURI().getRawQuery(), call.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json")) {
            mergeJson(text, call.params);
        } else {
            parseForm(text, call.params);
        }
        if ("1".equals(call.params.get("encrypt")) && call.params.containsKey("data")) {
            String open = Des.decryptOrNull(call.params.get("data"));
            if (open == null) {
                StubServer.send(ex, 200, "application/json; charset=utf-8",
                        envelope(Db.ERR_PARAM, "cannot decrypt data", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            call.params.clear();
            mergeJson(open, call.params);
        }
        // the caller: appuserid + token (its login token); reqsign keyed with its session key
        Db.Account owner = server.db().byLoginToken(call.params.get("token"));
        if (owner != null && call.params.containsKey(SIGN)) {
            String expect = sign(call.params, owner.sessionKey == null ? "" : owner.sessionKey);
            if (!expect.equalsIgnoreCase(call.params.get(SIGN))) {
                StubServer.send(ex, 200, "application/json; charset=utf-8",
                        envelope(ERR_SIGN, "sign error", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        call.caller = owner;
        if (owner != null) owner.lastActive = System.currentTimeMillis();

        Object data;
        int code = OK;
        String msg = "ok";
        try {
            data = api.handle(call);
        } catch (ApiError e) {
            data = null;
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
            code = 500;
            msg = "stand-in server error: " + e;
        }
        StubServer.send(ex, 200, "application/json; charset=utf-8", envelope(code, msg, data).getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 hex of all fields but reqsign, sorted by key, "k=v&..." + "&key=" + sessionKey. */
    static String sign(Map<String, String> fields, String sessionKey) {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>(fields);
        sorted.remove(SIGN);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(sessionKey);
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    static void mergeJson(String text, Map<String, String> into) {
        if (text == null || text.trim().isEmpty()) return;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                into.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: nothing to merge
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
