/*
 * Covers booking the courier pickup after the sale form is filled in, and what the sale looks like
 * once submitted. sellSpeedy yields the pickup intent and choose launches it. Each test then picks
 * an address, a time, insurance and the user agreement before tapping the order button. The pickup
 * screen's checks are tested in their order, together with the insurance premium and its cap and
 * an insured sale whose fee payment is cancelled. Two further tests rebook a pickup after its
 * address was deleted and start a sale from a valuation order. Request bodies are read back from
 * ApiServer.received.
 */
package com.obvomex.hermes.logic.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderDetailActivity;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.evaluate.model.EvaluateRespInfo;
import com.obvomex.hermes.logic.evaluate.model.SubmitEvaluateRequestInfoBean;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.order.OrderActivity;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Booking the SF pickup in ChooseExpressActivity / SFDeliveryFragment and submitting the sale. */
public class SaleExpressTest extends SaleTestBase {

    /**
     * Fetches the logged-in user's sale orders through the home order list call, filtered by the
     * sale order type.
     */
    private static List<OrderStateListBean.OrdersBean> saleOrders() {
        return ((OrderStateListBean) call(APIHelper.getHomeOrderList(0, "", 10, OrderType.SALE.value()))).getOrders();
    }

    @Test
    public void saleSubmittedAsAUserAppearsInTheSaleOrders() throws Exception {
        Intent pickup = sellSpeedy("13800170101");
        addAddress("张三");
        choose(pickup);
        // A user's own sale without insurance goes to review: the button reads 提交审核, and success
        // opens ExpressSuccessActivity with the sale page type.
        assertEquals("提交审核", text(R.id.btn_sf_delivery_order));
        waitUntil(() -> shown("张三") != null);
        pickTime();
        tapId(R.id.cb_sf_delivery_value_no);
        tapId(R.id.cb_sf_user_agreement);
        tapId(R.id.btn_sf_delivery_order);
        Intent success = next();
        assertEquals(ExpressSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(SuccessPageType.SALE_EXPRESS, success.getSerializableExtra("page_type"));
        launch(success);
        assertNotNull(shown("示例平台预计2小时内反馈审核结果\n审核结果将会短信通知您，请耐心等待"));
        // The success page's left button opens the order list, where the new sale shows as waiting
        // to be sent.
        tapId(R.id.tv_left_button);
        Intent orders = next();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        launch(orders);
        waitUntil(() -> shown("Louis Vuitton  箱包-Speedy") != null);
        assertNotNull(shown("待寄出"));
        // The submitted body records no insurance as insure_price 0 and carries the chosen pickup
        // day.
        String sent = ApiServer.received().stream().filter(r -> r.startsWith("POST /v1/sale_orders")).findFirst().get();
        assertTrue(sent, sent.contains("\"insure_price\":0") && sent.contains("\"day\""));
    }

    @Test
    public void pickupChecksRunInOrderAndTheInsuredAmountIsCapped() throws Exception {
        Activity choose = choose(sellSpeedy("13800170102"));
        // The count taken here lets the last assert show that none of the refused taps posted a
        // sale order.
        int submitted = count("POST /v1/sale_orders");
        tapId(R.id.btn_sf_delivery_order);
        // Each tap fails on the first missing item, in this order: address, time, agreement, then
        // the insurance choice.
        assertEquals("请选择取件地址", toast());

        tapId(R.id.rl_sf_add_pick_address_container);
        Intent add = next();
        assertEquals(EditAddressActivity.class.getName(), add.getComponent().getClassName());
        addAddress("李四");
        // The address screen's OK result is fed back by hand so that the pickup screen reloads and
        // shows the new address.
        org.robolectric.Shadows.shadowOf(choose).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitUntil(() -> shown("李四") != null);
        tapId(R.id.btn_sf_delivery_order);
        assertEquals("请选择取件时间", toast());
        pickTime();
        tapId(R.id.btn_sf_delivery_order);
        assertEquals("请阅读并勾选用户协议", toast());
        tapId(R.id.cb_sf_user_agreement);
        tapId(R.id.btn_sf_delivery_order);
        assertEquals("请输入保价金额", toast());

        tapId(R.id.cb_sf_delivery_value_yes);
        // Choosing insurance swaps the plain order button for a confirm-and-order button, which
        // needs an amount.
        assertNull(view(R.id.btn_sf_delivery_order));
        tapId(R.id.btn_sf_delivery_confirm_and_order);
        assertEquals("请填写保价金额", toast());
        type(R.id.edt_sf_delivery_input_price, "3000");
        // The premium is half a percent: 3000 gives 15.
        assertEquals("15", text(R.id.tv_sf_delivery_payment));

        type(R.id.edt_sf_delivery_input_price, "300000");
        // Amounts above 200000 are clamped to 200000 with a toast, which gives a premium of ¥1000.
        assertEquals("保价金额最高20万元，超过20万元请选择到店寄送", toast());
        assertEquals("200000", text(R.id.edt_sf_delivery_input_price));
        assertEquals("¥1000", text(R.id.tv_sf_delivery_payment_number));
        assertEquals(submitted, count("POST /v1/sale_orders"));
    }

    @Test
    public void insuredSaleWaitsForItsFeeWhichStaysUnpaid() throws Exception {
        Intent pickup = sellSpeedy("13800170103");
        addAddress("王五");
        choose(pickup);
        pickTime();
        tapId(R.id.cb_sf_delivery_value_yes);
        type(R.id.edt_sf_delivery_input_price, "3000");
        tapId(R.id.cb_sf_user_agreement);
        int paid = count("POST /v1/prebill/payment");
        // With insurance, the premium is paid before the sale goes on. Here the payment is
        // cancelled, so no next screen opens and the order waits for its fee.
        tapId(R.id.btn_sf_delivery_confirm_and_order);
        waitUntil(() -> "支付已取消".equals(toast()));
        String pay = ApiServer.received().stream().filter(r -> r.startsWith("POST /v1/prebill/payment")).findFirst().get();
        // The fee is sent in hundredths: the premium of 15 becomes 1500.
        assertTrue(pay, pay.contains("\"third_pay_fee\":1500"));
        assertNull(nextStarted());
        assertEquals("待支付保价费", saleOrders().get(0).getOrder_status_text());

        // Tapping again pays once more and resubmits with last_prebill_id, yet the user still has
        // a single sale order.
        tapId(R.id.btn_sf_delivery_confirm_and_order);
        waitUntil(() -> count("POST /v1/prebill/payment") == paid + 2);
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/sale_orders") && r.contains("last_prebill_id")));
        assertEquals(1, saleOrders().size());
    }

    @Test
    public void rebookingThePickupShowsTheOrdersAddressAfterItLeftTheAddressBook() {
        String id = newSale("13800170105");
        // The first saved address is deleted through the API before the pickup is rebooked.
        int address = ((MyAddressListBean) call(APIHelper.getMyAddressListParams())).getExpress_addresses().get(0).getAddress_id();
        call(APIHelper.getDeleteAddressParams(address));
        launch(new Intent(app(), ReExpressAcrivity.class).putExtra(ReExpressAcrivity.SALETYPE, ReExpressType.SALE.ordinal())
                .putExtra(ReExpressAcrivity.ORDERID, id));
        // The rebook screen must still show 张三, even though that address is no longer in the
        // address book.
        waitUntil(() -> shown("张三") != null);
    }

    @Test
    public void valuationSaleBooksPickupWithoutAudit() {
        login("13800170104");
        addAddress("赵六");
        // A valuation order is created directly through the API and advanced once, so its detail
        // offers the sale button.
        SubmitEvaluateRequestInfoBean v = new SubmitEvaluateRequestInfoBean();
        v.setPrimary_category_id(1);
        v.setBrand_id(2);
        v.setStyle_id(102);
        v.setBag_base_len(25);
        ValuationOrderImage front = new ValuationOrderImage();
        front.setPart_id(1);
        front.setImage_urls(new ArrayList<>(List.of(ApiServer.baseUrl() + "/img/flap.jpg")));
        v.setImages(List.of(front));
        String valuationId = ((EvaluateRespInfo) call(APIHelper.submitEvaluateInfo(v))).getOrder_id();
        ApiServer.advance(valuationId);

        launch(new Intent(app(), ValuationOrderDetailActivity.class).putExtra(ValuationOrderDetailActivity.ORDER_ID, valuationId));
        waitUntil(() -> view(R.id.tv_sale) != null);
        tapId(R.id.tv_sale);
        Intent pickup = next();
        assertEquals(ChooseExpressActivity.class.getName(), pickup.getComponent().getClassName());
        choose(pickup);
        // Coming from a valuation, the button reads 立即预约 instead of 提交审核, and success uses the
        // valuation page type.
        assertEquals("立即预约", text(R.id.btn_sf_delivery_order));
        pickTime();
        tapId(R.id.cb_sf_delivery_value_no);
        tapId(R.id.cb_sf_user_agreement);
        tapId(R.id.btn_sf_delivery_order);
        Intent success = next();
        assertEquals(SuccessPageType.VALUATION_EXPRESS, success.getSerializableExtra("page_type"));
        // The success text wraps the pickup slot chosen by pickTime in a coloured font tag.
        assertEquals("顺丰快递员将于<font color='#F19722'>今天 09:00-12:00</font>上门取件", success.getStringExtra("express_success_desc"));
        OrderStateListBean.OrdersBean sale = saleOrders().get(0);
        assertEquals("待寄出", sale.getOrder_status_text());
        // The sale order posted to the server carries the valuation order id, and the new sale
        // shows as waiting to be sent.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/sale_orders") && r.contains(valuationId)));
    }
}
