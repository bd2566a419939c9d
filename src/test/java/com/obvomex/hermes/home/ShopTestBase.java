package com.obvomex.hermes.home;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the home, category, search and service-tab tests share: a fresh stand-in and screen per test, taps and frames. */
public abstract class ShopTestBase extends AppTest {

    @Before
    public void freshScreen() {
        ApiServer.reset();
        // MainActivity sizes its page to DisplayHelper's screen height, which keeps the first metrics read in the process.
        DisplayHelper.getInstance().setDisplayMetrics(app().getResources().getDisplayMetrics());
        // The hot-party row scrolls on its own without end: frames then follow the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Lets the time pass frame by frame; each frame every view computes its scroll, as drawing on a screen does
     * (a pager moves to a tapped tab that way). */
    protected static void render(long millis) {
        for (long t = 0; t < millis; t += 16) {
            idleFor(16);
            for (View root : roots()) computeScroll(root);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
    }

    /** Taps the view as a finger would: the nearest view up the tree that handles clicks gets it. */
    protected static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        rearm();
        v.performClick();
        idleFor(10);
    }

    protected static void tap(String text) {
        View v = viewWithText(text);
        assertNotNull("no view shows " + text + " among " + texts(), v);
        tap(v);
    }

    /** Taps the shown view with this id in the topmost window. */
    protected static void tapId(int id) {
        List<View> found = all(roots().get(roots().size() - 1), id);
        if (found.isEmpty()) throw new AssertionError("no view " + id + " among " + texts());
        tap(found.get(0));
    }

    protected static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    /** A finger put down on the view and moved by dy, then lifted. */
    protected static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 15; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 15, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(50);
    }

    protected static long requests(String what) {
        return ApiServer.received().stream().filter(r -> r.contains(what)).count();
    }

    /** Whether the stand-in received a request starting with this method and path whose parameters hold every part. */
    protected static boolean received(String request, String... parts) {
        return ApiServer.received().stream().anyMatch(r -> {
            if (!r.startsWith(request + " ")) return false;
            for (String p : parts) if (!r.contains(p)) return false;
            return true;
        });
    }

    protected static Intent started() {
        Intent next = nextStarted();
        assertNotNull("nothing was started", next);
        return next;
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected static void dropStarted() {
        while (nextStarted() != null) ;
    }
}
