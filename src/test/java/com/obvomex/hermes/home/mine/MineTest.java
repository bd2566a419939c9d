package com.obvomex.hermes.home.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.home.MineFragment;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/** Base of the Mine area's tests: the MY tab opened from the launcher, and the screens its rows open. */
public abstract class MineTest extends AppTest {

    protected MainActivity main;
    protected MineFragment mine;

    @Before
    public void freshState() {
        ApiServer.reset();
    }

    /** Taps the view as a user does: the click, then what it posted. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the launcher and taps the MY tab, as a user does. */
    protected MineFragment openMine() {
        main = startFromLauncher();
        waitUntil(() -> viewWithText("我的") != null);
        int before = count("GET /v1/not_login_my");
        tapText("我的");
        // all of the tab's first requests answered, so none lands in the middle of what the test does next
        waitUntil(() -> (mine = shown()) != null && count("GET /v1/not_login_my") > before && !requestsInFlight());
        idleFor(500);
        return mine;
    }

    private MineFragment shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment && f.getView() != null && f.getView().isShown()) return (MineFragment) f;
        return null;
    }

    protected View mineView(int id) {
        return mine.getView().findViewById(id);
    }

    /** How many requests the stand-in has received that start with the text. */
    protected static int count(String request) {
        return (int) ApiServer.received().stream().filter(r -> r.startsWith(request)).count();
    }

    /** Back on a screen once the one above it closed: the closed ones are destroyed and this one resumes, as Android does. */
    @SuppressWarnings("unchecked")
    protected static void backTo(Activity below) {
        try {
            Field scoped = AppTest.class.getDeclaredField("SCOPED");
            scoped.setAccessible(true);
            List<ActivityController<?>> all = (List<ActivityController<?>>) scoped.get(null);
            for (ActivityController<?> c : all) if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            for (ActivityController<?> c : all) if (c.get() == below) c.pause().resume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the screen's own window shows the text. */
    protected static boolean shows(Activity a, String text) {
        return textsOf(a).contains(text);
    }

    protected static List<String> textsOf(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /** Waits until the screen shows all the texts. */
    protected static void waitShows(Activity a, String... wanted) {
        try {
            waitUntil(() -> textsOf(a).containsAll(List.of(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + List.of(wanted) + " among " + textsOf(a));
        }
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view and opens the screen the app starts (once its request returned); a login gate passes straight on for a logged-in user. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(View view) {
        tap(view);
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            launch(next);
            next = nextStarted();
        }
        return (T) launch(next);
    }
}
