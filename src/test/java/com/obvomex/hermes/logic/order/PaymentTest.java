/*
 * Checks paying for services added to a repair already under way, and the toasts that follow a
 * bill status poll. addServices() places and pays a repair through OrderFlow, opens its order page
 * by deep link and follows the add-service button to CraftworkActivity. The tests then tick
 * services, open the payment sheet and check which payment_type each choice posts to
 * /v1/prebill/payment. poll() starts the bill status check so its toasts can be asserted for paid,
 * unknown and failing bills.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.buding.common.util.NTPTime;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayOrder;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeOrderInfo;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.ExpressType;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.repairplan.OrderPaySuccessActivity;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Services added to a repair under way, paid in the payment sheet, and the payment result toasts. */
public class PaymentTest extends WashFlow {

    /** A paid repair of 边油修复, opened as its order page does and its add-service button tapped. */
    private CraftworkActivity addServices() {
        // The courier payment puts the repair in stage 2, matching the order_stage in the deep
        // link that opens its detail page.
        String id = OrderFlow.place(3, 2001);
        OrderFlow.pay(id, true);
        PickDetailActivity detail = route("bds-hermes://order_detail?order_id=" + id + "&order_type=3&order_stage=2");
        settle();
        click(detail, R.id.btn_order_detail_add_service);
        Intent open = next();
        assertTrue(open.getBooleanExtra("is_add_service", false));
        assertEquals(id, open.getStringExtra("order_id"));
        CraftworkActivity page = launch(open);
        settle();
        return page;
    }

