// Stand-in replacement for the unserved cn.buding.common library class AppContext.
package cn.buding.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {
    private static Context sContext;
    private static Handler sMainHandler;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) sMainHandler = new Handler(Looper.getMainLooper());
        return sMainHandler;
    }
}
