// Stand-in for AndPermission 2.0.0-rc's Setting, which the served x 2.0.1 lacks: opens the app's permission
// settings page through x 2.0.1 and runs the comeback action when the user returns to the app.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Calls comeback on the first resume of any app activity after any pause, whether or not the
 * settings page caused it; AndPermission calls it when the settings page returns.
 */
public class Setting {

    public interface Action {
        void onAction();
    }

    private final Context context;
    private Action comeback;

    public Setting(Context context) {
        this.context = context;
    }

    public Setting onComeback(Action action) {
        this.comeback = action;
        return this;
    }

    public void start() {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean left;
            @Override public void onActivityPaused(Activity a) { left = true; }
            @Override public void onActivityResumed(Activity a) {
                if (!left) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (comeback != null) comeback.onAction();
            }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        AndPermission.with(context).runtime().setting().start(0);
    }
}
