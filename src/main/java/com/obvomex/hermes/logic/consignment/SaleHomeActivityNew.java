/*
 * Hosts a SaleHomeFragment full screen with the base title bar hidden, passing it the int type
 * from the launch intent. start builds that intent from a context and a type. initView reuses a
 * SaleHomeFragment already attached to view_fragment, for example one restored after re-creation,
 * and creates and adds one otherwise. Leaving through the system back key or the title bar's back
 * button records a statistics event only when type equals the SALE order type.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

public class SaleHomeActivityNew extends BaseActivity {
    public static final String EXTRA_TYPE = "type";
    private SaleHomeFragment mSaleHomeFragment;
    private int type;
    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, SaleHomeActivityNew.class);
        intent.putExtra(EXTRA_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sale_home_new;
    }

    @Override
    protected void initView() {
        mBaseTitleBar.setVisibility(View.GONE);
        initFragment(getIntent());
    }

    @Override
    protected void initData() {

    }

    private void initFragment(Intent intent){
        if (intent != null){
            // Defaults to -1 when the extra is absent. type is read even when an existing fragment
            // is reused, so the back handlers always see the current intent's value.
            type = intent.getIntExtra(EXTRA_TYPE, -1);
            // Returning early with an attached fragment stops a second SaleHomeFragment from being
            // added over the one the fragment manager restored.
            Fragment existing = getSupportFragmentManager().findFragmentById(R.id.view_fragment);
            if (existing instanceof SaleHomeFragment) {
                mSaleHomeFragment = (SaleHomeFragment) existing;
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_TYPE, type);
            // The bundle carries the type and extra_from_TAB set to false, and the fragment
            // receives it as its arguments.
            bundle.putBoolean("extra_from_TAB", false);
            mSaleHomeFragment = (SaleHomeFragment) Fragment.instantiate(this, SaleHomeFragment.class.getName(), bundle);
            // The hide and the show are in the same transaction, so the fragment ends up shown.
            getSupportFragmentManager().beginTransaction().add(R.id.view_fragment, mSaleHomeFragment).hide(mSaleHomeFragment).show(mSaleHomeFragment).commit();
        }
    }

    @Override
    protected void backClick(View v) {
        super.backClick(v);
        // The event is pushed after the base back handling has run.
        if(type == OrderType.SALE.value()) StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0102);
    }

    @Override
    public void onBackPressed() {
        // Uses the same SALE check as backClick, so both ways of leaving record the same event.
        super.onBackPressed();
        if(type == OrderType.SALE.value()) StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0102);
    }

}
