/*
 * Checks the balance screen reached from the mine tab, its two history screens and its event
 * banner, then a top-up from choosing an amount to paying. Both history screens send the same
 * prepay_history request and are told apart by account_type in the last body, so the order in
 * which they are opened matters to the count checks. The top-up test goes from RechargeActivity to
 * RechargeDiscountActivity. It checks that confirm is enabled only while the agreement is ticked.
 * It also checks that each payment channel ends in a toast, with no bill status request and no new
 * screen.
 */
package com.obvomex.hermes.logic.mine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.mine.recharge.RechargeActivity;
import com.obvomex.hermes.logic.mine.recharge.RechargeDiscountActivity;
import com.obvomex.hermes.logic.mine.recharge.RechargeHistoryActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The balance and its history, and a top-up through RechargeActivity and RechargeDiscountActivity. */
public class BalanceTest extends MineTest {

    @Test
    public void balanceAndItsHistoryFromTheMineTab() {
        openMine();
        login("13800000094");
        MyBalanceActivity balance = open(mineView(R.id.ll_mine_balance));
        // This new account shows a total of 0 after exactly one balance request.
        waitShows(balance, "共计：0");
        assertEquals(1, count("GET /v1/balance_account"));

        RechargeHistoryActivity recharged = open(balance.findViewById(R.id.ll_recharge));
        // The first history screen sends one request with account_type 1 and shows the empty
        // recharge message.
        waitUntil(() -> count("GET /v1/prepay_history") == 1 && shows(recharged, "暂无充值记录"));
        assertTrue(last("GET /v1/prepay_history").contains("\"account_type\":\"1\""));
        RechargeHistoryActivity activity = open(balance.findViewById(R.id.ll_resource_activity));
        // Waiting for a count of 2 keeps last() from reading the first screen's body.
        waitUntil(() -> count("GET /v1/prepay_history") == 2 && shows(activity, "返现记录") && shows(activity, "暂无退款记录"));
        assertTrue(last("GET /v1/prepay_history").contains("\"account_type\":\"2\""));

        tap(balance.findViewById(R.id.iv_activity));
        Intent event = nextStarted();
        // The banner opens the coupon_event page under the stub server's base URL, and its share
        // info carries the same URL.
        assertEquals(ApiServer.baseUrl() + "/h5/coupon_event", event.getStringExtra("extra_url"));
        assertEquals(ApiServer.baseUrl() + "/h5/coupon_event", ((ShareInfo) event.getSerializableExtra("extra_share")).getUrl());
    }

    @Test
    public void topUpNeedsAnAmountAndTheAgreementAndItsPaymentAnswersUnpaid() {
        login("13800000095");
        MyBalanceActivity balance = launch(MyBalanceActivity.class);
        RechargeActivity recharge = open(balance.findViewById(R.id.iv_recharge));
        // With no amount chosen, the screen shows ¥0 and buy stays disabled.
        waitShows(recharge, "¥0", "500", "赠送50元");
        View buy = recharge.findViewById(R.id.btn_recharge_immediate);
        assertFalse(buy.isEnabled());

        View amount = viewWithText("500");
        while (!amount.hasOnClickListeners()) amount = (View) amount.getParent();
        tap(amount);
        assertTrue(buy.isEnabled());
        RechargeDiscountActivity pay = open(buy);
        // Choosing 500 and buying creates a prepay order with fee id 2. The intent passes the
        // balance activity class as the page the user came from.
        assertTrue(last("POST /v1/prepay_orders").contains("\"prepay_fee_id\":\"2\""));
        assertEquals(MyBalanceActivity.class, pay.getIntent().getSerializableExtra("come_from_page_flag"));
        assertTrue(shows(pay, "¥500") && shows(pay, "赠送50"));

        CheckBox agreement = pay.findViewById(R.id.cb_discount_master_bao_agreement);
        View confirm = pay.findViewById(R.id.btn_discount_confirm_pay);
        CheckBox wechat = pay.findViewById(R.id.cb_recharge_weixin), alipay = pay.findViewById(R.id.cb_recharge_alipay);
        // WeChat is checked by default. The agreement toggles confirm on and off, and is left
        // ticked for the payments below.
        assertTrue(wechat.isChecked());
        assertFalse(confirm.isEnabled());
        tap(agreement);
        assertTrue(confirm.isEnabled());
        tap(agreement);
        assertFalse(confirm.isEnabled());
        tap(agreement);

        tap(confirm);
        waitUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The WeChat attempt sends channel 1 and ends in the not-installed toast.
        assertTrue(last("POST /v1/prepay_orders/payment").contains("\"third_pay_channel\":\"1\""));

        // Tapping Alipay unchecks WeChat, and a second tap leaves Alipay checked.
        tap(alipay);
        assertFalse(wechat.isChecked());
        tap(alipay);
        assertTrue(alipay.isChecked());
        tap(confirm);
        waitUntil(() -> "充值取消".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay attempt sends channel 2 and ends in the cancelled toast.
        assertTrue(last("POST /v1/prepay_orders/payment").contains("\"third_pay_channel\":\"2\""));
        idleFor(500);
        // After a pause, neither attempt has led to a bill status request or a new screen, and the
        // pay screen stays open.
        assertEquals(0, count("POST /v1/bill/status"));
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
    }
}
