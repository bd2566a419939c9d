package com.obvomex.hermes.logic.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.DeepLinkActivity;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSubmitBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSuccessBean;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** Each bds-hermes:// route of UrlJumpPageUtils opens its screen; cold start with a URI; DeepLinkActivity as it stands. */
public class DeepLinkRouteTest extends AppTest {
    /**
     * Prefix joined to the relative class names in ROUTES and in gate targets; a name that already
     * starts with "com." is compared unchanged.
     */
    private static final String P = "com.obvomex.hermes.";

    /** route, screen ("tab N": Main on that tab; "gate X": login gate in front of X), then an extra and its value. */
    private static final String[][] ROUTES = {
            {"clean_service", "logic.wash.WashTypeActivity", "order_type", "2"},
            {"restore_service", "logic.wash.WashTypeActivity", "order_type", "3"},
            {"clean_service_brands?category_id=11&primary_category_id=1&category_name=手提包", "logic.wash.WashBrandActivity", "category_id", "11"},
            {"restore_service_brands?category_id=11&primary_category_id=1", "logic.wash.WashBrandActivity", "order_type", "3"},
            {"clean_service_brands", "logic.wash.WashTypeActivity", "order_type", "2"},
            {"cleaning_service?brand_id=1&category_id=11&primary_category_id=1", "logic.wash.WashOrderActivity"},
            {"cleaning_service", "logic.wash.WashTypeActivity", "order_type", "2"},
            {"restore_services?brand_id=1&category_id=11&primary_category_id=1", "logic.fix.CraftworkActivity", "brand_id", "1"},
            {"restore_service_detail?brand_id=1&category_id=11", "logic.fix.CraftworkActivity", "category_id", "11"},
            {"restore_service_detail", "logic.wash.WashTypeActivity", "order_type", "3"},
            {"orders?order_type=3&order_stage=2", "logic.order.OrderActivity"},
            {"order_detail?order_type=6&order_id=V1", "logic.evaluate.ValuationOrderDetailActivity", "order_id", "V1"},
            {"order_detail?order_type=7&order_id=S1", "logic.consignment.ConsignmentOrderDetailActivity", "order_id", "S1"},
            {"order_detail?order_type=3&order_id=R1&order_stage=1", "logic.order.PendingPaymentDetailActivity"},
            {"order_detail?order_type=3&order_id=R1&order_stage=2", "logic.order.PickDetailActivity"},
            {"order_detail?order_type=6", "logic.evaluate.ValuationOrderListActivity"},
            {"confirm_solution?order_id=R1", "logic.repairplan.RepairPlanActivityNew", "can_confirm_solution", "true"},
            {"confirm_result?order_id=R1", "logic.repairplan.RepairResultPictureActivity", "can_confirm_result", "true"},
            {"valuation", "logic.evaluate.ValuationHomeActivity", "type", "6"},
            {"valuation_fast_submit?primary_category={\"primary_category_id\":1}&brand={\"brand_id\":1}&model={\"model_id\":501}", "logic.evaluate.SubmitAutoValuationActivity", "model_id", "501"},
            {"valution_sale", "logic.evaluate.ValuationOrderListActivity"},
            {"sale", "tab 4"},
            {"sale_submit?primary_category={\"primary_category_id\":1}&remark=九成新", "logic.consignment.RecyclerSaleActivity"},
            {"sale_order_bargain?order_id=S9", "logic.consignment.ConsignmentOrderDetailActivity", "order_id", "S9"},
            {"sale_order_suggested_price?order_id=S9", "logic.consignment.ConsignmentOrderDetailActivity", "order_id", "S9"},
            {"tab?tab_type=7", "tab 7"}, {"tab?tab_type=6", "tab 6"},
            {"tab?tab_type=1", "logic.order.OrderActivity"}, {"tab?tab_type=3", "logic.order.WebViewActivity"},
            {"ValuationAPP?from=home", "gate logic.order.WebViewActivity"}, {"DelegateApp", "gate logic.order.WebViewActivity"},
            {"web?url=http%3A%2F%2F127.0.0.1%2Fh5%2Fhelp", "logic.order.WebViewActivity", "extra_url", "http://127.0.0.1/h5/help"},
            {"web?login=1&url=http%3A%2F%2F127.0.0.1%2Fh5%2Fhelp", "logic.login.LoginActivity"},
            {"login", "logic.login.LoginActivity"},
            {"coupons", "gate logic.mine.coupon.MyCouponActivity"}, {"message", "gate logic.push.message.MessageCenterActivity"},
            {"mybalance", "gate logic.mine.MyBalanceActivity"},
            {"feedback", "logic.mine.feedback.FeedBackActivity"},
            {"home", "tab 0"}, {"shop", "logic.order.WebViewActivity"}, {"my", "tab 2"},
            {"custom_service?from=home", "com.qiyukf.unicorn.ui.activity.ServiceMessageActivity"},
            {"goods_search_result?keyword=包&brand_id=3&category_ids=1,2", "logic.search.GoodsSearchResultActivity"},
            {"goods_search_activity?keyword=表&module_goods_type=2", "logic.search.HomeGoodsSearchResultActivity"},
            {"open_new_welfare", "logic.newwelfare.NewPeopleWelfareActivity"},
    };

