/*
 * Turns UTF-8 text into Base64 ciphertext and back with a fixed DES key. Each call builds a fresh
 * Cipher, so no cipher state is shared between calls or threads.
 */
package com.solvotix.common.component.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES text encoding of the app's protocol: encrypted request forms, encrypted answers, NIM
 * "myvalue" payloads and web-page data. DES/ECB/PKCS5Padding over UTF-8, carried as Base64.
 */
public class DesUtil {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    /**
     * DES takes an 8-byte key, and the eight ASCII characters give exactly that.
     */
    private static final byte[] KEY = "hY8v#Lq2".getBytes(StandardCharsets.US_ASCII);

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        // The input is trimmed before Base64 decoding, so a trailing newline in an answer is
        // tolerated. Bad Base64 or bad padding throws to the caller.
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
    }
}
