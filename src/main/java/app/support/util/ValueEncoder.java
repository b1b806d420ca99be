/*
 * Hashes text with SHA-256 over its UTF-8 bytes and returns the 32-byte digest as unwrapped
 * Base64, always a 44-character string ending in one '='. A missing algorithm is rethrown as the
 * checked EncodeException.
 */
package app.support.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ValueEncoder {
    public static String encode(String text) throws EncodeException {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.encodeToString(md.digest(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new EncodeException(e.getMessage(), e);
        }
    }

    public static class EncodeException extends Exception {
        public EncodeException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
