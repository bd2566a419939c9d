/*
 * Checks the action buttons on service order rows and how two row adapters bind. The flow tests
 * place orders by API and open OrderActivity from the Mine screen. They then tap a button found by
 * id inside the row showing a given text, and check the started Intent, popups and request lines
 * recorded by ApiServer.received(). The same button ids carry different actions by row state, so
 * each test first puts its order in the state it needs. The adapter tests skip the screen: order()
 * parses a row from JSON and bindFirst() creates and binds it.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.order.adapter.ConsignMentOrderAdapter;
import com.obvomex.hermes.logic.order.adapter.FixAndCleanOrderItemAdapter;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "w360dp-h2000dp")
public class OrderRowActionsTest extends OrderFlow {

    @Test
    public void payNowSubmitsTheOrderAgainAndOpensCheckout() {
        // An unpaid repair sits in stage 1. Pay now first posts the order again and only then
        // starts checkout, so awaitStarted waits for the start.
        login("13800000301");
        String id = place(3, 2001);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 1).getChildCount() == 1);
        tap(inRow(stage(orders, 1), "边油修复", R.id.btn_order_immediate_payment));
        Intent checkout = awaitStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(DataFrom.ORDER_IMMEDIATE_PAY.ordinal(), checkout.getIntExtra("data_from", -1));
        assertEquals(id, ((SubmitWashOrderRespBean) checkout.getSerializableExtra("washOrderInfo")).getOrder_ids().get(0));
        // The repost must carry this order's id in its body, not merely reach the endpoint.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/orders ") && r.contains("\"order_id\":\"" + id + "\"")));
    }

    @Test
    public void logisticsFromAPaidOrder_thenConfirmReceiptOnlyAfterThePopupSaysYes() {
        login("13800000302");
        String id = place(2, 1001);
        pay(id, true);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        RecyclerView pending = stage(orders, 2);
        waitUntil(() -> pending.getChildCount() == 1);
        // On a paid courier order the pay button id acts as the logistics button, opening
        // ExpressInfoActivity for this order.
        tap(inRow(pending, "基础清洁", R.id.btn_order_immediate_payment));
        Intent express = nextStarted();
        assertEquals(ExpressInfoActivity.class.getName(), express.getComponent().getClassName());
        assertEquals(id, express.getStringExtra("order_id"));

        // Two status steps on the server and a pull-to-refresh bring the row to 待收货, where the
        // cancel button id confirms receipt.
        ApiServer.advance(id);
        ApiServer.advance(id);
        pull(pending);
        waitUntil(() -> rows(pending).get(0).contains("待收货"));
        tap(inRow(pending, "基础清洁", R.id.btn_order_cancel_order));
        waitUntil(() -> viewWithText("确认已收到物品吗？") != null);
        // Dismissing the popup must send no receipt request; only the confirmed tap below posts
        // it.
        tapText("不，点错了");
        assertFalse(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/order/receipt")));

        tap(inRow(pending, "基础清洁", R.id.btn_order_cancel_order));
        tapText("是，确认收货");
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // openStage retries until the finished stage's page exists. The row must leave the pending
        // list and appear there.
        RecyclerView finished = openStage(orders, 3);
        waitUntil(() -> pending.getAdapter().getItemCount() == 0 && !pending.isShown() && finished.getChildCount() == 1);
        String row = rows(finished).get(0);
        // The pipes that rows() puts between texts make |评价| match a whole text view rather than
        // part of a longer text.
        assertTrue(row, row.contains("已完成") && row.contains("|评价|") && !row.contains("剩余时间"));
    }

    @Test
    public void anExpiredOrderIsDeletedOnlyAfterThePopup() {
        login("13800000303");
        String kept = place(2, 1002);
        // Advancing the unpaid repair once is expected to expire it. Stage 1 then keeps only the
        // other order while stage 0 lists both, the expired one first with delete instead of pay.
        String expired = place(3, 2002);
        ApiServer.advance(expired);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        RecyclerView all = stage(orders, 0);
        waitUntil(() -> all.getChildCount() == 2 && stage(orders, 1).getChildCount() == 1);
        assertTrue(rows(all).get(0), rows(all).get(0).contains("已失效") && rows(all).get(0).contains("删除"));
        assertFalse(rows(all).get(0).contains("去支付"));

        tap(inRow(all, "五金电镀", R.id.btn_order_cancel_order));
        waitUntil(() -> viewWithText("确定删除该订单吗？") != null);
        tapText("删除");
        waitUntil(() -> all.getChildCount() == 1);
        assertTrue(rows(all).get(0).contains("深度清洁"));
        // Deleting sends the expired order's id, and no DELETE request names the order that was
        // kept.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("DELETE /v1/orders/deletion") && r.contains(expired)));
        assertFalse(ApiServer.received().stream().anyMatch(r -> r.startsWith("DELETE") && r.contains(kept)));
    }

    @Test
    public void rebookFromAPendingRowWithoutLogistics() {
        login("13800000304");
        String id = place(3, 2001);
        // A shop drop-off payment leaves no logistics, so the pending row offers 重新预约 on that
        // button. It starts ReExpressAcrivity with the RESTORE type and the order id.
        pay(id, false);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 2).getChildCount() == 1);
        tap(inRow(stage(orders, 2), "重新预约", R.id.btn_order_immediate_payment));
        Intent rebook = awaitStarted();
        assertEquals(ReExpressAcrivity.class.getName(), rebook.getComponent().getClassName());
        assertEquals(ReExpressType.RESTORE.ordinal(), rebook.getIntExtra(ReExpressAcrivity.SALETYPE, -1));
        assertEquals(id, rebook.getStringExtra(ReExpressAcrivity.ORDERID));
    }

    /** The adapter's first row, created and bound as a list does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static android.view.View bindFirst(RecyclerView.Adapter adapter) {
        // A detached RecyclerView with a layout manager serves as the parent. View type 0 is
        // passed rather than asking getItemViewType(0), so the helper fits adapters whose first
        // row uses type 0.
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app()));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        return row.itemView;
    }

    private static OrderStateListBean.OrdersBean order(String json) {
        return new Gson().fromJson(json, OrderStateListBean.OrdersBean.class);
    }

    @Test
    public void aFixAndCleanRowListsItsRegularAndSolutionServices() {
        FixAndCleanOrderItemAdapter adapter = new FixAndCleanOrderItemAdapter(launch(MineActivity.class));
        adapter.updateFixAndCleanOrderDataList(new ArrayList<>(List.of(order("{\"luxury_object\":{\"category_name\":\"手提包\",\"brand_name\":\"Louis Vuitton\"},"
                + "\"services\":[{\"title\":\"边油修复\",\"fee\":30000}],\"solution_services\":[{\"title\":\"五金电镀\",\"fee\":20000}]}"))));
        // One regular and one solution service must both go into the row's nested service list,
        // giving two items.
        RecyclerView services = bindFirst(adapter).findViewById(R.id.rv_confirm_order_item);
        assertEquals(2, services.getAdapter().getItemCount());
    }

    @Test
    public void aConsignmentRowWithoutItsLuxuryObjectStillBinds() {
        ConsignMentOrderAdapter adapter = new ConsignMentOrderAdapter(launch(MineActivity.class));
        // The row has sale_order_info but no luxury_object, and binding it must still show
        // order_status_text as the state.
        adapter.updateOrderDataList(List.of(order("{\"order_id\":\"S1\",\"order_status_text\":\"待寄出\",\"sale_order_info\":{},"
                + "\"can_recycle\":false,\"can_recycle_immediately\":false,\"need_confirm_sale_price\":false,\"can_decrease_price\":false,"
                + "\"can_check_fund_process\":false,\"need_out\":false}")), false);
        android.widget.TextView state = bindFirst(adapter).findViewById(R.id.tv_consignment_order_state);
        assertEquals("待寄出", state.getText().toString());
    }
}
