// Stand-in replacement for the unserved cn.buding.common library class QuickClickUtils.
package cn.buding.common.util;

import android.content.Context;
import android.os.SystemClock;

import cn.buding.common.AppContext;

/** Drops a click that follows the last accepted one within the window. */
public class QuickClickUtils {
    private static long sLast = Long.MIN_VALUE / 2;
    private static Context sApp;

    public static boolean isCanClick() {
        return canClick(1000);
    }

    public static boolean isCanClick2s() {
        return canClick(2000);
    }

    private static synchronized boolean canClick(long window) {
        long now = SystemClock.uptimeMillis();
        if (sApp != AppContext.getAppContext() || now < sLast) {
            sApp = AppContext.getAppContext();
            sLast = Long.MIN_VALUE / 2;
        }
        if (now - sLast < window) return false;
        sLast = now;
        return true;
    }
}
