/*
 * Signs a text with HMAC-SHA1 under a fixed key and returns the digest as lowercase hex. sign
 * keeps no state between calls.
 */
package com.dornevik.wzcj.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 of a request's sign string, as lowercase hex.
 */
public class HMACSHA1 {

    private static final String SECRET = "YOUR_SIGN_KEY";

    public static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as ff and not ffffffff;
                // two digits per byte give 40 characters for the 20-byte digest.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked crypto failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
