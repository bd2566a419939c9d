package com.obvomex.hermes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.buding.common.widget.PhoneVerifyCodeView;

import com.obvomex.hermes.logic.login.GuideBannerActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.SplashActivity;

import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared base of the app's tests: the API stand-in started once per class, and what a user does on screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("hermes.api.host", ApiServer.start());
        ApiServer.reset();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, letting background requests return and the app's clock go on by 10 ms a round,
     * until the condition holds (30 s of real time at most).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            idleFor(10);
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the app's clock, running what was posted for that time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Builds the activity that the intent names, as Android would start it; it is destroyed after the test. */
    protected static <T extends Activity> T launch(Intent intent) {
        return launchScoped(intent);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> SCOPED = new ArrayList<>();

    /**
     * Like launch, but the activity is destroyed after the test, so what it registered on EventBus or
     * LocalBroadcastManager (statics) doesn't reach later tests (e.g. MainActivity's tab pages on login).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launchScoped(Intent intent) {
        try {
            org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            SCOPED.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends what the test started, and the libraries' statics that outlive Robolectric's reset of Android's own. */
    @org.junit.After
    public void destroyScoped() throws ReflectiveOperationException {
        drainLateCallbacks(20);
        for (org.robolectric.android.controller.ActivityController<?> c : SCOPED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        SCOPED.clear();
        drainLateCallbacks(5);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field local = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        // ButterKnife drops clicks until its posted re-enable runs; a post dropped with this test's looper would block the next test's clicks.
        rearm();
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** ButterKnife's click debouncing is static and re-armed by a post to the looper of the test that first used it,
     * which later tests don't run: each tap re-arms it, as the time between two real taps would. */
    protected static void rearm() {
        try {
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view twice in quick succession, as a user's double tap does: ButterKnife lets the second tap through,
     * the app's clock moves by a frame at most, and nothing that the first tap started has answered yet. The looper
     * doesn't run between the taps: on a slow machine, the first tap's answer and the animations after it could move
     * the clock on by seconds there.
     */
    protected static void doubleTap(View v) {
        v.performClick();
        rearm();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the stand-in received that starts with the text, or null. */
    protected static String last(String request) {
        String found = null;
        for (String r : ApiServer.received()) if (r.startsWith(request)) found = r;
        return found;
    }

    /** Whether the app's background requests are still running or queued. */
    protected static boolean requestsInFlight() {
        java.util.concurrent.ThreadPoolExecutor workers =
                (java.util.concurrent.ThreadPoolExecutor) cn.buding.common.asynctask.CustomExecutors.getDefaultParallelExecutor();
        return workers.getActiveCount() > 0 || !workers.getQueue().isEmpty();
    }

    /**
     * Lets requests still in flight return and run their callbacks now, so they don't land in the next test (the
     * main looper outlives a test); what they throw on screens already gone belongs to this test's leftovers.
     */
    private static void drainLateCallbacks(int rounds) {
        long end = System.nanoTime() + 3_000_000_000L;
        for (int i = 0; i < rounds || (requestsInFlight() && System.nanoTime() < end); i++) {
            try {
                idleFor(10);
                Thread.sleep(5);
            } catch (RuntimeException | InterruptedException ignored) {
            }
        }
        try {
            idleFor(10);
        } catch (RuntimeException ignored) {
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Every window's root view: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    protected static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown on screen, window by window, the last (top) window last. */
    protected static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The view on screen whose text is the given one, in the topmost window that has it. */
    protected static TextView viewWithText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && v.getGlobalVisibleRect(new android.graphics.Rect())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that shows the text: the tap goes to it, or to the nearest parent that takes clicks. */
    protected static void tapText(String text) {
        View v = viewWithText(text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" among " + texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code that the stand-in's gateway log shows for the phone, or null. */
    protected static String smsCodeFor(String phone) {
        String code = null;
        for (String line : ApiServer.log()) {
            Matcher m = Pattern.compile("\\[sms] to " + phone + ": code (\\d+)").matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** Logs in as a user would on the app's own login screen: phone, the SMS code sent, the agreement, sign in. */
    protected static LoginActivity login(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(phone);
        PhoneVerifyCodeView code = login.findViewById(R.id.login_phone_verify_code);
        code.getRegistCodeButton().performClick();
        waitUntil(() -> smsCodeFor(phone) != null);
        ((EditText) code.getChildAt(0)).setText(smsCodeFor(phone));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        login.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> LoginActivity.getUserInfoBean(app()) != null);
        return login;
    }

    /**
     * Starts the app as Android does from the launcher: SplashActivity, the privacy dialog agreed, the first-run
     * guide tapped through, until MainActivity shows.
     */
    protected static MainActivity startFromLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashActivity.class);
        launch(launcher);
        waitUntil(() -> viewWithText("同意") != null);
        tapText("同意");
        while (true) {
            Intent[] next = new Intent[1];
            waitUntil(() -> (next[0] = nextStarted()) != null);
            Activity shown = launch(next[0]);
            if (shown instanceof GuideBannerActivity) {
                View tap = shown.findViewById(R.id.guide_click_layout);
                Intent out;
                while ((out = nextStarted()) == null) tap.performClick();
                shown = launch(out);
            }
            if (shown instanceof MainActivity) return (MainActivity) shown;
        }
    }
}
