/*
 * Checks WebViewActivity and its web fragment on pages served by the API server, together with the
 * methods of the page's local_handler bridge. open starts a page the way an in-app link does, and
 * loadPage fetches the HTML and replays the client callbacks a real engine would make. js invokes
 * a bridge method by reflection as page JavaScript would, and lastJs reads the script the app
 * evaluated in reply. Each reply fills placeholders like %sid% and %status% in the callback
 * template the page passed. The tests cover titles, session ids and login, the share, menu,
 * service and close buttons, payment, stats, image saving, and keeping the session id from outside
 * pages.
 */
package com.obvomex.hermes.logic.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.buding.common.net.http.cookie.APICookieManager;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WebViewActivity / WebFragment load a page from the stand-in; the page's local_handler bridge methods run. */
public class WebPageTest extends AppTest {

    /** Opens a web page as a link in the app does (jumpLogic on an http url). */
    private static WebView open(String path) {
        // Opens the page through jumpLogic, then checks that WebViewActivity was started and that
        // its web view was asked to load exactly this URL.
        String url = ApiServer.baseUrl() + path;
        UrlJumpPageUtils.getInstance().jumpLogic(app(), url);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity activity = launch(intent);
        WebView web = activity.findViewById(R.id.webview_home_banner);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** What the WebView engine does with the url it was asked to load: fetch it from the stand-in and report the page. */
    private static String loadPage(WebView web) throws Exception {
        // This WebView does not fetch anything, so the test fetches the page itself and feeds the
        // result to the clients.
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes the first title, matched non-greedily; a page without a title fails the assert.
        // For example, "<title>activity_rules</title>" yields "activity_rules".
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(title.find());
        // The callbacks run in a real load's order: started, progress 100, finished, then the
        // title.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        return title.group(1);
    }

    /** The page calls window.local_handler.method(params...). */
    private static void js(WebView web, String method, String... params) throws Exception {
        // The bridge method takes one String[] argument, so the array is cast to Object to keep
        // invoke from spreading it. Idling afterwards runs any work the method posted to the main
        // thread.
        Object bridge = shadowOf(web).getJavascriptInterface("local_handler");
        Method m = bridge.getClass().getMethod(method, String[].class);
        m.setAccessible(true);
        m.invoke(bridge, (Object) params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastJs(WebView web) {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The page's own title-bar button (the nearest one around the web view). */
    private static View view(WebView web, int id) {
        // Climbs from the web view through its parents and returns the first match, so the nearest
        // title bar wins over any other with the same id.
        for (View p = web; ; p = (View) p.getParent()) {
            View v = p.findViewById(id);
            if (v != null) return v;
        }
    }

    @Test
    public void pageLoadsFromTheStandInAndShowsItsTitle() throws Exception {
        WebView web = open("/h5/activity_rules");
        assertEquals("activity_rules", loadPage(web));
        assertNotNull(viewWithText("activity_rules"));
        // With no share info, the page's share button stays hidden.
        assertEquals(View.GONE, view(web, R.id.ib_titlebar_right_share).getVisibility());
        // a bds-hermes link inside the page goes to its native screen, not into the web view
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bds-hermes://feedback"));
        assertEquals("com.obvomex.hermes.logic.mine.feedback.FeedBackActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void sessionIdAndLoginCallBackToThePage() throws Exception {
        WebView web = open("/h5/member");
        js(web, "native_reget_session_id", "setSid(%sid%)");
        // Refreshing the session id answers asynchronously, and the %sid% placeholder becomes the
        // quoted id; for example, an id of abcdefghi gives setSid('abcdefghi').
        waitUntil(() -> lastJs(web).startsWith("setSid"));
        String sid = APICookieManager.getSessionId();
        assertTrue(lastJs(web), sid.length() > 8 && lastJs(web).equals("setSid('" + sid + "')"));
        js(web, "native_get_session_id", "getSid(%sid%)");
        // Reading the current session id answers synchronously with the same id.
        assertEquals("getSid('" + sid + "')", lastJs(web));

        js(web, "native_login", "onLogin(%sid%,%status%)");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity shown = launch(login);
        shown.onBackPressed();
        // Backing out of login still answers the page, with an empty id and status 0.
        assertEquals("cancelled login reports status 0 and no sid", "onLogin('',0)", lastJs(web));

        js(web, "native_login", "onLogin(%sid%,%status%)");
        nextStarted();
        login("13800000113");
        // A successful login answers with the new session id and status 1.
        assertEquals("onLogin('" + APICookieManager.getSessionId() + "',1)", lastJs(web));
    }

    @Test
    public void shareMenuServiceAndCloseFromThePage() throws Exception {
        WebView web = open("/h5/event");
        loadPage(web);
        View share = view(web, R.id.ib_titlebar_right_share), menu = view(web, R.id.ib_titlebar_right_menu), service = view(web, R.id.ib_titlebar_right_image);
        // The page supplies share data, which makes the share button visible.
        js(web, "show_native_share", "shared(%status%)", "{\"share_title\":\"活动\",\"share_url\":\"" + ApiServer.baseUrl() + "/h5/event\",\"share_image_url\":\"" + ApiServer.baseUrl() + "/img/share.png\"}");
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the share sheet opens", roots().stream().anyMatch(r -> r.findViewById(R.id.weixin) != null));

        // Each menu item pairs a title with a link; tapping item 0 opens that link's screen and
        // calls back with index 0.
        js(web, "show_native_menu", "menuTapped(%index%)", "[{\"title\":\"我的订单\",\"url\":\"bds-hermes://feedback\"},{\"title\":\"帮助\",\"url\":\"bds-hermes://home\"}]");
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewWithText("我的订单"));
        android.widget.ListView items = roots().stream().map(r -> (android.widget.ListView) r.findViewById(R.id.listview_menu)).filter(v -> v != null).findFirst().get();
        items.performItemClick(items.getChildAt(0), 0, 0);
        assertEquals("com.obvomex.hermes.logic.mine.feedback.FeedBackActivity", nextStarted().getComponent().getClassName());
        assertEquals("menuTapped(0)", lastJs(web));
        // An empty item list hides the menu button again.
        js(web, "show_native_menu", "menuTapped(%index%)", "[]");
        assertEquals("an empty menu hides the button", View.GONE, menu.getVisibility());

        Unicorn.initSdk(); // as SplashActivity does at start
        // The service button opens the customer-service screen, which needs the SDK initialised
        // first.
        js(web, "show_native_service", "service()");
        assertEquals(View.VISIBLE, service.getVisibility());
        service.performClick();
        assertEquals(ServiceMessageActivity.class.getName(), nextStarted().getComponent().getClassName());

        js(web, "native_close_page");
        // The page can close its own activity.
        assertTrue(((android.app.Activity) web.getContext()).isFinishing());
    }

    @Test
    public void payFromThePageStaysUnpaid() throws Exception {
        WebView web = open("/h5/pay");
        js(web, "native_alipay", "paid(%status%,%reason%)", "app_id=1&biz_content=x", "B100");
        waitUntil(() -> lastJs(web).startsWith("paid"));
        // The payment cannot complete here, and the page gets status 3 with the cancel reason.
        assertEquals("paid(3,'支付取消')", lastJs(web));
        js(web, "native_wxpay", "paid(%status%,%reason%)", "{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"timestamp\":1}", "B101");
        // Paying through WEIXIN shows the not-installed toast, and the last callback the page
        // received is still the cancel one.
        assertEquals(app().getString(R.string.wxapp_uninstall), ShadowToast.getTextOfLatestToast());
        assertEquals("paid(3,'支付取消')", lastJs(web));
    }

    @Test
    public void statAndSaveImageFromThePage() throws Exception {
        WebView web = open("/h5/poster");
        js(web, "native_stat", "{\"action\":\"onEventEnd\",\"event_id\":\"BDS9001\",\"attributes\":{\"from\":\"poster\"}}");
        // The stat event is expected to be logged with its event id and attribute value.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("BDS9001") && l.msg.contains("poster")));
        // Storage permissions are granted so saving is not stopped by a permission check.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(web, "native_save_image", "saved(%status%)", "");
        // An empty URL fails at once with status 0.
        assertEquals("an image without url is not saved", "saved(0)", lastJs(web));
        js(web, "native_save_image", "saved(%status%)", ApiServer.baseUrl() + "/img/poster.png");
        // A real image URL is fetched asynchronously before status 1 comes back.
        waitUntil(() -> "saved(1)".equals(lastJs(web)));
    }

    @Test
    public void aLinkedOutsidePageGetsNoSessionIdWhileTheAppsOwnPageDoes() throws Exception {
        WebView web = open("/h5/member");
        String outside = "https://news.example.org/story";
        // False means the web view itself loads the outside page.
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, outside));
        // Reports the outside page as started, as the engine would after loading it.
        shadowOf(web).getWebViewClient().onPageStarted(web, outside, null);
        js(web, "native_get_session_id", "getSid(%sid%)");
        // While the outside page is current, asking for the session id gets no getSid reply.
        assertTrue(String.valueOf(lastJs(web)), lastJs(web) == null || !lastJs(web).startsWith("getSid"));
        // Once the app's own page is reported as started again, the same request gets the session
        // id.
        shadowOf(web).getWebViewClient().onPageStarted(web, ApiServer.baseUrl() + "/h5/member", null);
        js(web, "native_get_session_id", "getSid(%sid%)");
        assertEquals("getSid('" + APICookieManager.getSessionId() + "')", lastJs(web));
    }
}
