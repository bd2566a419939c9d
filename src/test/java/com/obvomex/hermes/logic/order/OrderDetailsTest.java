/*
 * Order detail screens reached from the order list under Mine: a pending order can be paid only
 * while it is valid, its id copied and the order deleted after a confirm popup. A picked-up order
 * shows its timeline and photos, and after receipt is confirmed it offers a comment. The logistics
 * page shows the company, a waybill number and the tracking events. Orders are placed, paid and
 * advanced through OrderFlow and ApiServer before the list is opened.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h2000dp")
public class OrderDetailsTest extends OrderFlow {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingDetailCopiesTheId_offersPayOnlyWhileItCan_andDeletesAfterThePopup() {
        login("13800000401");
        String expired = place(2, 1001);
        // One advance turns the unpaid order into the expired row.
        ApiServer.advance(expired);
        // Two services in one order give the "2项服务" summary.
        String id = place(3, 2001, 2003);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        RecyclerView all = stage(orders, 0);
        waitUntil(() -> all.getChildCount() == 2);

        tap(inRow(all, "已失效", R.id.ll_order_state_item_container));
        PendingPaymentDetailActivity gone = launch(nextStarted());
        waitUntil(() -> text(gone, R.id.tv_order_detail_number).equals("订单编号：" + expired));
        // An expired order hides the pay button and shows its expiry time instead.
        assertFalse(gone.findViewById(R.id.btn_order_detail_immediate_payment).isShown());
        assertTrue(text(gone, R.id.tv_detail_order_cancel_time).startsWith("失效时间："));

        tap(inRow(all, "边油修复", R.id.ll_order_state_item_container));
        PendingPaymentDetailActivity detail = launch(nextStarted());
        waitUntil(() -> text(detail, R.id.tv_order_detail_number).equals("订单编号：" + id));
        assertEquals("待支付", text(detail, R.id.tv_order_detail_payment_state));
        assertEquals("2项服务", text(detail, R.id.tv_order_pick_services));
        // A payable order has no expiry line.
        assertFalse(detail.findViewById(R.id.tv_detail_order_cancel_time).isShown());

        tap(detail.findViewById(R.id.tv_copy_orderid));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare id, without the "订单编号：" prefix.
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(detail.findViewById(R.id.btn_order_detail_immediate_payment));
        assertEquals(ConfirmOrderActivity.class.getName(), awaitStarted().getComponent().getClassName());

        tap(detail.findViewById(R.id.btn_order_detail_cancel));
        waitUntil(() -> viewWithText("确定取消订单吗？") != null);
        // Deletion waits for the popup's confirm, then finishes the detail.
        tapText("取消订单");
        waitUntil(detail::isFinishing);
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("DELETE /v1/orders/deletion") && r.contains(id)));
    }

    @Test
    public void pickDetailShowsTimelineAndPhotos_confirmsReceipt_thenOffersComment() {
        login("13800000402");
        String id = place(2, 1002);
        pay(id, true);
        ApiServer.advance(id);
        // Two advances after payment bring the order to waiting for receipt, in stage 2.
        ApiServer.advance(id);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 2).getChildCount() == 1);
        tap(inRow(stage(orders, 2), "深度清洁", R.id.ll_order_state_item_container));
        PickDetailActivity detail = launch(nextStarted());
        waitUntil(() -> text(detail, R.id.tv_pick_detail_state).equals("待收货"));
        assertEquals("Louis Vuitton 手提包", text(detail, R.id.tv_category_brand_name));
        // Commenting is not offered before receipt.
        assertFalse(detail.findViewById(R.id.btn_order_detail_comment).isShown());

        tap(detail.findViewById(R.id.btn_order_look_status_complete));
        waitUntil(() -> viewWithText("清洗完成，物品已寄回") != null);
        // The timeline lists both the latest event and the first one.
        waitUntil(() -> viewWithText("订单已提交，等待支付") != null);

        RecyclerView photos = detail.findViewById(R.id.recyclerview_image);
        // Tapping a photo opens the intake photo page.
        tap(photos.getChildAt(0));
        Intent info = nextStarted();
        assertEquals(GoodsInforActivity.class.getName(), info.getComponent().getClassName());
        GoodsInforActivity goods = launch(info);
        waitUntil(() -> viewWithText("以下为入库时拍摄的物品照片") != null);

        tap(detail.findViewById(R.id.btn_order_detail_confirm_receipt));
        waitUntil(() -> viewWithText("是,确认收货") != null);
        tapText("是,确认收货");
        // Confirming receipt reloads the state as finished, swaps the confirm button for the
        // comment button, and toasts.
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()) && text(detail, R.id.tv_pick_detail_state).equals("已完成"));
        assertTrue(detail.findViewById(R.id.btn_order_detail_comment).isShown());
        assertFalse(detail.findViewById(R.id.btn_order_detail_confirm_receipt).isShown());
        tap(detail.findViewById(R.id.btn_order_detail_comment));
        Intent comment = nextStarted();
        assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The comment screen gets the order id under OrderCommentActivity.ORDER_ID.
        assertEquals(id, comment.getStringExtra(OrderCommentActivity.ORDER_ID));
    }

    @Test
    public void logisticsShowWaybillCompanyAndEvents() {
        login("13800000403");
        String id = place(2, 1001);
        pay(id, true);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 2).getChildCount() == 1);
        tap(inRow(stage(orders, 2), "基础清洁", R.id.ll_order_state_item_container));
        PickDetailActivity detail = launch(nextStarted());
        // The logistics button shows only after the detail has loaded.
        waitUntil(() -> detail.findViewById(R.id.btn_order_look_express_complete1).isShown());
        tap(detail.findViewById(R.id.btn_order_look_express_complete1));
        ExpressInfoActivity express = launch(nextStarted());
        waitUntil(() -> viewWithText("物流公司：顺丰速运") != null);
        // The waybill number is matched by pattern, since its digits come from the server.
        assertTrue(texts().stream().anyMatch(t -> t.matches("运单编号：SF\\d+")));
        waitUntil(() -> viewWithText("订单已支付，顺丰快递员将按预约时间上门取件") != null);
        waitUntil(() -> viewWithText("订单已提交，等待支付") != null);
    }
}
