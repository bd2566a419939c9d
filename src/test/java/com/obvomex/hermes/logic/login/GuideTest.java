/*
 * Checks the app's first screens. The first-run guide pager advances one page per tap and opens
 * main from its last page. The three-step overlay on home shows only when the remote config turns
 * it on. Tests start from the splash or the launcher and use waitUntil for the asynchronous steps.
 */
package com.obvomex.hermes.logic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.PackageUtils;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** The start: the first-run guide pager, and the first-use 3-step overlay on home. */
public class GuideTest extends AppTest {

    /**
     * Undoes any config seeded through SplashTest.seedConfig so later tests get the default
     * config.
     */
    @After
    public void restoreSeed() {
        ApiServer.reset();
    }

    @Test
    public void theGuideTurnsOnePagePerTapAndItsLastOpensMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> viewWithText("同意") != null);
        tapText("同意");
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        GuideBannerActivity guide = launch(next[0]);
        // The guide run stores the current version code as is_first_init; SplashTest's laterRun
        // sets the same value to skip the guide.
        assertEquals(PackageUtils.getVersionCode(app()), PrefHelper.getInt("is_first_init", -1));
        ViewPager pager = guide.findViewById(R.id.view_pager_guide_banner);
        assertEquals(4, pager.getAdapter().getCount());
        View tap = guide.findViewById(R.id.guide_click_layout);
        // Taps one to three move the pager to pages 1, 2 and 3 without starting anything; the
        // fourth tap, on the last page, starts main and finishes the guide.
        for (int page = 1; page < 4; page++) {
            tap.performClick();
            assertEquals(page, pager.getCurrentItem());
            assertNull(nextStarted());
        }
        tap.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theHomeOverlayShowsItsThreeStepsOnePerTap() throws IOException {
        SplashTest.seedConfig("show_guides", "true");
        MainActivity main = startFromLauncher();
        View[] steps = {main.findViewById(R.id.image_step_01), main.findViewById(R.id.image_step_02), main.findViewById(R.id.image_step_03)};
        for (int i = 0; i < 3; i++) {
            View step = steps[i];
            waitUntil(step::isShown);
            // Only the current step is visible, and tapping it hands over to the next.
            for (View other : steps) assertEquals(other == step, other.isShown());
            step.performClick();
        }
        for (View step : steps) assertFalse(step.isShown());
        // Going through all three steps sets this flag.
        assertTrue(PrefHelper.getBoolean("main_v3.6.0", false));
    }

    @Test
    public void theHomeOverlayNeedsTheConfigsShowGuides() {
        MainActivity main = startFromLauncher();
        // Without show_guides the flag is still set; the 500 ms idle gives the overlay time to
        // appear before the check that it stays hidden.
        waitUntil(() -> PrefHelper.getBoolean("main_v3.6.0", false));
        idleFor(500);
        assertFalse(main.findViewById(R.id.image_step_01).isShown());
    }
}
