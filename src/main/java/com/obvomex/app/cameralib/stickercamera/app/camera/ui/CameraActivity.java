package com.obvomex.app.cameralib.stickercamera.app.camera.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.app.cameralib.stickercamera.app.R;
import com.obvomex.app.cameralib.stickercamera.app.camera.CameraBaseActivity;
import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.PhotoPathListener;
import com.obvomex.app.cameralib.stickercamera.app.model.PhotoItem;
import com.obvomex.app.cameralib.stickercamera.customview.BottomLayoutView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Takes a photo with the device camera, or lets the user pick one from the album panel. The photo
 * goes to CameraManager, which crops it (CropPhotoActivity, result code 6709) or returns its path
 * to the PhotoPathListener.
 */
public class CameraActivity extends CameraBaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int REQUEST_CROP = 6709;
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private SurfaceView mSurfaceView;
    private ImageView mFlashView;
    private BottomLayoutView mAlbumView;
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mFlashOn;
    private boolean mTaking;
    private boolean mPermissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mSurfaceView = findViewById(R.id.surface_camera);
        mSurfaceView.getHolder().addCallback(this);
        mFlashView = findViewById(R.id.iv_camera_flash);
        mAlbumView = findViewById(R.id.bottom_layout_view);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_switch).setOnClickListener(this);
        findViewById(R.id.iv_camera_take_picture).setOnClickListener(this);
        findViewById(R.id.tv_camera_album).setOnClickListener(this);
        View albumTakePhoto = findViewById(R.id.iv_local_picture_take_photo);
        if (albumTakePhoto != null) {
            albumTakePhoto.setOnClickListener(this);
        }
        mFlashView.setOnClickListener(this);
        mAlbumView.setCallBackClickListener(new BottomLayoutView.ActionListener() {
            @Override
            public void onDismiss() {
                mAlbumView.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!mPermissionAsked) {
            mPermissionAsked = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "请在设置中开启相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_camera_close) {
            finish();
        } else if (id == R.id.iv_camera_take_picture) {
            takePicture();
        } else if (id == R.id.iv_camera_flash) {
            mFlashOn = !mFlashOn;
            applyFlash();
        } else if (id == R.id.iv_camera_switch) {
            if (Camera.getNumberOfCameras() > 1) {
                releaseCamera();
                mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                        ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                openCamera();
            }
        } else if (id == R.id.tv_camera_album) {
            mAlbumView.setVisibility(View.VISIBLE);
            mAlbumView.refreshPhotos();
        } else if (id == R.id.iv_local_picture_take_photo) {
            mAlbumView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (mAlbumView.getVisibility() == View.VISIBLE) {
            mAlbumView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int display = front ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;
        try {
            mCamera.setDisplayOrientation(display);
            Camera.Parameters params = mCamera.getParameters();
            params.setRotation(front ? (info.orientation - degrees + 360) % 360 : (info.orientation + degrees) % 360);
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Camera.Size best = null;
            List<Camera.Size> sizes = params.getSupportedPictureSizes();
            for (int i = 0; sizes != null && i < sizes.size(); i++) {
                Camera.Size s = sizes.get(i);
                if (Math.max(s.width, s.height) <= 2048 && (best == null || s.width * s.height > best.width * best.height)) {
                    best = s;
                }
            }
            if (best != null) {
                params.setPictureSize(best.width, best.height);
            }
            mCamera.setParameters(params);
        } catch (RuntimeException ignore) {
            // keep the camera defaults
        }
        applyFlash();
        startPreview(mSurfaceView.getHolder());
    }

    private void applyFlash() {
        mFlashView.setImageResource(mFlashOn ? R.drawable.ic_camera_flash_on : R.drawable.ic_camera_flash_off);
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            String mode = mFlashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                mCamera.setParameters(params);
            }
        } catch (RuntimeException ignore) {
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (mCamera == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "相机预览失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mTaking = false;
    }

    private void takePicture() {
        if (mCamera == null || mTaking) {
            return;
        }
        mTaking = true;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    onPicture(data);
                }
            });
        } catch (RuntimeException e) {
            mTaking = false;
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPicture(byte[] data) {
        File file = new File(DisplayHelper.getInstance().getFilesDirPath(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data == null ? new byte[0] : data);
        } catch (Exception e) {
            mTaking = false;
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mTaking = false;
        CameraManager.getInst().processPhotoItem(this, new PhotoItem(file.getAbsolutePath(), System.currentTimeMillis()),
                CameraManager.getInst().isNeedCrop());
        if (mCamera != null && !isFinishing()) {
            try {
                mCamera.startPreview();
            } catch (RuntimeException ignore) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CROP || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        PhotoPathListener listener = CameraManager.getInst().getCallBackPathListener();
        if (listener != null) {
            listener.selectPhotoPath(data.getData().getPath());
        }
        CameraManager.getInst().close();
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignore) {
            }
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
