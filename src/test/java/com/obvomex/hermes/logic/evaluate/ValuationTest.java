/*
 * Drives the valuation flows end to end against the stub ApiServer: the home screen, automatic
 * valuation priced by the server, expert valuation from photos, the records list and detail,
 * resubmission after a rejection, and selling after a valuation. The Lens camera shadow makes the
 * shutter return a real JPEG, so each photo passes through CameraActivity, CropPhotoActivity and
 * the upload just as on a device. Screens started through open are kept in opened and torn down
 * after each test. The sent request bodies are checked as JSON text through last(...).
 */
package com.obvomex.hermes.logic.evaluate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CameraActivity;
import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CropPhotoActivity;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.SaleHomeActivityNew;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.logic.consignment.ValuationSaleBrandActivity;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Installs the Lens camera shadow for every test in this class.
 */
@Config(shadows = ValuationTest.Lens.class)
public class ValuationTest extends AppTest {

    /** The device's camera: its shutter gives a real JPEG of side x side pixels. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        /**
         * Pixel size of the next shot. Tests change it before a photo, and device() sets it back
         * to 600 before each test.
         */
        static int side;
        @RealObject
        Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Encodes a blank image of side × side pixels with ImageIO. Only the jpeg callback
                // is called; the shutter and raw callbacks are left untouched.
                ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "jpg", out);
                jpeg.onPictureTaken(out.toByteArray(), real);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void device() {
        Lens.side = 600;
        // Registers one back-facing camera at index 0 and grants CAMERA, so CameraActivity can
        // open it without a permission prompt.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void valuationHomeShowsCategoriesBannerAndFeed() {
        Activity sale = open(new Intent(app(), SaleHomeActivityNew.class).putExtra("type", OrderType.SALE.value()));
        // The valuation entry is searched only inside the sale screen's decor view and must
        // actually be shown.
        waitUntil(() -> shown(sale.getWindow().getDecorView(), R.id.valuation) != null);
        tap(shown(sale.getWindow().getDecorView(), R.id.valuation));
        ValuationHomeActivity home = open(nextStarted());
        RecyclerView categories = home.findViewById(R.id.rv_valuation_home_categroy);
        waitUntil(() -> categories.getChildCount() == 3 && feed(home).size() > 0);
        assertTrue(home.findViewById(R.id.banner_valuation_home_banner).isShown());
        assertTrue(home.findViewById(R.id.ib_titlebar_right_share).isShown());
        assertFalse(feed(home).contains("王**的Chanel Classic Flap已成功估值¥28000！"));
        // The Chanel message is absent before this 3100 ms idle and present after it, so the feed
        // changes over time.
        idleFor(3100);
        assertTrue(feed(home).toString(), feed(home).contains("王**的Chanel Classic Flap已成功估值¥28000！"));
        // The first category opens style-based automatic valuation; the second opens the brand
        // picker.
        tap(categories.getChildAt(0));
        Intent auto = nextStarted();
        assertEquals(AutoValuationSelectStyleActivity.class.getName(), auto.getComponent().getClassName());
        tap(categories.getChildAt(1));
        Intent brand = nextStarted();
        assertEquals(ValuationSaleBrandActivity.class.getName(), brand.getComponent().getClassName());
    }

    @Test
    public void autoValuationReportsThePriceTheServerComputed() {
        login("13800000072");
        ValuationHomeActivity home = home();
        RecyclerView categories = home.findViewById(R.id.rv_valuation_home_categroy);
        tap(categories.getChildAt(0));
        AutoValuationSelectStyleActivity styles = open(nextStarted());
        RecyclerView models = styles.findViewById(R.id.rv_choose_type_right);
        waitUntil(() -> models.getChildCount() > 1);
        // The last model row is the exit to the brand picker, carrying order_type VALUATION.
        tap(models.getChildAt(models.getChildCount() - 1));
        Intent notFound = nextStarted();
        assertEquals(ValuationSaleBrandActivity.class.getName(), notFound.getComponent().getClassName());
        assertEquals(OrderType.VALUATION.value(), notFound.getIntExtra("order_type", 0));
        tap(models.getChildAt(0));
        SubmitAutoValuationActivity submit = open(nextStarted());
        assertEquals("501", submit.getIntent().getStringExtra("model_id"));
        waitUntil(() -> viewWithText("95新") != null);
        // Tapping evaluate before a condition is chosen gives a toast and starts no screen.
        tap(submit.findViewById(R.id.btn_to_evaluate));
        assertEquals("请选择物品成色", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        tapText("95新");
        tapText("防尘袋");
        tap(submit.findViewById(R.id.btn_to_evaluate));
        ValuationReportActivity report = open(started());
        // The server's price is 800000 × 80 / 100 + 20000 = 660000 (¥6600), and its maximum is
        // 660000 × 12 / 10 = 792000 (¥7920). These match the "¥6600 ~ ¥7920" range shown later in
        // the records.
        assertEquals(800000 * 80 / 100 + 20000, report.mSuccessBean.getPrice());
        assertEquals(660000 * 12 / 10, report.mSuccessBean.getMax_price());
        assertEquals("Neverfull MM", ((TextView) report.findViewById(R.id.tv_evaluate_paper_shop_title)).getText().toString());
        assertEquals("预计每周下降 图片 660元", ((TextView) report.findViewById(R.id.tv_evaluate_paper_reduce_money)).getText().toString());
        // Choosing 95新 is sent as finess_id 2.
        assertTrue(last("POST /v1/auto_valuation_orders").contains("\"finess_id\":2"));
        waitUntil(() -> !feed(report).isEmpty());
    }

    @Test
    public void expertValuationByPhotosIsSubmittedAndListedInRecords() {
        login("13800000073");
        UploadPhotoActivity upload = uploadScreenFor("箱包", "Louis Vuitton 路易威登", "Speedy");
        View begin = upload.findViewById(R.id.btn_upload_photo_begin);
        assertEquals("开始估值", ((TextView) begin).getText().toString());
        // The length field appears only once the style data has loaded.
        waitUntil(() -> upload.findViewById(R.id.edt_input_length).isShown());
        tap(begin);
        assertEquals("请上传全部图片", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_upload_photo_note)).setText("有发票");
        takePhoto(upload, 0);
        assertFalse(begin.isEnabled());
        takePhoto(upload, 1);
        assertFalse(begin.isEnabled());
        // performClick still runs the handler while the button is disabled, which exposes the next
        // validation message.
        tap(begin);
        assertEquals("请输入底部长度", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_input_length)).setText("32.6");
        // The button becomes enabled only once both photos and the length are present.
        assertTrue(begin.isEnabled());
        tap(begin);
        ValuationCommitSuccess success = open(started());
        String sent = last("POST /v1/valuation_orders");
        // A length of 32.6 is sent in hundredths: 32.6 × 100 = 3260.
        assertTrue(sent, sent.contains("\"style_id\":101") && sent.contains("\"bag_base_len\":3260") && sent.contains("\"remark\":\"有发票\""));
        // Splitting on the marker gives one more part than there are occurrences, so this counts
        // the two image URLs in the body.
        assertEquals(2, sent.split("hermes-image").length - 1);
        assertNotNull(viewWithText("提交成功"));
        // The success screen's right button opens the records list, where the new order shows as
        // 估价中.
        tap(success.findViewById(R.id.tv_right_button));
        open(nextStarted());
        waitUntil(() -> viewWithText("Louis Vuitton  箱包-Speedy") != null);
        assertNotNull(viewWithText("估价中"));
    }

    @Test
    public void valuationRecordsListAndDetailShowWhatWasSent() {
        login("13800000074");
        autoValuation();
        MineActivity mine = open(new Intent(app(), MineActivity.class));
        tap(mine.findViewById(R.id.ll_mine_valuation_order));
        // The mine entry goes through LoginActivity, which is already finishing because the user
        // is logged in, and then starts the records list.
        LoginActivity gate = open(nextStarted());
        assertTrue(gate.isFinishing());
        ValuationOrderListActivity records = open(nextStarted());
        waitUntil(() -> viewWithText("Louis Vuitton  箱包-Neverfull MM") != null);
        assertNotNull(viewWithText("¥6600 ~ ¥7920"));
        assertNotNull(viewWithText("卖了换钱"));
        tapItem("Louis Vuitton  箱包-Neverfull MM");
        open(nextStarted());
        waitUntil(() -> viewWithText("预估价格：¥6600 ~ ¥7920") != null);
        assertTrue(texts().containsAll(List.of("款式：Neverfull MM", "成色：95新", "防尘袋")));

        // An empty order_id is rejected with a toast.
        open(new Intent(app(), ValuationOrderDetailActivity.class).putExtra("order_id", ""));
        assertEquals("订单编号错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedValuationIsResubmittedThenSoldDirectly() {
        login("13800000075");
        UploadPhotoActivity upload = uploadScreenFor("围巾", "Hermes 爱马仕", "丝巾 90");
        View begin = upload.findViewById(R.id.btn_upload_photo_begin);
        // The first scarf photo is 120 px; the retry further down uses 600 px.
        Lens.side = 120;
        takePhoto(upload, 0);
        waitUntil(() -> upload.findViewById(R.id.edt_input_size).isShown());
        assertFalse(begin.isEnabled());
        tap(begin);
        assertEquals("请输入围巾尺寸", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_input_size)).setText("90x90");
        tap(begin);
        tap(open(started()).findViewById(R.id.tv_right_button));
        open(nextStarted());
        waitUntil(() -> viewWithText("Hermes  围巾-丝巾 90") != null);
        tapItem("Hermes  围巾-丝巾 90");
        ValuationOrderDetailActivity detail = open(nextStarted());
        waitUntil(() -> texts().contains("尺寸：90x90"));
        // The re-submit button stays hidden until the stub advances the order.
        assertFalse(detail.findViewById(R.id.tv_re_commit).isShown());
        String orderId = ((TextView) detail.findViewById(R.id.tv_order_id)).getText().toString();
        assertTrue(ApiServer.advance(orderId));
        // Re-opening with the same intent loads the order's current state again.
        detail = open(detail.getIntent());
        waitUntil(() -> viewWithText("图片不清晰，请重新上传") != null);
        tap(detail.findViewById(R.id.tv_re_commit));
        UploadPhotoActivity retry = open(nextStarted());
        assertEquals("重新提交", ((TextView) retry.findViewById(R.id.btn_upload_photo_begin)).getText().toString());
        Lens.side = 600;
        takePhoto(retry, 0);
        ((EditText) retry.findViewById(R.id.edt_input_size)).setText("90x90");
        tap(retry.findViewById(R.id.btn_upload_photo_begin));
        assertEquals(ValuationCommitSuccess.class.getName(), started().getComponent().getClassName());
        // The resubmission carries the existing order_id, so it targets the same order.
        assertTrue(last("POST /v1/valuation_orders").contains("\"order_id\":\"" + orderId + "\""));
        assertTrue(ApiServer.advance(orderId));
        detail = open(detail.getIntent());
        // 2160 is 1800 × 12 / 10, the same spread as 6600 ~ 7920 earlier.
        waitUntil(() -> viewWithText("预估价格：¥1800 ~ ¥2160") != null);
        tap(detail.findViewById(R.id.tv_sale));
        Intent express = nextStarted();
        assertEquals(ChooseExpressActivity.class.getName(), express.getComponent().getClassName());
        // Selling from a valuation sets is_necessary_to_audit to false and passes the valuation
        // order id to ChooseExpressActivity.
        assertFalse(express.getBooleanExtra("is_necessary_to_audit", true));
        assertEquals(orderId, ((CommitConsignmenInfoBean) express.getSerializableExtra("submit_consignment_request_info")).getValuation_order_id());
    }

    @Test
    public void aWatchDiameterIsSentInHundredths() {
        login("13800000077");
        UploadPhotoActivity upload = uploadScreenFor("腕表", "Louis Vuitton 路易威登", "其他款式");
        takePhoto(upload, 0);
        ((EditText) upload.findViewById(R.id.edt_upload_watch_size)).setText("40.6");
        // Confirming the year picker without moving it sets a year, which the form needs before it
        // is submitted.
        tap(upload.findViewById(R.id.ll_watch_year_container));
        tapText("确定");
        tap(upload.findViewById(R.id.btn_upload_photo_begin));
        started();
        String sent = last("POST /v1/valuation_orders");
        assertTrue(sent, sent.contains("\"dial_diameter\":4060"));
    }

    @Test
    public void sellAfterAutoValuationSendsPhotosAndExpectedPrice() {
        login("13800000076");
        ValuationReportActivity report = autoValuation();
        tap(report.findViewById(R.id.btn_evaluate_to_sell));
        UploadPhotoActivity sale = open(nextStarted());
        View begin = sale.findViewById(R.id.btn_upload_photo_begin);
        assertEquals("免费预约取件", ((TextView) begin).getText().toString());
        assertTrue(sale.findViewById(R.id.ed_expected_price).isShown());
        takePhoto(sale, 0);
        ((EditText) sale.findViewById(R.id.edt_input_length)).setText("32.6");
        assertFalse(begin.isEnabled());
        tap(sale.findViewById(R.id.ll_watch_year_container));
        tapText("确定");
        // Confirming without a change picks the current year, which is also sent as purchase_year.
        assertEquals(String.valueOf(java.time.Year.now().getValue()), ((TextView) sale.findViewById(R.id.tv_upload_watch_time)).getText().toString());
        assertTrue(begin.isEnabled());
        ((EditText) sale.findViewById(R.id.ed_expected_price)).setText("7000");
        tap(begin);
        Intent express = started();
        assertEquals(ChooseExpressActivity.class.getName(), express.getComponent().getClassName());
        CommitConsignmenInfoBean info = (CommitConsignmenInfoBean) express.getSerializableExtra("submit_consignment_request_info");
        assertEquals(report.mSuccessBean.getOrder_id(), info.getValuation_order_id());
        assertEquals(700000, info.getExpected_price());
        String sent = last("POST /v1/valuation_order_sale");
        assertTrue(sent, sent.contains("\"expected_price\":700000") && sent.contains("hermes-image") && sent.contains("\"purchase_year\":" + java.time.Year.now().getValue())
                && sent.contains("\"bag_base_len\":3260"));
    }

    /**
     * Runs automatic valuation with the first model, 95新 and 防尘袋, and returns the resulting report
     * screen.
     */
    private ValuationReportActivity autoValuation() {
        ValuationHomeActivity home = home();
        tap(((RecyclerView) home.findViewById(R.id.rv_valuation_home_categroy)).getChildAt(0));
        AutoValuationSelectStyleActivity styles = open(nextStarted());
        RecyclerView models = styles.findViewById(R.id.rv_choose_type_right);
        waitUntil(() -> models.getChildCount() > 1);
        tap(models.getChildAt(0));
        SubmitAutoValuationActivity submit = open(nextStarted());
        waitUntil(() -> viewWithText("95新") != null);
        tapText("95新");
        tapText("防尘袋");
        tap(submit.findViewById(R.id.btn_to_evaluate));
        return open(started());
    }

    /**
     * Waits for a started intent, since screens started after a server response appear only once
     * that response is handled.
     */
    private static Intent started() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private UploadPhotoActivity uploadScreenFor(String category, String brand, String style) {
        ValuationHomeActivity home = home();
        RecyclerView categories = home.findViewById(R.id.rv_valuation_home_categroy);
        // The category index comes from the fixed order 箱包, 腕表, 围巾; any other label gives -1, for
        // which getChildAt returns null.
        tap(categories.getChildAt(List.of("箱包", "腕表", "围巾").indexOf(category)));
        Intent next = nextStarted();
        // Categories that open the automatic style list first are routed through its last row,
        // which leads to the brand picker.
        if (next.getComponent().getClassName().equals(AutoValuationSelectStyleActivity.class.getName())) {
            AutoValuationSelectStyleActivity styles = open(next);
            RecyclerView models = styles.findViewById(R.id.rv_choose_type_right);
            waitUntil(() -> models.getChildCount() > 1);
            tap(models.getChildAt(models.getChildCount() - 1));
            next = nextStarted();
        }
        open(next);
        waitUntil(() -> viewWithText(brand) != null);
        tapItem(brand);
        open(nextStarted());
        waitUntil(() -> viewWithText(style) != null);
        tapItem(style);
        return open(nextStarted());
    }

    /**
     * part selects which photo section to fill, and the tap lands on that section's last cell, its
     * add button. The number of uploads already logged is taken first, so the wait below needs one
     * more upload plus a filled cell. The 1000 ms idle before the tap lets click guards pass.
     */
    private void takePhoto(UploadPhotoActivity upload, int part) {
        ViewGroup row = (ViewGroup) ((ViewGroup) upload.findViewById(R.id.upload_photo_layout)).getChildAt(part);
        RecyclerView cells = row.findViewById(R.id.upload_photo_recyclerview);
        int uploads = (int) ApiServer.log().stream().filter(l -> l.startsWith("[upload] ")).count();
        idleFor(1000);
        tap(cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.rl_upload_default));
        CameraActivity camera = open(nextStarted());
        tap(camera.findViewById(R.id.iv_camera_take_picture));
        Intent cropIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The crop screen is both the camera's for-result start and the app's next started intent;
        // this check also consumes it from the queue.
        assertEquals(cropIntent, nextStarted());
        CropPhotoActivity crop = open(cropIntent);
        tap(crop.findViewById(R.id.tv_crop_confirm));
        // Hands the crop result back to the camera by hand, which lets the camera return the photo
        // to the upload screen.
        shadowOf(camera).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitUntil(() -> ApiServer.log().stream().filter(l -> l.startsWith("[upload] ")).count() > uploads && cells.getAdapter().getItemCount() > 1);
        idleFor(100);
    }

    /**
     * There is no null check, so an absent text fails with a NullPointerException while climbing
     * to the RecyclerView row.
     */
    private static void tapItem(String text) {
        View v = viewWithText(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    private ValuationHomeActivity home() {
        ValuationHomeActivity home = open(new Intent(app(), ValuationHomeActivity.class).putExtra("type", OrderType.VALUATION.value()));
        // The home counts as ready once all three category rows are bound.
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_valuation_home_categroy)).getChildCount() == 3);
        return home;
    }

    /**
     * Reads the texts of the feed rows currently bound, not every item in the adapter.
     */
    private static List<String> feed(Activity a) {
        RecyclerView feed = a.findViewById(R.id.recyclerview_order_message);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) r.add(((TextView) feed.getChildAt(i).findViewById(R.id.tv_order_text)).getText().toString());
        return r;
    }

    /**
     * JUnit makes a new instance for each test, so this list only ever holds the current test's
     * controllers.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        // After each test, every recorded screen except MineActivity is paused, stopped and
        // destroyed.
        for (ActivityController<?> c : opened) if (!(c.get() instanceof MineActivity)) c.pause().stop().destroy();
    }

    /**
     * Depth-first search within one root for a view that has the id and is actually shown.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Unlike the shared helpers, it does not idle before the click and has no null check; it only
     * idles 10 ms after it.
     */
    private static void tap(View v) {
        v.performClick();
        idleFor(10);
    }
}
