package com.obvomex.app.cameralib.stickercamera.app.camera.util;

/**
 * Null-safe string helpers.
 */
public class StringUtil {

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
