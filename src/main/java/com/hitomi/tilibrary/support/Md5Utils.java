/*
 * Computes MD5 digests and writes them as uppercase hexadecimal. md5Hex(String) encodes the text
 * with the platform default charset, digest produces the raw bytes, and bytesToHex turns each byte
 * into two characters. For both md5Hex methods, null or empty input and a missing algorithm end as
 * an empty string. md5 itself returns null in those cases.
 */
package com.hitomi.tilibrary.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    public static String md5Hex(String string) {
        if (string == null || string.length() == 0) {
            return "";
        }
        return md5Hex(string.getBytes());
    }

    public static String md5Hex(byte[] data) {
        return bytesToHex(md5(data));
    }

    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    private static byte[] digest(byte[] data, String algorithm) {
        if (data == null || data.length <= 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    private Md5Utils(){
        //no instance
    }

    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int nBytes = bytes.length;
        if (nBytes <= 0) {
            return "";
        }
        // Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
        char[] result = new char[nBytes << 1];

        int j = 0;
        // Each byte yields two characters, high nibble first: 0xAB gives 'A' then 'B'. Masking
        // with 0xF0 before the unsigned shift keeps a negative byte's sign bits out of the index.
        for (int i=0; i<nBytes; i++) {
            // Char for top 4 bits
            result[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            // Bottom 4 bits
            result[j++] = HEX_DIGITS[(0x0F & bytes[i])];
        }
        return new String(result);
    }
}
