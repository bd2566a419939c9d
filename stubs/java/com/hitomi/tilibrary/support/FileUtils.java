// Stand-in for Transferee's FileUtils (not served): the file checks GlideImageLoader2 calls on its image cache.
package com.hitomi.tilibrary.support;

import java.io.File;

public class FileUtils {
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() ? !deleteDir(file) : !file.delete()) return false;
            }
        }
        return dir.delete();
    }
}
