// Stand-in replacement for the unserved cn.buding.common library class ImageBuffer.
package cn.buding.common.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** A memory cache of decoded images (maxSize bytes in all, none larger than maxItemSize bytes). */
public class ImageBuffer {
    private static LruCache<String, Bitmap> sCache;
    private static int sMaxItemSize;

    public static synchronized void init(Context context, int maxSize, int maxItemSize) {
        sMaxItemSize = maxItemSize;
        sCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static synchronized void put(String key, Bitmap bitmap) {
        if (sCache != null && bitmap != null && bitmap.getByteCount() <= sMaxItemSize) sCache.put(key, bitmap);
    }

    public static synchronized Bitmap get(String key) {
        return sCache == null ? null : sCache.get(key);
    }
}
