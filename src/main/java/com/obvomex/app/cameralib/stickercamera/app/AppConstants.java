/*
 * Fixed values for the application id, the release build type and a debug flag set to false.
 */
package com.obvomex.app.cameralib.stickercamera.app;

public final class AppConstants {
    public static final String APPLICATION_ID = "com.obvomex.app.cameralib.stickercamera.app";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
