package com.obvomex.hermes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.home.HomeCategoryFragment;
import com.obvomex.hermes.home.HomeNewTabFragment;
import com.obvomex.hermes.home.MineFragment;
import com.obvomex.hermes.home.OrderTabFragment;
import com.obvomex.hermes.home.WebFragment;
import com.obvomex.hermes.logic.consignment.SaleHomeFragment;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The start: launcher to MainActivity, the server's tabs, the privacy refusal and the double back. */
public class StartTest extends AppTest {

    private static final String TABS = "{\"main_navigations\":["
            + tab("首页", 0) + "," + tab("分类", 7) + "," + tab("卖闲置", 4) + "," + tab("服务", 6) + ","
            + tab("订单", 1) + "," + tab("活动", 5) + "," + tab("我的", 2) + "]}";

    /**
     * For example, tab("首页", 0) gives {"name":"首页","tab":0,"url":"",...}, with both icon URLs
     * empty.
     */
    private static String tab(String name, int tab) {
        String url = tab == 5 ? ApiServer.start() + "/h5/event" : "";
        return "{\"name\":\"" + name + "\",\"tab\":" + tab + ",\"url\":\"" + url + "\",\"icon_url\":\"\",\"selected_icon_url\":\"\"}";
    }

    /** Traps System.exit, which the app calls to end its process. */
    private static class ExitTrap extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // The status goes into the message, which assertExits compares with "exit 1".
            throw new SecurityException("exit " + status);
        }

        /**
         * Everything else is allowed, so installing the trap does not block the rest of the test.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    private SecurityManager saved;

    @Before
    public void trapExit() {
        saved = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
    }

    @After
    public void releaseExit() {
        System.setSecurityManager(saved);
    }

    private static Fragment shownPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Pages of hidden tabs can stay added with their views, so only the one whose view is
            // actually shown counts. Returns null when no page qualifies.
            if (f.isAdded() && f.getUserVisibleHint() && f.getView() != null && f.getView().isShown()) return f;
        }
        return null;
    }

    private static void assertExits(Runnable action) {
        try {
            action.run();
            // fail throws an AssertionError, which the catch below does not take, so finishing
            // without an exit fails the test.
            fail("the process should have ended");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        }
    }

    @Test
    public void startShowsTheServersTabsAndEachOpensItsPage() {
        ApiServer.setSeed("GET /v1/main_navigations", TABS);
        MainActivity main = startFromLauncher();
        waitUntil(() -> viewWithText("订单") != null && viewWithText("活动") != null);
        assertTrue(PrefHelper.getBoolean("privacy_statement", false));
        waitUntil(() -> shownPage(main) instanceof HomeNewTabFragment);
        Object[][] pages = {{"分类", HomeCategoryFragment.class}, {"卖闲置", SaleHomeFragment.class},
                {"订单", OrderTabFragment.class}, {"活动", WebFragment.class}, {"我的", MineFragment.class},
                {"首页", HomeNewTabFragment.class}};
        for (Object[] page : pages) {
            tapText((String) page[0]);
            waitUntil(() -> ((Class<?>) page[1]).isInstance(shownPage(main)));
        }
        // The service tab needs a login: logged out, the login screen opens and the page stays.
        nextStarted();
        // The nextStarted call above takes one leftover intent off the queue, if there is one, so
        // the intent read after this tap comes from the tap itself.
        tapText("服务");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(shownPage(main) instanceof HomeNewTabFragment);
    }

    @Test
    public void theWebTabOpensItsOwnPageWhenAShopTabComesFirst() {
        // The 好物 tab, numbered 3, gets its own /h5/shop URL and comes before 活动, whose page must
        // still load /h5/event rather than the shop's.
        ApiServer.setSeed("GET /v1/main_navigations", "{\"main_navigations\":[" + tab("首页", 0) + ","
                + tab("好物", 3).replace("\"url\":\"\"", "\"url\":\"" + ApiServer.start() + "/h5/shop\"") + "," + tab("活动", 5) + "]}");
        MainActivity main = startFromLauncher();
        waitUntil(() -> viewWithText("活动") != null);
        tapText("活动");
        waitUntil(() -> shownPage(main) instanceof WebFragment);
        assertTrue(shownPage(main).getArguments().getString("extra_url").endsWith("/h5/event"));
    }

    @Test
    public void refusingThePrivacyDialogEndsTheApp() {
        // Built directly rather than through launch, so it is not among the activities destroyed
        // after the test.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> viewWithText("不同意") != null);
        assertExits(() -> tapText("不同意"));
        assertFalse(PrefHelper.getBoolean("privacy_statement", false));
        assertNull(nextStarted());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startFromLauncher();
        main.onBackPressed();
        assertEquals("再按一次退出示例应用", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees a new toast, not this one.
        ShadowToast.reset();
        // Both the looper clock and real time move past two seconds, so whichever one the app
        // measures, the next press counts as a first press again.
        idleFor(2500);
        sleep(2100);
        main.onBackPressed();
        assertEquals("再按一次退出示例应用", ShadowToast.getTextOfLatestToast());
        // A third press right after the second falls within two seconds and ends the process with
        // status 1.
        assertExits(main::onBackPressed);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
