// Stand-in replacement for the unserved cn.buding.common library class CodecUtils.
package cn.buding.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CodecUtils {
    public static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
