/*
 * Turns a Uri into a file-system path where it can. File uris and uris without a scheme return
 * their path directly, content uris are looked up in the DATA column, and any other scheme returns
 * null.
 */
package com.obvomex.hermes.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaUtils {

    /**
     * File path of a file or content uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is taken as a bare path, as with a file uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for. The query may return null, for example when no
            // provider handles the uri, and that case leaves path null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no such column, so the path
                    // stays null instead of throwing.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed after every successful query whether or not a row was found; an exception
                // thrown by getString would skip it.
                cursor.close();
            }
        }
        return path;
    }
}
