/*
 * Handles an incoming link intent without showing any UI: onCreate runs jump() and then finishes.
 * jump() first ends any push statistics event stored in preferences. It then routes the link URL
 * in one of two ways. If a running task belongs to this package and ActivityControlUtil finds
 * MainActivity, the URL goes to UrlJumpPageUtils directly. Otherwise, SplashActivity starts with
 * the URL as its data.
 */
package com.obvomex.hermes;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.base.HermesConstans;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.utils.ActivityControlUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeepLinkActivity extends Activity {

    public static String TAG = DeepLinkActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jump();

        // Finishing right after jump() closes this activity once the link has been routed, leaving
        // only the screen that jump started.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void jump() {
        String push_id = "";
        Uri data = getIntent().getData();
        // An intent with no data gives an empty string rather than null for the URL.
        String url = data != null ? data.toString() : "";
        String id = PrefHelper.getString("push_statistics_event_id");
        // A stored id means an event was started earlier. It is ended under BDS0200, and the key
        // is cleared so the same event is not ended twice.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> params = new HashMap<>();
            params.put(HermesConstans.PUSH_ID, id);
            StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0200, params);
            PrefHelper.put("push_statistics_event_id", "");
        }
        if (!TextUtils.isEmpty("")) {
            Map<String, String> params = new HashMap<>();
            params.put(HermesConstans.PUSH_ID, push_id);
            StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0200, params);
            PrefHelper.put("push_statistics_event_id", "");
        }
        // Both checks must hold: a task of this package is running, and MainActivity is tracked as
        // open. Otherwise, the app is started through SplashActivity.
        if (getCurrentTask(this) && ActivityControlUtil.getInstance().findActivity(MainActivity.class)) {
            Dog.d(TAG, "执行了DeepLinkActivity的跳转，应用处于已启动，push_id为：" + push_id);
            UrlJumpPageUtils.getInstance().jumpLogic(null, this, url, null, null);
        } else {
            Dog.d(TAG, "执行了DeepLinkActivity的跳转，应用处于未启动，pushID为：" + push_id);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Scans up to 50 running tasks and returns true at the first one whose base or top activity
     * belongs to this package. It returns false when none match, including when the list is empty.
     */
    private boolean getCurrentTask(Context context) {
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = mActivityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
            if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName()) || runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
