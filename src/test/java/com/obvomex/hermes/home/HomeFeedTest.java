/*
 * Exercises the home feed of the main screen against the local ApiServer: the module rows and the
 * two-column goods grid, paging and pull-to-refresh, the mall tabs that reload the grid, the
 * entries that route to other screens, and the actions that need a login. The tall w360dp-h5000dp
 * screen lets the whole feed lay out at once, so both goods rows and module rows are found as
 * children of the recycler view. home() launches the screen and waits for the last seeded goods
 * name. goods() reads the adapter's data rather than its views, so it also sees rows that are off
 * screen. Several tests go past the UI: they read or call private members through reflection, bind
 * an adapter by hand, or edit the seed file before launch.
 */
package com.obvomex.hermes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.BagManagerAdapter;
import com.obvomex.hermes.home.adapter.HomePageItemAdapter;
import com.obvomex.hermes.home.adapter.NewsProductsViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeHotTwoLuxuryViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeKillViewHolder;
import com.obvomex.hermes.home.control.HomeControl;
import com.obvomex.hermes.home.model.DealWithHomeDataUtils;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.home.model.HomePageItemType;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.search.GoodsSearchActivity;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.buding.common.pref.PrefHelper;
import rx.Subscriber;

/** The home feed of MainActivity's HOME tab, its entries and its routing. */
@Config(qualifiers = "w360dp-h5000dp")
public class HomeFeedTest extends ShopTestBase {

