/*
 * Started service that toggles a developer overlay. showDoggy and hideDoggy send it a start intent
 * carrying a show flag. onStartCommand shows or removes a floating TextView that displays the API
 * environment, host and session id. The view is created once and reused: each show refreshes its
 * text, and each hide or onDestroy removes it. isServiceRunning is a separate lookup by class
 * name.
 */
package com.obvomex.hermes.base.dev;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.buding.common.net.http.cookie.APICookieManager;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.base.LocalConfigs;

/**
 * Developer overlay: a small floating window with the API host, environment and session id. The
 * service keeps running while the app is in the background, with the window hidden.
 */
public class Doggy extends Service {

    /**
     * Intent extra keys; EXTRA_FROM is only logged.
     */
    private static final String EXTRA_SHOW = "show";
    private static final String EXTRA_FROM = "from";
    private TextView mFloatView;

    /**
     * Both calls go through startService, so the service starts if needed; hiding removes the
     * window but leaves the service running.
     */
    public static void showDoggy(Context context, int from) {
        context.startService(new Intent(context, Doggy.class).putExtra(EXTRA_SHOW, true).putExtra(EXTRA_FROM, from));
    }

    public static void hideDoggy(Context context, int from) {
        context.startService(new Intent(context, Doggy.class).putExtra(EXTRA_SHOW, false).putExtra(EXTRA_FROM, from));
    }

    /**
     * Walks every running service reported by ActivityManager and matches the fully qualified
     * class name exactly.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts a sticky service, is treated as show.
        boolean show = intent == null || intent.getBooleanExtra(EXTRA_SHOW, true);
        Dog.d("Doggy", "show=" + show + " from=" + (intent == null ? 0 : intent.getIntExtra(EXTRA_FROM, 0)));
        if (show) {
            showWindow();
        } else {
            removeWindow();
        }
        // START_STICKY asks the system to restart the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    private void showWindow() {
        // The view is created and added only once; later shows only refresh its text.
        if (mFloatView == null) {
            mFloatView = new TextView(this);
            mFloatView.setTextColor(Color.WHITE);
            mFloatView.setBackgroundColor(0x99000000);
            mFloatView.setTextSize(10);
            // TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE before; FLAG_NOT_FOCUSABLE
            // leaves touch focus and keys to the app underneath.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Pinned to the top end corner of the screen.
            lp.gravity = Gravity.TOP | Gravity.END;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(mFloatView, lp);
        }
        // Refreshed on every show, so a changed host or session is visible after the next show
        // call.
        mFloatView.setText(LocalConfigs.getApiEnv() + " " + LocalConfigs.getApiHost() + "\nsid " + APICookieManager.getSessionId());
    }

    private void removeWindow() {
        // Null check makes repeated hides harmless; clearing the field lets the next show build a
        // new view.
        if (mFloatView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mFloatView);
            mFloatView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeWindow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is controlled only through start intents.
        return null;
    }
}
