/*
 * Tests the event popup on home and the rules in EventDialogControl that decide how often an event
 * may show. The event helper builds one event as JSON. That JSON is either seeded as the server's
 * "home_events" for a full home launch, or passed straight to EventDialogControl.showEventDialog
 * by show, which reports the shown event by fragment tag. Shown events are recorded in PrefHelper
 * under "home_dialog"; frequencyRules ages that record by a day to test the next day. restoreSeed
 * resets the server after each test.
 */
package com.obvomex.hermes.logic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.JsonUtils;

import android.content.Intent;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.MasterBaoApplicationLike;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.activity.bean.HomeEventBean;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The event popup (ActivityDialog) on home, and EventDialogControl's frequency rules. */
public class EventPopupTest extends AppTest {
    /**
     * event_type values written into the event JSON, named by the rule each one stands for in
     * these tests.
     */
    private static final int DAILY_FIRST = 1, DAILY_INTERVAL = 2, INTERVAL = 3;

    /**
     * online and offline are seconds, matching the now/1000 values callers pass. The image URL
     * keeps the {host} placeholder, and app_url is the link the popup's tap follows. For example,
     * event(3, INTERVAL, 0, 0) gives event_id 3, event_type 3 and a 0..0 window.
     */
    private static String event(int id, int type, long online, long offline) {
        return "{\"display_position\":1,\"event_id\":" + id + ",\"event_type\":" + type + ",\"image_url\":\"{host}/img/event_" + id
                + ".png\",\"app_url\":\"bds-hermes://feedback\",\"online_time\":" + online + ",\"offline_time\":" + offline + "}";
    }

    private static View popupImage() {
        // Checks every root window and returns null once no shown popup image is left, which is
        // how the tests tell the popup closed.
        return roots().stream().map(r -> (View) r.findViewById(R.id.iv_activity_image)).filter(v -> v != null && v.isShown()).findFirst().orElse(null);
    }

    /** Home opened with one daily-first event running now, once its popup shows; beforeHome runs just before home opens. */
    private void homeWithEvent(Runnable beforeHome) {
        // Seconds; the event window runs from an hour ago to an hour ahead.
        long now = System.currentTimeMillis() / 1000;
        ApiServer.setSeed("home_events", "[" + event(1, DAILY_FIRST, now - 3600, now + 3600) + "]");
        PrefHelper.put("main_v3.6.0", true);
        // Runs after the seed is set and before MainActivity launches, so anything it changes is
        // in place when home starts.
        beforeHome.run();
        launchScoped(new Intent(app(), MainActivity.class));
        waitUntil(() -> popupImage() != null);
    }

    @After
    public void restoreSeed() {
        ApiServer.reset();
    }

    @Test
    public void homeShowsTheEventPopupAndItsTapOpensTheLink() {
        homeWithEvent(() -> { });
        while (nextStarted() != null) ;
        popupImage().performClick();
        assertEquals("com.obvomex.hermes.logic.mine.feedback.FeedBackActivity", nextStarted().getComponent().getClassName());
        assertNull("the popup closes", popupImage());
    }

    @Test
    public void theCloseXShowsAndItsTapClosesThePopup() {
        homeWithEvent(() -> { });
        android.widget.ImageView close = popupImage().getRootView().findViewById(R.id.iv_close);
        assertTrue(close.isShown() && close.getDrawable() != null);
        View tapped = close; // the tap goes to the X, or to the nearest parent that takes clicks
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent();
        tapped.performClick();
        // Lets the dismiss posted by the click run before the check.
        idleFor(10);
        assertNull("the X closes the popup", popupImage());
    }

    @Test
    public void theAppsNextStartLetsTheHomePopupShowAgain() {
        // The test passes only if homeWithEvent still sees the popup after the flag says one was
        // shown and a new application has started.
        homeWithEvent(() -> {
            LifeCycleKeyUtils.getInstance().saveFlag(LifeCycleKeyUtils.HOME_EVENT_DIALOG, true); // the last run showed a popup
            MasterBaoApplicationLike next = new MasterBaoApplicationLike(); // the app's process starts again, as Android starts it
            // Application.attach is not public, so it is called by reflection to give the new
            // application its base context before onCreate.
            ReflectionHelpers.callInstanceMethod(Application.class, next, "attach", ReflectionHelpers.ClassParameter.from(Context.class, app().getBaseContext()));
            next.onCreate();
        });
    }

    /** Which event each run of the rules showed, one "app run" (lifecycle key) per call; 0 = none. */
    private static int show(FragmentManager fm, String lifecycle, String... events) {
        // With events first and daily this yields
        // {"display_position":1,"home_events":[first,daily]}, with {host} replaced by a local
        // address.
        String json = "{\"display_position\":1,\"home_events\":[" + String.join(",", events).replace("{host}", "http://127.0.0.1") + "]}";
        // "home_dialog" is the preference key the record is kept under (read back below); the
        // lifecycle string also serves as the dialog's fragment tag.
        new EventDialogControl().showEventDialog(fm, JsonUtils.fromJson(json, EventDialogBean.class), "home_dialog", lifecycle);
        // Commits the dialog at once so findFragmentByTag can see it.
        fm.executePendingTransactions();
        Fragment shown = fm.findFragmentByTag(lifecycle);
        return shown == null ? 0 : ((HomeEventBean) shown.getArguments().getSerializable(ActivityDialog.EVENT_DIALOG_BEAN)).getEvent_id();
    }

    @Test
    public void frequencyRules() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        long now = System.currentTimeMillis() / 1000;
        // first and interval get a 0..0 window yet still show below; only the daily events get
        // real windows, and expired ended an hour ago.
        String first = event(1, DAILY_FIRST, 0, 0), daily = event(2, DAILY_INTERVAL, now - 60, now + 3600),
                expired = event(4, DAILY_INTERVAL, now - 7200, now - 3600), interval = event(3, INTERVAL, 0, 0);
        assertEquals("the day's first popup", 1, show(fm, "run1", first, daily));
        // The run1 tag still finds the first dialog, event 1, so the daily event did not show a
        // second time in the same run.
        assertEquals("one popup per run", 1, show(fm, "run1", daily));
        assertEquals("daily-first only before anything else today; a daily event once a day", 2, show(fm, "run2", first, daily));
        assertEquals(0, show(fm, "run3", first, daily));
        assertEquals("a daily event outside its online window never shows", 0, show(fm, "run4", expired));
        assertEquals("an interval event shows once", 3, show(fm, "run5", interval));
        assertEquals(0, show(fm, "run6", interval));

        String record = PrefHelper.getString("home_dialog");
        // 86,400,000 ms is 24 hours; only the first "time" value in the record is moved back a
        // day.
        PrefHelper.put("home_dialog", record.replaceFirst("\"time\":\\d+", "\"time\":" + (System.currentTimeMillis() - 86_400_000L)));
        assertEquals("next day: the daily record starts again", 1, show(fm, "run7", interval, first, daily));
        assertEquals(2, show(fm, "run8", interval, first, daily));
        assertEquals("interval events stay shown across days", 0, show(fm, "run9", interval));
    }
}
