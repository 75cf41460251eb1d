package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for WeChat's OAuth web API (https://api.weixin.qq.com/sns/oauth2/access_token and
 * /sns/userinfo), which the app calls with plain JSON answers: a setting points the app's
 * "https://api.weixin.qq.com" at the stand-in server. An auth code maps to one WeChat user
 * (openid "o_<code>", unionid "u_<code>"); tests may name that user in {@link #nicknames}.
 */
public class WxPaths implements PathFile {
    /** access_token -> openid. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** openid -> nickname shown by /sns/userinfo (default "wx_<code>"). */
    public final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.raw("/sns/", this::handle);
    }

    private void handle(HttpExchange ex) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        Wire.parseForm(ex.getRequestURI().getRawQuery(), p);
        Wire.parseForm(new String(Wire.readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        String path = StubServer.norm(ex.getRequestURI().getPath());
        Object out;
        if (path.equals("/sns/oauth2/access_token")) {
            String code = p.getOrDefault("code", "");
            // Real WeChat also requires appid and secret here and accepts each code only once;
            // this stub ignores appid and secret and maps a repeated code to the same openid every
            // time.
            if (code.isEmpty() || !"authorization_code".equals(p.get("grant_type"))) {
                out = Db.map("errcode", 40029, "errmsg", "invalid code");
            } else {
                String openid = "o_" + code;
                String token = Db.token();
                tokens.put(token, openid);
                out = Db.map("access_token", token, "expires_in", 7200, "refresh_token", Db.token(),
                        "openid", openid, "scope", "snsapi_userinfo", "unionid", "u_" + code);
            }
        } else if (path.equals("/sns/userinfo")) {
            String openid = tokens.get(p.getOrDefault("access_token", ""));
            if (openid == null || !openid.equals(p.get("openid"))) {
                out = Db.map("errcode", 40001, "errmsg", "invalid credential");
            } else {
                String code = openid.substring(2);
                out = Db.map("openid", openid, "nickname", nicknames.getOrDefault(openid, "wx_" + code),
                        "sex", 0, "headimgurl", server.url() + "/static/wx.png", "unionid", "u_" + code);
            }
        } else {
            out = Db.map("errcode", 404, "errmsg", "no such api");
        }
        StubServer.send(ex, 200, "application/json; charset=utf-8", Wire.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
