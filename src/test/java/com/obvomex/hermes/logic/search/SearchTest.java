/*
 * Tests GoodsSearchActivity opened with a MostSearchedBean hint, the way the home search box opens
 * it. Keywords are submitted through the editor's search action, and the test reads the
 * GoodsSearchResultActivity intent that is started, with its SEARCH_KEY extra. History is read
 * from the tags of the history section; the history test reopens the screen to check what is kept
 * and what clearing removes. Hot words, history tags and ads are tapped to check the intents they
 * start and the uv_statistic posts they send.
 */
package com.obvomex.hermes.logic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.ShopTestBase;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The search screen, reached from the home search box, with its history, hot words and ads. */
@Config(qualifiers = "h1200dp")
public class SearchTest extends ShopTestBase {

    /** The search screen as the home search box opens it, with the rotating hint it showed. */
    private static GoodsSearchActivity searchScreen() {
        MostSearchedBean hint = new com.google.gson.Gson().fromJson("{\"name\":\"LV 手提包\",\"keyword\":\"Speedy\",\"hot_search_jump_type\":1}", MostSearchedBean.class);
        Intent intent = new Intent(app(), GoodsSearchActivity.class).putExtra(GoodsSearchActivity.SEARCH_RECOMMEND, hint);
        GoodsSearchActivity search = launch(intent);
        // Waits for a hot word to appear, so the screen's data has loaded before the test acts.
        waitUntil(() -> viewWithText("劳力士") != null);
        return search;
    }

    private static Intent search(GoodsSearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.et_input_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After a short idle the started intent is returned, or null when the search was refused.
        idleFor(10);
        return nextStarted();
    }

    private static String keyword(Intent results) {
        assertEquals(GoodsSearchResultActivity.class.getName(), target(results));
        return results.getStringExtra(GoodsSearchResultActivity.SEARCH_KEY);
    }

    private static List<String> history(GoodsSearchActivity screen) {
        List<String> out = new ArrayList<>();
        View section = screen.findViewById(R.id.ll_history_search);
        // A hidden history section counts as an empty history.
        if (section.isShown()) for (View tag : all(section, R.id.tv_text)) out.add(((TextView) tag).getText().toString());
        return out;
    }

    @Test
    public void keywordSearchShowsMatchingGoodsAndIsKeptInHistory() {
        GoodsSearchActivity screen = searchScreen();
        assertEquals("LV 手提包", ((EditText) screen.findViewById(R.id.et_input_search)).getHint().toString());
        Intent results = search(screen, "  Chanel ");
        assertEquals("Chanel", keyword(results));
        assertEquals(List.of("Chanel"), history(screen));
        launch(results);
        waitUntil(() -> viewWithText("Classic Flap 链条包") != null);
        assertTrue(received("GET /v1/goods_search", "\"keyword\":\"Chanel\"", "\"page\":\"1\""));
        assertNull(viewWithText("Speedy 30 手提包"));
    }

    @Test
    public void historyKeepsTheTenNewestOnceEachAndCanBeCleared() {
        GoodsSearchActivity screen = searchScreen();
        // Eleven searches then a repeat of k5: k5 moves to the front, k1 drops out, and ten
        // entries remain.
        for (int i = 1; i <= 11; i++) search(screen, "k" + i);
        search(screen, "k5");
        List<String> expected = List.of("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2");
        assertEquals(expected, history(screen));
        screen.finish();
        GoodsSearchActivity again = searchScreen();
        // Reopened, the history lists k11 down to k2 with k5 back in its old place, not at the
        // front as before.
        assertEquals(List.of("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), history(again));
        tap(again.findViewById(R.id.iv_remove_history));
        assertFalse(again.findViewById(R.id.ll_history_search).isShown());
        again.finish();
        assertEquals(List.of(), history(searchScreen()));
    }

    @Test
    public void blankKeywordShowsItsMessageAndEmptyOneSearchesTheHint() {
        GoodsSearchActivity screen = searchScreen();
        // Earlier intents are dropped so that null below means the blank search started nothing.
        dropStarted();
        assertNull(search(screen, "   "));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), history(screen));
        assertEquals("Speedy", keyword(search(screen, "")));
    }

    @Test
    public void hotWordHistoryTagAndAdOpenTheirTargets() {
        GoodsSearchActivity screen = searchScreen();
        // Tapping a hot word searches its keyword, adds it to history and posts hot_2 to
        // uv_statistic.
        tap("劳力士");
        assertEquals("Submariner", keyword(started()));
        waitUntil(() -> received("POST /v1/uv_statistic", "hot_2"));
        assertEquals(List.of("Submariner"), history(screen));
        search(screen, "Gucci");
        render(50);
        // Tapping a history tag searches again and moves that tag to the front.
        tap("Submariner");
        assertEquals("Submariner", keyword(started()));
        assertEquals(List.of("Submariner", "Gucci"), history(screen));
        // The first ad opens WebViewActivity on the server's /h5/activity page and posts ad_1 to
        // uv_statistic.
        tap(all(screen.findViewById(R.id.recyclerview_advertisement), R.id.iv_advertisement).get(0));
        Intent ad = started();
        assertEquals(WebViewActivity.class.getName(), target(ad));
        assertEquals(ApiServer.baseUrl() + "/h5/activity", ad.getStringExtra(WebViewActivity.EXTRA_URL));
        waitUntil(() -> received("POST /v1/uv_statistic", "ad_1"));
    }
}
