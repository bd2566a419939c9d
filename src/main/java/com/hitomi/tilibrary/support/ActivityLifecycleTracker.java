/*
 * Reports app-wide foreground and background changes by counting started activities. After
 * attach() registers it with the Application, onActivityStarted raises the count and
 * onActivityStopped lowers it. Registered listeners are called only when the count goes from 0 to
 * 1 or from 1 to 0. A single instance is shared through getInstance().
 */
package com.hitomi.tilibrary.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Being a set, registering the same listener twice has no extra effect. The set is iterated
     * while notifying, so listeners must not register or unregister from inside onForeground or
     * onBackground.
     */
    private final Set<ActivityLifecycleListener> listeners = new HashSet<>();

    private int startedCount;

    public static ActivityLifecycleTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void attach(Application application){
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(ActivityLifecycleListener listener){
        listeners.add(listener);
    }

    public void unregister(ActivityLifecycleListener listener){
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
        // When switching from activity A to B, B starts (count 2) before A stops (back to 1), so
        // neither event fires.
        if (startedCount == 1){
            for (ActivityLifecycleListener listener : listeners){
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        if (startedCount == 0){
            for (ActivityLifecycleListener listener : listeners){
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void clearListeners(){
        listeners.clear();
    }

    /**
     * The holder class creates the instance the first time getInstance() touches it.
     */
    private static class SingletonHolder {
        static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    }

    public interface ActivityLifecycleListener {
        void onForeground();
        void onBackground();
    }
}
