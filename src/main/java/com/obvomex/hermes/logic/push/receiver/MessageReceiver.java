/*
 * Handles callbacks from the Tencent XG push SDK. Register, unregister and tag results are only
 * logged, and several other result callbacks are left empty. A pass-through text message is turned
 * into a local notification with a custom layout. A notification click closes any open push
 * statistics event and opens a new one. It then routes the landing URL either into the running app
 * or through SplashActivity. The preference key "push_statistics_event_id" carries the push id of
 * the open event from one click to the next.
 */
package com.obvomex.hermes.logic.push.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.HermesConstans;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.logic.push.model.CustomContent;
import com.obvomex.hermes.utils.ActivityControlUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageReceiver extends XGPushBaseReceiver {
    private static final String TAG = "MessageReceiver";

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Zero is success; any other code, negative included, is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }

        Dog.d(TAG, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // tagName is concatenated as given, so a null tag prints as "null".
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Dog.d(TAG, text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Dog.d(TAG, text);

    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Unlike the other callbacks there is no null guard here, so this path expects the SDK to
        // pass a non-null message and context.
        String text = "收到消息:" + message.toString();
        Dog.d(TAG, "onTextMessage: " + text);
        // The pass-through message is not shown by itself; addLocalMessage builds and posts the
        // notification for it.
        addLocalMessage(context, message);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        Dog.d(TAG, "onNotifactionClickedResult: ");
        if (context == null || message == null) {
            return;
        }

        // A click opens landing_url; a dismissal is only logged; other action types fall through
        // untouched.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            Dog.d(TAG, "onNotifactionClickedResult:   click");
            // Only a real click reaches the statistics and navigation logic in toDealWithClick.
            toDealWithClick(context, message);
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            Dog.d(TAG, "onNotifactionClickedResult:   cancel");
        }
    }

    private void toDealWithClick(Context context, XGPushClickedResult message) {
        // If the custom content fails to parse, an empty CustomContent takes its place, so the
        // getters below return its defaults instead of failing on null.
        CustomContent customContent = JsonUtils.fromJson(message.getCustomContent(), CustomContent.class);
        if (customContent == null) {
            customContent = new CustomContent();
        }
        String landing_url = customContent.getLanding_url();
        // The stored id belongs to the event started by the previous click. Ending it first keeps
        // at most one BDS0200 event open. For example, a click on push A and then one on push B
        // ends A, clears the key, starts B and stores B.
        String oldPushId = PrefHelper.getString("push_statistics_event_id");
        //结束旧的推送事件埋点（如果存在）
        if (!TextUtils.isEmpty(oldPushId)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(HermesConstans.PUSH_ID, oldPushId);
            StatisticsUtil.pushEventEnd(context, StatisticsEventID.BDS0200, paramMap);
            // Clearing the key means a later click without a push id won't end the same event a
            // second time.
            PrefHelper.put("push_statistics_event_id", "");
        }
        //开始新的推送事件埋点
        if (!TextUtils.isEmpty(customContent.getPush_id())) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(HermesConstans.PUSH_ID, customContent.getPush_id());
            StatisticsUtil.pushEventStart(context, StatisticsEventID.BDS0200, paramMap);
            PrefHelper.put("push_statistics_event_id", customContent.getPush_id());
        }
        Dog.d(TAG, "执行了MessageReceiver的跳转，跳转链接为：" + landing_url);
        // The in-app jump, started from the top activity, needs both a running task of this
        // package and MainActivity in the activity stack. Otherwise the app is started from
        // SplashActivity with the URL.
        if (getCurrentTask(context) && ActivityControlUtil.getInstance()
                .findActivity(MainActivity.class)) {
            List<Activity> activities = ActivityControlUtil.getInstance().getActivityList();
            // The last entry of the activity list is used as the starting activity for the in-app
            // jump.
            UrlJumpPageUtils.getInstance().jumpLogic(null, activities.get(activities.size() - 1), landing_url, null, null);
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            // A null landing_url leaves the intent data null, so SplashActivity starts with no URL
            // to open.
            Uri uri = landing_url == null ? null : Uri.parse(landing_url);
            // The context comes from a receiver, not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String tagList, String tagName) {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text;
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        Dog.d(TAG, text);

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String account) {

    }

    /**
     * 本地弹出通知
     */
    private void addLocalMessage(Context context, XGPushTextMessage message) {
        XGLocalMessage localMessage = new XGLocalMessage();
        localMessage.setTitle(message.getTitle());
        // getContent() is trimmed without a null check, so the message must carry content. The
        // custom content is parsed into a plain HashMap for the local message.
        localMessage.setContent(message.getContent().trim());
        localMessage.setCustomContent(JsonUtils.fromJson(message.getCustomContent(), HashMap.class));
        XGCustomPushNotificationBuilder builder = new XGCustomPushNotificationBuilder();
        // The notification uses the alarm ringtone and default vibration. FLAG_NO_CLEAR keeps it
        // from being swiped away. The layout ids below point at views inside
        // R.layout.notification.
        builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM))      // 设置声音
                .setDefaults(Notification.DEFAULT_VIBRATE)     // 设置振动 ，id = 2
                .setFlags(Notification.FLAG_NO_CLEAR);   // 设置通知不可清除
        builder.setLayoutId(R.layout.notification);
        builder.setLayoutTextId(R.id.content);
        builder.setLayoutTitleId(R.id.title);
        builder.setLayoutIconId(R.id.icon);
        builder.setLayoutIconDrawableId(R.mipmap.icon_logo);
        // 小图标
        builder.setIcon(R.mipmap.icon_baodashi);
        builder.setLayoutTimeId(R.id.time);
        // 横幅样式的大图标
        builder.setNotificationLargeIcon(R.mipmap.icon_baodashi);
        // The builder is installed as the default before the notification is added, since
        // addLocalNotification is given no builder of its own.
        XGPushManager.setDefaultNotificationBuilder(context, builder);
        XGPushManager.addLocalNotification(context, localMessage);
    }

    /**
     * 判断应用是否有任务在运行
     */
    private boolean getCurrentTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 50 tasks are checked. Since API 21, getRunningTasks is deprecated and returns
        // mainly the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> appList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : appList) {
            // Either the base or the top activity belonging to this package counts as the app
            // running.
            if (info.baseActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        // Also reached when the task list is empty.
        return false;
    }
}
