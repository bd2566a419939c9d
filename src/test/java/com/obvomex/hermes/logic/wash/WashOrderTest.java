/*
 * Checks the older clean page that the cleaning_service deep link opens with brand and category
 * ids in its query. Every service starts chosen, so the total is the sum of all prices. The
 * select-all box turns the payment button off and on, and submitting posts every chosen service,
 * then opens ConfirmOrderActivity exactly once.
 */
package com.obvomex.hermes.logic.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.WashFlow;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;

import org.junit.Test;

/** The older multi-item clean page of the cleaning_service route. */
public class WashOrderTest extends WashFlow {

    @Test
    public void cleaningRouteOrdersTheItemsChosen() {
        // The query carries numeric ids and URL-encoded names; the page shows the decoded names.
        WashOrderActivity page = route("bds-hermes://cleaning_service?brand_id=1&category_id=11&primary_category_id=1&brand_name=Louis%20Vuitton&category_name=%E6%89%8B%E6%8F%90%E5%8C%85");
        settle();
        // The ids go to the service request as strings, as read from the deep link.
        assertTrue(sent("GET /v1/cleaning_services {\"brand_id\":\"1\",\"category_id\":\"11\""));
        assertTrue(shown(page).containsAll(java.util.List.of("手提包", "Louis Vuitton", "2项服务", "基础清洁", "¥199", "深度清洁", "¥299")));
        // Both services start chosen, so the total is 199 + 299 = 498.
        assertEquals("¥498", ((TextView) page.findViewById(R.id.tv_wash_order_pay_toatal_price)).getText().toString());

        // Clearing all choices disables payment, and choosing all again enables it.
        click(page, R.id.cb_wash_order_all_choose);
        settle();
        assertFalse(page.findViewById(R.id.btn_wash_order_payment).isEnabled());
        click(page, R.id.cb_wash_order_all_choose);
        settle();
        assertTrue(page.findViewById(R.id.btn_wash_order_payment).isEnabled());

        click(page, R.id.btn_wash_order_payment);
        Intent confirm = next();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        String posted = last("POST /v1/orders");
        assertTrue(posted, posted.contains("\"service_id\":1001") && posted.contains("\"service_id\":1002") && posted.contains("\"brand_id\":1"));
        // The bill's fee is in hundredths: ¥498 arrives as 49800.
        assertEquals(49800, ((SubmitWashOrderRespBean) confirm.getSerializableExtra("washOrderInfo")).getTotal_fee());
    }

    @Test
    public void submittingOpensTheConfirmPageOnce() {
        WashOrderActivity page = route("bds-hermes://cleaning_service?brand_id=1&category_id=11&primary_category_id=1&brand_name=Louis%20Vuitton&category_name=%E6%89%8B%E6%8F%90%E5%8C%85");
        settle();
        click(page, R.id.btn_wash_order_payment);
        assertEquals(ConfirmOrderActivity.class.getName(), next().getComponent().getClassName());
        settle();
        // After settling, no second activity may be started, so a submit that ran twice would fail
        // here.
        assertNull(nextStarted());
    }
}
