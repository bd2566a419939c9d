/*
 * Drives repair orders from the order list opened through openFromMine into the plan and result
 * screens. Each order's stage is moved with ApiServer.advance and read back with stageOf, which
 * fetches the order detail. Plan tests cover a charge that opens the payment sheet with a coupon,
 * unchecking the recommended service so the repair starts at no charge, and a plan changed after
 * loading; one test binds PlanPriceDiffAdapter on its own. Result tests cover the return address
 * that confirming needs and the switch to a sale, which needs the agreement ticked.
 */
package com.obvomex.hermes.logic.repairplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.OrderActivity;
import com.obvomex.hermes.logic.order.OrderFlow;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.repairplan.adapter.PlanPriceDiffAdapter;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The tall screen lets the lists lay out more rows at once, and the tests read rows through
 * getChildCount and getChildAt, which cover only rows that are laid out.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class RepairPlanTest extends OrderFlow {

    /** A paid repair order of the edge-oil service for which the workshop has sent its plan; its row offers to add a service, and "去确认" opens the plan. */
    static RepairPlanActivityNew planFromList(String phone) {
        login(phone);
        // Places and pays the order, then advances it one stage so that a plan exists;
        // stage(orders, 2) must then hold just this one row.
        String id = place(3, 2001);
        pay(id, true);
        ApiServer.advance(id);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 2).getChildCount() == 1);
        // The row's 添加服务 button must open CraftworkActivity in add-service mode for this order;
        // that intent is only checked, not launched, so the list stays on top for the next tap.
        tap(inRow(stage(orders, 2), "添加服务", R.id.btn_order_cancel_order));
        Intent craft = nextStarted();
        assertEquals(CraftworkActivity.class.getName(), craft.getComponent().getClassName());
        assertTrue(craft.getBooleanExtra("is_add_service", false) && id.equals(craft.getStringExtra("order_id")));
        tap(inRow(stage(orders, 2), "去确认", R.id.btn_order_immediate_payment));
        Intent plan = nextStarted();
        assertEquals(id, plan.getStringExtra("order_id"));
        RepairPlanActivityNew screen = launch(plan);
        // Waits for both the title and the decided-service list, so callers can read rows and
        // totals at once.
        waitUntil(() -> title(screen).equals("确认方案") && screen.findViewById(R.id.recyclerview_plan_master_decide).isShown());
        return screen;
    }

    /** The payment sheet is up and has applied the user's best coupon to the charge. */
    static boolean sheetLoaded(RepairPlanActivityNew plan) {
        // The sheet is found by its fragment tag; its view can still be null right after it is
        // added, and the coupon line must start with 优惠¥.
        androidx.fragment.app.Fragment sheet = plan.getSupportFragmentManager().findFragmentByTag("payment");
        return sheet != null && sheet.getView() != null
                && ((TextView) sheet.getView().findViewById(R.id.tv_add_service_coupon_price)).getText().toString().startsWith("优惠¥");
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_titlebar_title)).getText().toString();
    }

    static int count(String request, String id) {
        // Counts logged requests that start with the given method and path and contain the order
        // id anywhere in the line.
        return (int) ApiServer.received().stream().filter(r -> r.startsWith(request) && r.contains(id)).count();
    }

    static String stageOf(String id) {
        OrderDetailRespBean o = call(APIHelper.getOrderDetailParams(id));
        return o.getOrder_status_text();
    }

    @Test
    public void aPlanWithAChargeOpensThePaymentSheet() {
        RepairPlanActivityNew plan = planFromList("13800000601");
        String id = plan.getIntent().getStringExtra("order_id");
        assertEquals("¥599", ((TextView) plan.findViewById(R.id.tv_plan_amount_total)).getText().toString());
        assertFalse(plan.findViewById(R.id.tv_plan_confirm).isShown());
        tap(plan.findViewById(R.id.tv_plan_confirm_pay));
        waitUntil(() -> sheetLoaded(plan));
        // The pay button shows 549, which is 50 below the plan total of 599.
        assertNotNull(viewWithText("立即支付¥549"));
        // The solution request carries service 2002, yet the stage stays 待确认方案 because opening the
        // sheet does not confirm the plan.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/order/solution") && r.contains("\"solution_service_id\":2002")));
        assertEquals("待确认方案", stageOf(id));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aPriceDifferenceOfTwoUnitsStrikesTheOriginPriceOfBoth() {
        // Count 2 and origin_price 10000 give 2 × 10000 = 20000, shown as ¥200, so the original
        // price is the unit price times the count in hundredths; the fee of 16000 would be ¥160.
        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean diff = new com.google.gson.Gson().fromJson(
                "{\"count\":2,\"fee\":16000,\"service\":{\"title\":\"补色\",\"origin_price\":10000}}",
                OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean.class);
        // A raw adapter type lets the test call onCreateViewHolder and onBindViewHolder without
        // naming the holder class; the FrameLayout only serves as the parent for inflation.
        RecyclerView.Adapter adapter = new PlanPriceDiffAdapter(app(), java.util.List.of(diff));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(app()), 0);
        adapter.onBindViewHolder(row, 0);
        TextView origin = row.itemView.findViewById(R.id.tv_price_diff_origin_price);
        assertEquals(android.view.View.VISIBLE, origin.getVisibility());
        assertEquals("¥200", origin.getText().toString());
    }

    @Test
    public void withoutExtraServicesTheRepairStartsAtOnce() {
        RepairPlanActivityNew plan = planFromList("13800000602");
        String id = plan.getIntent().getStringExtra("order_id");
        RecyclerView decide = plan.findViewById(R.id.recyclerview_plan_master_decide);
        CheckBox recommended = decide.getChildAt(0).findViewById(R.id.check_master_decide_select);
        assertTrue(recommended.isChecked());
        // Unchecking the first, recommended service leaves nothing to pay, so the pay button gives
        // way to 确认修复.
        recommended.setChecked(false);
        waitUntil(() -> plan.findViewById(R.id.tv_plan_confirm).isShown());
        assertEquals("确认修复", ((TextView) plan.findViewById(R.id.tv_plan_confirm)).getText().toString());
        tap(plan.findViewById(R.id.tv_plan_confirm));
        Intent success = awaitStarted();
        assertEquals(ConfirmPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // Confirming starts the success screen, finishes the plan screen and moves the order to
        // 护理中 on the server.
        assertTrue(plan.isFinishing());
        assertEquals("护理中", stageOf(id));
    }

    @Test
    public void aPlanUpdatedMeanwhileShowsTheNoticeAndReloads_andQuickRepeatTapsSendOnce() {
        RepairPlanActivityNew plan = planFromList("13800000603");
        String id = plan.getIntent().getStringExtra("order_id");
        // Advancing after the plan is shown makes the server's plan differ from the loaded one, so
        // the next confirm is answered with the update notice.
        ApiServer.advance(id);
        // Keeps the current adapter so that the reload shows up as the list getting a new adapter
        // instance.
        RecyclerView.Adapter<?> shown = ((RecyclerView) plan.findViewById(R.id.recyclerview_plan_master_decide)).getAdapter();
        doubleTap(plan.findViewById(R.id.tv_plan_confirm_pay));
        waitUntil(() -> viewWithText("修复方案已更新，请重新确认") != null);
        // The two quick taps send only one solution request.
        assertEquals(1, count("POST /v1/order/solution", id));
        tapText("确定");
        waitUntil(() -> ((RecyclerView) plan.findViewById(R.id.recyclerview_plan_master_decide)).getAdapter() != shown);
        idleFor(1000);
        tap(plan.findViewById(R.id.tv_plan_confirm_pay));
        waitUntil(() -> sheetLoaded(plan));
        assertEquals(2, count("POST /v1/order/solution", id));
    }

    /** A repair order handed in at a shop (so it has no return address), planned and repaired: its result awaits the user. */
    static RepairResultPictureActivity resultFromList(String phone) {
        login(phone);
        // Service 2003 and pay(id, false) give an order with no return address; two advances with
        // a plan confirmation between them bring it to the result stage.
        String id = place(3, 2003);
        pay(id, false);
        ApiServer.advance(id);
        // Confirms the plan with an empty list of extra services straight through the API instead
        // of through the plan screen.
        call(APIHelper.getConfirmSolutionParams(id, new ArrayList<>(), 0, 1));
        ApiServer.advance(id);
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 2).getChildCount() == 1);
        tap(inRow(stage(orders, 2), "待确认效果", R.id.btn_order_immediate_payment));
        RepairResultPictureActivity result = launch(nextStarted());
        waitUntil(() -> title(result).equals("确认效果图") && viewWithText("正面") != null);
        return result;
    }

    @Test
    public void confirmingTheResultNeedsAReturnAddress() {
        RepairResultPictureActivity result = resultFromList("13800000604");
        String id = result.getIntent().getStringExtra("order_id");
        // Without an address, the confirm tap only shows a toast and sends no result request.
        tap(result.findViewById(R.id.btn_repair_result_picture));
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("PUT /v1/order/result", id));

        tapText("正面");
        assertEquals(RepairPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(result.findViewById(R.id.ll_add_send_address));
        Intent add = nextStarted();
        assertEquals(EditAddressActivity.class.getName(), add.getComponent().getClassName());
        int address = addAddress();
        ExpressAddressesBean saved = new ExpressAddressesBean();
        saved.setAddress_id(address);
        saved.setContact_name("王芳");
        // Hands the result back as the address screen would on success, with the saved address id
        // under the expressAddressesBean extra.
        shadowOf(result).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("expressAddressesBean", saved));
        tap(result.findViewById(R.id.btn_repair_result_picture));
        Intent success = awaitStarted();
        assertEquals(ConfirmPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The result request must carry the new address id as a JSON string, and the order then
        // waits for receipt.
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("PUT /v1/order/result") && r.contains("\"receive_address_id\":\"" + address + "\"")));
        assertEquals("待收货", stageOf(id));
    }

    @Test
    public void sellingInsteadNeedsTheAgreement_thenTheSaleOrderIsListed() {
        RepairResultPictureActivity result = resultFromList("13800000605");
        String id = result.getIntent().getStringExtra("order_id");
        tap(result.findViewById(R.id.ll_sale));
        RepairToSaleActivity sale = launch(nextStarted());
        assertEquals("品牌：Louis Vuitton", ((TextView) sale.findViewById(R.id.tv_brand)).getText().toString());
        // Confirming before the agreement is ticked only shows a toast, and no sale request is
        // sent.
        tap(sale.findViewById(R.id.tv_sale_confirm));
        assertEquals("您未同意用户协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST /v1/restore_order_sale", id));

        ((CheckBox) sale.findViewById(R.id.cb_arrival_user_agreement)).setChecked(true);
        tap(sale.findViewById(R.id.tv_sale_confirm));
        Intent success = awaitStarted();
        assertEquals(RepairToSaleSuccessActivity.class.getName(), success.getComponent().getClassName());
        android.text.Spanned hint = (android.text.Spanned) ((TextView) launch(success).findViewById(R.id.tv_text)).getText();
        assertEquals("包大师将在24小时内为您推送鉴定结果\n请在【订单-寄卖回收】查看订单进度", hint.toString());
        // The first ForegroundColorSpan of the hint must cover exactly 24小时内.
        Object lit = hint.getSpans(0, hint.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("24小时内", hint.subSequence(hint.getSpanStart(lit), hint.getSpanEnd(lit)).toString());
        assertEquals("已转寄卖", stageOf(id));

        OrderActivity orders = openFromMine(R.id.ll_sale_order);
        RecyclerView sales = orders.findViewById(R.id.rv_order_consignment_item);
        waitUntil(() -> sales.getChildCount() == 1);
        // The sale order list then holds one row naming the brand, and that row's text doubles as
        // the failure message.
        assertTrue(rows(sales).get(0), rows(sales).get(0).contains("Louis Vuitton"));
    }
}
