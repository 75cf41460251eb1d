/*
 * Encrypts UTF-8 text with DES/ECB/PKCS5Padding under a fixed key to Base64, decrypts it back, and
 * wraps failures in IllegalStateException, which decryptOrNull turns into null.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the app's backend server: the DES encoding that the protocol shares
 * with the app's com.solvotix.common.component.encrypt.DesUtil (sealed request fields, NIM
 * "myvalue" payloads), as /work/notes/http.md defines it: DES/ECB/PKCS5Padding, Base64.
 */
public final class Des {
    private static final byte[] KEY = "hY8v#Lq2".getBytes(StandardCharsets.US_ASCII);

    private Des() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }

    public static String decrypt(String sealed) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
            return new String(c.doFinal(Base64.getDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("DES decrypt failed", e);
        }
    }

    static String decryptOrNull(String sealed) {
        try {
            return decrypt(sealed);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
