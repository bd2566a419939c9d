/*
 * Shows a screen saying no network connection is available. The static startActivity opens it from
 * any context, and its one button takes the user to the system Wi-Fi settings.
 */
package com.obvomex.hermes.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.obvomex.hermes.R;

public class NoNetWorkActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NoNetWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("网络连接不可用");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_network;
    }

    @Override
    protected void initData() {

    }

    /**
     * This method receives the click through the listener set up in NoNetWorkActivity_ViewBinding.
     * The id check guards against any other view reaching it.
     */
    @OnClick({R.id.tv_start_network})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_network) {
            openSettingUI();
        }
    }

    public void openSettingUI() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

}