    /** Follows the link from the running app and returns the screen it opened (null: none within a second). */
    private static Intent follow(Activity from, String url) {
        while (nextStarted() != null) ;
        // The jump comes only after the drain above, so an intent left over from the previous
        // route can't be mistaken for this one.
        UrlJumpPageUtils.getInstance().jumpLogic(from, url);
        // Polls for up to one second of wall-clock time, idling 20 ms per round; a link that
        // starts no activity (a sheet, an unknown route) returns null once the time runs out.
        long end = System.currentTimeMillis() + 1000;
        Intent next;
        while ((next = nextStarted()) == null && System.currentTimeMillis() < end) idleFor(20);
        return next;
    }

    /**
     * Checks that the link starts the screen in the ROUTES notation and returns the started intent
     * so callers can read more extras.
     */
    private static Intent opens(Activity from, String url, String screen) {
        Intent next = follow(from, url);
        assertNotNull(url + " opens nothing", next);
        // A plain class name has no space and gives a one-element array, so only the "tab" and
        // "gate" forms reach the extra checks below.
        String[] s = screen.split(" ");
        // Example: "tab 4" expects MainActivity, "gate logic.mine.MyBalanceActivity" expects
        // logic.login.LoginActivity, and "logic.mine.feedback.FeedBackActivity" is expected as it
        // stands.
        String cls = s.length > 1 ? (s[0].equals("tab") ? "MainActivity" : "logic.login.LoginActivity") : screen;
        assertEquals(url, cls.startsWith("com.") ? cls : P + cls, next.getComponent().getClassName());
        // SHOW_HOME_TAB is read with default -1, so a MainActivity intent without the tab extra
        // fails rather than matching tab 0; for a gate, extra_target_class must name the screen
        // the login leads to.
        if (s[0].equals("tab")) assertEquals(url, Integer.parseInt(s[1]), next.getIntExtra(MainActivity.SHOW_HOME_TAB, -1));
        if (s[0].equals("gate")) assertEquals(url, P + s[1], ((Class<?>) next.getSerializableExtra("extra_target_class")).getName());
        return next;
    }

    /**
     * Launches MainActivity and waits until the stub server has seen its GET /v1/main_navigations,
     * then idles half a second more so links are followed from a settled screen.
     */
    private static MainActivity main() {
        MainActivity main = launchScoped(new Intent(app(), MainActivity.class));
        waitUntil(() -> ApiServer.received().stream().anyMatch(r -> r.startsWith("GET /v1/main_navigations")));
        idleFor(500);
        return main;
    }

