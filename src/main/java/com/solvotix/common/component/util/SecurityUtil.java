/*
 * Computes lowercase hex MD5 digests for request signatures and files. The string helpers hash
 * joined strings through EncryptUtils and lowercase its hex. getFileMD5String streams the file
 * through MessageDigest.
 */
package com.solvotix.common.component.util;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5 helpers: the session signature of web links and account calls, and the APK check.
 */
public class SecurityUtil {

    /** Lowercase hex MD5 of value + sessionKey (the server checks it with the account's session key). */
    public static String MD5SessionKey(String value, String sessionKey) {
        // A null session key counts as empty; a null value is joined as "null" by string
        // concatenation.
        return EncryptUtils.encryptMD5ToString(value + (sessionKey == null ? "" : sessionKey)).toLowerCase(Locale.US);
    }

    /** Lowercase hex MD5 of a + b (the sign of the SMS requests: mobile + type). */
    public static String MD5(String a, String b) {
        return EncryptUtils.encryptMD5ToString(a + b).toLowerCase(Locale.US);
    }

    /** Lowercase hex MD5 of the phone number (the sign of the login SMS request). */
    public static String phoneMD5(String mobile) {
        return EncryptUtils.encryptMD5ToString(mobile).toLowerCase(Locale.US);
    }

    /** Lowercase hex MD5 of the file's bytes. */
    public static String getFileMD5String(File file) throws IOException {
        // MD5 is not expected to be missing; if it is, the error is wrapped as IOException so
        // callers handle one exception type.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8192 bytes at a time, so large files never sit in memory whole; a missing file
            // throws FileNotFoundException.
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // b & 0xff maps each byte to 0 to 255, so a byte of -1 prints as "ff"; each byte gives
            // two digits, 32 in all.
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
