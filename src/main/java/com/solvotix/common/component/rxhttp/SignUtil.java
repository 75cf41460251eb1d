/*
 * Adds the common request fields and the signature to a Param just before it is sent. Fields the
 * caller already set keep their values. The signature is an MD5 over all fields sorted by key,
 * with the user's session key appended, and it is added under reqsign last.
 */
package com.solvotix.common.component.rxhttp;

import com.blankj.utilcode.util.AppUtils;
import com.solvotix.common.component.entity.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import rxhttp.wrapper.param.Param;

/**
 * Adds the caller's common fields (appuserid, token, ctype, apptype, cversion, t) to a request,
 * without replacing a field the caller set, and signs all fields with the session key (reqsign).
 */
public class SignUtil {
    public static final String SIGN = "reqsign";

    public static void addSignRequestParams(Param<?> param) {
        User user = User.get();
        Map<String, Object> params = param.getParams();
        // Dropping an old reqsign first means a request that is built twice is signed again rather
        // than keeping a stale signature.
        params.remove(SIGN);
        putIfAbsent(param, "appuserid", user.getUserId());
        putIfAbsent(param, "token", user.getLoginToken() == null ? "" : user.getLoginToken());
        putIfAbsent(param, "ctype", 2);
        putIfAbsent(param, "apptype", 24);
        putIfAbsent(param, "cversion", AppUtils.getAppVersionCode());
        // Milliseconds of the device clock, set only when the caller gave no t.
        putIfAbsent(param, "t", System.currentTimeMillis());
        // Must come after every other field is added, because the signature covers all fields
        // present at this point.
        param.add(SIGN, sign(params, user.getSessionKey()));
    }

    private static void putIfAbsent(Param<?> param, String key, Object value) {
        if (!param.getParams().containsKey(key)) {
            param.add(key, value);
        }
    }

    /** Lowercase hex MD5 of the fields sorted by key as k=v&..., then "&key=" and the session key. */
    public static String sign(Map<String, ?> params, String sessionKey) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys by String order (case-sensitive), and reqsign is skipped.
        // Example: appuserid=7, t=5 with session key K gives "appuserid=7&t=5&key=K", which is
        // then hashed.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (SIGN.equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // A null session key is signed as an empty key, so the text still ends with "&key=".
        text.append("&key=").append(sessionKey == null ? "" : sessionKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two lowercase hex digits, so the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
