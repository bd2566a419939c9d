// Stand-in replacement for the unserved cn.buding.common library class BitmapUtils.
package cn.buding.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static boolean saveToFile(String path, Bitmap bitmap, int quality) {
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Sets inSampleSize (a power of two when pow2) so the decoded image fits within maxWidth x maxHeight. */
    public static void setSampleSize(BitmapFactory.Options opt, int maxWidth, int maxHeight, boolean pow2) {
        int w = opt.outWidth, h = opt.outHeight, size = 1;
        if (w > 0 && h > 0) {
            if (pow2) while (w / (size * 2) >= maxWidth || h / (size * 2) >= maxHeight) size *= 2;
            else size = Math.max(1, (int) Math.ceil(Math.max((double) w / maxWidth, (double) h / maxHeight)));
        }
        opt.inSampleSize = size;
    }
}
