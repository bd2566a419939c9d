/*
 * Tests the quoted sale in the order list and detail, and both ways of accepting the quote. One is
 * selling at the user's own price through ConsignmentModeActivity and ConfirmAgreementActivity;
 * the other is taking the instant recycle price. quotedSale prepares each order. The tests then
 * follow the form checks in order and read the outcome back from the stub server. Further tests
 * cover the buyer-offer countdown in the list, a coupon whose fee lookup fails and must not be
 * sent, and editing a saved bank account without losing its bank.
 */
package com.obvomex.hermes.logic.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.order.OrderActivity;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.ReceiptAccountType;
import com.obvomex.hermes.logic.order.model.ReceiptBankAccount;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;

import java.util.List;

/** The sale order list and detail, and accepting the quote (sell at a price, or instant recycle). */
public class SaleOrderTest extends SaleTestBase {

    /** A sale the platform has received and quoted: sale ¥8000 (¥7200 after its fee), recycle ¥4800. */
    private static String quotedSale(String phone) {
        String id = newSale(phone);
        ApiServer.advance(id);
        ApiServer.advance(id);
        return id;
    }

    @Test
    public void saleOrderListShowsTheQuoteAndOpensTheDetail() {
        String id = quotedSale("13800170201");
        launch(new Intent(app(), OrderActivity.class).putExtra(OrderActivity.SHOW_ORDER_TAB, 3).putExtra(OrderActivity.SHOW_ORDER_STATE, 0));
        waitUntil(() -> shown("待确认价格") != null);
        // The list entry offers both instant recycle and consignment. Consigning from the list
        // passes the ¥8000 quote as 800000.
        assertTrue(texts().containsAll(List.of("Louis Vuitton  箱包-Speedy", "极速回收", "我要寄卖")));
        tap(shown("我要寄卖"));
        Intent mode = next();
        assertEquals(ConsignmentModeActivity.class.getName(), mode.getComponent().getClassName());
        assertEquals(800000, mode.getIntExtra(ConsignmentModeActivity.PRICE, 0));
        tapRow("待确认价格");
        Intent detail = next();
        assertEquals(ConsignmentOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("order_id"));
        launch(detail);
        waitUntil(() -> view(R.id.tv_prominent_price) != null);
        // The detail shows the recycle price of 4800 and the sale amount after the fee, 7200,
        // which is 90 percent of 8000.
        assertEquals("极速回收价 ¥4800", text(R.id.tv_prominent_price));
        assertEquals("寄卖到手价 ¥7200", text(R.id.tv_second_price));
        assertEquals("鉴定通过，平台已给出报价", text(R.id.tv_order_status_desc));
    }

    @Test
    public void tappingTheOfferCountdownInTheListKeepsTheList() {
        String id = newSale("13800170205");
        putOnSale(id);
        // The extra advance after putOnSale gives the order a buyer offer with a countdown in the
        // list.
        ApiServer.advance(id);
        launch(new Intent(app(), OrderActivity.class).putExtra(OrderActivity.SHOW_ORDER_TAB, 3).putExtra(OrderActivity.SHOW_ORDER_STATE, 0));
        waitUntil(() -> view(R.id.tv_sale_adjust_price_downtime) != null);
        // Tapping the countdown keeps the list in place with the remaining-time text still shown.
        tapId(R.id.tv_sale_adjust_price_downtime);
        assertTrue(text(R.id.tv_sale_adjust_price_downtime).startsWith("剩余"));
    }

