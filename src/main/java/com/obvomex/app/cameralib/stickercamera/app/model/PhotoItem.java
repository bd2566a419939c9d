package com.obvomex.app.cameralib.stickercamera.app.model;

import java.io.Serializable;

/**
 * A local photo: its file path (or file: URI) and the time it was taken or added, in ms.
 */
public class PhotoItem implements Serializable {
    private final String imageUri;
    private final long date;

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public long getDate() {
        return date;
    }
}
