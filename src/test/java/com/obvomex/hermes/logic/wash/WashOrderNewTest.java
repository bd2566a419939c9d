/*
 * Checks the service order page that follows the photo upload step. It uses WashFlow helpers to
 * build the order, tick services, settle pending work, and read the server's request log. Each
 * change of choice re-prices the order through PUT /v1/calculate_prebill_fee, and the total label
 * must follow. Submitting posts POST /v1/orders and opens ConfirmOrderActivity with the returned
 * bill. A third test changes the brand and adds a photo before submitting, and checks that both
 * changes reach the posted order.
 */
package com.obvomex.hermes.logic.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.WashFlow;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;

import org.junit.Test;

/** The service order page prices what is chosen on the stand-in and submits it as an order. */
public class WashOrderNewTest extends WashFlow {

    /**
     * Reads the total label as text, for example "¥199".
     */
    private static String total(WashOrderNewActivity order) {
        return ((TextView) order.findViewById(R.id.tv_total)).getText().toString();
    }

    @Test
    public void chosenServicesArePricedAndSubmitted() {
        WashOrderNewActivity order = cleanOrder();
        // Both services start chosen, so the first pricing request already lists service ids 1001
        // and 1002.
        assertTrue(shown(order).containsAll(java.util.List.of("手提包", "Louis Vuitton", "编辑", "基础清洁", "¥199")));
        assertTrue(reveal("深度清洁") != null && reveal("¥299") != null);
        assertTrue(last("PUT /v1/calculate_prebill_fee").contains("\"service_id\":1001") && last("PUT /v1/calculate_prebill_fee").contains("\"service_id\":1002"));

        // Unticking the second service (¥299) leaves only the first (¥199), and the next pricing
        // request drops id 1002.
        tick("深度清洁");
        settle();
        assertEquals("¥199", total(order));
        assertFalse(last("PUT /v1/calculate_prebill_fee").contains("1002"));

        click(order, R.id.btn_to_next);
        Intent next = next();
        String posted = last("POST /v1/orders");
        // The posted order must carry the route's brand and category ids, only the chosen service,
        // and the uploaded part's name.
        assertTrue(posted, posted.contains("\"order_type\":2") && posted.contains("\"brand_id\":1") && posted.contains("\"category_id\":11")
                && posted.contains("\"service_id\":1001") && !posted.contains("1002") && posted.contains("\"part_name\":\"受损部位\""));
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        SubmitWashOrderRespBean bill = (SubmitWashOrderRespBean) next.getSerializableExtra("washOrderInfo");
        // The bill's fee is in hundredths, so ¥199 arrives as 19900.
        assertEquals(19900, bill.getTotal_fee());
        ConfirmOrderActivity confirm = launch(next);
        settle();
        // The confirm page repeats the single item and its price.
        assertTrue(shown(confirm).containsAll(java.util.List.of("共计: 1 项", "基础清洁", " ¥ 199")));
    }

    @Test
    public void noServiceChosenMeansNoTotalAndNoNext() {
        WashOrderNewActivity order = cleanOrder();
        // The pricing request count is captured here so the test can show that clearing all
        // choices sends no new request.
        int priced = (int) com.obvomex.hermes.stub.server.ApiServer.received().stream().filter(r -> r.startsWith("PUT /v1/calculate_prebill_fee")).count();
        // With everything chosen, select-all clears every service.
        click(order, R.id.checkbox_all_choose);
        settle();
        assertEquals("¥0", total(order));
        assertFalse(order.findViewById(R.id.btn_to_next).isEnabled());
        // The count must match the one captured before clearing, since an empty choice is not
        // priced.
        assertEquals(priced, com.obvomex.hermes.stub.server.ApiServer.received().stream().filter(r -> r.startsWith("PUT /v1/calculate_prebill_fee")).count());

        tick("基础清洁");
        settle();
        assertEquals("¥199", total(order));
        assertTrue(order.findViewById(R.id.btn_to_next).isEnabled());
        tick("深度清洁");
        settle();
        // Ticking both services again gives 199 + 299 = 498, and select-all turns back on once
        // every service is ticked.
        assertEquals("¥498", total(order));
        assertTrue(((android.widget.CheckBox) order.findViewById(R.id.checkbox_all_choose)).isChecked());
    }

    @Test
    public void brandAndPhotosCanBeChangedBeforeSubmitting() {
        WashOrderNewActivity order = cleanOrder();
        click(order, R.id.ll_brand_layout);
        Intent brandIntent = next();
        // The brand picker is told not to go on to the upload step, so choosing a brand returns
        // straight to this order page.
        assertFalse(brandIntent.getBooleanExtra("is_upload_image", true));
        WashBrandActivity brands = launch(brandIntent);
        settle();
        tap("Gucci 古驰");
        Intent back = next();
        assertEquals(WashOrderNewActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(brands.isFinishing());
        // The returning intent is handed to the existing order page by hand; it then shows the new
        // brand, which becomes brand_id 3 in the order.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(order, back);
        assertEquals("Gucci", ((TextView) order.findViewById(R.id.tv_brand_name)).getText().toString());

        click(order, R.id.ll_picture_layout);
        Intent edit = next();
        // Editing photos reuses the upload page in modify mode, whose button submits back instead
        // of opening services.
        assertTrue(edit.getBooleanExtra("is_modify", false));
        WashOrderUploadActivity photos = launch(edit);
        settle();
        assertTrue(shown(photos).contains("提交"));
        photo(photos, emptyCell(photos, 0));
        click(photos, R.id.tv_select_service);
        assertTrue(photos.isFinishing());
        // The upload page's result is delivered to the order page by hand, since this environment
        // does not deliver it on its own.
        shadowOf(order).receiveResult(edit, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        click(order, R.id.btn_to_next);
        next();
        String posted = last("POST /v1/orders");
        assertTrue(posted.contains("\"brand_id\":3"));
        // Counts occurrences by splitting on the marker, so a body holding three image URLs splits
        // into four pieces.
        assertEquals(3, posted.split("hermes-image").length - 1);
    }
}
