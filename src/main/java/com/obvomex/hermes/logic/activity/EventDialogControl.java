/*
 * Decides which home event dialog, if any, to show for a page, and records what was shown.
 * showEventDialog walks the event list in order and stops at the first event whose type rule
 * allows it, so each call shows at most one dialog. Two preference stores feed the rules. One is a
 * per-postTag JSON record of today's shown events, cleared once its timestamp falls before local
 * midnight. The other is a dialog_interval map from display position to event id, which the shown
 * code never clears. Every successful show also sets the lifecycle flag through LifeCycleKeyUtils.
 */
package com.obvomex.hermes.logic.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.NTPTime;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvomex.hermes.logic.activity.bean.AppDialogInfoBean;
import com.obvomex.hermes.logic.activity.bean.DialogInfoBean;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.activity.bean.EventType;
import com.obvomex.hermes.logic.activity.bean.HomeEventBean;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class EventDialogControl {
    public void showEventDialog(FragmentManager supportFragmentManager, EventDialogBean
            eventDialogBean, String postTag, String lifeCircle) {
        // Once any dialog has been shown under this lifecycle key, saveFlag sets it to true and
        // later calls show nothing until the app's next start clears it.
        if (!(Boolean) LifeCycleKeyUtils.getInstance().getFlag(lifeCircle, false)) {
            String dialogIds = PrefHelper.getString(postTag, "");
            AppDialogInfoBean appDialogInfoBean = null;
            if (!TextUtils.isEmpty(dialogIds)) {
                // An empty value or a failed parse falls through to a fresh record with time 0 and
                // no entries.
                appDialogInfoBean = JsonUtils.fromJson(dialogIds, AppDialogInfoBean.class);
            }
            if (appDialogInfoBean == null) {
                appDialogInfoBean = new AppDialogInfoBean();
                appDialogInfoBean.setTime(0L);
                appDialogInfoBean.setDialog_info(new HashMap<>());
            }
            Map<Integer, DialogInfoBean> dialogInfoMap = appDialogInfoBean.getDialog_info();
            String mapToJson = PrefHelper.getString("dialog_interval", "");
            Map<String, Map<String, DialogInfoBean>> positionList = null;
            if (!TextUtils.isEmpty(mapToJson))
                positionList = JsonUtils.fromJson(mapToJson, HashMap.class);
            if (positionList == null)
                positionList = new HashMap<>();
            long time = System.currentTimeMillis();
            // 本地当天零点的毫秒值
            long zero = time - (TimeZone.getDefault().getRawOffset() + time) % (1000L * 3600 * 24);
            // Time 0 means nothing was shown yet; a record from before today's midnight is wiped
            // and saved, so the daily rules start over each day.
            if (appDialogInfoBean.getTime() > 0 && appDialogInfoBean.getTime() < zero) {
                appDialogInfoBean.setTime(0L);
                appDialogInfoBean.getDialog_info().clear();
                PrefHelper.put(postTag, JsonUtils.toJsonString(appDialogInfoBean));
            }
            if (eventDialogBean != null && eventDialogBean.getHome_events() != null &&
                    eventDialogBean.getHome_events().size() > 0) {
                for (HomeEventBean eventBean : eventDialogBean.getHome_events()) {
                    boolean isEffect = false;
                    // DAILY_FIRST shows only when nothing at all was recorded today under this
                    // postTag.
                    if (eventBean.getEvent_type() == EventType.DAILY_FIRST.value) {
                        if (dialogInfoMap.size() <= 0) {
                            isEffect = true;
                            showEventDialog(supportFragmentManager, lifeCircle, eventBean);
                        }
                    } else if (eventBean.getEvent_type() == EventType.DAILY_INTERVAL.value) {
                        // DAILY_INTERVAL allows each event id once per day, and only inside its
                        // online window.
                        if (!dialogInfoMap.containsKey(eventBean.getEvent_id())) {
                            isEffect = showDailyIntervalDialog(eventBean, supportFragmentManager, lifeCircle);
                        }
                    } else if (eventBean.getEvent_type() == EventType.INTERVAL.value) {
                        // INTERVAL is tracked in dialog_interval instead of today's record, and
                        // showIntervalDialog saves that itself, so this branch returns without
                        // calling saveEventDialogID.
                        isEffect = checkIntervalDialog(supportFragmentManager, eventDialogBean.getDisplay_position(), eventBean, positionList, lifeCircle);
                        // 全局页面用户有重复触发，当满足条件时，给用户展示一次弹窗，其他的不弹
                        if (isEffect) {
                            return;
                        }
                    }
                    // The first shown event ends the loop, so earlier entries in home_events take
                    // priority.
                    if (isEffect) {
                        saveEventDialogID(eventDialogBean.getDisplay_position(), eventBean, appDialogInfoBean, postTag, lifeCircle);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 保存每天展示标志
     */
    private void saveEventDialogID(int displayPosition, HomeEventBean eventBean, AppDialogInfoBean
            appDialogInfoBean, String postTag, String lifeCircle) {
        DialogInfoBean dialogInfoBean = new DialogInfoBean();
        dialogInfoBean.setEvent_id(eventBean.getEvent_id());
        dialogInfoBean.setDisplay_position(displayPosition);
        dialogInfoBean.setEvent_time(NTPTime.currentTimeMillis());
        dialogInfoBean.setEvent_type(eventBean.getEvent_type());
        appDialogInfoBean.getDialog_info().put(eventBean.getEvent_id(), dialogInfoBean);
        // Refreshing time keeps the record alive until the next local midnight, when the reset in
        // showEventDialog clears it.
        appDialogInfoBean.setTime(NTPTime.currentTimeMillis());
        PrefHelper.put(postTag, JsonUtils.toJsonString(appDialogInfoBean));
        LifeCycleKeyUtils.getInstance().saveFlag(lifeCircle, true);
    }

    /**
     * 自定义时间间隔弹窗
     */
    public boolean checkIntervalDialog(FragmentManager supportFragmentManager,
                                       int displayPosition,
                                       HomeEventBean eventBean,
                                       Map<String, Map<String, DialogInfoBean>> positionList, String lifeCircle) {
        // Position keys are strings because the map round-trips through JSON. Each position and
        // event id pair is shown once, and the first event at a new position always shows.
        if (positionList.containsKey(displayPosition + "")) {
            Map<String, DialogInfoBean> eventDialogMap = positionList.get(displayPosition + "");
            // A position key that is present with a null value is treated as an empty map.
            if (eventDialogMap == null)
                eventDialogMap = new HashMap<>();
            if (!eventDialogMap.containsKey(eventBean.getEvent_id() + "")) {
                showIntervalDialog(supportFragmentManager, displayPosition, eventBean, positionList, eventDialogMap, lifeCircle);
                return true;
            }
        } else {
            Map<String, DialogInfoBean> eventDialogMap = new HashMap<>();
            showIntervalDialog(supportFragmentManager, displayPosition, eventBean, positionList, eventDialogMap, lifeCircle);
            return true;
        }
        return false;
    }

    /**
     * 显示弹窗并保存弹窗标记
     */
    private void showIntervalDialog(FragmentManager supportFragmentManager, int displayPosition, HomeEventBean eventBean,
                                    Map<String, Map<String, DialogInfoBean>> positionList, Map<String,
            DialogInfoBean> eventDialogMap, String lifeCircle) {
        // The dialog is shown first; the record is then added and the whole positionList is
        // serialized back over dialog_interval.
        showEventDialog(supportFragmentManager, lifeCircle, eventBean);

        DialogInfoBean dialogInfoBean = new DialogInfoBean();
        dialogInfoBean.setEvent_id(eventBean.getEvent_id());
        dialogInfoBean.setDisplay_position(displayPosition);
        dialogInfoBean.setEvent_time(NTPTime.currentTimeMillis());
        dialogInfoBean.setEvent_type(eventBean.getEvent_type());
        eventDialogMap.put(eventBean.getEvent_id() + "", dialogInfoBean);
        positionList.put(displayPosition + "", eventDialogMap);
        PrefHelper.put("dialog_interval", JsonUtils.toJsonString(positionList));
        LifeCycleKeyUtils.getInstance().saveFlag(lifeCircle, true);
    }

    /**
     * 每日一次弹窗
     */
    public boolean showDailyIntervalDialog(HomeEventBean eventBean, FragmentManager supportFragmentManager,
                                           String lifeCircle) {
        long currentTime = NTPTime.currentTimeMillis();
        // Online and offline times are in seconds, and both bounds are inclusive. Example: online
        // 100 and offline 200 allow current times from 100000 to 200000 ms.
        if (currentTime >= eventBean.getOnline_time() * 1000L &&
                currentTime <= eventBean.getOffline_time() * 1000L) {
            showEventDialog(supportFragmentManager, lifeCircle, eventBean);
            return true;
        }
        return false;
    }

    private void showEventDialog(FragmentManager supportFragmentManager, String lifeCircle, HomeEventBean
            eventBean) {
        ActivityDialog activityDialog = new ActivityDialog();
        Bundle args = new Bundle();
        args.putSerializable(ActivityDialog.EVENT_DIALOG_BEAN, eventBean);
        activityDialog.setArguments(args);
        // The lifecycle key doubles as the fragment tag, with activityDialog used when the key is
        // empty.
        if (TextUtils.isEmpty(lifeCircle)) {
            lifeCircle = "activityDialog";
        }
        activityDialog.show(supportFragmentManager, lifeCircle);
    }

    public Map<Integer, DialogInfoBean> jsonToMap(String json) {
        try {
            // The TypeToken keeps the Integer key and DialogInfoBean value types that a plain
            // class literal would lose; parse errors are printed and give null.
            Type type = new TypeToken<Map<Integer, DialogInfoBean>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
