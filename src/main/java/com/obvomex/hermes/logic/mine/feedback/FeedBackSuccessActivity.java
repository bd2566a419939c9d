/*
 * Confirmation page shown after feedback is posted; it needs no setup, and its OK button finishes
 * it.
 */
package com.obvomex.hermes.logic.mine.feedback;

import android.view.View;

import butterknife.OnClick;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;

public class FeedBackSuccessActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_ok})
    public void onClick(View v) {
        // Closes the page when OK is tapped.
        if (v.getId() == R.id.btn_ok) {
            finish();
        }
    }

}
