/*
 * Gives one shared analytics entry whose init calls and page and event reports are only written to
 * the debug log under the UmengManager tag; getStatisticsTools hands out the same StatisticsTools
 * held by that instance.
 */
package com.obvomex.hermes.utils;

import android.content.Context;

import cn.buding.common.util.Dog;

import java.util.Map;

/**
 * Analytics entry. No analytics service is linked in, so page and event reports only go to the
 * debug log.
 */
public class UmengManager {

    private static final String TAG = "UmengManager";
    private static final UmengManager INSTANCE = new UmengManager();

    /**
     * Public and final, so the static getter and direct field reads reach the same object.
     */
    public final StatisticsTools mStatisticsTools = new StatisticsTools();

    public static UmengManager getInstance() {
        return INSTANCE;
    }

    public static StatisticsTools getStatisticsTools() {
        return INSTANCE.mStatisticsTools;
    }

    public void preInit(Context context) {
        Dog.d(TAG, "preInit");
    }

    public void initUmeng(Context context) {
        Dog.d(TAG, "initUmeng");
    }

    public static class StatisticsTools {
        public void onPageStart(String pageName) {
            Dog.d(TAG, "page start: " + pageName);
        }

        public void onPageEnd(String pageName) {
            Dog.d(TAG, "page end: " + pageName);
        }

        public void trackEvent(Context context, String eventId, Map<String, String> map, long duration) {
            // Map and duration are logged as they are; a null map prints as null.
            Dog.d(TAG, "event " + eventId + " " + map + " " + duration);
        }
    }
}
