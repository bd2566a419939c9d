/*
 * Covers the coupon screens reached from the mine tab: the count on each scope tab, the exchange
 * code box, using coupons, the invalid list and the claim screen. openCoupons logs in, opens
 * MyCouponActivity into the coupons field and waits for the given tab labels. The tests read each
 * tab's content through page, which asks the pager's FragmentPagerAdapter for the fragment's view.
 * They find rows through row, which scrolls the RecyclerView one position at a time. Some tests
 * seed the stub server's coupons and move both the phone clock and the server clock forward.
 * clockBack puts the phone clock back after each test.
 */
package com.obvomex.hermes.logic.mine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.buding.common.util.NTPTime;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.mine.coupon.CouponItemFragment;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.mine.coupon.MyInvalidCouponActivity;
import com.obvomex.hermes.logic.mine.coupon.ReceivableCouponActivity;
import com.obvomex.hermes.logic.mine.coupon.model.CouponGroup;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My coupons by scope, using them, the invalid ones, the exchange code and claiming coupons. */
public class CouponTest extends MineTest {

    /**
     * Set by openCoupons and read by page(int) and the tests, so each test calls openCoupons
     * before using it.
     */
    private MyCouponActivity coupons;

    private void openCoupons(String phone, String all) {
        // By default, three coupons are expected to be waiting to be claimed.
        openCoupons(phone, all, "待领取(3)");
    }

    private void openCoupons(String phone, String all, String claimable) {
        openMine();
        login(phone);
        coupons = open(mineView(R.id.ll_mine_coupon));
        // Waiting for four or more coupon requests as well as the labels keeps the tests from
        // reading pages before their loads have run.
        waitUntil(() -> count("GET /v1/coupons") >= 4 && shows(coupons, all) && shows(coupons, claimable));
    }

    /** The page (0 all, 1 shopping, 2 care, 3 sale) of a coupon pager. */
    private static View page(android.app.Activity a, int pagerId, int index) {
        ViewPager pager = a.findViewById(pagerId);
        // The view is null until the fragment has been created, which is why some tests wait for a
        // non-null page before reading it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private View page(int index) {
        return page(coupons, R.id.my_coupon_view_pager, index);
    }

    private static TextView find(View root, String text) {
        // Hidden subtrees are skipped, so text in a gone or invisible view never matches. The
        // first visible match in depth-first order is returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The list in the page, scrolled (as a user swipes) until a row shows the text, e.g. a coupon's title; null if none does. */
    private static View row(View page, String text) {
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : findList(page);
        // RecyclerView binds only the rows on screen, so each position is scrolled to and given 50
        // ms before searching. A match is then climbed to the list's direct child, which is the
        // row itself.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idleFor(50);
            View v = find(list, text);
            if (v == null) continue;
            while (v.getParent() != list) v = (View) v.getParent();
            return v;
        }
        return null;
    }

