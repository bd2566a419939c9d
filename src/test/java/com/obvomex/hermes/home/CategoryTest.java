/*
 * Drives the category tab of the main screen end to end against the local ApiServer: brands listed
 * under a hot section and letter headers, a side index that scrolls the brand list, and the
 * women's and men's category grids. Each test may seed server data with ApiServer.setSeed before
 * the screen is launched. It then opens the tab through category(), taps a cell and reads the
 * intent that tap started. filterOf checks that the intent targets the goods search results and
 * unpacks its serialized filter, whose brand or category id is compared with the seeded one.
 */
package com.obvomex.hermes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.logic.search.GoodsSearchResultActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The CATEGORY tab, by brand (hot brands, A-Z with the side index) and by women's and men's categories. */
public class CategoryTest extends ShopTestBase {

    /**
     * Launches the main screen and opens the category tab, returning once the men's tab label
     * exists and a 600 ms render has let the tab's lists lay out; seeds must be set before this
     * call.
     */
    private static MainActivity category() {
        MainActivity main = launch(MainActivity.class);
        // the tabs are built twice, from the cache and then from /v1/main_navigations, each time with a new HOME page
        waitUntil(() -> requests("GET /v2/home_module") >= 2 && viewWithText("分类") != null);
        tap("分类");
        waitUntil(() -> viewWithText("男士") != null);
        render(600);
        return main;
    }