    @Test
    public void eachRouteOpensItsScreen() {
        MainActivity m = main();
        Unicorn.initSdk(); // as SplashActivity does at start
        for (String[] r : ROUTES) {
            Intent opened = opens(m, "bds-hermes://" + r[0], r[1]);
            // Extras are compared as text through String.valueOf, so an int 2 or a boolean true
            // matches the row's "2" or "true"; a row with an extra needs the started intent to
            // carry extras at all.
            if (r.length > 2) assertEquals(r[0], r[3], String.valueOf(opened.getExtras().get(r[2])));
        }
        // The window count is taken before the link, because service_detail starts no activity and
        // only adds a window over the page.
        int windows = roots().size();
        assertNull("the service detail is a sheet over the page", follow(m, "bds-hermes://service_detail?service_id=2001&selected_workshop_id=2"));
        waitUntil(() -> roots().size() > windows);
        assertNull("an unknown route opens nothing", follow(m, "bds-hermes://no_such_page"));
        // Without valuation_order_id this route starts nothing; routesAfterLoginAndWithARealOrder
        // shows it opening UploadPhotoActivity once given a real order id.
        assertNull("a route missing its id opens nothing", follow(m, "bds-hermes://valution_resubmit"));
    }

    @Test
    public void routesAfterLoginAndWithARealOrder() {
        // Logged in, the login route lands on Main's tab 2 and web?login=1 opens the page itself,
        // where the logged-out ROUTES rows expect LoginActivity for both.
        login("13800000124");
        AutoValuationSubmitBean bean = new AutoValuationSubmitBean();
        bean.setModel_id(501);
        bean.setFiness_id(1);
        // A one-element array lets the completion callback hand the order id back out of the
        // lambda; waitUntil polls until it is set.
        String[] orderId = new String[1];
        new APIJob<AutoValuationSuccessBean>(APIHelper.postAutoValuation(bean)).whenCompleted(r -> orderId[0] = ((AutoValuationSuccessBean) r).getOrder_id()).execute();
        waitUntil(() -> orderId[0] != null);
        MainActivity m = main();
        opens(m, "bds-hermes://login", "tab 2");
        opens(m, "bds-hermes://valution_resubmit?valuation_order_id=" + orderId[0], "logic.evaluate.UploadPhotoActivity");
        opens(m, "bds-hermes://valution_sale?valuation_order_id=" + orderId[0] + "&brand_name=LV", "logic.evaluate.UploadPhotoActivity");
        String page = ApiServer.baseUrl() + "/h5/vip";
        // The page URL goes in encoded with Uri.encode and must come back decoded in extra_url.
        assertEquals(page, opens(m, "bds-hermes://web?login=1&url=" + Uri.encode(page), "logic.order.WebViewActivity").getStringExtra("extra_url"));
    }

    @Test
    public void coldStartWithALinkOpensItsScreenAfterMain() {
        // Both preferences are set before SplashActivity is built; with them the test expects
        // Splash to go on to MainActivity.
        PrefHelper.put("privacy_statement", true);
        PrefHelper.put("is_first_init", 1);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/app/bds-hermes://feedback")).setClass(app(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        Intent[] next = new Intent[1];
        // Consumes started intents until one targets MainActivity; the array keeps that intent for
        // use after the lambda.
        waitUntil(() -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        assertEquals("bds-hermes://feedback", next[0].getStringExtra("bds_uri"));
        launchScoped(next[0]);
        Intent opened;
        while ((opened = nextStarted()) != null && !opened.getComponent().getClassName().endsWith("FeedBackActivity")) ;
        assertNotNull("the link's screen opens over Main", opened);
    }

    @Test
    public void deepLinkActivityPassesAnEmptyLinkAsItStands() {
        // A non-empty value is stored so the assertion below can show that DeepLinkActivity clears
        // it to "".
        PrefHelper.put("push_statistics_event_id", "p7");
        // Built without any intent data, the activity finishes itself during setup and starts
        // SplashActivity with an empty data string.
        Activity deep = Robolectric.buildActivity(DeepLinkActivity.class).setup().get();
        assertTrue(deep.isFinishing());
        assertEquals("", PrefHelper.getString("push_statistics_event_id"));
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("", splash.getDataString());

        // A fake running task with MainActivity as both base and top makes the app look already
        // running, so the second DeepLinkActivity jumps within the app instead of starting
        // SplashActivity.
        launchScoped(new Intent(app(), MainActivity.class));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app(), MainActivity.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        while (nextStarted() != null) ;
        Robolectric.buildActivity(DeepLinkActivity.class).setup();
        assertNull("while the app runs it jumps to \"\", which opens nothing", nextStarted());
    }
}
