/*
 * Checks the share flow of a web page. shareInfo builds the share data, openAndTapShare opens the
 * page through UrlJumpPageUtils and taps its share button, and sheet and tapInSheet find and tap
 * options in the share sheet, which is a separate window. With the WEIXIN channel unavailable on
 * this device, the tests expect a not-installed toast for friends and moments. They also expect a
 * configuration-error toast when the URL or poster image is missing, and a direct share with no
 * sheet when the page calls native_share itself.
 */
package com.obvomex.hermes.logic.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Sharing a page to WeChat friends or Moments through ShareDialog and sharelib (no WeChat on this device). */
public class ShareTest extends AppTest {

    /**
     * Builds the JSON by hand and omits share_url or share_image_url entirely when the argument is
     * null, which is how the error cases are made. Both paths are prefixed with the API server's
     * base URL. For example, shareInfo(null, "/img/share.png", 1) produces JSON with no share_url
     * key.
     */
    private static ShareInfo shareInfo(String url, String imageUrl, int sourceType) {
        String host = ApiServer.baseUrl();
        ShareInfo info = JsonUtils.fromJson("{\"can_share\":true,\"share_type\":0,\"share_title\":\"奢品养护\",\"share_summary\":\"专业工坊\""
                + (url == null ? "" : ",\"share_url\":\"" + host + url + "\"")
                + (imageUrl == null ? "" : ",\"share_image_url\":\"" + host + imageUrl + "\"")
                + ",\"source_type\":" + sourceType + "}", ShareInfo.class);
        return info;
    }

    /** Opens a shareable page as a banner with share info does, and taps the title bar's share button. */
    private static WebView openAndTapShare(ShareInfo info) {
        // Passing the ShareInfo to jumpLogic is what gives the page its share button; the started
        // intent is taken from the queue and launched by hand.
        UrlJumpPageUtils.getInstance().jumpLogic(app(), ApiServer.baseUrl() + "/h5/care", info);
        Intent intent = nextStarted();
        WebViewActivity page = launch(intent);
        // The share button and the web view live in the fragment's view, not directly in the
        // activity's content.
        View fragmentRoot = page.getSupportFragmentManager().findFragmentById(R.id.web_view_fragment).getView();
        View share = fragmentRoot.findViewById(R.id.ib_titlebar_right_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Idles the main looper so the share sheet is showing before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragmentRoot.findViewById(R.id.webview_home_banner);
    }

    /**
     * Dialogs sit in their own windows, so every root is searched; isShown excludes views in
     * hidden windows or under hidden parents, and null means no sheet is visible.
     */
    private static View sheet(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static void tapInSheet(int id) {
        View v = sheet(id);
        // Fails with a clear message if the option is not visible, then clicks it and idles the
        // main looper so the click's work runs.
        assertNotNull("the share sheet shows", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareToFriendsAndMomentsWithoutWeChatShowsItsMessage() {
        openAndTapShare(shareInfo("/h5/care", "/img/share.png", 1));
        tapInSheet(R.id.weixin);
        // Choosing a channel closes the sheet before the result is reported.
        assertFalse("the sheet closes", sheet(R.id.weixin) != null);
        // The not-installed toast comes asynchronously, so the test waits for it.
        waitUntil(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Both channels show the same text, so without this reset the second wait would pass on
        // the first toast.
        ShadowToast.reset();
        openAndTapShare(shareInfo("/h5/care", "/img/share.png", 1));
        tapInSheet(R.id.friend_circle);
        waitUntil(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        openAndTapShare(shareInfo("/h5/care", "/img/share.png", 1));
        tapInSheet(R.id.share_cancel);
        assertTrue("cancel only closes the sheet", sheet(R.id.weixin) == null);
    }

    @Test
    public void shareWithoutUrlOrPosterImageShowsConfigError() {
        // A missing share_url with source_type 1 fails before any channel is tried, and the toast
        // appears synchronously.
        openAndTapShare(shareInfo(null, "/img/share.png", 1));
        tapInSheet(R.id.weixin);
        assertEquals("配置参数错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A poster-type share (source_type 2) with no image URL gives the same error, even though
        // its share_url is set.
        openAndTapShare(shareInfo("/h5/poster", null, 2));
        tapInSheet(R.id.friend_circle);
        assertEquals("配置参数错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageSharesStraightToFriendsWithItsCallback() throws Exception {
        WebView web = openAndTapShare(shareInfo("/h5/care", "/img/share.png", 1));
        tapInSheet(R.id.share_cancel);
        // Gets the object the page sees as local_handler and calls native_share the way page
        // JavaScript would. The arguments are a callback template and share JSON whose share_type
        // is the WEIXIN channel's value.
        Object bridge = shadowOf(web).getJavascriptInterface("local_handler");
        Method share = bridge.getClass().getMethod("native_share", String[].class);
        // setAccessible lets invoke reach the method even if the bridge class itself is not
        // public.
        share.setAccessible(true);
        share.invoke(bridge, (Object) new String[]{"shared(%status%)", "{\"share_type\":" + com.obvomex.sharelib.ShareChannel.WEIXIN.TYPE
                + ",\"share_title\":\"活动\",\"share_url\":\"" + ApiServer.baseUrl() + "/h5/event\",\"share_image_url\":\"" + ApiServer.baseUrl() + "/img/share.png\"}"});
        shadowOf(Looper.getMainLooper()).idle();
        // Because the page named the channel itself, no sheet may open.
        assertTrue("no sheet: the page chose the channel", sheet(R.id.weixin) == null);
        // The expected text is taken from the app's string resource, so it follows any change to
        // that resource.
        waitUntil(() -> app().getString(R.string.wxapp_uninstall).equals(ShadowToast.getTextOfLatestToast()));
    }
}
