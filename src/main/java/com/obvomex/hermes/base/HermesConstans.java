package com.obvomex.hermes.base;

import android.content.Context;
import android.os.Environment;

import cn.buding.common.AppContext;

import java.io.File;

public class HermesConstans {

    /**
     * Web links of the form https://JUMP_HOST/JUMP_PATH/<app uri> open the app uri in the app.
     */
    public static final String JUMP_HOST = "links.example";
    public static final String JUMP_PATH = "/app/";

    public static final String PUSH_ID = "push_id";

    public static final String APP_CACHE_DIR = dir(0);
    public static final String EXTERNAL_CACHE_DIR = dir(1);
    public static final String APP_DOWNLOAD_DIR = dir(2);

    /**
     * Device ids from the MSA service, filled in at start.
     */
    public static String oaid = "";
    public static String vaid = "";
    public static String aaid = "";

    /**
     * 0: internal cache, 1: external cache, 2: external downloads; internal files when no external
     * storage.
     */
    private static String dir(int kind) {
        Context context = AppContext.getAppContext();
        File dir = null;
        if (context != null) {
            dir = kind == 0 ? context.getCacheDir() : kind == 1 ? context.getExternalCacheDir()
                    : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "hermes");
        }
        return dir.getAbsolutePath();
    }
}
