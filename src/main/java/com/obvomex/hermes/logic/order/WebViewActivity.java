/*
 * Shows a web page full screen by hosting a WebFragment, with the activity's own title bar hidden.
 * initView and onNewIntent both pass their intent to initFragment. initFragment copies the URL and
 * share-info extras into the fragment's arguments and replaces any fragment already in the
 * container, so each new intent starts a fresh fragment. While that fragment is attached, back
 * presses go to it.
 */
package com.obvomex.hermes.logic.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.WebFragment;

public class WebViewActivity extends BaseActivity {
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SHARE_DATA = "extra_share";
    public static final String CUSTOM_SCHEME_BDS = "bds-hermes";

    private WebFragment mWebFragment;
    private ShareInfo mShareInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBaseTitleBar.setVisibility(View.GONE);
        initFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFragment(intent);
    }
    /**
     * Does nothing for a null intent. A missing URL is passed on as null. A share extra that
     * cannot be read as ShareInfo is ignored, and mShareInfo keeps the value it had before.
     */
    private void initFragment(Intent intent) {

        if (intent!=null){
            String url = intent.getStringExtra(EXTRA_URL);
            try {
                mShareInfo = (ShareInfo) intent.getSerializableExtra(EXTRA_SHARE_DATA);
            } catch (Exception e) {
            }
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_URL, url);
            bundle.putSerializable(WebViewActivity.EXTRA_SHARE_DATA, mShareInfo);
            bundle.putBoolean("extra_from_TAB", false);

            mWebFragment = (WebFragment) Fragment.instantiate(this, WebFragment.class.getName(), bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.web_view_fragment, mWebFragment)
                    .hide(mWebFragment)
                    .show(mWebFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {

        // When the fragment is attached, the activity does not call super, so closing the screen
        // is left to WebFragment.onBackPressed.
        if (mWebFragment!=null&&mWebFragment.isAdded()){
            mWebFragment.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }
}
