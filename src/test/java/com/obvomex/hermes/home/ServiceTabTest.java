/*
 * Tests the service tab of the main screen against the local ApiServer: the login gate for users
 * who are not logged in, the user's items and the recommendations for the selected item, and the
 * entries that open the wash, valuation and sale screens. serviceTab() launches the main screen
 * and switches to the tab. Tests that need items log in and create them with itemsOfTheUser()
 * before that call, so the tab's first load already sees them. Those orders are posted straight to
 * the API with the session cookie, not made through the app's screens.
 */
package com.obvomex.hermes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.http.cookie.APICookieManager;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderDetailActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The SERVICE tab of MainActivity: login, my items, their recommendations and the service entries. */
@Config(qualifiers = "h1600dp")
public class ServiceTabTest extends ShopTestBase {

    /**
     * Waits for two home module requests and the tab label, then drops start-up intents so
     * started() returns what the tab itself opens.
     */
    private static MainActivity serviceTab() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> requests("GET /v2/home_module") >= 2 && viewWithText("服务") != null);
        dropStarted();
        tap("服务");
        render(600);
        return main;
    }

    /** What the user did before, through the app's API with its session: values a Louis Vuitton bag at once, and sends a
     * Chanel bag's photos for valuation. */
    private static void itemsOfTheUser() {
        // Posts an automatic valuation as a form; accessory_ids is an empty JSON array,
        // URL-encoded.
        post("/v1/auto_valuation_orders", "model_id=501&finess_id=1&accessory_ids=%5B%5D");
        // Posts a photo valuation with one part and one image under the server's base URL; the
        // images JSON is URL-encoded as a form value.
        post("/v1/valuation_orders", "primary_category_id=1&brand_id=2&style_id=102&bag_base_len=25&images="
                + java.net.URLEncoder.encode("[{\"part_id\":1,\"image_urls\":[\"" + ApiServer.baseUrl() + "/img/p1.png\"]}]", StandardCharsets.UTF_8));
    }

    private static void post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The session cookie ties these orders to the logged-in user, so login must come
            // first.
            c.setRequestProperty("Cookie", "session_id=" + APICookieManager.getSessionId());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The body must hold "code":0, and the body itself serves as the failure message.
            assertTrue(body, body.contains("\"code\":0"));
        } catch (IOException e) {
            // Turns an IOException into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The shown prices of the recommendation pager's first page. */
    private static List<String> recommended(MainActivity main) {
        List<String> out = new ArrayList<>();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpage_recommend);
        // Reads only the pager's first child, and from it up to three price views that are shown.
        View page = pager.getChildAt(0);
        for (int id : new int[]{R.id.item_service_recommend_reail_price, R.id.item_service_recommend_reail_price_two, R.id.item_service_recommend_reail_price_three})
            if (page.findViewById(id).isShown()) out.add(((TextView) page.findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void loggedOutUserIsSentToLoginThenSeesTheAddItemEntry() {
        serviceTab();
        // While logged out, opening the tab must start login, and the service home info must not
        // be requested.
        assertEquals(LoginActivity.class.getName(), target(started()));
        assertFalse(received("GET /v2/service_home_info"));
        login("13800001321");
        render(300);
        waitUntil(() -> viewWithText("添加物品") != null);
        assertTrue(texts().contains("添加您的物品，享受专属养护服务"));
        dropStarted();
        tap("添加物品");
        Intent add = started();
        assertEquals(WebViewActivity.class.getName(), target(add));
        // The add entry must open a web page at its configured link.
        assertTrue(add.getStringExtra(WebViewActivity.EXTRA_URL).startsWith("https://links.example/3"));
    }

    @Test
    public void myItemsShowAndSelectingOneLoadsItsRecommendations() {
        login("13800001322");
        itemsOfTheUser();
        MainActivity main = serviceTab();
        waitUntil(() -> viewWithText("估值中 1 件") != null);
        RecyclerView items = main.findViewById(R.id.recyclerview_service_goods);
        // Two items must be listed after the two posted orders, and the label must count the one
        // under valuation.
        assertEquals(2, items.getAdapter().getItemCount());
        assertTrue(texts().contains("估值中"));
        // Before any item is selected, the recommendations span two pages.
        assertEquals(2, recommendedPages(main));
        // Selecting the second item must request recommendations for it and narrow them to one
        // page with a single price.
        tap(items.getChildAt(1));
        waitUntil(() -> received("GET /v2/service_home_recommend_info") && recommendedPages(main) == 1);
        render(100);
        assertEquals(List.of("¥8800"), recommended(main));
        // The under-valuation tag must be gone once the second item is selected.
        assertFalse(texts().contains("估值中"));
        // Tapping the selected item again must open its valuation order detail.
        tap(items.getChildAt(1));
        assertEquals(ValuationOrderDetailActivity.class.getName(), target(started()));
    }

    private static int recommendedPages(MainActivity main) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpage_recommend);
        // Returns 0 while the pager has no adapter, so the wait can poll before the data arrives.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void serviceEntriesOpenWashValuationAndSale() {
        login("13800001323");
        itemsOfTheUser();
        MainActivity main = serviceTab();
        waitUntil(() -> viewWithText("奢品修复") != null);
        tap("奢品修复");
        Intent restore = started();
        assertEquals(WashTypeActivity.class.getName(), target(restore));
        // getIntExtra defaults to 0, so a missing order_type fails against the RESTORE value.
        assertEquals(OrderType.RESTORE.value(), restore.getIntExtra("order_type", 0));
        tap("奢品清洗");
        assertEquals(OrderType.CLEAN.value(), started().getIntExtra("order_type", 0));
        tap("免费估价");
        assertEquals(ValuationHomeActivity.class.getName(), target(started()));
        tap("闲置寄卖");
        Intent sale = started();
        assertEquals(MainActivity.class.getName(), target(sale));
        // The sale entry starts MainActivity with the sale tab's ordinal; the default of -1 makes
        // a missing extra fail.
        assertEquals(HomeBottomTab.SALE.ordinal(), sale.getIntExtra("show_home_tab", -1));
        tap("去养护");
        assertEquals(WashTypeActivity.class.getName(), target(started()));
        // The valuation count must open the valuation order list.
        tap("估值中 1 件");
        assertEquals(ValuationOrderListActivity.class.getName(), target(started()));
        // This care entry must also open the restore order type.
        tap("皮具防潮");
        assertEquals(OrderType.RESTORE.value(), started().getIntExtra("order_type", 0));
        tap(main.findViewById(R.id.iv_service_add));
        assertEquals(WebViewActivity.class.getName(), target(started()));
    }
}