    private static RecyclerView findList(View v) {
        // Depth-first search for the first RecyclerView, counting the view itself; returns null
        // when there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @After
    public void clockBack() {
        // Some tests move NTPTime forward, so it is synced back to the system clock to keep the
        // shift from reaching later tests.
        NTPTime.sync(System.currentTimeMillis());
    }

    @Test
    public void couponsByScopeAndTheExchangeCode() {
        // This account starts with a single care coupon, so only the care tab and the all tab
        // count one.
        openCoupons("13800000092", "全部(1)");
        assertTrue(shows(coupons, "购物券(0)") && shows(coupons, "养护券(1)") && shows(coupons, "寄卖券(0)"));
        assertNotNull(find(page(0), "新人护理券"));
        assertNotNull(find(page(1), "暂无购物券"));

        // An empty box gives the prompt toast, and a box of spaces sends no request either.
        tap(coupons.findViewById(R.id.tv_exchange_coupon));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).setText("   ");
        tap(coupons.findViewById(R.id.tv_exchange_coupon));
        idleFor(300);
        assertEquals(0, count("POST /v1/coupon_codes/apply"));

        ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).setText("NOPE");
        // An unknown code reaches the server once, and the box keeps its text.
        tap(coupons.findViewById(R.id.tv_exchange_coupon));
        waitUntil(() -> count("POST /v1/coupon_codes/apply") == 1);
        idleFor(300);
        assertEquals("NOPE", ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).getText().toString());

        ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).setText("care85");
        tap(coupons.findViewById(R.id.tv_exchange_coupon));
        // A valid code adds a second care coupon, moves the pager to index 2 and clears the box.
        waitUntil(() -> shows(coupons, "养护券(2)") && find(page(2), "护理85折券") != null);
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.my_coupon_view_pager)).getCurrentItem());
        assertEquals("", ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).getText().toString());
    }

    @Test
    public void tabCountsStillUpdateAfterViewingTheInvalidCoupons() {
        openCoupons("13800000095", "全部(1)");
        // The invalid-coupon link sits in a row of the all page and is opened from there.
        MyInvalidCouponActivity invalid = open(find(row(page(0), "失效优惠券"), "失效优惠券"));
        // The screen is left only once its second page has a view.
        waitUntil(() -> page(invalid, R.id.invalid_coupon_view_pager, 1) != null);
        invalid.onBackPressed();

        ((EditText) coupons.findViewById(R.id.edit_input_coupon_code)).setText("care85");
        tap(coupons.findViewById(R.id.tv_exchange_coupon));
        waitUntil(() -> find(page(2), "护理85折券") != null);
        // The care tab count still updates after coming back from the invalid list.
        waitUntil(() -> shows(coupons, "养护券(2)"));
    }

    @Test
    public void usingACouponOpensItsPageAWebOnlyOneAsksFirstAndAnExpiredOneSaysSo() {
        // Seeds two new-user care coupons: one with platform 0 and one with platform 2.
        ApiServer.setSeed("coupons", "[{\"coupon_id\":1,\"title\":\"新人护理券\",\"coupon_tag\":\"新人\",\"coupon_scope\":1,\"discount_type\":1,"
                + "\"discount_amount\":5000,\"min_total_fee\":20000,\"platform\":0,\"coupon_url\":\"bds-hermes://restore_service\",\"descriptions\":[],"
                + "\"valid_days\":30,\"new_user\":true},{\"coupon_id\":7,\"title\":\"公众号护理券\",\"coupon_tag\":\"公众号\",\"coupon_scope\":1,"
                + "\"discount_type\":1,\"discount_amount\":1000,\"min_total_fee\":0,\"platform\":2,\"coupon_url\":\"bds-hermes://restore_service\","
                + "\"descriptions\":[],\"valid_days\":60,\"new_user\":true}]");
        openCoupons("13800000093", "全部(2)", "待领取(0)");
        waitUntil(() -> row(page(0), "公众号护理券") != null);
        // Using the platform 0 coupon starts a screen at once.
        tap(row(page(0), "新人护理券").findViewById(R.id.fl_coupon_consume));
        Intent use = nextStarted();
        assertNotNull(use);

        // The platform 2 coupon shows a dialog first, and continuing from it starts
        // WashTypeActivity.
        tap(row(page(0), "公众号护理券").findViewById(R.id.fl_coupon_consume));
        waitUntil(() -> viewWithText("此券仅支持「示例品牌」微信公众号使用") != null);
        tapText("继续逛逛");
        Intent restore = nextStarted();
        assertEquals(WashTypeActivity.class.getName(), restore.getComponent().getClassName());

        // A month passes, on the phone and at the server.
        NTPTime.sync(System.currentTimeMillis() + 31L * 86400_000L);
        // The server clock moves by the same 31 days, counted in seconds (2,678,400), which is
        // past the coupon's 30 valid days.
        ApiServer.passTime(31L * 86400);
        // The count is taken before the tap so the wait can see the refresh that follows the
        // expired dialog.
        int before = count("GET /v1/coupons");
        tap(row(page(0), "新人护理券").findViewById(R.id.fl_coupon_consume));
        waitUntil(() -> viewWithText("很可惜！当前优惠券已过期") != null);
        assertNull(nextStarted());
        tapText("我知道了");
        // Dismissing the dialog refreshes the list: the expired coupon leaves it and the all tab
        // drops from 2 to 1.
        waitUntil(() -> count("GET /v1/coupons") > before && row(page(0), "新人护理券") == null && shows(coupons, "全部(1)"));

        MyInvalidCouponActivity invalid = open(find(page(0), "失效优惠券"));
        // On the invalid screen, page 0 is empty and page 1 holds the expired coupon, marked as
        // expired.
        waitUntil(() -> row(page(invalid, R.id.invalid_coupon_view_pager, 1), "新人护理券") != null);
        assertNotNull(find(page(invalid, R.id.invalid_coupon_view_pager, 0), "暂无已使用的优惠券"));
        assertNotNull(find(row(page(invalid, R.id.invalid_coupon_view_pager, 1), "新人护理券"), "已过期"));
    }

    @Test
    public void claimingOneCouponThenAllAtOnce() {
        openCoupons("13800000094", "全部(1)");
        ReceivableCouponActivity claim = open(coupons.findViewById(R.id.tv_coupon_float_button));
        RecyclerView list = claim.findViewById(R.id.recycler_view);
        // The claim screen lists three coupons and shows the claim-all button.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && shows(claim, "一键领取"));
        idleFor(2000);
        tap(row(list, "清洗立减券").findViewById(R.id.tv_coupon_receive));
        waitUntil(() -> count("POST /v1/receive_coupons") == 1 && list.getAdapter().getItemCount() == 2 && row(list, "清洗立减券") == null);
        assertEquals("领取成功，请到”我的优惠券“列表中查看", ShadowToast.getTextOfLatestToast());
        // Claiming one coupon sends only its id, 2, and the list drops from 3 rows to 2.
        assertTrue(last("POST /v1/receive_coupons").contains("\"coupon_ids\":[2]"));
        idleFor(2000);
        // A double tap on claim-all must send one request only, carrying the remaining ids 3 and
        // 4. The idle and the recount after it catch a second request that arrives late.
        doubleTap(claim.findViewById(R.id.tv_receive));
        waitUntil(() -> count("POST /v1/receive_coupons") == 2 && claim.findViewById(R.id.layout_empty_coupon).getVisibility() == View.VISIBLE);
        idleFor(300);
        assertEquals(2, count("POST /v1/receive_coupons"));
        assertTrue(last("POST /v1/receive_coupons").contains("\"coupon_ids\":[3,4]"));
        // Back on my coupons, the all tab goes from 1 to 4 (1 + 1 + 2) and nothing is left to
        // claim.
        waitUntil(() -> shows(coupons, "全部(4)") && shows(coupons, "待领取(0)"));
    }

    @Test
    public void aSaleCouponClaimableAfterAServiceFeeCouponShowsItsOwnLabel() {
        // Seeds two claimable coupons of scope 4, with discount types 8 and 1.
        ApiServer.setSeed("coupons", "[{\"coupon_id\":2,\"title\":\"免服务费券\",\"coupon_tag\":\"寄卖\",\"coupon_scope\":4,\"discount_type\":8,"
                + "\"discount_amount\":0,\"discount_percent\":0,\"min_total_fee\":0,\"platform\":0,\"coupon_url\":\"bds-hermes://sale\",\"descriptions\":[],"
                + "\"valid_days\":30,\"receivable\":true},{\"coupon_id\":3,\"title\":\"寄卖加价券\",\"coupon_tag\":\"寄卖\",\"coupon_scope\":4,"
                + "\"discount_type\":1,\"discount_amount\":10000,\"min_total_fee\":0,\"platform\":0,\"coupon_url\":\"bds-hermes://sale\","
                + "\"descriptions\":[],\"valid_days\":30,\"receivable\":true}]");
        openCoupons("13800000096", "全部(0)", "待领取(2)");
        ReceivableCouponActivity claim = open(coupons.findViewById(R.id.tv_coupon_float_button));
        RecyclerView list = claim.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The type 8 coupon's label is checked before claiming. The type 1 coupon left afterwards
        // must show its own label.
        assertEquals("服务费折扣券", ((TextView) row(list, "免服务费券").findViewById(R.id.tv_coupon_number_label)).getText().toString());
        idleFor(2000);
        tap(row(list, "免服务费券").findViewById(R.id.tv_coupon_receive));
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && row(list, "免服务费券") == null);
        assertEquals("补贴", ((TextView) row(list, "寄卖加价券").findViewById(R.id.tv_coupon_number_label)).getText().toString());
    }

    @Test
    public void aPageWhoseViewIsRebuiltStaysOnTheEventBus() {
        // A bare AppCompatActivity hosts the fragment, so the page is tested without the pager.
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        CouponItemFragment page = CouponItemFragment.newInstance(CouponGroup.OK.value(), "1,2,3,4", 0, CouponScope.ALL.value());
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // What a FragmentPagerAdapter does with a page beyond its offscreen limit, and on coming back to it.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        // After the detach and attach, the fragment must still be registered with the default
        // EventBus.
        assertTrue(EventBus.getDefault().isRegistered(page));
    }
}
