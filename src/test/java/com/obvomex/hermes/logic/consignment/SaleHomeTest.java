/*
 * Tests the sale home screen and the first sale form. One test opens the sale tab from
 * MainActivity in its new view. Another rewrites the valuation_home seed to ui_version 1 to get
 * the old view and restores it afterwards. The last fills in photo, brand, style, price and remark
 * in the form until it reaches the pickup screen. The model helper asserts that an intent targets
 * RecyclerSaleActivity and returns the RecycleSaleModel it carries.
 */
package com.obvomex.hermes.logic.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The sale home in its new or old view, and starting a sale in RecyclerSaleActivity. */
public class SaleHomeTest extends SaleTestBase {

    private static RecycleSaleModel model(Intent sale) {
        assertEquals(RecyclerSaleActivity.class.getName(), sale.getComponent().getClassName());
        return (RecycleSaleModel) sale.getSerializableExtra(RecycleSaleFragment.RECYCLE_SALE_MODEL);
    }

    @Test
    public void saleTabShowsTheNewViewAndStartsASaleInACategory() {
        AppTest.launch(MainActivity.class);
        // Waits for at least two home_module requests and for the sale tab label before tapping
        // it.
        waitUntil(() -> count("GET /v2/home_module") >= 2 && shown("卖闲置") != null);
        tapText("卖闲置");
        waitUntil(() -> shown("多久能卖出？") != null);
        assertTrue(got("GET /v1/sale_info") && got("GET /v1/realtime_sale_infos"));
        assertNull(view(R.id.tv_consignment_sale));
        assertTrue(texts().containsAll(java.util.List.of("箱包", "腕表", "多久能卖出？")));
        // Tapping a category row starts the sale form with that category preset (id "2" for 腕表)
        // and still open to change.
        tapRow("腕表");
        RecycleSaleModel model = model(next());
        assertEquals("2", model.getValuationPrimaryCategory().getPrimary_category_id());
        assertTrue(model.isCanModifyCategory());
    }

    @Test
    public void oldViewWhenUiVersionIsNotTwo() throws Exception {
        JsonObject seed;
        // The seed is read from the stub server's resources, and only its valuation_home entry is
        // replaced.
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject home = seed.getAsJsonObject("valuation_home");
        home.addProperty("ui_version", 1);
        ApiServer.setSeed("valuation_home", home.toString());
        try {
            saleHome();
            assertNull(view(R.id.recycler_sale));
            assertNotNull(view(R.id.banner_sale_home_fragment));
            tapId(R.id.tv_consignment_sale);
            RecycleSaleModel model = model(next());
            // The old view's consignment button starts the form with no category and with the
            // expected price required.
            assertNull(model.getValuationPrimaryCategory());
            assertTrue(model.isNeedExpectedPrice());
        } finally {
            home.addProperty("ui_version", 2);
            ApiServer.setSeed("valuation_home", home.toString());
        }
    }

    @Test
    public void saleNeedsPhotoBrandAndStyleThenGoesToPickup() throws Exception {
        login("13800170001");
        saleHome();
        tapRow("箱包");
        Activity sale = launch(next());
        waitUntil(() -> view(R.id.tv_next) != null && got("GET /v1/sale_info"));
        tapId(R.id.tv_next);
        // The form checks the front photo first, then the brand, then the style.
        assertEquals("请上传正面照片", toast());

        tapId(R.id.ll_select_image);
        assertTrue(nextStarted().getComponent().getClassName().endsWith("CameraActivity"));
        // A temp .jpg is written and its path is passed to the camera callback as the chosen
        // photo. The test then waits until the upload indicator is gone.
        File photo = File.createTempFile("front", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        CameraManager.getInst().getCallBackPathListener().selectPhotoPath(photo.getPath());
        waitUntil(() -> view(R.id.ll_uploading_image) == null);
        tapId(R.id.tv_next);
        assertEquals("请选择品牌", toast());
        tapId(R.id.ll_select_style);
        assertEquals("请选择品牌", toast());
        // The style picker does not open until a brand is chosen.
        assertNull(nextStarted());

        tapId(R.id.ll_select_brand);
        Intent brandIntent = next();
        Activity brands = launch(brandIntent);
        waitUntil(() -> shown("Louis Vuitton 路易威登") != null);
        tapRow("Louis Vuitton 路易威登");
        assertTrue(brands.isFinishing());
        result(brands, sale, brandIntent);
        // Choosing a brand loads its sale info, which shows as the average deal period in the
        // reminder.
        waitUntil(() -> String.valueOf(text(R.id.tv_reminder)).contains("近30天平均成交周期7天"));
        assertEquals("Louis Vuitton 路易威登", text(R.id.tv_select_brand));
        tapId(R.id.tv_next);
        assertEquals("请选择款式", toast());

        tapId(R.id.ll_select_style);
        Intent styleIntent = next();
        Activity styles = launch(styleIntent);
        waitUntil(() -> shown("Speedy") != null);
        tapRow("Speedy");
        result(styles, sale, styleIntent);
        type(R.id.ed_expected_price, "8000");
        type(R.id.et_remark, "九成新");
        tapId(R.id.tv_next);
        // Tapping next asks for login before the pickup screen opens.
        Intent gate = next();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        launch(gate);
        Intent pickup = next();
        assertEquals(ChooseExpressActivity.class.getName(), pickup.getComponent().getClassName());
        CommitConsignmenInfoBean request = (CommitConsignmenInfoBean) pickup.getSerializableExtra("submit_consignment_request_info");
        assertEquals(1, request.getBrand_id());
        assertEquals(101, request.getStyle_id());
        // The expected price of 8000 travels in hundredths as 800000, and the photo url points at
        // the stub server's upload path.
        assertEquals(800000, request.getExpected_price());
        assertEquals("九成新", request.getUser_remark());
        String url = request.getImage_urls().get(0);
        assertTrue(url, url.startsWith(ApiServer.baseUrl() + "/hermes-image/"));
        // No sale order has been posted yet at this stage.
        assertFalse(ApiServer.received().stream().anyMatch(r -> r.contains("POST /v1/sale_orders")));
    }
}
