/*
 * Keeps an app-wide list of open activities in one shared instance, so callers can finish every
 * screen of one class, finish all screens, or test whether a screen class is open. Activities are
 * expected to register through addActivity and leave through removeActivity. The list holds strong
 * references, so an entry stays until it is removed. The finishing methods only ask each activity
 * to finish and never change the list themselves.
 */
package com.obvomex.hermes.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityControlUtil {
    private static ActivityControlUtil mActivityControlUtil;
    /**
     * Public and returned as-is by getActivityList, so outside code shares and can change this
     * same list.
     */
    public ArrayList<Activity> mActivityList = new ArrayList();

    private ActivityControlUtil() {

    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static ActivityControlUtil getInstance() {
        if (mActivityControlUtil == null) {
            synchronized (ActivityControlUtil.class) {
                mActivityControlUtil = new ActivityControlUtil();
            }
        }
        return mActivityControlUtil;
    }

    public void addActivity(Activity activity) {
        // The weak reference is read back at once, so this works as a null check. An activity
        // already in the list is ignored, which keeps each entry unique.
        if (new WeakReference<Activity>(activity).get() != null &&
                !mActivityList.contains(activity))
            mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (new WeakReference<Activity>(activity).get() != null) mActivityList.remove(activity);
    }

    /**
     * 移除某个Activity
     */
    public void removeActivity(Class activityClass) {
        // Matches the exact class only, so subclasses of activityClass are not finished. Any
        // exception raised in the loop is swallowed.
        try {
            for (Activity activity : mActivityList) {
                if (activity.getClass().equals(activityClass)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 结束整个应用程序
     */
    public void finishAllActivity() {
        for (Activity activity : mActivityList) {
            // Skips activities already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) activity.finish();
        }

    }

    /**
     * 获取所有activity
     */
    public ArrayList<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * 查找activity
     */
    public boolean findActivity(Class activityClass) {
        if (mActivityList != null && mActivityList.size() > 0) {
            try {
                for (Activity activity : mActivityList) {
                    if (activity.getClass().equals(activityClass)) {
                        return true;
                    }
                }
            } catch (Exception e) {

            }
        }
        return false;

    }

}
