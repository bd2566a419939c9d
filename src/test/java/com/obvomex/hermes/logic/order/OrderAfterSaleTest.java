/*
 * After-sale flows on orders placed and paid through the OrderFlow helpers: a refund needs a
 * reason, a repair refund first offers consignment, rebooking a pickup needs an address, and a
 * comment needs text before it posts a tag and a photo. pickDetail opens the order list from Mine,
 * taps the matching row in stage 0 and waits until the detail state has loaded. got and details
 * read the request log of ApiServer. Gallery is registered under the media authority, so the photo
 * picker's path lookup resolves to a real file.
 */
package com.obvomex.hermes.logic.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.RecyclerSaleActivity;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@Config(qualifiers = "w360dp-h2000dp")
public class OrderAfterSaleTest extends OrderFlow {

    /** The system gallery: one picture, as MediaStore answers the app's query for its file path. */
    static class Gallery extends ContentProvider {
        /**
         * The file whose absolute path every query returns.
         */
        private final File picture;

        Gallery(File picture) {
            this.picture = picture;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns a one-row cursor with only the DATA column, whatever the uri,
            // projection or selection.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the order list from Mine and taps the row of the given service in stage 0.
     */
    static PickDetailActivity pickDetail(String service) {
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        waitUntil(() -> stage(orders, 0).getChildCount() > 0);
        tap(inRow(stage(orders, 0), service, R.id.ll_order_state_item_container));
        PickDetailActivity detail = launch(nextStarted());
        // A non-empty state label means the detail request has been answered.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_pick_detail_state)).length() > 0);
        return detail;
    }

    /**
     * Counts GET /v1/order_detail requests so far. It is used as a baseline to prove that the
     * detail is fetched again.
     */
    static long details() {
        return ApiServer.received().stream().filter(r -> r.startsWith("GET /v1/order_detail")).count();
    }

    /**
     * True if any recorded request starts with the given method and path.
     */
    static boolean got(String request) {
        return ApiServer.received().stream().anyMatch(r -> r.startsWith(request));
    }

    @Test
    public void refundNeedsAReason_thenClosesThePaidOrder() {
        login("13800000501");
        String id = place(2, 1001);
        pay(id, true);
        PickDetailActivity detail = pickDetail("基础清洁");
        tap(detail.findViewById(R.id.btn_order_refund));
        // The refund sheet shows the paid amount, ¥199, for this order.
        waitUntil(() -> viewWithText("¥199") != null);
        tapText("提交");
        // Submitting without a reason only toasts, and no refund request is sent.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(got("POST /v1/order/refund"));

        tapText("预约信息填写错误");
        tapText("提交");
        waitUntil(() -> viewWithText("提交成功") != null);
        waitUntil(() -> viewWithText("退款已原路退回，请注意查收") != null);
        tapText("好的");
        // After the success dialogs the detail reloads as refunded, and the refund button goes
        // away.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_pick_detail_state)).getText().toString().equals("已退款"));
        assertFalse(detail.findViewById(R.id.btn_order_refund).isShown());
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/order/refund") && r.contains("预约信息填写错误")));
    }

    @Test
    public void refundOfARepairOffersToSellInstead() {
        login("13800000502");
        String id = place(3, 2001);
        pay(id, true);
        PickDetailActivity detail = pickDetail("边油修复");
        tap(detail.findViewById(R.id.btn_order_refund));
        // For a repair order the refund first shows an offer to sell the item.
        waitUntil(() -> viewWithText("旧的不去新的不来，不如卖掉换成钱") != null);
        tapText("不需要");
        waitUntil(() -> viewWithText("¥399") != null);
        tapText("不想护理了");
        // Picks a reason but does not submit, so the order stays refundable for the second
        // attempt.
        idleFor(10);

        tap(detail.findViewById(R.id.btn_order_refund));
        waitUntil(() -> viewWithText("去寄卖") != null);
        tapText("去寄卖");
        Intent sale = nextStarted();
        assertEquals(RecyclerSaleActivity.class.getName(), sale.getComponent().getClassName());
        // The consignment screen gets the order's id inside its RecycleSaleModel.
        assertEquals(id, ((RecycleSaleModel) sale.getSerializableExtra("recycle_sale_model")).getRestoreOrderId());
    }

    @Test
    public void rebookingThePickupNeedsAnAddress_thenSavesTheNewTime() {
        login("13800000503");
        String id = place(3, 2002);
        // pay returns the pickup address id. Deleting it leaves the rebook screen with no address.
        int address = pay(id, true);
        call(APIHelper.getDeleteAddressParams(address));
        PickDetailActivity detail = pickDetail("五金电镀");
        tap(detail.findViewById(R.id.tv_retry_reserve));
        ReExpressAcrivity rebook = launch(nextStarted());
        waitUntil(() -> rebook.findViewById(R.id.rl_sf_delivery_bottom_container).isShown());
        tap(rebook.findViewById(R.id.btn_sf_delivery_order));
        assertEquals("请选择取件地址", ShadowToast.getTextOfLatestToast());
        assertFalse(got("POST /v1/restore/express_reorder"));

        tap(rebook.findViewById(R.id.rl_sf_add_pick_address_container));
        Intent add = nextStarted();
        assertEquals(EditAddressActivity.class.getName(), add.getComponent().getClassName());
        int fresh = addAddress();
        // Delivers RESULT_OK with no data, so the rebook screen has to load the new address on its
        // own; the wait checks the picker name.
        shadowOf(rebook).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil(() -> ((TextView) rebook.findViewById(R.id.tv_sf_delivery_picker_name)).getText().toString().equals("王芳"));

        tap(rebook.findViewById(R.id.tv_sf_delivery_time));
        waitUntil(() -> viewWithText("12:00 - 15:00") != null);
        TextView slot = viewWithText("12:00 - 15:00");
        // The slot's checkbox sits in the same parent row as its time text.
        tap(((View) slot.getParent()).findViewById(R.id.cb_confirm_item_select_time));
        long before = details();
        tap(rebook.findViewById(R.id.btn_sf_delivery_order));
        waitUntil(() -> "取件地址修改成功".equals(ShadowToast.getTextOfLatestToast()) && rebook.isFinishing());
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/restore/express_reorder")
                && r.contains("\"express_address_id\":" + fresh) && r.contains("12:00")));
        // After the rebooking, the detail page requests the order again.
        waitUntil(() -> details() > before);
    }

