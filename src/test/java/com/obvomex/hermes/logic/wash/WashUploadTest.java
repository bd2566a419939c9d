/*
 * Checks the upload page where a photo is taken for each part before services can be chosen.
 * uploadPage reaches that page through the category and brand pages. Photos are uploaded to a
 * picture host, and the service button stays disabled until every part has one. Continuing fetches
 * services and prices, then opens the order page with the chosen services and image URLs. The
 * tests also check that a running upload, a failed upload, or a failed price load each hold the
 * order back with a toast.
 */
package com.obvomex.hermes.logic.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.order.WashFlow;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

/** A photo per part, taken with the camera and stored on the picture storage, before services can be chosen. */
public class WashUploadTest extends WashFlow {

    /**
     * Walks category → brand → upload page, launching each started intent and settling, so the
     * page loads its parts for category 11.
     */
    private WashOrderUploadActivity uploadPage() {
        route("bds-hermes://clean_service");
        settle();
        tap("手提包");
        launch(next());
        settle();
        tap("Louis Vuitton 路易威登");
        WashOrderUploadActivity upload = launch(next());
        settle();
        return upload;
    }

    @Test
    public void photoOfEachPartUnlocksTheServices() throws Exception {
        WashOrderUploadActivity upload = uploadPage();
        assertTrue(shown(upload).containsAll(java.util.List.of("Louis Vuitton 手提包", "正面", "受损部位")));
        assertTrue(sent("GET /v1/restore_order_parts {\"category_id\":\"11\"}"));
        // With two parts and no photos, the service button is off; one photo is not enough either.
        assertFalse(upload.findViewById(R.id.tv_select_service).isEnabled());
        photo(upload, emptyCell(upload, 0));
        assertFalse(upload.findViewById(R.id.tv_select_service).isEnabled());
        photo(upload, emptyCell(upload, 1));
        assertTrue(upload.findViewById(R.id.tv_select_service).isEnabled());

        click(upload, R.id.tv_select_service);
        Intent order = next();
        assertEquals(WashOrderNewActivity.class.getName(), order.getComponent().getClassName());
        // Continuing requests the services for the chosen brand and category.
        assertTrue(sent("GET /v1/cleaning_services {\"brand_id\":\"1\",\"category_id\":\"11\""));
        CuringOrderBean bean = (CuringOrderBean) order.getSerializableExtra("wash_order_select_data");
        // The order page receives both services and one image per part.
        assertEquals(2, bean.getServicesBeans().size());
        assertEquals(2, bean.getUpload_order_images().size());
        for (UpLoadOrderImageBean part : bean.getUpload_order_images()) {
            String url = part.getUpLoadImageBeans().get(0).getImageUrl();
            // Each image URL must point at the API server's image path and be readable there.
            assertTrue(url, url.startsWith(ApiServer.baseUrl() + "/hermes-image/"));
            try (InputStream in = new URL(url).openStream()) {
                assertNotNull(in.readAllBytes());
            }
        }
    }

    @Test
    public void uploadStillRunningOrFailedHoldsTheOrder() {
        WashOrderUploadActivity upload = uploadPage();
        photo(upload, emptyCell(upload, 0));
        UploadPhotoView cell = emptyCell(upload, 1);
        idleFor(1000);
        // Opens the camera for the second part and takes a picture, then taps continue before that
        // upload has finished.
        cell.findViewById(R.id.rl_upload_default).performClick();
        android.app.Activity camera = launch(next());
        camera.findViewById(R.id.iv_camera_take_picture).performClick();
        upload.findViewById(R.id.tv_select_service).performClick();
        // A running upload blocks continuing with a toast and starts nothing.
        assertEquals("还有图片正在上传，请耐心等待", toast());
        assertEquals(null, nextStarted());
        // Lets the pending upload finish before the failing case starts.
        settle();

        // Points uploads at a host the test expects to fail; the finally block clears the property
        // so later tests upload normally.
        System.setProperty("hermes.upyun.host", "http://127.0.0.1:9");
        try {
            UploadPhotoView third = emptyCell(upload, 0);
            photo(upload, third);
            // After the failure, some cell must be in the FAIL state with its retry view showing.
            assertTrue(views(upload.getWindow().getDecorView(), UploadPhotoView.class).stream()
                    .anyMatch(c -> c.getState() == UploadPhotoView.UploadState.FAIL.ordinal() && c.findViewById(R.id.rl_upload_retry).isShown()));
            click(upload, R.id.tv_select_service);
            // A failed photo blocks continuing with its own message and starts nothing.
            assertTrue(texts().contains("上传失败，请重新上传"));
            assertEquals(null, nextStarted());
        } finally {
            System.clearProperty("hermes.upyun.host");
        }
    }

    @Test
    public void priceThatFailsToLoadIsToldAndTheOrderWaits() {
        WashOrderUploadActivity upload = uploadPage();
        photo(upload, emptyCell(upload, 0));
        photo(upload, emptyCell(upload, 1));
        // Stops the API server so the price request fails; the finally block restarts it and
        // points the app at the new base URL that start returns.
        ApiServer.stop();
        try {
            click(upload, R.id.tv_select_service);
            settle();
            assertEquals("获取价格失败，请稍后重试", toast());
            assertEquals(null, nextStarted());
        } finally {
            System.setProperty("hermes.api.host", ApiServer.start());
        }
    }
}
