package com.obvomex.app.cameralib.stickercamera.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A photo album: its title, the key it is stored under (a folder path, or the media volume name for
 * the album of all photos) and its photos, newest first.
 */
public class Album implements Serializable {
    private final String title;
    private final String albumUri;
    private final List<PhotoItem> photos;

    public Album(String title, String albumUri, List<PhotoItem> photos) {
        this.title = title;
        this.albumUri = albumUri;
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }
}
