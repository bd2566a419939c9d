/*
 * Drives GoodsSearchResultActivity and HomeGoodsSearchResultActivity against the stub ApiServer,
 * reading the shown goods names from the result RecyclerView and checking each GET
 * /v1/goods_search by fragments of its query JSON through received. Pages are reached through
 * UrlJumpPageUtils links or the search screen, then launched from the intent that was started. A
 * drop-down is opened by tapping its header and driven with pick, which taps an entry by text and
 * then the confirm button. goods reads only the children the RecyclerView has laid out, so the
 * tall h2000dp qualifier lets whole result lists be counted.
 */
package com.obvomex.hermes.logic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.ShopTestBase;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The result pages, their drop-down filters, price order, advanced filter and help-buy. */
@Config(qualifiers = "h2000dp")
public class SearchResultTest extends ShopTestBase {

    /** The result page of all goods, as a banner's link bds-hermes://goods_search_result opens it. */
    private static GoodsSearchResultActivity results() {
        // The page is launched from the intent the jump started, and results waits for at least
        // one goods row before handing it to a test.
        UrlJumpPageUtils.getInstance().jumpLogic(launch(GoodsSearchActivity.class), "bds-hermes://goods_search_result");
        GoodsSearchResultActivity page = launch(started());
        waitUntil(() -> !goods(page).isEmpty());
        return page;
    }

