/*
 * Tests the photo flows: taking a photo and cropping it, and choosing one from the gallery. The
 * DeviceCamera shadow makes the shutter hand back a real JPEG. Gallery answers media-store queries
 * with the files listed in PHOTOS. crop drives CropPhotoActivity and delivers its result back to
 * the camera screen. device registers a back camera and grants the permissions before each test.
 * Each test then checks that the chosen image ends up at the server, either in the profile save or
 * as an upload result.
 */
package com.obvomex.hermes.logic.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CameraActivity;
import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CropPhotoActivity;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.mine.label.UserInforEditActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Take or choose a photo, crop it, and the path goes back to the screen that asked. */
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest extends AppTest {

    /** The device's camera: its shutter gives a real 800x600 JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Robolectric injects the shadowed Camera here so the JPEG callback gets it.
         */
        @RealObject
        Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback runs, and it runs at once; shutter and raw are never called.
            jpeg.onPictureTaken(jpeg(800, 600), real);
        }
    }

    /** The device's gallery: the media store lists the photos written here. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it outlives a test; the gallery test clears it before adding its photo.
         */
        static final List<String> PHOTOS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row always has three values: path, "Camera" and the modified time in seconds.
            // MatrixCursor.addRow rejects a row whose length differs from the column count, so the
            // query must ask for exactly three columns.
            MatrixCursor c = new MatrixCursor(projection);
            for (String p : PHOTOS) c.addRow(new Object[]{p, "Camera", new File(p).lastModified() / 1000});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Nothing can be written; insert returns null and stores nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static byte[] jpeg(int w, int h) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A new BufferedImage is all black; ImageIO encodes it as a w×h JPEG.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void device() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // One back-facing camera with id 0.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Crops as the user confirms the square frame; returns the result CropPhotoActivity sends back. */
    private static Intent crop(Activity camera, boolean confirm) {
        // The camera screen must have started the crop for a result; the assert checks that
        // target.
        Intent cropIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(CropPhotoActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();
        crop.findViewById(confirm ? R.id.tv_crop_confirm : R.id.tv_crop_cancel).performClick();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        // Hands the crop's code and data back to the camera screen under the same request, as its
        // onActivityResult would get them.
        shadowOf(camera).receiveResult(cropIntent, shadowOf(crop).getResultCode(), result);
        return result;
    }

    @Test
    public void takePhotoCropAndItBecomesTheAvatar() {
        login("13800000111");
        UserInforEditActivity profile = launch(UserInforEditActivity.class);
        profile.findViewById(R.id.iv_user_info_edit_header).performClick();
        Intent open = nextStarted();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, open).setup();
        camera.get().findViewById(R.id.iv_camera_take_picture).performClick();
        // A cancelled crop returns no result intent, yet the camera screen stays open.
        assertNull("a cancelled crop returns no path", crop(camera.get(), false));
        assertFalse("the camera stays open for another try", camera.get().isFinishing());
        camera.get().findViewById(R.id.iv_camera_take_picture).performClick();
        Intent cropped = crop(camera.get(), true);
        assertTrue("the crop is saved", new File(cropped.getData().getPath()).length() > 0);
        assertTrue(camera.get().isFinishing());
        // the upload's answer, not only its arrival at the stand-in, puts the new avatar into what 保存 sends
        waitUntil(() -> String.valueOf(((UserResponBean) ReflectionHelpers.getField(profile, "mCurrentUserBean")).getAvatar_url()).contains("hermes-image"));
        // Requests before the save are skipped, so only the PUT caused by 保存 can match.
        int before = ApiServer.received().size();
        tapText("保存");
        waitUntil(() -> ApiServer.received().stream().skip(before)
                .anyMatch(r -> r.startsWith("PUT /v1/user/profile") && r.contains("hermes-image")));
    }

    @Test
    public void choosePhotoFromGalleryWithoutCropReturnsItsPath() throws Exception {
        File photo = new File(app().getExternalFilesDir(null), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg(640, 480));
        }
        // Clearing first keeps photos from earlier tests out of the grid.
        Gallery.PHOTOS.clear();
        Gallery.PHOTOS.add(photo.getAbsolutePath());
        // Registers Gallery under the media store authority, so media queries reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UploadPhotoView cell = new UploadPhotoView(host);
        host.setContentView(cell, new FrameLayout.LayoutParams(300, 300));
        // With false, choosing a photo reports it at once with no crop screen, as the asserts
        // below expect.
        cell.setParams(false);
        List<String> reported = new ArrayList<>();
        // Records each callback as text in call order: first the add, then the upload state.
        cell.setOnNextVisiableListener(new UploadPhotoView.OnNextVisiableListener() {
            public void onAdd(UpLoadImageBean bean) {
                reported.add("add " + bean.getImageUrl());
            }

            public void onUpDate(String uuid, String path, int state) {
                reported.add("state " + state + " " + path);
            }

            public void onRemove(int position) {
            }
        });
        cell.findViewById(R.id.rl_upload_default).performClick();
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        camera.get().findViewById(R.id.tv_camera_album).performClick();
        RecyclerView grid = camera.get().findViewById(R.id.rv_local_photo_detail);
        // One child, since Gallery lists one photo.
        waitUntil(() -> grid.getChildCount() == 1);
        idleFor(1000);
        grid.getChildAt(0).performClick();
        // The add reports the local path before any upload.
        assertEquals("add " + photo.getAbsolutePath(), reported.get(0));
        assertTrue(camera.get().isFinishing());
        waitUntil(() -> reported.size() == 2);
        // The second report is the upload state: SUCCESS, with a server URL that contains
        // hermes-image.
        assertTrue(reported.get(1), reported.get(1).startsWith("state " + UploadPhotoView.UploadState.SUCCESS.ordinal() + " ") && reported.get(1).contains("hermes-image"));
    }
}
