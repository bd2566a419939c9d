/*
 * Checkout tests built on WashFlow. Each test gets a ConfirmOrderActivity from
 * checkout(cleanOrder()) or checkout(restoreOrder()), drives it with click, tick and clickTop, and
 * checks toasts together with the requests that ApiServer records. addAddress, exchange and
 * paidElsewhere carry out steps on the checkout, or on the server side, that several tests need.
 * The checks before paying run in a fixed order: courier pickup needs an address and then the
 * agreement, while shop drop-off needs a name, a phone and then a time, and each failure stops the
 * payment request.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.mine.recharge.RechargeActivity;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.ExpressType;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.repairplan.OrderPaySuccessActivity;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The checkout: pickup way, address or shop and time, coupons, the checks before paying, and paying. */
public class ConfirmOrderTest extends WashFlow {

    /**
     * Current text of a TextView on any activity.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Adds a pickup address on the address page the checkout opens, and hands it back as that page does. */
    static void addAddress(ConfirmOrderActivity confirm) {
        click(confirm, R.id.rl_add_pick_address);
        // The intent that the checkout started for the address page, kept so the result can be
        // delivered against it.
        Intent open = next();
        assertEquals(EditAddressActivity.class.getName(), open.getComponent().getClassName());
        EditAddressActivity edit = launch(open);
        settle();
        ((EditText) edit.findViewById(R.id.edt_edit_address_name)).setText("王芳");
        ((EditText) edit.findViewById(R.id.edt_edit_address_phone_number)).setText("13900000001");
        ((EditText) edit.findViewById(R.id.edt_edit_address_detail_location)).setText("建国路88号");
        click(edit, R.id.btn_edit_address_save);
        // Saving posts the address and finishes the editor; the wait covers the request.
        waitUntil(edit::isFinishing);
        ShadowActivity back = shadowOf(edit);
        // Hands the editor's result back by hand, as Robolectric does not deliver it.
        shadowOf(confirm).receiveResult(open, back.getResultCode(), back.getResultIntent());
        // Gives the checkout time to apply the returned address.
        idleFor(10);
    }

