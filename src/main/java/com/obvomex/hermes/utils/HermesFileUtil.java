/*
 * Extends FileUtil with helpers that name and place camera photo files. They use the external
 * cache when storage is mounted and the app cache otherwise.
 */
package com.obvomex.hermes.utils;

import android.os.Environment;

import cn.buding.common.file.FileUtil;

import com.obvomex.hermes.base.HermesConstans;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HermesFileUtil extends FileUtil {



    /**
     * 创建照相图片
     */
    public static File createCameraFile() {
        try {
            File dir_new;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dir_new = new File(HermesConstans.EXTERNAL_CACHE_DIR);
            } else {
                dir_new = new File(HermesConstans.APP_CACHE_DIR);
            }
            if (!dir_new.exists()) {
                // Creates any missing parent directories. The image file itself is not created;
                // only its path is returned.
                dir_new.mkdirs();
            }

            String fileName = "IMG_" + getNewName() + ".jpg";
            File file = new File(dir_new.getAbsolutePath() + File.separator + fileName);
            return file;
        } catch (Exception e) {
            // Any failure while choosing the directory returns null, so callers must check the
            // result.
            return null;
        }
    }


    /**
     * 返回新文件名
     */
    public static String getNewName() {
        // A 14-digit yyyyMMddHHmmss timestamp followed by a random int from 0 to 99998 with no
        // padding, so names vary in length.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (int) (Math.random() * 99999);
    }

}
