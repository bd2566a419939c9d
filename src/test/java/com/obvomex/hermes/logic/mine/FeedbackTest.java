/*
 * Tests the feedback screen: choosing a type, typing text and phone, adding a photo from the
 * gallery, and the checks that block submitting. Before each test, gallery writes a small JPEG to
 * the app's external files and registers Gallery under the MediaStore authority. Gallery answers
 * every query with one row holding that file's path, so the picked photo has a real file to
 * upload. addPhoto taps through the add cell and the picture dialog and hands a pick result back.
 * uploads counts the stub server's upload log lines. The failure test points the upload host at an
 * unreachable port so that the upload fails.
 */
package com.obvomex.hermes.logic.mine;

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

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.mine.feedback.FeedBackActivity;
import com.obvomex.hermes.logic.mine.feedback.FeedBackSuccessActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Feedback with its type, text, phone and photos, and the checks on each. */
public class FeedbackTest extends MineTest {

    /** The phone's gallery: the media store holds one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Path written by gallery(). It is static because Robolectric builds the provider instance
         * from the class.
         */
        static String photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row holds one value, so it fits a projection of one column, whatever the URI or
            // selection.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{photo});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void gallery() throws IOException {
        // A 64 by 48 image, all zero pixels, is written as a JPEG by ImageIO to give the upload a
        // real file.
        File photo = new File(app().getExternalFilesDir(null), "IMG_0098.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        Gallery.photo = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both storage permissions are granted up front for the test app.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Adds the gallery's photo through the add cell and the picture dialog, as a user does. */
    private static void addPhoto(FeedBackActivity feedback) {
        // what earlier screens started for a result (the app-wide record) is passed over: the pick is what this tap starts
        while (shadowOf(feedback).getNextStartedActivityForResult() != null) ;
        tap(feedback.findViewById(R.id.ll_add_image));
        tapText("从相册选择");
        idleFor(100);
        // The pick intent is answered with RESULT_OK and a media URI. Any query on that URI
        // reaches Gallery.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/98")));
    }

    private static long uploads() {
        // Counts the log lines for uploads under /hermes-image/, so each upload the server logs
        // adds one.
        return ApiServer.log().stream().filter(l -> l.startsWith("[upload] /hermes-image/")).count();
    }

    private static void type(FeedBackActivity feedback, int id, String text) {
        ((EditText) feedback.findViewById(id)).setText(text);
    }

    private static void tapTag(String name) {
        View tag = viewWithText(name);
        while (!tag.hasOnClickListeners()) tag = (View) tag.getParent();
        tap(tag);
    }

    @Test
    public void feedbackWithTypeTextPhoneAndPhotoIsSent() {
        openMine();
        login("13800000098");
        tap(mineView(R.id.ll_mine_feed_back));
        FeedBackActivity feedback = launch(nextStarted());
        waitShows(feedback, "功能建议", "订单问题", "其他");
        // The phone field starts out filled with the logged-in account's number.
        assertEquals("13800000098", ((EditText) feedback.findViewById(R.id.et_input_phone)).getText().toString());
        tapTag("订单问题");
        type(feedback, R.id.et_feed_back, "订单页面打开很慢，希望改进");
        // The counter shows 13 of 300 for this 13-character text.
        assertTrue(shows(feedback, "(13 / 300)"));
        addPhoto(feedback);
        // Submitting waits for the upload to finish, so the image path is in the body.
        waitUntil(() -> uploads() == 1);
        idleFor(200);
        tap(feedback.findViewById(R.id.btn_submit_feed_back));
        waitUntil(() -> count("POST /v1/feedback") == 1 && feedback.isFinishing());
        String sent = last("POST /v1/feedback");
        // The second tag, 订单问题, goes out as feedback_type_id 2, together with the text, the phone
        // and an uploaded image path.
        assertTrue(sent, sent.contains("\"feedback_type_id\":2") && sent.contains("订单页面打开很慢，希望改进")
                && sent.contains("\"phone\":\"13800000098\"") && sent.contains("/hermes-image/"));
        assertEquals(FeedBackSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noTypeShortTextBadPhoneAndAFailedPhotoEachStopIt() {
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        waitShows(feedback, "功能建议", "订单问题", "其他");
        View submit = feedback.findViewById(R.id.btn_submit_feed_back);
        tapTag("功能建议");
        type(feedback, R.id.et_feed_back, "建议增加夜间模式");
        tap(submit);
        // After this tap no type counts as chosen, as the toast shows.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        tapTag("其他");
        type(feedback, R.id.et_feed_back, "  太慢了  ");
        tap(submit);
        // Short text padded with spaces is rejected with the content prompt.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feed_back, "建议增加夜间模式");
        type(feedback, R.id.et_input_phone, "1390000009");
        tap(submit);
        // A ten-digit phone is rejected.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        String host = System.getProperty("hermes.upyun.host");
        // Port 9 on the local machine makes the upload fail, so the error cell shows. The old
        // value is restored or cleared in finally so that later tests upload normally.
        System.setProperty("hermes.upyun.host", "http://127.0.0.1:9");
        try {
            addPhoto(feedback);
            waitUntil(() -> feedback.findViewById(R.id.ll_upload_error).isShown());
        } finally {
            if (host == null) System.clearProperty("hermes.upyun.host");
            else System.setProperty("hermes.upyun.host", host);
        }
        type(feedback, R.id.et_input_phone, "13900000098");
        tap(submit);
        // With a failed photo, submit asks first. Choosing retry sends nothing.
        waitUntil(() -> viewWithText("图片未上传成功，是否继续发表？") != null);
        tapText("重新上传");
        assertEquals(0, count("POST /v1/feedback"));
        tap(submit);
        tapText("继续发表");
        waitUntil(() -> count("POST /v1/feedback") == 1 && feedback.isFinishing());
        // Continuing sends the feedback with an empty images list and the 其他 tag as type 3.
        assertTrue(last("POST /v1/feedback").contains("\"images\":[]") && last("POST /v1/feedback").contains("\"feedback_type_id\":3"));
    }
}
