/*
 * Static entry points for analytics calls, where most overloads simply forward to a fuller
 * overload. Only the end-of-continuous-event path does real work. It fills in missing event
 * attributes from a JSON map kept in preferences under the event id plus a suffix, logs the final
 * attributes, and passes the event to the statistics tool from UmengManager.getStatisticsTools().
 * Attributes saved for an event are therefore only picked up if they were stored under that
 * derived key as JSON.
 */
package com.obvomex.hermes.utils.statistics;

import android.content.Context;
import android.text.TextUtils;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.pref.PrefManager;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.utils.UmengManager;

import java.util.Map;

/**
 * 功能描述:百度统计工具类
 */
public class StatisticsUtil {
    public static final String TAG = "百度统计";
    public static int SENDER_DELAYED = 0;
    public static String LABEL = "-"; //持续事件的标签
    public static int ACC = 1;

    /**
     * 配置统计（当前为空实现）
     */
    public static void initStatistics() {
    }

    /**
     * 页面开始（当前为空实现）
     *
     * @param context
     */
    public static void pushPageStart(Context context, String pageName) {
    }

    /**
     * 页面结束（当前为空实现）
     *
     * @param context
     */
    public static void pushPageEnd(Context context, String pageName) {
    }

    /**
     * 自定义事件追踪
     *
     * @param context
     */
    public static void pushEvent(Context context, String eventId) {
        // Forwards with a null attribute map.
        pushEvent(context, eventId, null);
    }


    /**
     * 自定义事件追踪（当前为空实现）
     *
     * @param context
     * @param map     事件属性
     */
    public static void pushEvent(Context context, String eventId, Map<String, String> map) {
    }

    /**
     * 事件时长统计
     *
     * @param context
     * @param eventId
     * @param duration
     */
    public static void pushDuration(Context context, String eventId, long duration) {
        pushDuration(context, eventId, duration, null);
    }

    /**
     * 事件时长统计（当前为空实现）
     *
     * @param context
     * @param eventId  事件 id
     * @param duration 事件时长
     * @param map      事件属性
     */
    public static void pushDuration(Context context, String eventId, long duration, Map<String, String> map) {
    }


    /**
     * Suffix added to an event id to build the preference key that holds that event's saved
     * attributes, e.g. event id "detail" is looked up under "detail_key".
     */
    public static String ATTRBUTE_KEY_END = "_key";

    /**
     * 自定义持续事件追踪
     *
     * @param context
     * @param eventId
     */
    public static void pushEventStart(Context context, String eventId) {
        pushEventStart(context, eventId, null);
    }

    /**
     * 自定义持续事件追踪（当前为空实现）
     *
     * @param context
     * @param eventId
     */
    public static void pushEventStart(Context context, String eventId, Map<String, String> map) {
    }

    /**
     * 自定义持续事件追踪
     *
     * @param context
     * @param eventId
     */
    public static void pushEventEnd(Context context, String eventId) {
        // Forwards with a null map, so the end call falls back to the attributes stored for this
        // event.
        pushEventEnd(context, eventId, null);
    }

    /**
     * 自定义持续事件追踪
     *
     * @param context
     * @param eventId
     */
    public static void pushEventEnd(Context context, String eventId, Map<String, String> map) {
        // Supplies the shared LABEL, "-" unless reassigned elsewhere, as the label argument.
        pushEventEnd(context, eventId, LABEL, map);
    }

    /**
     * 自定义持续事件追踪
     *
     * @param context
     * @param eventId
     */
    private static void pushEventEnd(Context context, String eventId, String label, Map<String, String> map) {
        TextUtils.isEmpty(label);
        //未传入属性时，读取已保存的事件属性
        if (map == null || map.size() <= 0) {
            try {
                // A null or empty event id skips the lookup, and the map stays null or empty.
                if (!TextUtils.isEmpty(eventId)) {
                    String key = eventId + ATTRBUTE_KEY_END;
                    // The key is checked first so that an event with nothing saved does not read a
                    // preference at all.
                    if (PrefManager.isContainKey(key)) {
                        String value = PrefHelper.getString(key);
                        if (!TextUtils.isEmpty(value)) {
                            // Only a non-empty stored string replaces the map; if parsing throws,
                            // the assignment never happens and the map keeps its previous value.
                            map = JsonUtils.jsonToMap(value);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure here is only printed, so the event is still logged and sent,
                // possibly with null attributes.
                e.printStackTrace();
            }
        }
        Dog.d(TAG, "事件ID：" + eventId + "---结束浏览，事件属性：" + JsonUtils.toJsonString(map));
        // Always sent with a duration of 0L, whether or not stored attributes were found.
        UmengManager.getStatisticsTools().trackEvent(context, eventId, map, 0L);
    }

}
