/*
 * A developer screen that loads a saved web-debug flag from preferences and shows it in a text
 * view. It also applies the flag to WebView contents debugging on API 19 and up. onClick handles
 * three cases: it flips, re-applies and saves the flag; it opens DevInfoActivity; or, on API 23
 * and up, it shows Doggy, first asking for the draw-over-other-apps permission if it is missing.
 * onActivityResult checks that permission again when the settings screen returns.
 */
package com.obvomex.hermes.base.dev;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.pref.PrefManager;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;

public class DevActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the return from the overlay
     * permission screen.
     */
    private int OVERLAY_PERMISSION_REQ_CODE = 1;

    private TextView mTvWebDebugStatus;
    /**
     * The key is registered once, when the class loads; under it the web-debug flag is kept across
     * launches.
     */
    private static final String KEY_WEB_DEBUG_STATUS = PrefManager.registerKey("key_web_debug_status");

    /**
     * In-memory copy of the saved flag; initData loads it and the web-debug click flips it.
     */
    private boolean mIsWebDebugOn = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setTitle("开发模式");
        // Defaults to off when nothing has been saved yet.
        mIsWebDebugOn = PrefHelper.getBoolean(KEY_WEB_DEBUG_STATUS, false);

        mTvWebDebugStatus = (TextView) findViewById(R.id.tv_web_debug);
        setWebDebugStatusText();
    }

    /**
     * Keeps the label and the WebView setting in step; it needs mTvWebDebugStatus to be assigned
     * first.
     */
    private void setWebDebugStatusText() {
        mTvWebDebugStatus.setText(mIsWebDebugOn ? "web debug已开启，点击关闭" : "web debug已关闭，点击开启");

        // setWebContentsDebuggingEnabled exists only from KitKat, so on older devices only the
        // label changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(mIsWebDebugOn);
        }
    }


    @OnClick(R.id.tv_show_doggy)
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Only the app-info case sets this, so the toggle and overlay cases start no new screen.
        Class<DevInfoActivity> activityClass = null;
        switch (v.getId()) {
        case R.id.btn_app_info:
            activityClass = DevInfoActivity.class;
            break;

        case R.id.tv_web_debug:
            // The flag is flipped, then shown and applied, then saved. For example, false becomes
            // true, the label reads enabled, and true is stored.
            mIsWebDebugOn = !mIsWebDebugOn;
            setWebDebugStatusText();
            PrefHelper.put(KEY_WEB_DEBUG_STATUS, mIsWebDebugOn);
            break;

        case R.id.tv_show_doggy:
            // Settings.canDrawOverlays exists only from API 23, so on older versions this case
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // If no activity handles the settings intent, the exception is printed and
                    // Doggy is not shown.
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Doggy.showDoggy(this, 1);
                }
            }

            break;
        }

        if (activityClass != null) {
            startActivity(new Intent(this, activityClass));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The user can return without granting the permission, so it is checked again here
                // before Doggy is shown.
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                    Doggy.showDoggy(this, 1);
                }
            }
        }
    }
}
