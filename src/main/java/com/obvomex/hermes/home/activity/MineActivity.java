/*
 * Shows MineFragment as the activity's only content by adding it to R.id.container during
 * initData.
 */
package com.obvomex.hermes.home.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.MineFragment;

public class MineActivity extends BaseActivity {
    @Override
    protected void initData() {
        initFragment(getIntent());
    }

    private void initFragment(Intent intent) {
        // Returns early when the container already holds a fragment, such as one restored after
        // recreation, so there is never a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        // Built through the no-argument constructor and given no arguments bundle.
        MineFragment mineFragment = (MineFragment) Fragment.instantiate(this, MineFragment.class.getName(), null);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mineFragment)
                .hide(mineFragment)
                .show(mineFragment)
                .commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_fragment;
    }
}
