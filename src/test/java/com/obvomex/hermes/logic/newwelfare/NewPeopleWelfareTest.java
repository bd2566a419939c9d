/*
 * Opens the new-user welfare page through the URL router from the main activity and checks its
 * goods and the single goods request. A goods tap must open an H5 detail built from the server
 * base URL. The coupon button sends a logged-out user to LoginActivity; once logged in, it starts
 * nothing and scrolls the page down by exactly the header's height.
 */
package com.obvomex.hermes.logic.newwelfare;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import org.junit.Test;

/** The new-user welfare page from its route: its goods, a goods tap, and the coupon button gated by login. */
public class NewPeopleWelfareTest extends MineTest {

    @Test
    public void routeShowsTheGoodsAGoodsOpensItsPageAndTheCouponButtonNeedsLogin() {
        openMine();
        UrlJumpPageUtils.getInstance().jumpLogic(main, "bds-hermes://open_new_welfare");
        NewPeopleWelfareActivity welfare = launch(nextStarted());
        waitShows(welfare, "新人福利专区", "Speedy 30 手提包", "GG Marmont 钱包", "¥8600", "¥2500");
        // Goods in stock must not carry the "已售罄" mask.
        assertFalse("no sold-out mask on goods in stock", shows(welfare, "已售罄"));
        // The goods list is fetched once; a second load would make this 2.
        assertEquals(1, count("GET /v2/exclusive_welfare_goods"));

        // Scrolls the goods list into view before looking for its row.
        welfare.findViewById(R.id.nested_scroll_view).scrollTo(0, welfare.findViewById(R.id.recyclerview_goods_list).getTop());
        idleFor(100);
        View goods = viewWithText("Speedy 30 手提包");
        while (!goods.hasOnClickListeners()) goods = (View) goods.getParent();
        tap(goods);
        Intent detail = nextStarted();
        assertEquals(ApiServer.baseUrl() + "/h5/goods/1", detail.getStringExtra("extra_url"));

        tap(welfare.findViewById(R.id.tv_to_use_coupon));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login("13800000100");
        tap(welfare.findViewById(R.id.tv_to_use_coupon));
        // When logged in, the button starts no activity.
        assertNull(nextStarted());
        assertFalse(welfare.findViewById(R.id.ll_welfare_end).isShown());
        int header = welfare.findViewById(R.id.rl_header_layout).getMeasuredHeight();
        assertTrue(header > 0);
        // The scroll position equals the measured header height, so the page scrolls down by
        // exactly the header.
        assertEquals(header, welfare.findViewById(R.id.nested_scroll_view).getScrollY());
    }
}
