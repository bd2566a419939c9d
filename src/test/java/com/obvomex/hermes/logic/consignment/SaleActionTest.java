/*
 * Drives the consignment order detail screen through what a seller can do once a sale exists:
 * lowering the price, answering a buyer's offer, asking for a recycle requote and declining it,
 * cancelling, choosing where a rejected item goes back, editing the payout account, and following
 * a failed check. Each test creates its order with the base helpers, moves it along with
 * ApiServer.advance or ApiServer.failCheck, then opens the detail screen and taps through it.
 * Results are checked in two places: on screen, through toasts, texts and dialogs, and on the stub
 * server, by reloading the order or scanning the requests it received. Prices entered in yuan come
 * back from the server in hundredths, so 7000 is stored as 700000.
 */
package com.obvomex.hermes.logic.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Cut the price, answer a buyer's offer, requote or continue, cancel or send back, the account, progress and agreements, and a failed check. */
public class SaleActionTest extends SaleTestBase {

    /**
     * Looks up a dialog fragment by the tag it was shown under and returns null when no fragment
     * has that tag, which is how the tests check that a dialog did or did not appear.
     */
    private static DialogFragment dialog(FragmentActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reloads the order and reads the sale price as the server holds it, in hundredths of the
     * shown amount.
     */
    private static int salePrice(String id) {
        return order(id).getSale_order_info().getSale_quote_info().getSale_price();
    }

    @Test
    public void cutPriceNeedsTheAgreementAndAPriceBelowTheCurrentOne() {
        String id = newSale("13800170301");
        putOnSale(id);
        ConsignmentOrderDetailActivity detail = detail(id);
        assertEquals("我要降价", text(R.id.tv_price_reduc));
        tapId(R.id.tv_price_reduc);
        // The cut-price dialog opens with 6000 prefilled and an expected final amount of 5100,
        // which is 85 percent of 6000.
        waitUntil(() -> "预计最终到手价¥5100".equals(text(R.id.tv_final_sale_price)));
        assertEquals("6000", text(R.id.tv_cut_price));
        // Confirming before the agreement box is ticked is refused with the agreement toast.
        tapId(R.id.tv_confirm);
        assertEquals("请阅读并同意《寄卖协议》", toast());

        tapId(R.id.tv_cut_price);
        Intent priceIntent = next();
        // The price screen receives the current sale price in hundredths: 800000 for ¥8000.
        assertEquals(800000, priceIntent.getIntExtra(NewConsignmentPriceActivity.ORIGIN_PRICE, 0));
        Activity price = launch(priceIntent);
        // Input is checked in turn: 8000 is not below the current price, 150 is under the 200
        // minimum, and only 7000 passes and finishes the screen.
        type(R.id.et_input_new_price, "8000");
        tapId(R.id.tv_confirm);
        assertEquals("降价金额不能大于现有寄卖价", toast());
        type(R.id.et_input_new_price, "150");
        tapId(R.id.tv_confirm);
        assertEquals("请输入大于200的金额", toast());
        type(R.id.et_input_new_price, "7000");
        tapId(R.id.tv_confirm);
        assertTrue(price.isFinishing());
        // Feeding the price screen's result back to the detail updates the dialog: 7000 × 0.85
        // gives the 5950 waited for here.
        result(price, detail, priceIntent);
        waitUntil(() -> "预计最终到手价¥5950".equals(text(R.id.tv_final_sale_price)));
        assertEquals("7000", text(R.id.tv_cut_price));
        tapId(R.id.ll_select_agreement);
        tapId(R.id.tv_confirm);
        // With the agreement ticked, the confirm reaches the cut-price success page and the server
        // now holds 700000.
        Intent done = next();
        assertEquals(SuccessPageType.CUT_PRICE_SUCCESS, done.getSerializableExtra("page_type"));
        assertEquals(700000, salePrice(id));
    }

    @Test
    public void buyerOfferIsRejectedOrAcceptedWithTheAgreement() {
        // Two orders run the same path, so the offer can be rejected on one and accepted on the
        // other.
        String rejected = newSale("13800170302"), accepted = submitSale();
        for (String id : new String[]{rejected, accepted}) {
            putOnSale(id);
            // One more advance after putOnSale gives the order a buyer's price adjustment, which
            // the tip shows with its remaining time.
            ApiServer.advance(id);
            ConsignmentOrderDetailActivity detail = detail(id);
            assertTrue(text(R.id.tv_tip).startsWith("调价申请：剩余"));
            tapId(R.id.ll_tip);
            waitUntil(() -> view(R.id.tv_adjust_price) != null);
            assertEquals("调价后寄卖价：¥7600", text(R.id.tv_sale_price));
            if (id.equals(rejected)) {
                // Rejecting clears the bargain on the server, and the order stays on sale.
                tapId(R.id.tv_cancel);
                waitUntil(() -> order(id).getSale_bargain() == null);
                assertEquals("寄卖中", order(id).getOrder_status_text());
            } else {
                // Accepting also needs the agreement. Once it is given, the success page opens,
                // the order moves to payout in progress and the detail screen finishes.
                tapId(R.id.tv_confirm);
                assertEquals("请阅读并同意《寄卖协议》", toast());
                tapId(R.id.ll_select_agreement);
                tapId(R.id.tv_confirm);
                assertEquals(SuccessPageType.SALESUCCESS, next().getSerializableExtra("page_type"));
                assertEquals("打款中", order(id).getOrder_status_text());
                assertTrue(detail.isFinishing());
            }
        }
    }

    @Test
    public void requoteThenContinueTheSale() {
        String id = newSale("13800170303");
        putOnSale(id);
        ConsignmentOrderDetailActivity detail = detail(id);
        // The requote dialog first shows the earlier recycle quote of 4800.
        tapId(R.id.tv_price_refer_recovery);
        assertEquals("原回收报价：¥4800", text(R.id.tv_recycler_price));
        tapId(R.id.tv_confirm);
        waitUntil(() -> "重新报价中...".equals(text(R.id.tv_refer_price_status)));
        // The requote stays pending until the next advance. The detail is then reopened to load
        // the new quote, 5040, which is 4800 × 1.05.
        ApiServer.advance(id);
        detail = detail(id);
        assertEquals("极速回收价 ¥5040", text(R.id.tv_requote_price));
        // Declining the requote asks for confirmation and then sends PUT continue_sale. After that
        // the order is no longer flagged as requoted and its price can be lowered again.
        tapId(R.id.ll_continue_button);
        assertEquals("不同意回收报价，继续寄卖", text(R.id.tv_dialog_text));
        tapId(R.id.tv_confirm);
        waitUntil(() -> got("PUT /v1/sale_orders/continue_sale"));
        OrderDetailRespBean o = order(id);
        assertFalse(o.getSale_order_info().getSale_quote_info().isIs_requoted_recycle());
        assertTrue(o.isCan_decrease_price());
    }

    @Test
    public void cancellingNeedsAReasonAndSendsTheItemBack() {
        // One order is still waiting to be sent and is simply cancelled. The other is advanced
        // twice, so its cancel also has to arrange the item's return.
        String waiting = newSale("13800170304"), quoted = submitSale();
        ApiServer.advance(quoted);
        ApiServer.advance(quoted);

        detail(waiting);
        tapId(R.id.tv_button_cancel);
        // Committing without a reason is refused; a reason row must be chosen first.
        tapId(R.id.tv_commit);
        assertEquals("请选择取消寄卖原因", toast());
        tapRow("其他原因");
        tapId(R.id.tv_commit);
        waitUntil(() -> ShadowToast.showedToast("寄卖已取消"));
        assertEquals("已取消", order(waiting).getOrder_status_text());

        detail(quoted);
        tapId(R.id.tv_button_cancel);
        tapId(R.id.tv_cancel);
        tapRow("不想护理了");
        tapId(R.id.tv_commit);
        // After the reason is committed, the send-back confirmation appears, prefilled with the
        // contact 张三.
        waitUntil(() -> view(R.id.tv_confirm_send) != null);
        assertEquals("张三", text(R.id.tv_send_address_name));
        tapId(R.id.tv_confirm_send);
        Intent done = next();
        assertEquals(SuccessPageType.CANCEL_SEND_SUCCESS, done.getSerializableExtra("page_type"));
        OrderDetailRespBean o = order(quoted);
        assertEquals("送回中", o.getOrder_status_text());
        // The cancel reaches the server as a DELETE on sale_orders that carries both the order id
        // and the chosen reason text.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("DELETE /v1/sale_orders") && r.contains(quoted) && r.contains("不想护理了")));
    }

    @Test
    public void failedQuoteAsksWhereToSendTheItemBack() {
        String id = newSale("13800170305");
        ApiServer.advance(id);
        // After failCheck with type 4, the detail shows the out-of-range text and the send-back
        // dialog opens without a tap.
        ApiServer.failCheck(id, 4);
        ConsignmentOrderDetailActivity detail = detail(id);
        assertEquals("物品不在寄卖范围内，将为您寄回", text(R.id.tv_head_top_desc));
        assertNotNull(dialog(detail, "ConfirmSendInfoDialog"));
        // Choosing insured return makes an amount required. 5000 gives a premium of 25, which is
        // half a percent.
        tapId(R.id.radio_button_guarantee);
        tapId(R.id.tv_confirm_send);
        assertEquals("请输入保价金额", toast());
        type(R.id.et_input_amount, "5000");
        assertEquals("25", text(R.id.tv_input_premium));
        tapId(R.id.tv_confirm_send);
        assertEquals(SuccessPageType.CANCEL_SEND_SUCCESS, next().getSerializableExtra("page_type"));
        OrderDetailRespBean o = order(id);
        assertEquals("送回中", o.getOrder_status_text());
        // The insured amount is stored in hundredths: 500000 for 5000.
        assertEquals(500000, o.getSale_order_info().getRecv_express_info().getInsure_price());
    }

    @Test
    public void sendBackFromAShopDropOffNeedsAnAddress() {
        login("13800170308");
        // The order is submitted directly through the API as a shop drop-off with no address, so
        // the send-back dialog has nothing to prefill.
        CommitConsignmenInfoBean b = new CommitConsignmenInfoBean();
        b.setPrimary_category_id(1);
        b.setBrand_id(1);
        b.setStyle_id(101);
        b.setOrderType(OrderType.SALE.value());
        b.setImage_urls(new ArrayList<>(List.of(ApiServer.baseUrl() + "/img/front.jpg")));
        SaleExpressInfo shop = new SaleExpressInfo();
        shop.setSale_express_type(SaleExpressType.SHOP.value());
        shop.setSale_shop_id(1);
        b.setSend_express_info(shop);
        call(APIHelper.submitConsignmentOrder(b));
        // The new order id is taken from the first entry of this user's sale order list.
        String id = ((OrderStateListBean) call(APIHelper.getHomeOrderList(0, "", 10, OrderType.SALE.value()))).getOrders().get(0).getOrder_id();
        ApiServer.advance(id);
        ApiServer.failCheck(id, 4);
        ConsignmentOrderDetailActivity detail = detail(id);
        waitUntil(() -> dialog(detail, "ConfirmSendInfoDialog") != null);
        // With no address, the dialog shows no contact name and refuses to confirm until one is
        // picked.
        assertNull(view(R.id.tv_send_address_name));
        tapId(R.id.tv_confirm_send);
        assertEquals("请选择送回地址", toast());
        tapId(R.id.ll_add_send_address);
        Intent pick = next();
        // The address list is opened in pick mode, marked by back_data_flag. An address is added
        // before the list launches so that it appears there.
        assertTrue(pick.getBooleanExtra("back_data_flag", false));
        addAddress("李四");
        Activity list = launch(pick);
        waitUntil(() -> shown("李四") != null);
        View row = shown("李四");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        // Returning the pick to the detail fills in the dialog, and the send-back then stores 李四
        // as the return contact.
        result(list, detail, pick);
        assertEquals("李四", text(R.id.tv_send_address_name));
        tapId(R.id.tv_confirm_send);
        assertEquals(SuccessPageType.CANCEL_SEND_SUCCESS, next().getSerializableExtra("page_type"));
        OrderDetailRespBean o = order(id);
        assertEquals("送回中", o.getOrder_status_text());
        assertEquals("李四", o.getSale_order_info().getRecv_express_info().getAddress().getContact_name());
    }

    @Test
    public void accountProgressAgreementAndTimeline() {
        String id = newSale("13800170306");
        putOnSale(id);
        ConsignmentOrderDetailActivity detail = detail(id);
        // The edit dialog opens with the current Alipay login. Saving a new one shows the
        // edit-success dialog, and the server then holds the new login.
        tapId(R.id.ll_edit_account);
        assertEquals("修改收款账户", text(R.id.tv_receipt_account));
        assertEquals("zhangsan@example.com", text(R.id.et_input_alipay_account));
        type(R.id.et_input_alipay_account, "13900000000");
        tapId(R.id.tv_confirm);
        waitUntil(() -> dialog(detail, "edit_success_dialog") != null);
        assertEquals("13900000000", order(id).getSale_order_info().getReceipt_account_info().getAlipay_account().getAlipay_login());

        tapId(R.id.tv_button_sale_agreement);
        // The agreement opens as a web dialog under the detail screen's tag, with its title and
        // the stub server's agreement page as arguments.
        DialogFragment agreement = dialog(detail, "consignment_order_detail_activity");
        assertEquals("寄卖协议", agreement.getArguments().getString("title"));
        assertEquals(ApiServer.baseUrl() + "/h5/sale_agreement", agreement.getArguments().getString("web_url"));

        tapId(R.id.close_web_dialog);
        tapId(R.id.ll_button_progress);
        // The progress view lists order states, and the submitted entry must be among them.
        waitUntil(() -> view(R.id.list_view_shop_state) != null);
        assertNotNull(shown("寄卖订单已提交"));

        // Two more advances take the on-sale order to the stage where the money-progress dialog
        // shows the payout hint. The detail is reopened to load that state.
        ApiServer.advance(id);
        ApiServer.advance(id);
        ConsignmentOrderDetailActivity sold = detail(id);
        tapId(R.id.tv_button_money_progress);
        assertNotNull(dialog(sold, "receipt_progress_dialog"));
        assertEquals("售出后1个工作日内打款", text(R.id.tv_receipt_progress_hint));
    }

    @Test
    public void editSuccessClosesItselfAfterTheScreenWasLeft() {
        String id = newSale("13800170309");
        putOnSale(id);
        // The activity is built with its own controller so that the test can pause and stop it
        // while the success dialog is open.
        org.robolectric.android.controller.ActivityController<ConsignmentOrderDetailActivity> c = org.robolectric.Robolectric.buildActivity(
                ConsignmentOrderDetailActivity.class, new Intent(app(), ConsignmentOrderDetailActivity.class).putExtra("order_id", id)).setup();
        waitUntil(() -> view(R.id.ll_edit_account) != null);
        tapId(R.id.ll_edit_account);
        tapId(R.id.tv_confirm);
        waitUntil(() -> dialog(c.get(), "edit_success_dialog") != null);
        // After the screen is left and 2000 ms pass, the success dialog must be gone.
        c.pause().stop();
        idleFor(2000);
        assertNull(dialog(c.get(), "edit_success_dialog"));
        // Destroying the controller ends the activity that this test created itself.
        c.destroy();
    }

    @Test
    public void failedCheckReopensTheSubmitOrLeadsToRestore() {
        String missing = newSale("13800170307"), looksBad = submitSale();
        // Type 2 marks the first order's information as incomplete. The second order is advanced
        // once and failed with type 3, whose button leads to restoration instead.
        ApiServer.failCheck(missing, 2);
        ApiServer.advance(looksBad);
        ApiServer.failCheck(looksBad, 3);

        detail(looksBad);
        assertEquals("去养护", text(R.id.tv_button_modify_info));
        // For type 3, the button opens WashTypeActivity as a restore order for the same order id.
        tapId(R.id.tv_button_modify_info);
        Intent restore = next();
        assertEquals(WashTypeActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(OrderType.RESTORE.value(), restore.getIntExtra("order_type", 0));
        assertEquals(looksBad, restore.getStringExtra("order_id"));

        detail(missing);
        assertEquals("信息不完整，请补充物品信息", text(R.id.tv_head_top_desc));
        assertEquals("审核未通过", text(R.id.tv_head_top_status));
        // For type 2, the button reopens the sale form with a model that carries the existing
        // order id.
        tapId(R.id.tv_button_modify_info);
        Intent again = next();
        RecycleSaleModel model = (RecycleSaleModel) again.getSerializableExtra(RecycleSaleFragment.RECYCLE_SALE_MODEL);
        assertEquals(missing, model.getSaleOrderId());
        launch(again);
        // The form is refilled from the order: brand, style and expected price come back, and no
        // image picker is shown.
        waitUntil(() -> view(R.id.tv_next) != null && got("GET /v1/sale_info"));
        assertEquals("Louis Vuitton 路易威登", text(R.id.tv_select_brand));
        assertEquals("Speedy", text(R.id.tv_select_style));
        assertEquals("8000", text(R.id.ed_expected_price));
        assertNull(view(R.id.ll_select_image));
        tapId(R.id.tv_next);
        launch(next());
        Intent pickup = next();
        // The pickup request keeps the order id and the earlier photo url. After booking, the same
        // order is waiting to be sent and its check failure type is back to 0.
        CommitConsignmenInfoBean request = (CommitConsignmenInfoBean) pickup.getSerializableExtra("submit_consignment_request_info");
        assertEquals(missing, request.getSale_order_id());
        assertEquals(ApiServer.baseUrl() + "/img/front.jpg", request.getImage_urls().get(0));
        choose(pickup);
        pickTime();
        tapId(R.id.cb_sf_delivery_value_no);
        tapId(R.id.cb_sf_user_agreement);
        tapId(R.id.btn_sf_delivery_order);
        assertEquals(SuccessPageType.SALE_EXPRESS, next().getSerializableExtra("page_type"));
        OrderDetailRespBean o = order(missing);
        assertEquals("待寄出", o.getOrder_status_text());
        assertEquals(0, o.getSale_order_info().getSale_check_info().getCheck_failed_type());
    }
}
