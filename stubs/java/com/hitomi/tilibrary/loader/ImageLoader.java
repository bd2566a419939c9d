// Stand-in for Transferee's ImageLoader (not served): the loader the viewer asks for each full-size image.
package com.hitomi.tilibrary.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
    int STATUS_DISPLAY_FAILED = 0;
    int STATUS_DISPLAY_SUCCESS = 1;

    void displayImage(String url, ImageView imageView, Drawable placeholder, SourceCallback callback);

    void loadBitmap(String url, BitmapCallback callback);

    File getCacheFile(String url);

    void clearCache();

    interface SourceCallback {
        void onStart();

        void onDelivered(int status, File source);
    }

    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
