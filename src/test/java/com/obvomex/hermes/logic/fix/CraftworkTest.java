/*
 * Drives the repair-service picker from opening it to an order. The deep link opens it, combos and
 * single services are added to the price bar, a workshop is picked, a service's detail sheet is
 * read, and the choice goes on into a restore order. Each test starts the page through ROUTE or
 * through the photo-upload step and waits with settle. It then checks the shown text and the
 * requests recorded by sent and last; the other helpers come from WashFlow.
 */
package com.obvomex.hermes.logic.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.WashFlow;
import com.obvomex.hermes.logic.wash.WashOrderNewActivity;
import com.obvomex.hermes.logic.wash.WashOrderUploadActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import org.junit.Test;

/** Choosing repair combos and single services, their workshops and details, and continuing to the order. */
public class CraftworkTest extends WashFlow {
    /**
     * Deep link carrying brand and category ids and names; both list requests take brand_id 1 and
     * category_id 11 from it.
     */
    static final String ROUTE = "bds-hermes://restore_services?brand_id=1&category_id=11&primary_category_id=1&brand_name=Louis%20Vuitton&category_name=%E6%89%8B%E6%8F%90%E5%8C%85";

    static String price(CraftworkActivity page) {
        return ((TextView) page.findViewById(R.id.tv_hot_order_fix_price)).getText().toString();
    }

    /**
     * Taps the add button in the named row, then idles 10 ms so the bar and any dialog reflect the
     * tap before the caller asserts.
     */
    static void add(String service) {
        row(service).findViewById(R.id.fl_hot_order_add).performClick();
        idleFor(10);
    }

