/*
 * Hosts a single ValuationOrderFragment in the fl_container layout under the title "估值记录". When
 * the container already holds a fragment, such as one the fragment manager restored after a
 * recreation, no second copy is added.
 */
package com.obvomex.hermes.logic.evaluate;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.logic.order.fragment.ValuationOrderFragment;

/**
 * 订单列表
 */

public class ValuationOrderListActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_valuation_order_list;
    }

    @Override
    protected void initView() {
        setTitle("估值记录");
    }

    @Override
    protected void initData() {
        // The fragment manager may already have placed a fragment here, so adding another would
        // stack two lists in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        ValuationOrderFragment fragment = (ValuationOrderFragment) Fragment.instantiate(this, ValuationOrderFragment.class.getName());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment).hide(fragment).show(fragment).commit();
    }
}
