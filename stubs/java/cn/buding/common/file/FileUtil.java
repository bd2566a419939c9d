// Stand-in replacement for the unserved cn.buding.common library class FileUtil.
package cn.buding.common.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
    /** The extension of a file name or url (without query), lower case, or "" when there is none. */
    public static String getFileType(String path) {
        if (path == null) return "";
        String p = path.split("[?#]", 2)[0];
        int slash = p.lastIndexOf('/'), dot = p.lastIndexOf('.');
        return dot > slash && dot < p.length() - 1 ? p.substring(dot + 1).toLowerCase() : "";
    }

    public static boolean copyFile(File src, File dest) {
        try {
            File parent = dest.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
