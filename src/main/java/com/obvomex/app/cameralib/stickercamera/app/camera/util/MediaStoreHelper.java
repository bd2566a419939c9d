package com.obvomex.app.cameralib.stickercamera.app.camera.util;

import android.provider.MediaStore;

/**
 * The media volume the albums are read from; the album of all photos is keyed by its name.
 */
public class MediaStoreHelper {
    private static final MediaStoreHelper INSTANCE = new MediaStoreHelper();

    public static MediaStoreHelper getInstance() {
        return INSTANCE;
    }

    public String getVolumeName() {
        return MediaStore.VOLUME_EXTERNAL;
    }
}