    private static GoodsFilterModel filterOf(Intent intent) {
        // Checks the target first, so a tap that led elsewhere is reported as a wrong target
        // rather than as a null or cast error on the extra.
        assertEquals(GoodsSearchResultActivity.class.getName(), target(intent));
        return (GoodsFilterModel) intent.getSerializableExtra(GoodsSearchResultActivity.GOODS_FILTER_SEARCH);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void brandTabListsHotBrandsAndBrandsAToZAndOpensResultsByBrand() {
        MainActivity main = category();
        waitUntil(() -> viewWithText("Rolex") != null);
        // The expected top-to-bottom order is the hot header, then each letter header followed by
        // its brands; the taller h1000dp screen keeps all of them on screen so their y positions
        // can be compared.
        String[] rows = {"热门品牌", "C", "Chanel", "G", "Gucci", "H", "Hermes", "L", "Louis Vuitton", "P", "Prada", "R", "Rolex"};
        // Starts at 1 so each row is compared with the one just before it; strict less-than also
        // fails when two rows sit at the same height.
        for (int i = 1; i < rows.length; i++) assertTrue(rows[i] + " below " + rows[i - 1], y(rows[i - 1]) < y(rows[i]));
        // Clears intents started while the screen loaded, so started() below returns the one from
        // the brand tap.
        dropStarted();

        tap("Prada");
        // The tapped row of the A-Z list must put brand id 5 into the results filter.
        assertEquals(5, filterOf(started()).getBrandID());
        RecyclerView hot = main.findViewById(R.id.recyclerview_hot_brand);
        // The hot grid holds four brands, and its second child (index 1) carries brand id 2.
        assertEquals(4, hot.getChildCount());
        tap(hot.getChildAt(1));
        Intent byHotBrand = started();
        assertEquals(2, filterOf(byHotBrand).getBrandID());
        // Launching the captured intent checks that the filter reaches the server: the search
        // request carries brand_id 2, and a product of another brand is absent from the results.
        GoodsSearchResultActivity results = launch(byHotBrand);
        waitUntil(() -> viewWithText("Classic Flap 链条包") != null);
        assertTrue(received("GET /v1/goods_search", "\"brand_id\":\"2\""));
        assertNull(viewWithText("Speedy 30 手提包"));
        results.finish();
    }

    @Test
    public void sideIndexJumpsToTheFirstBrandOfTheLetter() {
        // Builds a seed of 18 brands with ids 1 to 18 in array order, each with an image under the
        // host placeholder; only the first two (i < 2) are marked hot.
        StringBuilder brands = new StringBuilder("[");
        // The M brands are seeded with "Moncler" before "Miu Miu", yet "Miu Miu" is expected first
        // under M, so the test checks the list's own order within a letter, not the order of the
        // seed.
        String[] names = {"Alaia", "Balenciaga", "Celine", "Dior", "Fendi", "Givenchy", "Loewe", "Moncler", "Miu Miu", "Off-White", "Prada",
                "Rimowa", "Saint Laurent", "Tiffany", "Valentino", "Versace", "Zegna", "爱马仕"};
        for (int i = 0; i < names.length; i++)
            brands.append(i > 0 ? "," : "").append("{\"brand_id\":").append(i + 1).append(",\"brand_name\":\"").append(names[i])
                    .append("\",\"square_image_url\":\"{host}/img/b").append(i).append(".png\"").append(i < 2 ? ",\"hot\":true}" : "}");
        ApiServer.setSeed("brands", brands + "]");
        MainActivity main = category();
        waitUntil(() -> viewWithText("Alaia") != null);
        RecyclerView list = main.findViewById(R.id.recyclerview_tab_brand);
        View bar = main.findViewById(R.id.side_bar_tab_brand);
        // After each touch, the first visible row must be the first brand of that letter.
        touch(bar, "F");
        assertEquals("Fendi", brandAtTop(list));
        touch(bar, "M");
        assertEquals("Miu Miu", brandAtTop(list));
        // The hot entry at the top of the index returns the list to position 0, the hot brands
        // section.
        touch(bar, "热");
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** Touches the index letter on the side bar, which draws its 28 items (热, A-Z, #) 16dp apart, centred. */
    private static void touch(View bar, String letter) {
        // Rebuilds the bar's index as the hot entry followed by the first 27 entries of
        // WaveSideBar.DEFAULT_INDEX_ITEMS, so a letter's position here matches its slot on the
        // bar.
        String[] items = new String[28];
        items[0] = "热";
        System.arraycopy(com.obvomex.hermes.widget.WaveSideBar.DEFAULT_INDEX_ITEMS, 0, items, 1, 27);
        // indexOf gives -1 for a letter that is not in the index, which puts the touch half an
        // item above the first slot.
        int index = java.util.Arrays.asList(items).indexOf(letter);
        // Each item is 16dp in pixels and the column of 28 items is centred vertically; for
        // example, with density 1 and a 1000px bar, item = 16 and top = (1000 - 448) / 2 = 276.
        float item = 16 * bar.getResources().getDisplayMetrics().density, top = (bar.getHeight() - item * items.length) / 2f;
        // x stays 2px inside the right edge, and y is the centre of the letter's slot; continuing
        // the example, index 6 gives 276 + 96 + 8 = 380.
        float x = bar.getWidth() - 2, y = top + item * index + item / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap; 50 ms of idling follow so
        // the list's jump is done before the caller reads it.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(50);
    }

    /**
     * Returns the screen y of the view showing the text; if the view is missing, the failure
     * message lists every text on screen.
     */
    private static int y(String text) {
        int[] at = new int[2];
        android.widget.TextView v = viewWithText(text);
        assertNotNull(text + " among " + texts(), v);
        v.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Reads the brand name from tv_name in the first visible row; that row must be laid out, or
     * findViewByPosition gives null.
     */
    private static String brandAtTop(RecyclerView list) {
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        View row = list.getLayoutManager().findViewByPosition(first);
        return ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aCategoryTappedAfterScrollingOpensItsOwnResults() {
        // Builds twelve women's groups, each with one category whose config id is 100 + i, so the
        // last category, 品类12, has id 112; the men's key "1" gets no groups.
        StringBuilder groups = new StringBuilder();
        for (int i = 1; i <= 12; i++)
            groups.append(i > 1 ? "," : "").append("{\"group_name\":\"分组").append(i).append("\",\"category_configs\":[{\"category_config_id\":")
                    .append(100 + i).append(",\"category_config_name\":\"品类").append(i).append("\",\"category_config_image_url\":\"\"}]}");
        ApiServer.setSeed("category_configs", "{\"0\":{\"category_config_groups\":[" + groups + "]},\"1\":{\"category_config_groups\":[]}}");
        category();
        tap("女士");
        render(600);
        waitUntil(() -> viewWithText("品类1") != null);
        // Starts at the first group header and climbs to the enclosing recyclerview_tab, which is
        // the list the scroll below must move.
        View list = viewWithText("分组1");
        while (list.getId() != R.id.recyclerview_tab) list = (View) list.getParent();
        // Forty steps of 100px scroll the list 4000px in all, with a render between steps so rows
        // are recycled and rebound.
        for (int i = 0; i < 40; i++) { list.scrollBy(0, 100); render(16); }
        waitUntil(() -> viewWithText("品类12") != null);
        dropStarted();
        tap("品类12");
        // After its rows were reused while scrolling, the list must still report id 112, the
        // tapped cell's own category.
        assertEquals(112, filterOf(started()).getCategory_tab_category_config_id());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void womenAndMenTabsOpenResultsByCategoryAndAnEmptyAnswerShowsTheErrorPage() {
        // Women's (key "0") get two groups holding three categories with ids 1 to 3, while men's
        // (key "1") get an empty group list.
        ApiServer.setSeed("category_configs", "{\"0\":" + "{\"category_config_groups\":[{\"group_name\":\"女士精选\",\"category_configs\":["
                + "{\"category_config_id\":1,\"category_config_name\":\"手提包\",\"category_config_image_url\":\"\"},"
                + "{\"category_config_id\":3,\"category_config_name\":\"女鞋\",\"category_config_image_url\":\"\"}]},"
                + "{\"group_name\":\"配饰\",\"category_configs\":[{\"category_config_id\":2,\"category_config_name\":\"钱包\",\"category_config_image_url\":\"\"}]}]},"
                + "\"1\":{\"category_config_groups\":[]}}");
        category();
        tap("女士");
        render(600);
        waitUntil(() -> viewWithText("女鞋") != null);
        assertTrue(texts().containsAll(List.of("女士精选", "手提包", "配饰", "钱包")));
        // The women's tab must ask the server with gender 0.
        assertTrue(received("GET /v1/index_category_tab/category_configs", "\"gender\":\"0\""));
        dropStarted();
        tap("女鞋");
        Intent results = started();
        // The tapped category carries config id 3, and the launched results page must send it as
        // category_tab_category_config_id.
        assertEquals(3, filterOf(results).getCategory_tab_category_config_id());
        Activity page = launch(results);
        waitUntil(() -> viewWithText("Oran 拖鞋") != null);
        assertTrue(received("GET /v1/goods_search", "\"category_tab_category_config_id\":\"3\""));
        page.finish();

        tap("男士");
        render(600);
        // The men's tab must ask with gender 1, and its empty answer must show the error page with
        // its retry label.
        waitUntil(() -> requests("\"gender\":\"1\"") > 0 && viewWithText("重试") != null);
    }
}
