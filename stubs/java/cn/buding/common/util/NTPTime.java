// Stand-in replacement for the unserved cn.buding.common library class NTPTime.
package cn.buding.common.util;

/** The device clock corrected by the server's clock once known (see TimeNoSyncResolver). */
public class NTPTime {
    private static volatile long sOffset;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sOffset;
    }

    public static void sync(long serverMillis) {
        sOffset = serverMillis - System.currentTimeMillis();
    }
}
