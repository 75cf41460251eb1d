/*
 * Objects live only in memory and are lost when the server resets or stops, unlike a real OSS
 * bucket.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Aliyun OSS bucket (oss-cn-hangzhou.aliyuncs.com) and the backend's static
 * files: PUT /oss/<bucket>/<key> with a security token that /pub/upload/getUploadInfo issued
 * stores the object; GET /oss/<bucket>/<key> serves it back. /static/... serves a small PNG
 * (gift icons, default avatars).
 */
public class OssPaths implements PathFile {
    /** "bucket/key" -> object. */
    public final Map<String, Stored> objects = new ConcurrentHashMap<>();
    /** security tokens handed out with upload credentials -> userId. */
    final Map<String, Long> stsTokens = new ConcurrentHashMap<>();

    public static final String BUCKET = "stub-bucket";

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public static class Stored {
        public final byte[] bytes;
        public final String contentType;
        public final long userId;

        Stored(byte[] bytes, String contentType, long userId) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.userId = userId;
        }
    }

    @Override
    public void register(StubServer s) {
        s.raw("/oss/", this::oss);
        s.raw("/static/", ex -> StubServer.send(ex, 200, "image/png", PNG));
    }

    /** Issues an STS token for the user (stored objects are tagged with the user). */
    public String issueToken(long userId) {
        String t = Db.token();
        stsTokens.put(t, userId);
        return t;
    }

    /** The URL the object is served back at. */
    public static String objectUrl(StubServer s, String bucket, String key) {
        return s.url() + "/oss/" + bucket + "/" + key;
    }

    private void oss(HttpExchange ex) throws Exception {
        String rest = StubServer.norm(ex.getRequestURI().getPath()).substring("/oss/".length());
        String method = ex.getRequestMethod();
        // Real OSS authorizes a PUT through a signed Authorization header; this stub checks only
        // that x-oss-security-token came from issueToken, and it stores a POST body the same way
        // as a PUT, whereas a real OSS POST is a multipart form upload.
        if ("PUT".equals(method) || "POST".equals(method)) {
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            Long user = token == null ? null : stsTokens.get(token);
            if (user == null) {
                StubServer.send(ex, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Wire.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(rest, new Stored(body, type == null ? "application/octet-stream" : type, user));
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Db.token());
            StubServer.send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        Stored o = objects.get(rest);
        if (o == null) {
            StubServer.send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StubServer.send(ex, 200, o.contentType, o.bytes);
    }
}
