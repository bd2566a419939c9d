/*
 * Opens one page chosen by the int extra stored under ROUTE_TAB, which is compared against
 * HomeBottomTab ordinals. initView hides the base title bar and then calls initFragment.
 * initFragment reads the intent, has getFragment build the matching fragment, and adds it to
 * R.id.route_fragment only when that container is still empty. It then switches the page manager
 * to its content state. An ordinal that matches no tab falls back to the home fragment.
 */
package com.obvomex.hermes.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.logic.consignment.SaleHomeFragment;
import com.obvomex.hermes.logic.wash.model.OrderType;

public class RouteActivity extends BaseActivity {
    /**
     * Intent extra key whose int value is a HomeBottomTab ordinal; when the extra is absent,
     * getIntExtra yields 0.
     */
    public static final String ROUTE_TAB = "ROUTE_TAB";

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mBaseTitleBar.setVisibility(View.GONE);
        initFragment();
    }

    private void initFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            int tabOrdinal = intent.getIntExtra(ROUTE_TAB, 0);
            // After the activity is recreated the fragment manager may already hold the restored
            // fragment, so a second one is added only when the container is empty.
            if (getSupportFragmentManager().findFragmentById(R.id.route_fragment) == null) {
                Fragment fragment = getFragment(tabOrdinal);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.route_fragment, fragment)
                        .hide(fragment)
                        .show(fragment)
                        .commit();
            }
            // The page manager can be null, so content is shown only when one exists.
            if (mBasePageManager != null) {
                mBasePageManager.showContent();
            }
        }
    }

    public Fragment getFragment(int ordinal) {
        if (ordinal == HomeBottomTab.HOME.ordinal()) {
            return HomeNewTabFragment.newInstance();
        } else if (ordinal == HomeBottomTab.ORDER.ordinal()) {
            return OrderTabFragment.newInstance(true);
        } else if (ordinal == HomeBottomTab.SALE.ordinal()) {
            SaleHomeFragment fragment = SaleHomeFragment.newInstance();
            Bundle bundle = new Bundle();
            // The sale page gets the same from-tab flag as the web pages plus the order type value
            // of SALE under "type".
            bundle.putBoolean("extra_from_TAB", true);
            bundle.putInt("type", OrderType.SALE.value());
            fragment.setArguments(bundle);
            return fragment;
        } else if (ordinal == HomeBottomTab.WEB.ordinal()) {
            WebFragment fragment = WebFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_from_TAB", true);
            fragment.setArguments(bundle);
            return fragment;
        } else if (ordinal == HomeBottomTab.SHOP.ordinal()) {
            // SHOP builds a WebFragment with the same arguments as WEB, so both tabs open an
            // identical fragment.
            WebFragment fragment = WebFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_from_TAB", true);
            fragment.setArguments(bundle);
            return fragment;
        } else if (ordinal == HomeBottomTab.MY.ordinal()) {
            return MineFragment.newInstance();
        }
        // Reached for any ordinal outside the six tabs, for example a negative number or one past
        // the last tab.
        return HomeNewTabFragment.newInstance();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_route;
    }
}