    /** The goods names the list shows, in order. */
    private static List<String> goods(Activity page) {
        // Each laid-out row may hold several item_goods_sub views, and all of them are collected
        // in row order.
        List<String> out = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerview_goods_list);
        for (int i = 0; i < list.getChildCount(); i++)
            for (View name : all(list.getChildAt(i), R.id.item_goods_sub)) out.add(((TextView) name).getText().toString());
        return out;
    }

    private static String label(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the open drop-down and confirms it. */
    private static void pick(String entry) {
        // Renders first so the drop-down's entries exist as views before tap looks one up by its
        // text.
        render(50);
        tap(entry);
        tapId(R.id.tv_confirm);
    }

    @Test
    public void sortBrandAndCategoryDropDownsRefilterTheList() {
        GoodsSearchResultActivity page = results();
        assertEquals(6, goods(page).size());
        assertEquals("综合", label(page, R.id.tv_sort_name));

        tap(page.findViewById(R.id.ll_sort));
        pick("最新上架");
        // Waits on both the count and the first name, because the list keeps its old six rows
        // until the new answer arrives.
        waitUntil(() -> goods(page).size() == 6 && goods(page).get(0).equals("Submariner 潜航者"));
        assertTrue(received("GET /v1/goods_search", "\"sort_id\":\"2\"", "\"page\":\"1\""));
        assertEquals("最新上架", label(page, R.id.tv_sort_name));

        tap(page.findViewById(R.id.ll_brand));
        pick("Gucci");
        waitUntil(() -> goods(page).equals(List.of("GG Marmont 钱包")));
        assertTrue(received("GET /v1/goods_search", "\"brand_id\":\"3\"", "\"sort_id\":\"2\""));
        // The brand label is cut to three characters plus "...", so "Gucci" shows as "Guc...".
        assertEquals("Guc...", label(page, R.id.tv_brand_name));

        tap(page.findViewById(R.id.ll_brand));
        pick("全部品牌");
        waitUntil(() -> goods(page).size() == 6);
        tap(page.findViewById(R.id.ll_category));
        pick("手提包");
        waitUntil(() -> goods(page).size() == 2);
        assertTrue(received("GET /v1/goods_search", "\"category_ids\":\"11\"", "\"brand_id\":\"0\""));
        assertEquals("手提包", label(page, R.id.tv_category_name));
        tap(page.findViewById(R.id.ll_category));
        // The reset button inside the open category drop-down restores the default category label
        // and the full six goods.
        render(50);
        tapId(R.id.tv_reset);
        waitUntil(() -> goods(page).size() == 6);
        assertEquals("品类", label(page, R.id.tv_category_name));
    }

    @Test
    public void priceTapsCycleAscendingDescendingAndOff() {
        GoodsSearchResultActivity page = results();
        // Snapshot of the default order; three taps on the price header go ascending, descending
        // and back to this order.
        List<String> unsorted = goods(page);
        tap(page.findViewById(R.id.ll_price));
        waitUntil(() -> goods(page).get(0).equals("GG Marmont 钱包"));
        assertEquals("Submariner 潜航者", goods(page).get(5));
        tap(page.findViewById(R.id.ll_price));
        waitUntil(() -> goods(page).get(0).equals("Submariner 潜航者"));
        assertEquals("GG Marmont 钱包", goods(page).get(5));
        tap(page.findViewById(R.id.ll_price));
        waitUntil(() -> goods(page).equals(unsorted));
        // Both directions must have been requested at some point, whatever order received finds
        // them in.
        assertTrue(received("GET /v1/goods_search", "\"price_order\":\"asc\"") && received("GET /v1/goods_search", "\"price_order\":\"desc\""));
    }

    @Test
    public void advancedFilterTakesAtMostThreeSizesAndFiltersBySellTypeAndSize() {
        // Seeds the filter options with two sell types and four shoe sizes, each size with one
        // reference row, so the three-size limit can be reached.
        ApiServer.setSeed("goods_filter", "{\"sorts\":[{\"id\":1,\"sort_name\":\"综合\"}],\"brands\":[],\"second_level_categories\":{"
                + "\"sell_types\":[{\"sell_id\":1,\"sell_name\":\"自营\"},{\"sell_id\":2,\"sell_name\":\"寄卖\"}],"
                + "\"fineness\":[{\"fineness_id\":1,\"fineness_name\":\"全新\"}],\"scope_people\":[{\"scope_id\":2,\"scope_name\":\"男士\"}],\"categories\":[],"
                + "\"size\":[{\"size_type_name\":\"鞋码\",\"image_url\":\"{host}/img/size.png\",\"size_infos\":["
                + "{\"id\":37,\"name\":\"37\",\"corresponding_size_infos\":[{\"title\":\"脚长\",\"size\":\"235mm\"}]},"
                + "{\"id\":40,\"name\":\"40\",\"corresponding_size_infos\":[{\"title\":\"脚长\",\"size\":\"250mm\"}]},"
                + "{\"id\":42,\"name\":\"42\",\"corresponding_size_infos\":[{\"title\":\"脚长\",\"size\":\"260mm\"}]},"
                + "{\"id\":44,\"name\":\"44\",\"corresponding_size_infos\":[{\"title\":\"脚长\",\"size\":\"270mm\"}]}]}]}}");
        GoodsSearchResultActivity page = results();
        tap(page.findViewById(R.id.ll_filter));
        render(50);
        tap("寄卖");
        tap("鞋码");
        render(50);
        tap("37");
        tap("40");
        tap("42");
        // Cleared so the latest toast is the one raised by the fourth size.
        ShadowToast.reset();
        tap("44");
        assertEquals("最多可选3个尺码", ShadowToast.getTextOfLatestToast());
        // 44 was refused, so its 270mm row is not shown while 42's 260mm row is.
        assertTrue(texts().contains("270mm") == false && texts().contains("260mm"));
        // Deselecting 37 frees a slot, so 44 is accepted now, leaving 40, 42 and 44 selected.
        tap("37");
        tap("44");
        // The size reference opens its own window, closed again by pressBack before confirming.
        tap("尺码参考");
        render(50);
        assertTrue(texts().contains("鞋码参考"));
        pressBack();
        tapId(R.id.tv_confirm);
        render(50);
        assertTrue(texts().contains("已选：40、42、44"));
        tapId(R.id.tv_confirm);
        waitUntil(() -> goods(page).equals(List.of("America's Cup 运动鞋")));
        assertTrue(received("GET /v1/goods_search", "\"sell_ids\":\"2\"", "\"size_ids\":\"44,42,40\""));
    }

    @Test
    public void aFailedFirstPageShowsRetryAndTheAdvancedFilterWaitsForItsOptions() {
        GoodsSearchActivity screen = launch(GoodsSearchActivity.class);
        // The server is stopped so the first page fails; the finally block restarts it and sets
        // hermes.api.host to its new address, so retries and later tests reach it even if an
        // assertion fails.
        ApiServer.stop();
        GoodsSearchResultActivity page;
        try {
            UrlJumpPageUtils.getInstance().jumpLogic(screen, "bds-hermes://goods_search_result");
            page = launch(started());
            waitUntil(() -> viewWithText("重试") != null);
            // While the filter options are not loaded, tapping the filter must add no window.
            int windows = roots().size();
            tap(page.findViewById(R.id.ll_filter));
            render(50);
            assertEquals(windows, roots().size());
        } finally {
            System.setProperty("hermes.api.host", ApiServer.start());
        }
        // After the restart, retry loads the six goods, and only then does the filter open with
        // its sell-type section.
        tap("重试");
        waitUntil(() -> goods(page).size() == 6);
        tap(page.findViewById(R.id.ll_filter));
        render(50);
        assertTrue(texts().contains("商品来源"));
    }

    /**
     * Sends a back key down and up to the topmost root view, which closes the window on top, then
     * renders.
     */
    private static void pressBack() {
        List<View> roots = roots();
        roots.get(roots.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        roots.get(roots.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        render(50);
    }

    @Test
    public void noResultsShowRecommendationsAndHelpBuyAfterLogin() {
        // A keyword with no matching goods; the page shows its empty state, four recommended goods
        // and no filter bar.
        EditText input = launch(GoodsSearchActivity.class).findViewById(R.id.et_input_search);
        input.setText("Birkin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsSearchResultActivity page = launch(started());
        waitUntil(() -> viewWithText("暂无相关商品") != null);
        assertEquals(4, goods(page).size());
        assertFalse(page.findViewById(R.id.ll_filter_container).isShown());
        // Logged out, help-buy starts LoginActivity first.
        tap("帮我买");
        assertEquals(LoginActivity.class.getName(), target(started()));
        login("13800001311");
        Intent web = null;
        // Scans every intent started after login and keeps the last one targeting WebViewActivity;
        // if none is found, web stays null and the next line fails.
        for (Intent i; (i = nextStarted()) != null; ) if (target(i).equals(WebViewActivity.class.getName())) web = i;
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL).startsWith("https://short.example/3"));
        // Once logged in, help-buy opens the web page directly.
        tap("帮我买");
        assertEquals(WebViewActivity.class.getName(), target(started()));
    }

    @Test
    public void homeStyleResultPageFromItsDeepLinkSearchesInlineAndChecksTheKeyword() {
        // brand_id and sort_id come from the link; the page must request goods with brand_id "2".
        UrlJumpPageUtils.getInstance().jumpLogic(launch(GoodsSearchActivity.class), "bds-hermes://goods_search_activity?brand_id=2&sort_id=1");
        Intent intent = started();
        assertEquals(HomeGoodsSearchResultActivity.class.getName(), target(intent));
        HomeGoodsSearchResultActivity page = launch(intent);
        waitUntil(() -> goods(page).equals(List.of("Classic Flap 链条包")));
        assertTrue(received("GET /v1/goods_search", "\"brand_id\":\"2\""));
        EditText input = page.findViewById(R.id.et_input_search);
        // A keyword of spaces only is refused with the empty-keyword toast.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // The window count is taken before searching, so the wait below also holds until the
        // loading dialog has closed.
        int windows = roots().size();
        input.setText("Flap");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the loading dialog closes once the answer is shown
        waitUntil(() -> received("GET /v1/goods_search", "\"keyword\":\"Flap\"", "\"brand_id\":\"2\"") && roots().size() == windows);
        input.setText("Speedy");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> viewWithText("暂无相关商品") != null);
    }

    @Test
    public void aKeywordSubmittedOnTheHomeStylePageIsKeptByPullToRefresh() {
        // The page starts with keyword "Flap"; the typed "Birkin" must then replace it for later
        // refreshes.
        HomeGoodsSearchResultActivity.start(launch(GoodsSearchActivity.class), "Flap", 0);
        HomeGoodsSearchResultActivity page = launch(started());
        waitUntil(() -> goods(page).equals(List.of("Classic Flap 链条包")));
        EditText input = page.findViewById(R.id.et_input_search);
        input.setText("Birkin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> viewWithText("暂无相关商品") != null);
        // Request count before pull-to-refresh; the wait needs a new request and the last one must
        // still carry the typed keyword.
        long searches = requests("GET /v1/goods_search");
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitUntil(() -> requests("GET /v1/goods_search") > searches);
        assertTrue(last("GET /v1/goods_search").contains("\"keyword\":\"Birkin\""));
        assertEquals("Birkin", input.getText().toString());
    }

    @Test
    public void aResultLinkSearchesWithItsKeywordAndFilters() {
        UrlJumpPageUtils.getInstance().jumpLogic(launch(GoodsSearchActivity.class), "bds-hermes://goods_search_result?keyword=Flap"
                + "&price_order=desc&sort_id=2&sell_ids=1&fineness_ids=1&category_ids=11&size_ids=40&scope_id=2");
        GoodsSearchResultActivity page = launch(started());
        waitUntil(() -> received("GET /v1/goods_search", "\"keyword\":\"Flap\"", "\"price_order\":\"desc\"", "\"sort_id\":\"2\"",
                "\"sell_ids\":\"1\"", "\"fineness_ids\":\"1\"", "\"category_ids\":\"11\"", "\"size_ids\":\"40\"", "\"scope_id\":\"2\""));
        assertEquals("Flap", label(page, R.id.tv_input_search));
    }
}
