package com.obvomex.hermes.home.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The MY tab logged out and in, pull to refresh, its gated links and customer service. */
public class MineFragmentTest extends MineTest {

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * tab has no such view.
     */
    private String text(int id) {
        return ((TextView) mineView(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsZerosThenLoginShowsProfileBalanceAndCounters() {
        openMine();
        assertEquals(View.VISIBLE, mineView(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, mineView(R.id.ll_user_info).getVisibility());
        assertEquals("0", text(R.id.tv_mine_balance));
        assertEquals("0", text(R.id.tv_mine_coupon));
        // Logged out, the tab never asks for the profile.
        assertEquals(0, count("GET /v1/user/profile"));
        tap(mineView(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13800000088");
        // Both counter requests must have arrived before the coupon text is awaited, so the later
        // asserts read their answers.
        waitUntil(() -> count("GET /v1/message_count") > 0 && count("GET /v1/payment_account") > 0);
        waitUntil(() -> !text(R.id.tv_mine_coupon).equals("0"));
        assertEquals(View.GONE, mineView(R.id.tv_login).getVisibility());
        // The expected name is 用户 followed by the last four digits of the phone number passed to
        // login.
        assertEquals("用户0088", text(R.id.tv_user_name));
        assertEquals("1", text(R.id.tv_mine_coupon));
        assertEquals("1", text(R.id.tv_mine_tab_msg_count));
        assertEquals("0", text(R.id.tv_mine_balance));
        assertEquals(ContextCompat.getColor(app(), R.color.color_e32100), ((TextView) mineView(R.id.tv_mine_balance)).getCurrentTextColor());
    }

    @Test
    public void pullToRefreshReloadsTheCounters() {
        openMine();
        assertEquals("0", text(R.id.tv_mine_footprint));
        // The new "my" seed differs from the default in its footprint total of 7, so the footprint
        // text can only read 7 after a reload.
        ApiServer.setSeed("my", "{\"collection_info\":{\"amount_collection\":0,\"url\":\"{host}/h5/collection\"},"
                + "\"foot_mark_info\":{\"total_count\":7,\"url\":\"{host}/h5/footprint\"},\"amount_coupons\":0,\"is_login\":false,"
                + "\"expire_num\":0,\"shopping_bag_info\":{\"url\":\"{host}/h5/bag\"}}");
        // Counted before the refresh, so the wait needs a new request and not the one openMine
        // already waited for.
        int before = count("GET /v1/not_login_my");
        ((SmartRefreshLayout) mineView(R.id.refresh_layout_my_fragment)).autoRefresh();
        waitUntil(() -> count("GET /v1/not_login_my") > before && text(R.id.tv_mine_footprint).equals("7"));
    }

    /**
     * Depth-first, so the first EditText in child order wins; returns null when the tree has none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    private static Intent nextPage() {
        Intent next = nextStarted();
        assertNotNull(next);
        return next;
    }

    @Test
    public void collectionFootprintBagAndShareNeedLoginThenOpenTheirPages() {
        openMine();
        tap(mineView(R.id.ll_mine_collection));
        // Logged out, the tap starts LoginActivity instead of the collection page.
        assertEquals(LoginActivity.class.getName(), nextPage().getComponent().getClassName());
        login("13800000096");
        // After login the collection page starts on its own, without a second tap.
        Intent collection = nextPage();
        assertEquals(ApiServer.baseUrl() + "/h5/collection", collection.getStringExtra("extra_url"));
        tap(mineView(R.id.ll_mine_footprint));
        assertEquals(ApiServer.baseUrl() + "/h5/footprint", nextPage().getStringExtra("extra_url"));
        tap(mineView(R.id.ll_mine_shop_car));
        assertEquals(ApiServer.baseUrl() + "/h5/bag", nextPage().getStringExtra("extra_url"));
        tap(mineView(R.id.iv_mine_share));
        Intent share = nextPage();
        assertEquals(ApiServer.baseUrl() + "/h5/coupon_event", share.getStringExtra("extra_url"));
        // The share page also gets a serialized ShareInfo whose title the test checks.
        assertEquals("邀请好友领券", ((ShareInfo) share.getSerializableExtra("extra_share")).getTitle());
    }

    @Test
    public void shareLoggedOutGoesToLoginFirst() {
        openMine();
        tap(mineView(R.id.iv_mine_share));
        assertEquals(LoginActivity.class.getName(), nextPage().getComponent().getClassName());
        login("13800000097");
        assertEquals(ApiServer.baseUrl() + "/h5/coupon_event", nextPage().getStringExtra("extra_url"));
    }

    @Test
    public void noServicePhoneInTheConfigHidesItsLine() throws IOException {
        // seed.json is read from ApiServer's package; its "fixed" object holds the canned answer
        // for GET /v1/config.
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("fixed").getAsJsonObject("GET /v1/config");
            config.addProperty("customer_service_phone", "");
            // The config is seeded with an empty phone before openMine, so the tab is built from
            // the changed answer.
            ApiServer.setSeed("GET /v1/config", config.toString());
        }
        openMine();
        assertEquals(View.GONE, mineView(R.id.tv_service_phone).getVisibility());
    }

    @Test
    public void servicePhoneDialogCallsAndChatOpensThroughUnicorn() {
        openMine();
        assertEquals("客服电话：400-000-0000", text(R.id.tv_service_phone));
        // CALL_PHONE is granted before the tap; the test then expects an ACTION_CALL intent for
        // the number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(mineView(R.id.tv_service_phone));
        waitUntil(() -> viewWithText("立即拨打") != null);
        assertNotNull(viewWithText("400-000-0000"));
        tapText("立即拨打");
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent call = nextPage();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // MineTest.open taps the toolbar icon and launches whatever starts, first passing through
        // LoginActivity if that comes first.
        ServiceMessageActivity chat = open(mineView(R.id.iv_mine_toolbar_call));
        assertTrue(texts().contains("咨询来源：我的页"));
        String link = ApiServer.baseUrl() + "/h5/help";
        editText(chat.getWindow().getDecorView()).setText("怎么寄 " + link);
        tapText("发送");
        // Tapping the sent message opens a page whose extra_url is exactly the link.
        tapText("怎么寄 " + link);
        assertEquals(link, nextPage().getStringExtra("extra_url"));
    }
}
