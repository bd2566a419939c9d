/*
 * Returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex characters. If the runtime lacks
 * MD5, it returns the decimal String.hashCode, which may be negative.
 */
package com.obvomex.hermes.widget.updateapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hex digests, used to name cached downloads after their URL.
 */
public class Md5Util {

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte 0 to 255, so every byte gives exactly two
                // digits; for example, -1 gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
