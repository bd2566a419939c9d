/*
 * Base for camera screens. On create it applies a light status and navigation bar style and adds
 * itself to CameraManager's activity stack. On destroy it removes itself, so CameraManager.close()
 * can finish every camera screen still open.
 */
package com.obvomex.app.cameralib.stickercamera.app.camera;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.app.cameralib.stickercamera.app.R;
import com.obvomex.app.cameralib.stickercamera.base.BaseActivity;

/**
 * app 基于 {@link BaseActivity}
 */
public class CameraBaseActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses may override setTranslucentStatusBar to change the bar style.
        setTranslucentStatusBar();

        CameraManager.getInst().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraManager.getInst().removeActivity(this);

    }

    /**
     * 设置状态栏样式
     */
    protected void setTranslucentStatusBar() {

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.color_fbfbfb)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .init();
    }
}