    @Test
    public void sellAtOwnPriceWithSaleCouponAndBankAccount() {
        String id = quotedSale("13800170202");
        // Coupon 3 is claimed so that the agreement screen can apply a ¥100 subsidy.
        call(APIHelper.receiveCoupon(List.of(3)));
        detail(id);
        tapId(R.id.ll_second_button);
        Activity mode = launch(next());
        waitUntil(() -> "最终到手价¥7200".equals(text(R.id.tv_platform_price)));
        // With only mode one tapped, the confirm still reports that no mode is chosen. Mode two
        // then asks for a price.
        tapId(R.id.cb_consignment_mode_one);
        tapId(R.id.tv_sure_button);
        assertEquals("请选择寄卖方式", toast());
        tapId(R.id.ll_consignment_mode_two);
        tapId(R.id.tv_sure_button);
        assertEquals("请填写寄卖价格", toast());
        // The own price must be above 200 and is clamped at 2000000 with a toast. 9000 gives a
        // final amount of 7650, which is 85 percent.
        type(R.id.ed_autonomy_price, "150");
        tapId(R.id.tv_sure_button);
        assertEquals("请输入大于200的金额", toast());
        type(R.id.ed_autonomy_price, "3000000");
        assertEquals("寄卖金额上限为200万", toast());
        assertEquals("2000000", text(R.id.ed_autonomy_price));
        type(R.id.ed_autonomy_price, "9000");
        assertEquals("最终到手价¥7650", text(R.id.tv_autonomy_price));
        tapId(R.id.tv_sure_button);

        Intent agreementIntent = next();
        // The agreement screen receives the own price in hundredths, 900000.
        assertEquals(900000, agreementIntent.getIntExtra(ConfirmAgreementActivity.PRICE, 0));
        Activity agreement = launch(agreementIntent);
        waitUntil(() -> "补贴¥100".equals(text(R.id.tv_subsidy)));
        // The first confirm tap relabels the button 确认. After that, name, card number, bank and
        // branch are required in that order.
        tapId(R.id.tv_confirm);
        assertEquals("确认", text(R.id.tv_confirm));
        tapId(R.id.tv_confirm);
        assertEquals("请填写姓名", toast());
        type(R.id.et_input_bank_name, "张三");
        tapId(R.id.tv_confirm);
        assertEquals("请填写收款卡号", toast());
        type(R.id.et_input_bank_account, "6222020000000000");
        tapId(R.id.tv_confirm);
        assertEquals("请选择开户银行", toast());
        tapId(R.id.ll_select_bank);
        Intent bankIntent = next();
        Activity banks = launch(bankIntent);
        waitUntil(() -> shown("中国工商银行") != null);
        tapRow("中国工商银行");
        result(banks, agreement, bankIntent);
        assertEquals("中国工商银行", text(R.id.tv_select_bank));
        tapId(R.id.tv_confirm);
        assertEquals("请填写银行卡开户银行支行", toast());
        type(R.id.et_input_branch_bank, "朝阳支行");
        tapId(R.id.tv_confirm);

        Intent done = next();
        assertEquals(SubmitSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(SuccessPageType.COMFIRM_SALE, done.getSerializableExtra("page_type"));
        launch(done);
        // The success page reports the ¥100 the coupon added. The order is on sale at 900000 with
        // the chosen bank.
        waitUntil(() -> shown("已使用优惠券，多得 ¥100") != null);
        OrderDetailRespBean o = order(id);
        assertEquals("寄卖中", o.getOrder_status_text());
        assertEquals(900000, o.getSale_order_info().getSale_quote_info().getSale_price());
        assertEquals("中国工商银行", o.getSale_order_info().getReceipt_account_info().getBank_account().getBank_name());
    }

    @Test
    public void instantRecycleWithAlipayAccount() {
        String id = quotedSale("13800170203");
        detail(id);
        tapId(R.id.tv_prominent_button);
        Intent agreementIntent = next();
        // The recycle path passes the ¥4800 recycle price as 480000. With no coupon claimed, it
        // shows that none is available.
        assertEquals(480000, agreementIntent.getIntExtra(ConfirmAgreementActivity.PRICE, 0));
        launch(agreementIntent);
        waitUntil(() -> "无可用寄卖券".equals(text(R.id.tv_subsidy)));
        assertEquals("回收协议", text(R.id.tv_agreement_title));
        tapId(R.id.tv_confirm);
        assertEquals("确认回收", text(R.id.tv_confirm));
        // Choosing Alipay requires the name first and then the account.
        tapId(R.id.radio_button_alipay);
        tapId(R.id.tv_confirm);
        assertEquals("请填写姓名", toast());
        type(R.id.et_input_alipay_name, "张三");
        tapId(R.id.tv_confirm);
        assertEquals("请填写支付宝账号", toast());
        type(R.id.et_input_alipay_account, "zhangsan@example.com");
        tapId(R.id.tv_confirm);

        // Recycling returns to the detail screen of the same order, which is now in payout with
        // the Alipay login saved.
        Intent back = next();
        assertEquals(ConsignmentOrderDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(id, back.getStringExtra("order_id"));
        OrderDetailRespBean o = order(id);
        assertEquals("打款中", o.getOrder_status_text());
        assertEquals("zhangsan@example.com", o.getSale_order_info().getReceipt_account_info().getAlipay_account().getAlipay_login());
    }

    @Test
    public void aCouponWhoseFeeCouldNotBeFetchedIsNotSent() {
        String id = quotedSale("13800170209");
        call(APIHelper.receiveCoupon(List.of(3)));
        detail(id);
        tapId(R.id.tv_prominent_button);
        launch(next());
        waitUntil(() -> "补贴¥100".equals(text(R.id.tv_subsidy)));
        tapId(R.id.ll_select_subsidy_coupon);
        tapId(R.id.cb_select_coupons);
        tapId(R.id.btn_order_confirm_coupons);
        // Deselecting the claimed coupon switches the subsidy line to the note that a coupon is
        // available.
        assertEquals("您有可用的寄卖券", text(R.id.tv_subsidy));
        tapId(R.id.ll_select_subsidy_coupon);
        tapId(R.id.cb_select_coupons);
        String host = System.getProperty("hermes.api.host");
        // The API host is pointed at a local port where requests fail, so the fee lookup made when
        // the coupon is reselected fails. The old host is restored before the order is submitted.
        System.setProperty("hermes.api.host", "http://127.0.0.1:9");
        try {
            tapId(R.id.btn_order_confirm_coupons);
            waitUntil(() -> !requestsInFlight());
            idleFor(100);
        } finally {
            System.setProperty("hermes.api.host", host);
        }
        tapId(R.id.tv_confirm);
        tapId(R.id.radio_button_alipay);
        type(R.id.et_input_alipay_name, "张三");
        type(R.id.et_input_alipay_account, "zhangsan@example.com");
        tapId(R.id.tv_confirm);
        next();
        String sent = last("PUT /v1/sale_orders/recycle");
        // After the failed lookup, the recycle request carries the coupon id and fee as 0.
        assertTrue(sent, sent.contains("\"coupon_id\":\"0\"") && sent.contains("\"coupon_fee\":\"0\""));
    }

    @Test
    public void editingTheSavedBankAccountKeepsItsBank() {
        String id = quotedSale("13800170204");
        ReceiptBankAccount bank = new ReceiptBankAccount();
        bank.setName("张三");
        bank.setCard_no("6222020000000000");
        bank.setBank_id(1);
        bank.setBank_name("中国工商银行");
        bank.setBranch_bank("朝阳支行");
        SaleOrderInfo.ReceiptAccountInfo account = new SaleOrderInfo.ReceiptAccountInfo();
        account.setAccount_type(ReceiptAccountType.BANK.value());
        account.setBank_account(bank);
        // A bank account is first saved on the order through the API.
        call(APIHelper.postSale(id, 800000, account, 0, 0, 1));
        ConsignmentOrderDetailActivity detail = detail(id);
        tapId(R.id.ll_edit_account);
        assertEquals("中国工商银行", text(R.id.tv_select_bank));
        // Only the card number is changed, and the bank chosen earlier must survive the save.
        type(R.id.et_input_bank_account, "6222020000000001");
        tapId(R.id.tv_confirm);
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("edit_success_dialog") != null);
        ReceiptBankAccount saved = order(id).getSale_order_info().getReceipt_account_info().getBank_account();
        assertEquals("6222020000000001", saved.getCard_no());
        assertEquals("中国工商银行", saved.getBank_name());
    }
}
