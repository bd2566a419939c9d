package com.obvomex.app.cameralib.stickercamera.app.camera.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvomex.app.cameralib.stickercamera.app.R;
import com.obvomex.app.cameralib.stickercamera.app.model.Album;
import com.obvomex.app.cameralib.stickercamera.app.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device images from the media store, newest first: one album of all photos (first)
 * and one per folder.
 */
public class AlbumLoader {
    private final Map<String, Album> mAlbums = new HashMap<>();
    private final List<String> mAlbumNames = new ArrayList<>();

    public AlbumLoader(Context context) {
        String volume = MediaStoreHelper.getInstance().getVolumeName();
        List<PhotoItem> all = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                PhotoItem item = new PhotoItem(path, cursor.getLong(2) * 1000);
                all.add(item);
                String dir = new File(path).getParent();
                Album album = mAlbums.get(dir);
                if (album == null) {
                    String bucket = cursor.getString(1);
                    album = new Album(bucket != null ? bucket : new File(dir).getName(), dir, new ArrayList<PhotoItem>());
                    mAlbums.put(dir, album);
                    mAlbumNames.add(dir);
                }
                album.getPhotos().add(item);
            }
        } catch (Exception ignore) {
            // no permission or no media store: only the empty album of all photos
        }
        mAlbums.put(volume, new Album(context.getString(R.string.local_photo_default_name), volume, all));
        mAlbumNames.add(0, volume);
    }

    public Map<String, Album> getAlbums() {
        return mAlbums;
    }

    public List<String> getAlbumNames() {
        return mAlbumNames;
    }
}