    @Test
    public void expressCheckoutIsCheckedThenPaidAndLeftUnpaid() {
        ConfirmOrderActivity confirm = checkout(cleanOrder());
        // cleanOrder holds two cleaning items that come to 498, shown with a leading space as " ¥
        // 498".
        assertTrue(shown(confirm).containsAll(java.util.List.of("顺丰上门取件", "添加取件地址", "共计: 2 项", "基础清洁", "深度清洁", " ¥ 498")));
        assertEquals(" ¥ 498", text(confirm, R.id.tv_confirm_order_need_pay_number));
        // Opening the checkout loads pickup times, saved addresses and the payment account.
        assertTrue(sent("GET /v1/available_express_send_times") && sent("GET /v1/express_addresses") && sent("GET /v1/payment_account"));

        click(confirm, R.id.tv_confirm_order_recharge);
        Intent recharge = next();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge page is told it came from the checkout class.
        assertEquals(ConfirmOrderActivity.class, recharge.getSerializableExtra("come_from_page_flag"));

        click(confirm, R.id.btn_confirm_order_pay);
        // With no address, the first check stops the payment.
        assertEquals("请选择取件地址", toast());
        addAddress(confirm);
        assertTrue(shown(confirm).containsAll(java.util.List.of("王芳", "13900000001", "建国路88号")));

        click(confirm, R.id.tv_confirm_order_pick_time);
        tick("12:00 - 15:00");
        assertEquals("今天 12:00-15:00", text(confirm, R.id.tv_confirm_order_pick_time));

        click(confirm, R.id.btn_confirm_order_pay);
        // The address and time now pass, so the agreement is the next check, and nothing has been
        // sent.
        assertEquals("请阅读并勾选服务协议", toast());
        assertFalse(sent("POST /v1/prebill/payment"));

        click(confirm, R.id.cb_confirm_order_agreement);
        click(confirm, R.id.btn_confirm_order_pay);
        settle();
        String paid = last("POST /v1/prebill/payment");
        // The default method is payment_type 2. third_pay_fee is in cents: 498 × 100 = 49800.
        // Courier pickup is send_express_type 1, and the added address gives a non-zero
        // send_address_id.
        assertTrue(paid, paid.contains("\"payment_type\":2") && paid.contains("\"third_pay_fee\":49800") && paid.contains("\"send_express_type\":1")
                && paid.contains("\"start_time\":\"12:00\"") && !paid.contains("\"send_address_id\":0"));
        // The payment call reaches the pay app's check, which reports that the app is not
        // installed, and no activity starts.
        assertEquals("您还没有安装微信", toast());
        assertNull(nextStarted());

        click(confirm, R.id.cb_confirm_order_ali_pay);
        click(confirm, R.id.btn_confirm_order_pay);
        settle();
        // Switching the pay checkbox sends payment_type 3.
        assertTrue(last("POST /v1/prebill/payment").contains("\"payment_type\":3"));
        waitUntil(() -> "支付已取消".equals(toast())); // the Alipay answer comes from its own thread
        assertNull(nextStarted());
        // A cancelled payment leaves the checkout open.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void shopDropOffNeedsNameThenPhoneThenTime() {
        ConfirmOrderActivity confirm = checkout(cleanOrder());
        click(confirm, R.id.tv_confirm_order_express_way);
        clickTop(R.id.cb_order_choose_express_arrival);
        clickTop(R.id.btn_choose_express_way);
        // Choosing shop drop-off shows the first shop with its address and a time row, and hides
        // the address row.
        assertTrue(shown(confirm).containsAll(java.util.List.of("到店寄送", "北京国贸店", "北京市朝阳区建国门外大街1号", "到店时间", "请选择到店时间")));
        assertFalse(shown(confirm).contains("添加取件地址"));

        // The agreement is ticked first, so the toasts that follow come from the shop checks:
        // name, then phone, then time.
        click(confirm, R.id.cb_confirm_order_agreement);
        click(confirm, R.id.btn_confirm_order_pay);
        assertEquals("请输入姓名", toast());
        ((EditText) confirm.findViewById(R.id.et_input_name)).setText("李雷");
        click(confirm, R.id.btn_confirm_order_pay);
        assertEquals("请输入手机号", toast());
        ((EditText) confirm.findViewById(R.id.et_input_phone)).setText("13700000002");
        click(confirm, R.id.btn_confirm_order_pay);
        assertEquals("请选择到店时间", toast());
        assertFalse(sent("POST /v1/prebill/payment"));

        click(confirm, R.id.ll_confirm_order_shop_info);
        // Picks the second shop; the request below shows it as send_shop_id 2.
        tick("上海静安店");
        clickTop(R.id.btn_select_shop_confirm);
        assertEquals("上海静安店", text(confirm, R.id.tv_location_shop_name));
        click(confirm, R.id.tv_confirm_order_pick_time);
        // The newest window is the time dialog. Setting its first wheel to 1 picks the date two
        // days from today, and the label ends with that date in MM月dd日 form.
        views(roots().get(roots().size() - 1), android.widget.NumberPicker.class).get(0).setValue(1);
        tap("确定");
        assertTrue(text(confirm, R.id.tv_confirm_order_pick_time).endsWith(java.time.LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"))));
        click(confirm, R.id.btn_confirm_order_pay);
        settle();
        String paid = last("POST /v1/prebill/payment");
        // Shop drop-off is send_express_type 2, and the contact name and phone come from the typed
        // fields.
        assertTrue(paid, paid.contains("\"send_express_type\":2") && paid.contains("\"send_shop_id\":2") && paid.contains("\"send_shop_contact_name\":\"李雷\"")
                && paid.contains("\"send_shop_contact_phone\":\"13700000002\""));
    }

    /** Exchanges the code in the coupon sheet of the checkout. */
    static void exchange(ConfirmOrderActivity confirm, String code) {
        // Opens the coupon sheet, switches it to the code field, types the code into the first
        // EditText of the newest window and submits it.
        click(confirm, R.id.confirm_order_select_coupon);
        settle();
        clickTop(R.id.tv_confirm_order_exchange_coupon);
        ((EditText) views(roots().get(roots().size() - 1), EditText.class).get(0)).setText(code);
        clickTop(R.id.btn_order_window_exchange_coupon);
        settle();
    }

    @Test
    public void couponIsChosenOrExchangedByCode() {
        ConfirmOrderActivity confirm = checkout(restoreOrder());
        // restoreOrder comes to 799 with a 50 coupon chosen by default: 799 - 50 = 749.
        assertEquals("优惠 ¥ 50", text(confirm, R.id.tv_confirm_order_select_coupon));
        assertEquals(" ¥ 749", text(confirm, R.id.tv_confirm_order_need_pay_number));
        click(confirm, R.id.confirm_order_select_coupon);
        settle();
        assertTrue(top().containsAll(java.util.List.of("可用优惠券(1)", "新人护理券", "满¥200可用")));
        clickTop(R.id.tv_confirm_order_exchange_coupon);
        clickTop(R.id.btn_order_window_exchange_coupon);
        // An empty code is rejected on the device, and no apply request is sent.
        assertEquals("请输入兑换码", toast());
        assertFalse(sent("POST /v1/coupon_codes/apply"));
        clickTop(R.id.iv_confirm_order_coupon_close);

        exchange(confirm, "care85");
        assertTrue(sent("POST /v1/coupon_codes/apply {\"coupon_code\":\"care85\"}"));
        assertTrue(top().contains("护理85折券"));
        // The exchanged code gives a 15 percent discount, which becomes the chosen coupon: 799 ×
        // 0.15 = 119.85, and 799 - 119.85 = 679.15.
        assertEquals("优惠 ¥ 119.85", text(confirm, R.id.tv_confirm_order_select_coupon));
        assertEquals(" ¥ 679.15", text(confirm, R.id.tv_confirm_order_need_pay_number));

        click(confirm, R.id.confirm_order_select_coupon);
        settle();
        // Ticking the chosen coupon again clears it, so the total goes back to the full 799.
        tick("护理85折券");
        clickTop(R.id.btn_order_confirm_coupons);
        settle();
        assertEquals("不使用优惠券", text(confirm, R.id.tv_confirm_order_select_coupon));
        assertEquals(" ¥ 799", text(confirm, R.id.tv_confirm_order_need_pay_number));
    }

    @Test
    public void freeOrderReachesPaySuccessAndItsButtons() {
        // Seeds two coupons. TRY1 is the one this test exchanges, and it brings the total to 0.
        // The second is marked pay_success_gift and is later shown on the success page.
        ApiServer.setSeed("coupons", "[{\"coupon_id\":9,\"title\":\"清洗体验券\",\"coupon_tag\":\"体验\",\"coupon_scope\":2,\"discount_type\":4,"
                + "\"discount_amount\":0,\"discount_percent\":0,\"min_total_fee\":0,\"platform\":0,\"get_text\":\"\",\"expire_text\":\"7天内有效\","
                + "\"coupon_url\":\"\",\"descriptions\":[],\"valid_days\":7,\"code\":\"TRY1\"},{\"coupon_id\":6,\"title\":\"下单礼：20元清洗券\","
                + "\"coupon_scope\":2,\"discount_type\":1,\"discount_amount\":2000,\"min_total_fee\":0,\"valid_days\":30,\"pay_success_gift\":true}]");
        ConfirmOrderActivity confirm = checkout(cleanOrder());
        addAddress(confirm);
        exchange(confirm, "TRY1");
        assertEquals(" ¥ 0", text(confirm, R.id.tv_confirm_order_need_pay_number));
        click(confirm, R.id.cb_confirm_order_agreement);
        // At zero cost the payment goes out as payment_type 6 with the coupon ids and opens the
        // success page straight away, with no pay app involved.
        click(confirm, R.id.btn_confirm_order_pay);
        Intent success = next();
        String paid = last("POST /v1/prebill/payment");
        assertTrue(paid, paid.contains("\"payment_type\":6") && paid.contains("\"coupon_ids\":[") && paid.contains("\"third_pay_fee\":0"));
        assertEquals(OrderPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(confirm.isFinishing());

        OrderPaySuccessActivity page = launch(success);
        settle();
        assertTrue(shown(page).containsAll(java.util.List.of("支付成功", "顺丰快递员将按预约时间上门取件", "继续下单")));
        assertTrue(page.findViewById(R.id.ll_pay_success_send_coupons).isShown());
        assertTrue(texts().contains("下单礼：20元清洗券"));
        click(page, R.id.ll_pay_success_send_coupons);
        assertEquals(MyCouponActivity.class.getName(), next().getComponent().getClassName());
        click(page, R.id.btn_confirm_pay_back_home);
        Intent again = next();
        assertEquals(WashTypeActivity.class.getName(), again.getComponent().getClassName());
        // "继续下单" starts WashTypeActivity with the CLEAN order type and finishes the success page.
        assertEquals(OrderType.CLEAN.value(), again.getIntExtra("order_type", 0));
        assertTrue(page.isFinishing());

        // With notifications turned off, the notify icon opens the app's notification settings.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        OrderPaySuccessActivity second = launch(success);
        settle();
        click(second, R.id.iv_pay_success_notify);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());
        click(second, R.id.btn_confirm_pay_my_order);
        Intent mine = next();
        assertEquals(OrderActivity.class.getName(), mine.getComponent().getClassName());
        OrderActivity orders = launch(mine);
        // The paid order shows in stage 2 of the order list as waiting for pickup.
        waitUntil(() -> OrderFlow.stage(orders, 2).getChildCount() == 1);
        String row = OrderFlow.rows(OrderFlow.stage(orders, 2)).get(0);
        assertTrue(row, row.contains("基础清洁 等共2个项目") && row.contains("待取件"));
    }

    /** Pays a prebill by WeChat elsewhere (another device of the user), the pay app's answer played by the stand-in. */
    static void paidElsewhere(String prebillId, int total, int couponId) {
        // Builds a submit request for a prebill: shop drop-off at shop 1, payment_type 2 and
        // channel 1. third_pay_fee takes off 5000 cents when a coupon is given, which matches the
        // 50 coupon of the restore order.
        OrderSubmitRequestBean req = new OrderSubmitRequestBean();
        req.setPrebill_id(prebillId);
        req.setTotal_fee(total);
        if (couponId > 0) req.setCoupon_ids(java.util.List.of(couponId));
        req.setThird_pay_fee(total - (couponId > 0 ? 5000 : 0));
        req.setPayment_type(2);
        req.setThird_pay_channel(1);
        req.setSend_express_type(ExpressType.SHOP.value());
        req.setSend_shop_id(1);
        ConfirmOrderPayBean bill = OrderFlow.call(APIHelper.getSubmitWashOrFixOrderParams(req));
        // The paid flag on ApiServer is global. It is set only around the payment state query and
        // reset in finally, so the checkout's own later requests still see it off, even if the
        // call throws.
        ApiServer.setPaid(true);
        try {
            OrderFlow.call(APIHelper.getPaymentStateParams(bill.getBill_id()));
        } finally {
            ApiServer.setPaid(false);
        }
    }

    @Test
    public void spentCouponIsRepricedAndOtherServerErrorsAreToasted() {
        ConfirmOrderActivity confirm = checkout(restoreOrder());
        addAddress(confirm);
        click(confirm, R.id.cb_confirm_order_agreement);
        assertEquals("优惠 ¥ 50", text(confirm, R.id.tv_confirm_order_select_coupon));
        SubmitOrderListBean other = new SubmitOrderListBean();
        // Spends the coupon on a second prebill, placed for a different service, so the checkout's
        // chosen coupon is no longer valid.
        other.setOrder_id(OrderFlow.place(3, 2001));
        SubmitWashOrderRespBean otherBill = OrderFlow.call(APIHelper.getSubmitWashOrderParams(java.util.List.of(other), ""));
        ConfirmCouponRespBrean coupons = OrderFlow.call(APIHelper.getConfirmOrderSelectCouponParams(otherBill.getPrebill_id()));
        paidElsewhere(otherBill.getPrebill_id(), otherBill.getTotal_fee(), coupons.getAvailable_coupons().get(0).getCoupon_id());

        click(confirm, R.id.btn_confirm_order_pay);
        settle();
        // The server's rejection is shown as a dialog, not a toast.
        assertTrue(texts().contains("所选优惠券已失效，请重新选择"));
        tap("我知道了");
        settle();
        // After the dialog the coupons are fetched again: none are left, and the price goes back
        // to 799.
        assertEquals("暂无可用", text(confirm, R.id.tv_confirm_order_select_coupon));
        assertEquals(" ¥ 799", text(confirm, R.id.tv_confirm_order_need_pay_number));

        // The checkout's own prebill comes from its intent extra "washOrderInfo". Paying it
        // elsewhere makes the next tap here fail with the "订单已支付" toast and start nothing.
        SubmitWashOrderRespBean mine = (SubmitWashOrderRespBean) confirm.getIntent().getSerializableExtra("washOrderInfo");
        paidElsewhere(mine.getPrebill_id(), mine.getTotal_fee(), 0);
        click(confirm, R.id.btn_confirm_order_pay);
        settle();
        assertEquals("订单已支付", toast());
        assertNull(nextStarted());
    }
}