    @Test
    public void commentNeedsText_thenPostsStarsTagAndPhoto() throws Exception {
        login("13800000504");
        String id = place(2, 1002);
        pay(id, true);
        // Two advances and a confirmed receipt move the order into the finished stage, index 3.
        ApiServer.advance(id);
        ApiServer.advance(id);
        call(APIHelper.confirmRecipt(id));
        OrderActivity orders = openFromMine(R.id.ll_curing_order);
        RecyclerView finished = openStage(orders, 3);
        waitUntil(() -> finished.getChildCount() == 1);
        // In a finished row, btn_order_cancel_order is the button that opens the comment screen.
        tap(inRow(finished, "深度清洁", R.id.btn_order_cancel_order));
        OrderCommentActivity comment = launch(nextStarted());
        waitUntil(() -> viewWithText("提交评价") != null && viewWithText("速度快") != null);

        tapText("提交评价");
        // Text is the first check, and nothing has been posted yet.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) comment.findViewById(R.id.et_input_text)).setText("清洗得很干净");
        tapText("速度快");
        File picture = new File(app().getFilesDir(), "gallery-1.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ShadowContentResolver.registerProviderInternal("media", new Gallery(picture));
        // Grants storage permissions so the picker is not stopped by a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = comment.findViewById(R.id.recyclerview_comment_image);
        // With no photos yet, the first cell is the add-image cell.
        tap(photos.getChildAt(0).findViewById(R.id.ll_add_image));
        waitUntil(() -> viewWithText("从相册选择") != null);
        tapText("从相册选择");
        Intent pick = awaitStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Once uploaded, the grid holds the photo plus the add cell, and the photo shows its
        // delete icon with no upload spinner.
        waitUntil(() -> photos.getChildCount() == 2 && photos.getChildAt(0).findViewById(R.id.iv_delete_photo).isShown()
                && !photos.getChildAt(0).findViewById(R.id.ll_uploading_image).isShown());
        assertFalse(photos.getChildAt(0).findViewById(R.id.ll_upload_error).isShown());

        tapText("提交评价");
        Intent success = awaitStarted();
        assertEquals(OrderCommentSuccessActivity.class.getName(), success.getComponent().getClassName());
        String post = ApiServer.received().stream().filter(r -> r.startsWith("POST /v1/restore_order_comments")).findFirst().get();
        // The first comment post carries the text, the tag and an uploaded image URL.
        assertTrue(post, post.contains("清洗得很干净") && post.contains("速度快") && post.contains("hermes-image"));
        OrderCommentSuccessActivity done = launch(success);
        waitUntil(() -> viewWithText("评价成功，感谢您的反馈") != null);
    }
}