    @Test
    public void addedServicesArePaidInTheSheetAndLeftUnpaid() {
        CraftworkActivity page = addServices();
        assertEquals("去支付", ((TextView) page.findViewById(R.id.btn_hot_order_confirm)).getText().toString());
        // Ticking 皮面补色 posts a supplement order with service 2003. The sheet shows 499 less 50
        // off, 449, and the fee below goes out in hundredths: 449 × 100 = 44900.
        tap("单项(3)");
        tick("皮面补色");
        click(page, R.id.btn_hot_order_confirm);
        settle();
        assertTrue(last("POST /v1/restore_supplement_orders").contains("\"service_id\":2003"));
        assertTrue(top().containsAll(java.util.List.of("499", "优惠¥50元", "立即支付¥449")));

        clickTop(R.id.btn_add_service_immediate_pay);
        settle();
        assertTrue(last("POST /v1/prebill/payment").contains("\"third_pay_fee\":44900") && last("POST /v1/prebill/payment").contains("\"payment_type\":2"));
        // With the default payment_type 2 the attempt ends in a toast and starts no screen.
        assertEquals("您还没有安装微信", toast());
        clickTop(R.id.cb_add_service_alipay);
        clickTop(R.id.btn_add_service_immediate_pay);
        settle();
        assertTrue(last("POST /v1/prebill/payment").contains("\"payment_type\":3"));
        waitUntil(() -> "支付已取消".equals(toast())); // the Alipay answer comes from its own thread
        assertEquals(null, nextStarted());

        // After the sheet is closed the supplement stays unpaid. Confirming again then shows a
        // prompt whose 确定 opens OrderActivity and finishes this page.
        clickTop(R.id.iv_add_service_window_close);
        click(page, R.id.btn_hot_order_confirm);
        settle();
        assertTrue(texts().contains("该订单有待支付的追加服务，请先完成支付"));
        tap("确定");
        assertEquals(OrderActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void addedServicesCoveredByACouponReachPaySuccess() {
        // The seeded coupon, applied by its code before ticking, brings the total to zero.
        ApiServer.setSeed("coupons", "[{\"coupon_id\":9,\"title\":\"修复体验券\",\"coupon_scope\":1,\"discount_type\":4,\"min_total_fee\":0,\"valid_days\":7,\"code\":\"TRY2\"}]");
        CraftworkActivity page = addServices();
        OrderFlow.call(APIHelper.getCouponCodeApplyParams("TRY2"));
        tick("焕新套餐");
        click(page, R.id.btn_hot_order_confirm);
        settle();
        assertTrue(top().contains("立即支付¥0"));
        clickTop(R.id.btn_add_service_immediate_pay);
        Intent success = next();
        assertEquals(OrderPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // A zero total posts payment_type 6 and goes straight to OrderPaySuccessActivity, whose
        // back-home button starts MainActivity.
        assertTrue(last("POST /v1/prebill/payment").contains("\"payment_type\":6"));
        assertTrue(page.isFinishing());
        OrderPaySuccessActivity done = launch(success);
        settle();
        assertTrue(shown(done).contains("返回首页"));
        click(done, R.id.btn_confirm_pay_back_home);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void balanceTickedThenUntickedPaysByWeChat() {
        // Tops up the balance first. The recharge bill is polled while ApiServer answers paid,
        // then paid is switched off so the repair's bills are not reported paid.
        PrepayOrder topUp = OrderFlow.call(APIHelper.getImmediateRechargeParams(2));
        String bill = OrderFlow.<RechargeOrderInfo>call(APIHelper.getConfirmPayParams(topUp.getOrder_id(), 1)).getBill_id();
        ApiServer.setPaid(true);
        poll(bill);
        ApiServer.setPaid(false);
        CraftworkActivity page = addServices();
        tap("单项(3)");
        tick("皮面补色");
        click(page, R.id.btn_hot_order_confirm);
        settle();
        // Ticking the balance box twice leaves it off, so the payment must fall back to
        // payment_type 2.
        clickTop(R.id.cb_add_service_use_balance);
        clickTop(R.id.cb_add_service_use_balance);
        clickTop(R.id.btn_add_service_immediate_pay);
        settle();
        assertTrue(last("POST /v1/prebill/payment").contains("\"payment_type\":2"));
    }

    /** Polls the bill as the pay screens do after the pay app returns, with the default result toasts. */
    private static void poll(String billId) {
        // The object is not kept: constructing it starts the status requests, and settle() runs
        // what the main looper queued.
        new PaymentStatusUtils(billId, null, new PaymentStatusUtils.PaymentStatusCallBack());
        settle();
    }

    @Test
    public void billStatusToastsPaidUnknownAndErrors() {
        // Builds a shop drop-off bill with payment_type 3 through the same calls as OrderFlow.pay,
        // but without marking it paid, so polling finds it unpaid.
        String id = OrderFlow.place(2, 1001);
        com.obvomex.hermes.logic.wash.model.SubmitOrderListBean ref = new com.obvomex.hermes.logic.wash.model.SubmitOrderListBean();
        ref.setOrder_id(id);
        com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean prebill = OrderFlow.call(APIHelper.getSubmitWashOrderParams(java.util.List.of(ref), ""));
        OrderSubmitRequestBean req = new OrderSubmitRequestBean();
        req.setPrebill_id(prebill.getPrebill_id());
        req.setTotal_fee(prebill.getTotal_fee());
        req.setThird_pay_fee(prebill.getTotal_fee());
        req.setPayment_type(3);
        req.setThird_pay_channel(2);
        req.setSend_express_type(ExpressType.SHOP.value());
        req.setSend_shop_id(1);
        String bill = OrderFlow.<ConfirmOrderPayBean>call(APIHelper.getSubmitWashOrFixOrderParams(req)).getBill_id();

        poll(bill);
        // One request at once and one per idle second give 1 + 3 = 4 status requests, with no
        // toast while the bill is unpaid.
        for (int second = 0; second < 3; second++) {
            idleFor(1000);
            settle();
        }
        assertEquals(4, ApiServer.received().stream().filter(r -> r.startsWith("POST /v1/bill/status")).count());
        assertEquals(null, ShadowToast.getLatestToast());
        // Moving the synced clock 31 seconds ahead makes the next tick end with the error toast.
        // The finally block puts the clock back for later tests.
        NTPTime.sync(System.currentTimeMillis() + 31_000);
        try {
            idleFor(1000);
            settle();
        } finally {
            NTPTime.sync(System.currentTimeMillis());
        }
        assertEquals("系统错误，如已产生扣款，请联系客服", toast());

        // With ApiServer answering paid, a fresh poll toasts success, and an id the server does
        // not know gives its own toast.
        ApiServer.setPaid(true);
        poll(bill);
        assertEquals("支付成功", toast());
        poll("B-none");
        assertEquals("账单不存在", toast());
    }
}