    @Test
    public void combosAndSinglesAddUpInThePriceBar() {
        CraftworkActivity page = route(ROUTE);
        settle();
        assertTrue(shown(page).containsAll(java.util.List.of("手提包-Louis Vuitton", "套餐(1)", "单项(3)", "焕新套餐", "边油修复+皮面补色", "¥799")));
        // Combos and singles come from two requests that differ only in service_group, 1 and 2.
        assertTrue(sent("GET /v1/restore_services {\"brand_id\":\"1\",\"category_id\":\"11\",\"service_group\":\"1\"") && sent("\"service_group\":\"2\""));
        assertEquals("¥0", price(page));
        assertFalse(page.findViewById(R.id.btn_hot_order_confirm).isEnabled());

        tick("焕新套餐");
        assertEquals("¥799", price(page));
        assertTrue(page.findViewById(R.id.btn_hot_order_confirm).isEnabled());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_hot_order_select_count)).getText().toString());

        tap("单项(3)");
        // This service is inside the ticked combo, so adding it first warns against buying it
        // twice; continuing opens the workshop choice.
        add("边油修复");
        assertTrue(top().containsAll(java.util.List.of("此服务已包含您选购的套餐中", "请勿重复选购")));
        tap("继续选择");
        assertTrue(top().containsAll(java.util.List.of("国贸工坊", "静安工坊", "¥399 确认选择")));
        // Picking the second workshop moves the confirm price from ¥399 to ¥459, and the bar adds
        // that price.
        tap("静安工坊");
        tap("¥459 确认选择");
        // 799 for the combo plus 459 for the service gives 1258.
        assertEquals("¥1258", price(page));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_hot_order_select_count)).getText().toString());
        // A second unit adds another 459 with no warning: 1258 + 459 = 1717.
        add("边油修复");
        assertEquals("¥1717", price(page));
        // Two reduces remove both units, 1717 − 459 − 459 = 799, leaving only the combo.
        row("边油修复").findViewById(R.id.fl_hot_order_reduce).performClick();
        row("边油修复").findViewById(R.id.fl_hot_order_reduce).performClick();
        idleFor(10);
        assertEquals("¥799", price(page));
    }

    @Test
    public void serviceDetailSheetShowsAboutAndReviewsAndAddsTheService() {
        CraftworkActivity page = route(ROUTE);
        settle();
        tap("单项(3)");
        tap("边油修复");
        settle();
        // Opening the sheet loads the detail and the comments with separate requests for service
        // 2001.
        assertTrue(sent("GET /v1/service_detail {\"service_id\":\"2001\"") && sent("GET /v1/service_comments {\"service_id\":\"2001\""));
        assertTrue(top().containsAll(java.util.List.of("边油修复", "服务详情", "服务口碑(1条)", "由【国贸工坊】提供服务", "小鹿", "边油很平整，和新的一样")));
        // Selecting from the sheet adds the service at the first workshop's ¥399, which is also
        // the picker's default.
        tap("¥399 选择该服务");
        assertEquals("¥399", price(page));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_hot_order_select_count)).getText().toString());

        // Opened through a deep link rather than from a row, the sheet for service 3001 shows its
        // content but no select button.
        UrlJumpPageUtils.getInstance().jumpLogic(page, "bds-hermes://service_detail?service_id=3001");
        settle();
        assertTrue(top().containsAll(java.util.List.of("焕新套餐", "不满意免费返修")));
        assertTrue(top().stream().noneMatch(t -> t.contains("选择该服务")));
    }

    @Test
    public void serviceDetailSheetClosedBeforeItLoadsLeavesThePageWorking() {
        CraftworkActivity page = route(ROUTE);
        settle();
        tap("单项(3)");
        // Sixteen tasks on the default parallel executor wait on this latch. The sheet is
        // dismissed before countDown releases them, so it is closed before its load can finish.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        for (int i = 0; i < 16; i++)
            cn.buding.common.asynctask.CustomExecutors.getDefaultParallelExecutor().execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            });
        tap("边油修复");
        ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("service_detail_dialog")).dismiss();
        idleFor(10);
        // Once released, the held work meets a dismissed sheet. The detail request is still sent,
        // and a second tap must open a sheet that loads normally.
        hold.countDown();
        settle();
        assertTrue(sent("GET /v1/service_detail {\"service_id\":\"2001\""));
        tap("边油修复");
        settle();
        assertTrue(top().containsAll(java.util.List.of("服务详情", "由【国贸工坊】提供服务")));
    }

    @Test
    public void repairChosenAfterPhotosBecomesAnOrder() {
        // The upload step supplies the two images that reach the order bean.
        WashOrderUploadActivity upload = restoreUpload();
        click(upload, R.id.tv_select_service);
        CraftworkActivity page = launch(next());
        settle();
        tick("焕新套餐");
        // Confirming finishes the picker and passes a CuringOrderBean under
        // "wash_order_select_data" with the RESTORE type, combo id 3001 and the images.
        click(page, R.id.btn_hot_order_confirm);
        Intent next = next();
        assertTrue(page.isFinishing());
        CuringOrderBean bean = (CuringOrderBean) next.getSerializableExtra("wash_order_select_data");
        assertEquals(OrderType.RESTORE.value(), bean.getOrderType());
        assertEquals(3001, bean.getServicesBeans().get(0).getService_id());
        assertEquals(2, bean.getUpload_order_images().size());
        WashOrderNewActivity order = launch(next);
        settle();
        assertEquals("¥799", ((TextView) order.findViewById(R.id.tv_total)).getText().toString());
        click(order, R.id.btn_to_next);
        assertEquals(ConfirmOrderActivity.class.getName(), next().getComponent().getClassName());
        // The order body sent holds order_type 3, service 3001 and the images' part name.
        String posted = last("POST /v1/orders");
        assertTrue(posted, posted.contains("\"order_type\":3") && posted.contains("\"service_id\":3001") && posted.contains("\"part_name\":\"正面\""));
    }

    @Test
    public void repairChosenWithoutPhotosIsStoppedAtTheOrder() {
        CraftworkActivity page = route(ROUTE);
        settle();
        tick("焕新套餐");
        click(page, R.id.btn_hot_order_confirm);
        WashOrderNewActivity order = launch(next());
        settle();
        click(order, R.id.btn_to_next);
        // Without photos the order page shows a toast, starts nothing and posts no order.
        assertEquals("请上传图物品图片", toast());
        assertNull(nextStarted());
        assertFalse(sent("POST /v1/orders"));
    }
}
