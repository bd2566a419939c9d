/*
 * Checks what the order lists show and where their rows lead. Orders are placed and paid through
 * OrderFlow's API helpers, or seeded into ApiServer, before the screen opens. Each test reaches a
 * list, waits until the expected rows are laid out, asserts on the joined row texts, then taps
 * views and checks the Intent started next. Tests that seed ApiServer reset it in a finally block
 * so the seed cannot reach a later test.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.OrderTabFragment;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.logic.order.fragment.OrderStateFragment;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The tall screen lets every row be laid out, which matters because rows() and inRow() read only
 * the list's laid-out children.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrderListsTest extends OrderFlow {

    @Test
    public void ordersPlacedEarlierShowInTheServiceStagesOpenedFromMine() {
        login("13800000201");
        // The repair with service 2001 stays unpaid, so it belongs to stage 1. The cleaning with
        // 1001 and 1002 is paid by courier, so it belongs to stage 2. Stage 0 holds both, which
        // gives the counts the wait below expects.
        place(3, 2001);
        String paid = place(2, 1001, 1002);
        pay(paid, true);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 0).getChildCount() == 2 && stage(orders, 1).getChildCount() == 1 && stage(orders, 2).getChildCount() == 1);
        List<String> all = rows(stage(orders, 0));
        // The paid cleaning order is expected first, its two services summed up in one text, and
        // the unpaid repair second with its pay button.
        assertTrue(all.get(0), all.get(0).contains("基础清洁 等共2个项目") && all.get(0).contains("待取件"));
        assertTrue(all.get(1), all.get(1).contains("边油修复") && all.get(1).contains("待支付") && all.get(1).contains("去支付"));
        assertTrue(rows(stage(orders, 1)).get(0).contains("边油修复"));
        assertTrue(rows(stage(orders, 2)).get(0).contains("基础清洁"));

        // Where a row leads depends on its state: the unpaid row opens
        // PendingPaymentDetailActivity, the paid one PickDetailActivity carrying its order_id.
        tap(inRow(stage(orders, 1), "边油修复", R.id.ll_order_state_item_container));
        assertEquals(PendingPaymentDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(inRow(stage(orders, 2), "基础清洁", R.id.ll_order_state_item_container));
        Intent detail = nextStarted();
        assertEquals(PickDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paid, detail.getStringExtra("order_id"));

        // Back starts MainActivity on the Mine tab; the -1 default makes a missing show_home_tab
        // extra fail.
        orders.onBackPressed();
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(HomeBottomTab.MY.ordinal(), back.getIntExtra("show_home_tab", -1));
    }

    @Test
    public void orderTabAsksToLogInWhenLoggedOut_thenListsTheUsersOrders() {
        // Seeding just the order and Mine navigation entries puts the order tab into MainActivity,
        // and the 全部 text shows its stage tabs are built.
        ApiServer.setSeed("GET /v1/main_navigations", "{\"main_navigations\":[{\"name\":\"订单\",\"tab\":1,\"display_order\":1},"
                + "{\"name\":\"我的\",\"tab\":2,\"display_order\":2}]}");
        try {
            MainActivity main = launch(MainActivity.class);
            waitUntil(() -> viewWithText("全部") != null);
            View all = stagePage(main, 0);
            waitUntil(() -> all.findViewById(R.id.ll_order_list_login_container).isShown());
            assertFalse(all.findViewById(R.id.ll_order_list_content_container).isShown());
            assertTrue(all.findViewById(R.id.tv_order_need_login).isShown());
            all.findViewById(R.id.tv_order_need_login).performClick();
            assertEquals(com.obvomex.hermes.logic.login.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

            // The LoginActivity started above is not driven. The helper logs in and places a
            // repair, and a refresh of the kept page must then swap the login prompt for that
            // order's row.
            login("13800000202");
            place(3, 2003);
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) all.findViewById(R.id.refresh_layout_order_state)).autoRefresh();
            waitUntil(() -> stage(main, 0).getChildCount() == 1);
            assertFalse(all.findViewById(R.id.ll_order_list_login_container).isShown());
            assertTrue(rows(stage(main, 0)).get(0).contains("皮面补色"));
        } finally {
            ApiServer.reset();
        }
    }

    @Test
    public void goodsOrdersFromTheShopList_logisticsAndDetailOpen() {
        // Only G1001 carries express_info and a detail URL, and G1002 orders two items, which its
        // row shows as x2.
        ApiServer.setSeed("goods_orders", "[{\"order_id\":\"G1001\",\"order_status\":41,\"create_time\":1700000000,"
                + "\"express_info\":{\"express_no\":\"SF1001\"},"
                + "\"goods_order_detail_url\":\"https://shop.example/orders/G1001\",\"order_goods_list\":[{\"goods_name\":\"Kelly 28\",\"goods_num\":1}]},"
                + "{\"order_id\":\"G1002\",\"order_status\":11,\"create_time\":1690000000,\"order_goods_list\":[{\"goods_name\":\"Speedy 30\",\"goods_num\":2}]}]");
        try {
            login("13800000203");
            OrderActivity orders = openFromMine(R.id.ll_shopping_order);
            RecyclerView list = goodsList(orders, 0);
            waitUntil(() -> list.getChildCount() == 2);
            assertTrue(rows(list).get(0), rows(list).get(0).contains("物流配送中") && rows(list).get(0).contains("Kelly 28"));
            assertTrue(rows(list).get(1), rows(list).get(1).contains("已完成") && rows(list).get(1).contains("x2"));

            // The logistics button opens ExpressInfoActivity for G1001, whose page shows the
            // seeded waybill number. The order without express_info keeps that button hidden.
            tap(inRow(list, "Kelly 28", R.id.tv_logistics));
            Intent express = nextStarted();
            assertEquals(ExpressInfoActivity.class.getName(), express.getComponent().getClassName());
            assertEquals("G1001", express.getStringExtra("order_id"));
            launch(express);
            waitUntil(() -> viewWithText("运单编号：SF1001") != null && viewWithText("订单已提交") != null);
            assertTrue(viewWithText("物流公司：顺丰速运") != null);
            assertFalse(inRow(list, "Speedy 30", R.id.tv_logistics).isShown());
            // Tapping an item in the row's nested goods list starts a screen carrying the seeded
            // detail URL as extra_url.
            tap(((RecyclerView) inRow(list, "Kelly 28", R.id.recyclerview_goods_list)).getChildAt(0));
            assertEquals("https://shop.example/orders/G1001", nextStarted().getStringExtra("extra_url"));
        } finally {
            ApiServer.reset();
        }
    }

    /**
     * Walks the same three fragment levels as stagePage, down to the GoodsOrderListFragment whose
     * order_stage argument matches, and returns its goods list. With no match it throws
     * AssertionError, so a caller that may run before the pages exist has to retry inside
     * waitUntil.
     */
    static RecyclerView goodsList(FragmentActivity a, int stage) {
        for (Fragment tab : a.getSupportFragmentManager().getFragments())
            for (Fragment goods : tab.getChildFragmentManager().getFragments())
                if (goods instanceof GoodsOrderFragment)
                    for (Fragment f : goods.getChildFragmentManager().getFragments())
                        if (f instanceof GoodsOrderListFragment && f.getArguments().getInt("order_stage") == stage)
                            return f.getView().findViewById(R.id.recyclerview_goods_list);
        throw new AssertionError("no goods stage " + stage);
    }
}