    /**
     * Waits for the last seeded goods cell, then drops the intents started during start-up so that
     * started() in a test returns the one from its own tap.
     */
    private static MainActivity home() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> viewWithText("Submariner 潜航者") != null);
        dropStarted();
        return main;
    }

    private static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.home_recycler_view);
    }

    /** The goods cells of the feed, in order. */
    private static List<String> goods(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while the feed or its adapter is not there yet, so waitUntil
        // callers can poll it early.
        if (feed(main) == null || feed(main).getAdapter() == null) return names;
        // Counts only rows of type TYPE_GOODS, skipping the module rows in the same data list, and
        // casts each goods row's object to HomeGoodsInfoBean.
        for (Object o : ((HomePageItemAdapter) feed(main).getAdapter()).getData()) {
            HomeFinalDataBean bean = (HomeFinalDataBean) o;
            if (bean.getType() == HomePageItemType.TYPE_GOODS.getValue()) names.add(((HomeGoodsInfoBean) bean.getObject()).getGoods_name());
        }
        return names;
    }

    /** The feed row that holds the view. */
    private static View row(View v) {
        while (v.getParent() != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Yields the direct child of a RecyclerView that holds the view, or the view's root when
        // no RecyclerView is above it.
        return v;
    }

    @Test
    public void feedShowsModuleRowsThenTwoColumnGoodsGrid() {
        MainActivity main = home();
        List<String> texts = texts();
        // These are the labels of the icon entries, the module titles and the mall tabs.
        for (String t : new String[]{"修复", "估价", "限时秒杀", "人气榜单", "二奢好物", "热门单品", "为你推荐", "精选箱包", "鞋履腕表"})
            assertTrue(t + " in " + texts, texts.contains(t));
        // The seeded goods must appear in server order.
        assertEquals(List.of("Speedy 30 手提包", "Classic Flap 链条包", "GG Marmont 钱包", "Oran 拖鞋", "America's Cup 运动鞋", "Submariner 潜航者"), goods(main));
        View first = row(viewWithText("Speedy 30 手提包")), second = row(viewWithText("Classic Flap 链条包")), third = row(viewWithText("GG Marmont 钱包"));
        // Two columns: the first two cells share a top, with the first on the left, and the third
        // starts a new row below them.
        assertTrue(first.getTop() == second.getTop() && first.getLeft() < second.getLeft() && third.getTop() > first.getTop());
        // Each cell is half the feed width by integer division; a 360px feed gives 180px cells.
        assertEquals(feed(main).getWidth() / 2, first.getWidth());
        // The goods grid must begin below the hot-items module row.
        assertTrue(row(viewWithText("热门单品")).getBottom() <= first.getTop());
        // The first goods page is requested with page 1 and activity_banner_id 0.
        assertTrue(received("GET /v2/home_module") && received("GET /v1/opec/goods/all", "\"page\":\"1\"", "\"activity_banner_id\":\"0\""));
    }

    @Test
    public void seckillRowShowsTheRunningSessionsPricesAndTimeToItsEnd() {
        // The seckill row is the feed row that holds kill_view_pager.
        View kill = row(home().findViewById(R.id.kill_view_pager));
        // Either of two running sessions may be on the first page, so the brand shown decides
        // which prices are expected.
        boolean gucci = "Gucci".equals(text(kill, R.id.tv_goods_brand));
        assertEquals(gucci ? "秒杀价：¥1990" : "秒杀价：¥2990", text(kill, R.id.tv_kill_price));
        assertEquals(gucci ? "¥3000" : "¥3800", text(kill, R.id.tv_origin_price));
        // The hint must start with the time-to-end text, and the countdown must be shown.
        assertTrue(text(kill, R.id.tv_down_time_hint).startsWith("距结束") && kill.findViewById(R.id.count_down).isShown());
    }

    private static String text(View in, int id) {
        View v = in.findViewById(id);
        // Hidden views read as "", so a price that is hidden fails the comparison instead of
        // passing on stale text.
        return v.isShown() ? ((android.widget.TextView) v).getText().toString() : "";
    }

    @Test
    @Config(qualifiers = "w360dp-h700dp")
    public void pullRefreshReloadsTheFirstPageAndScrollingToTheEndLoadsTheNext() {
        // Seeds 25 goods with ids 1 to 25 and spec ids 100 + i, all in banner 1; the first page
        // holds 20 of them, so the second page brings 5.
        StringBuilder many = new StringBuilder("[");
        for (int i = 1; i <= 25; i++)
            many.append(i > 1 ? "," : "").append("{\"goods_id\":").append(i).append(",\"goods_spec_id\":").append(100 + i)
                    .append(",\"goods_name\":\"Bag ").append(i).append("\",\"brand_name\":\"Chanel\",\"goods_brand_id\":2,\"goods_storage\":1,\"goods_price\":")
                    .append(100000 + i).append(",\"goods_detail_url\":\"{host}/h5/goods/").append(i).append("\",\"activity_banner_ids\":[1]}");
        ApiServer.setSeed("goods", many + "]");
        MainActivity main = launch(MainActivity.class);
        // The wait for exactly 20 cells confirms the size of the first page.
        waitUntil(() -> goods(main).size() == 20);
        RecyclerView list = feed(main);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() + 1); // the last row: the footer after the refresh header and the cells
        waitUntil(() -> goods(main).size() == 25);
        assertEquals("Bag 25", goods(main).get(24));
        // Reaching the end must ask for page 2, which appends Bag 21 to Bag 25.
        assertTrue(received("GET /v1/opec/goods/all", "\"page\":\"2\""));
        // Scrolls back to the top so the drag below pulls the refresh header.
        list.scrollToPosition(0);
        idleFor(100);
        // Counts module requests before the drag, so the wait can tell the refresh's request from
        // earlier ones.
        long before = requests("GET /v2/home_module");
        // A refresh must request the modules again and cut the grid back to the first page of 20,
        // starting with Bag 1.
        drag(list, 100, 100, 800);
        waitUntil(() -> requests("GET /v2/home_module") > before && goods(main).size() == 20);
        assertEquals("Bag 1", goods(main).get(0));
    }

    @Test
    public void failedRefreshKeepsTheFeedAndToastsTheNetworkError() {
        MainActivity main = home();
        // With the server stopped, the refresh fails; the feed must keep its six goods and show
        // the network error toast.
        ApiServer.stop();
        try {
            drag(feed(main), 100, 100, 800);
            waitUntil(() -> "当前网络异常，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(6, goods(main).size());
            assertTrue(viewWithText("Submariner 潜航者") != null);
        } finally {
            // Restarts the server in finally and stores its address in hermes.api.host, so later
            // tests reach it even when an assertion above failed.
            System.setProperty("hermes.api.host", ApiServer.start());
        }
    }

    @Test
    public void mallTabReloadsTheGridForItsBannerAndReselectingDoesNothing() {
        MainActivity main = home();
        // The tab's banner has three seeded goods, and they replace the grid rather than being
        // appended to it.
        tap("精选箱包");
        waitUntil(() -> goods(main).size() == 3);
        assertEquals(List.of("Speedy 30 手提包", "Classic Flap 链条包", "America's Cup 运动鞋"), goods(main));
        assertTrue(received("GET /v1/operating_activity_list", "\"activity_banner_id\":\"1\"", "\"page\":\"1\""));
        // Tapping the selected tab again must send no request; the count must be unchanged after
        // 500 ms of idling.
        long before = requests("GET /v1/operating_activity_list");
        tap("精选箱包");
        idleFor(500);
        assertEquals(before, requests("GET /v1/operating_activity_list"));
        tap("鞋履腕表");
        // Another tab must replace the grid with its own three goods.
        waitUntil(() -> goods(main).equals(List.of("GG Marmont 钱包", "Oran 拖鞋", "Submariner 潜航者")));
    }

    @Test
    public void bannerIconsAndModuleTitlesRouteThroughJumpLogic() {
        home();
        tap("估价");
        assertEquals(ValuationHomeActivity.class.getName(), target(started()));
        tap("修复");
        assertEquals(WashTypeActivity.class.getName(), target(started()));
        tap("限时秒杀");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), target(web));
        // The seckill title opens the web page at its seeded path under the server's base URL.
        assertEquals(ApiServer.baseUrl() + "/h5/seckill", web.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void goodsCellOpensItsDetailPage() {
        home();
        tap("Oran 拖鞋");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), target(web));
        // The fourth goods cell opens its detail URL under the server's base URL.
        assertEquals(ApiServer.baseUrl() + "/h5/goods/4", web.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void hotPartyDialogAsksForLoginThenCollectsAndAddsToBag() {
        MainActivity main = home();
        openHotParty();
        // The dialog is the topmost window root, and its first goods name is read from there.
        assertEquals("Chanel", ((android.widget.TextView) all(roots().get(roots().size() - 1), R.id.tv_home_goods_name).get(0)).getText().toString());
        tapId(R.id.im_home_goods_collect);
        // Collecting while logged out must open login and send no collection request.
        assertEquals(LoginActivity.class.getName(), target(started()));
        assertEquals(0, requests("create_collection"));

        // Logging in must reload the home modules; the wait and the idle let the reloaded feed
        // settle before the dialog is opened again.
        long before = requests("GET /v2/home_module");
        login("13800001301");
        waitUntil(() -> requests("GET /v2/home_module") > before);
        idleFor(500);
        openHotParty();
        tapId(R.id.im_home_goods_collect);
        waitUntil(() -> "已收藏商品".equals(ShadowToast.getTextOfLatestToast()));
        // The first tap collects spec 102 (is_create true), and the second tap removes it
        // (is_create false).
        assertTrue(received("POST /v1/opec/create_collection", "\"is_create\":\"true\"", "\"goods_spec_id\":\"102\""));
        tapId(R.id.im_home_goods_collect);
        waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(received("POST /v1/opec/create_collection", "\"is_create\":\"false\""));
        tapId(R.id.im_home_goods_car);
        waitUntil(() -> "已加入购物袋".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(received("POST /v1/shopping_bag/goods", "\"goods_spec_id\":\"102\"", "\"count\":\"1\""));
        // Resetting the toasts makes the assertion below see a toast shown by the second tap
        // itself.
        ShadowToast.reset();
        tapId(R.id.im_home_goods_car);
        assertEquals("已加入购物袋", ShadowToast.getTextOfLatestToast());
        idleFor(300);
        // The quick second add shows the toast again, but only one bag request may be sent in all.
        assertEquals(1, requests("POST /v1/shopping_bag/goods"));
    }

    private static void openHotParty() {
        // Taps the first img_one in the hot-items row, then waits until the topmost root holds a
        // collect button, which means the dialog is up.
        tap(all(row(viewWithText("热门单品")), R.id.img_one).get(0));
        waitUntil(() -> !all(roots().get(roots().size() - 1), R.id.im_home_goods_collect).isEmpty());
    }

    @Test
    public void searchMessagesBagAndServiceEntriesOpenTheirTargets() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rl_title_bar_bg));
        Intent search = started();
        assertEquals(GoodsSearchActivity.class.getName(), target(search));
        // The search bar must pass the recommended search term as a MostSearchedBean extra.
        assertEquals("LV 手提包", ((MostSearchedBean) search.getSerializableExtra(GoodsSearchActivity.SEARCH_RECOMMEND)).getName());

        Unicorn.initSdk(); // as SplashActivity.nextWork does on the way to MainActivity
        tap(main.findViewById(R.id.ib_titlebar_right_image));
        Intent service = started();
        assertEquals(ServiceMessageActivity.class.getName(), target(service));
        // The service chat must record the home screen as its source.
        assertEquals("首页", service.getStringExtra(ServiceMessageActivity.EXTRA_SOURCE));

        tap(main.findViewById(R.id.home_message_view));
        Intent gate = started();
        assertEquals(LoginActivity.class.getName(), target(gate));
        // While logged out, the message bell opens login with the message centre as the class to
        // go on to, and the floating bag button is gated in the same way.
        assertEquals(MessageCenterActivity.class, gate.getSerializableExtra("extra_target_class"));
        tap(main.findViewById(R.id.iv_home_float_button));
        assertEquals(LoginActivity.class.getName(), target(started()));

        login("13800001302");
        Intent bag = null;
        // Drains every intent started around the login and keeps the last one aimed at the web
        // view, which must be the bag page.
        for (Intent i; (i = nextStarted()) != null; ) if (target(i).equals(WebViewActivity.class.getName())) bag = i;
        assertNotNull("the bag opens once logged in", bag);
        assertEquals(ApiServer.baseUrl() + "/h5/bag", bag.getStringExtra(WebViewActivity.EXTRA_URL));
        tap(main.findViewById(R.id.home_message_view));
        // Once logged in, launching what the bell started must lead on to the message centre.
        launch(started());
        assertEquals(MessageCenterActivity.class.getName(), target(started()));
    }

    @Test
    public void unreadBadgeIsAskedForOnlyWhenLoggedIn() throws ReflectiveOperationException {
        home();
        // No unread count may be asked for while logged out.
        assertEquals(0, requests("GET /v1/message_count"));
        login("13800001303");
        // Launches the screen again after login, and the unread count must then be requested.
        MainActivity main = home();
        waitUntil(() -> received("GET /v1/message_count"));
        // The red spot has no public accessor, so its private field is read by reflection until it
        // turns true.
        java.lang.reflect.Field spot = com.obvomex.hermes.widget.HomeMessageView.class.getDeclaredField("mShowRedSpot");
        spot.setAccessible(true);
        View bell = main.findViewById(R.id.home_message_view);
        waitUntil(() -> {
            try {
                return spot.getBoolean(bell);
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked, so it is wrapped to fail the test from inside
                // the lambda.
                throw new AssertionError(e);
            }
        });
    }


    @Test
    public void hotServiceGuideCompletesTheChainWithoutAnActivityOrWithAnItemOffScreen() throws Exception {
        // Looks up HomeControl's private guide step so it can be called directly with the
        // services, the list, a completion subscriber, a context and a true flag.
        Method guide = HomeControl.class.getDeclaredMethod("showNextKnownTipView",
                List.class, RecyclerView.class, Subscriber.class, Context.class, boolean.class);
        guide.setAccessible(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(activity);
                // Every item is 100px high, so in the 300px list laid out below, items 0 to 2 are
                // on screen and item 29 sits at 2900px.
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(v) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 30; }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        // the first item is on screen, the last one far below it; both have prompt text
        List<HomeInfoNewRespBean.HotServicesBean> services = new ArrayList<>();
        for (int i = 0; i < 30; i++) services.add(new HomeInfoNewRespBean.HotServicesBean());
        // Only the first and the last service have prompt text: one of them on screen, the other
        // off it.
        services.get(0).setPrompt_content("修复");
        services.get(29).setPrompt_content("洗护");
        List<Context> completed = new ArrayList<>();
        // Runs the guide once with the application context and once with the activity, each time
        // with a fresh HomeControl.
        for (Context context : List.of(app(), activity)) {
            HomeControl control = new HomeControl();
            // Clears the stored flag before each run so the guide shows again.
            PrefHelper.put("boot_mast_home_hot_service", false);
            guide.invoke(control, services, list, new Subscriber<Object>() {
                public void onCompleted() { completed.add(context); }
                public void onError(Throwable e) {}
                public void onNext(Object o) {}
            }, context, true);
            // With the activity, the guide shows one highlight step; clicking it moves past that
            // step so the chain can end.
            if (context == activity) control.mHightLight.getHightLightView().performClick(); // past the guide's one step
        }
        // Both runs must reach onCompleted, in this order; onError and onNext are ignored.
        assertEquals(List.of(app(), activity), completed);
    }


    @Test
    public void goodsArePairedIntoRowsOfTheGivenType() {
        // Three goods paired two per row give two rows, with the odd one alone in the last row,
        // and each row takes the given type 7.
        List<HomeFinalDataBean<List<String>>> rows = DealWithHomeDataUtils.getInstance().dealWidthGoodsData(List.of("a", "b", "c"), 7);
        assertEquals(2, rows.size());
        assertEquals(List.of("a", "b"), rows.get(0).getObject());
        assertEquals(List.of("c"), rows.get(1).getObject());
        assertEquals(7, rows.get(1).getType());
    }


    @Test
    public void bagCardsShowEachTheirOwnNumber() {
        BagManagerAdapter adapter = new BagManagerAdapter(app());
        // Gives the adapter two empty bag entries and a total of 2.
        adapter.updateBrandList(List.of(new HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean(), new HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean()));
        adapter.upDataTotalSize(2);
        List<String> counts = new ArrayList<>();
        for (int p = 0; p < 2; p++) {
            // Each position gets a fresh holder bound by hand, so its label comes only from that
            // one bind.
            BagManagerAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
            adapter.onBindViewHolder(holder, p);
            counts.add(holder.mTextBagCount.getText().toString());
        }
        // Positions are shown 1-based over the total.
        assertEquals(List.of("1 / 2", "2 / 2"), counts);
    }


    @Test
    public void moduleRowsLeaveTheEventBusWhenTheHomeScreenCloses() throws IOException {
        // Reads the server's seed.json resource and takes its fixed answer for the home module
        // request.
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject home = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("fixed").getAsJsonObject("GET /v2/home_module");
            // Appends a type 5 and a type 6 module, so that, together with the modules already
            // seeded, three rows of the holder types checked below are expected.
            home.getAsJsonArray("module_list").add(JsonParser.parseString("{\"module_type\": 5, \"hot_second_hand\": {\"main_title\": \"热门二手\", \"bubble_confs\": [{\"bubble_id\": 1, \"summary\": \"包袋\", \"goods_list\": []}]}}"));
            home.getAsJsonArray("module_list").add(JsonParser.parseString("{\"module_type\": 6, \"aw_collection\": {\"main_title\": \"新品卡片\", \"cards\": [{\"module_info_id\": 1, \"image_url\": \"{host}/img/operation.png\"}, {\"module_info_id\": 2, \"image_url\": \"{host}/img/operation.png\"}]}}"));
            ApiServer.setSeed("GET /v2/home_module", home.toString());
        }
        // Uses an ActivityController instead of launch so the test can drive pause, stop and
        // destroy itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> viewWithText("Submariner 潜航者") != null);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        // Only rows laid out as children are seen here; the tall screen lets all of them be laid
        // out.
        for (int i = 0; i < feed(c.get()).getChildCount(); i++) {
            RecyclerView.ViewHolder h = feed(c.get()).getChildViewHolder(feed(c.get()).getChildAt(i));
            if (h instanceof HomeKillViewHolder || h instanceof HomeHotTwoLuxuryViewHolder || h instanceof NewsProductsViewHolder) rows.add(h);
        }
        assertEquals(3, rows.size());
        // Each of the three rows must be on the default EventBus while shown, and none may remain
        // registered once the activity is destroyed.
        for (Object row : rows) assertTrue(EventBus.getDefault().isRegistered(row));
        c.pause().stop().destroy();
        for (Object row : rows) assertFalse(row + " still on the bus", EventBus.getDefault().isRegistered(row));
    }
}
