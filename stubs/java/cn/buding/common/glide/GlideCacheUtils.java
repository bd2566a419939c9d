// Stand-in replacement for the unserved cn.buding.common library class GlideCacheUtils.
package cn.buding.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideCacheUtils {
    /** The file of a url in Glide's disk cache, or null when it is not cached. Call off the main thread. */
    public static File getCacheFile(String url, Context context) {
        try {
            return Glide.with(context.getApplicationContext()).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
