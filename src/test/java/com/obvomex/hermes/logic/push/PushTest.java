/*
 * Simulates the push service by broadcasting ACTION_PUSH_MESSAGE to the app's own package with a
 * title, content and JSON custom_content. It then reads the posted notifications from the shadow
 * NotificationManager and fires their PendingIntents, as a tap or a swipe-away would. The tests
 * check the custom layout and that, with no main screen running, a tap cold-starts the splash
 * screen with the landing URL as data. They also check how the kept push id is replaced or
 * cleared, and that with MainActivity on a running task a web page or in-app route opens directly.
 */
package com.obvomex.hermes.logic.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** An XG text message becomes a local notification; tapping it opens its landing_url. */
public class PushTest extends AppTest {

    /** The push service delivers a text message to the app's receiver; returns the notification it posted. */
    private static Notification push(String title, String content, String landingUrl, String pushId) {
        String custom = "{\"landing_url\":\"" + landingUrl + "\"" + (pushId == null ? "" : ",\"push_id\":\"" + pushId + "\"") + "}";
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        int before = shadowOf(nm).size();
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app().getPackageName())
                .putExtra("title", title).putExtra("content", content).putExtra("custom_content", custom));
        // Idling the main looper lets the broadcast reach the receiver and its notification be
        // posted before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(before + 1, all.size());
        // Notifications are found by title, so the pushes within one test use distinct titles.
        for (Notification n : all) if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        throw new AssertionError("no notification titled " + title);
    }

    private static void tap(Notification n) throws Exception {
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textMessageShowsNotificationWithCustomLayout() {
        Notification n = push("订单已取件", "  顺丰已取件，请留意物流  ", "bds-hermes://orders", "p1");
        assertEquals(R.layout.notification, n.contentView.getLayoutId());
        // Inflates the RemoteViews into a throwaway parent to read the texts the notification
        // would show.
        View shown = n.contentView.apply(app(), new FrameLayout(app()));
        assertEquals("订单已取件", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        // The content was sent padded with spaces, and the view must show it trimmed.
        assertEquals("顺丰已取件，请留意物流", ((TextView) shown.findViewById(R.id.content)).getText().toString());
        assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
    }

    @Test
    public void tapWhileAppIsNotRunningColdStartsSplashWithTheUrl() throws Exception {
        Notification n = push("领券提醒", "新券已到账", "bds-hermes://coupons", "p1");
        // Firing the delete intent first checks that dismissing starts nothing before the tap is
        // tried.
        n.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("clearing the notification opens nothing", nextStarted());
        tap(n);
        Intent started = nextStarted();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bds-hermes://coupons", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("p1", PrefHelper.getString("push_statistics_event_id"));
        // the next tapped push replaces the push id kept for statistics; one without push_id clears it
        tap(push("第二条", "活动开始", "bds-hermes://home", "p2"));
        assertEquals("p2", PrefHelper.getString("push_statistics_event_id"));
        // A push without push_id stores an empty string rather than keeping p2.
        tap(push("第三条", "系统通知", "bds-hermes://home", null));
        assertEquals("", PrefHelper.getString("push_statistics_event_id"));
    }

    @Test
    public void tapOnPushWithoutCustomContentColdStartsSplash() throws Exception {
        app().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app().getPackageName())
                .putExtra("title", "系统通知").putExtra("content", "欢迎使用"));
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification n : shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications())
            if ("系统通知".equals(n.extras.getString(Notification.EXTRA_TITLE))) tap(n);
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // With no custom_content there is no landing URL, so the splash intent carries no data.
        assertNull(started.getData());
    }

    @Test
    public void tapWhileMainIsRunningOpensTheUrlInPlace() throws Exception {
        launchScoped(new Intent(app(), MainActivity.class));
        // Fakes a running task with MainActivity as both base and top, so the receiver sees the
        // app as running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app(), MainActivity.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        while (nextStarted() != null) ;
        String page = ApiServer.baseUrl() + "/h5/activity";
        tap(push("活动", "限时活动", page, "p3"));
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra(WebViewActivity.EXTRA_URL));
        // an in-app route is started from the screen on top (the receiver's context can't start one without a new task)
        tap(push("寄卖", "寄卖上新", "bds-hermes://sale", "p4"));
        started = nextStarted();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing tab extra fail instead of matching.
        assertEquals(HomeBottomTab.SALE.ordinal(), started.getIntExtra("show_home_tab", -1));
    }
}
