/*
 * Hosts the order list as a single full-screen page. The static start method packs a tab index and
 * an order state into the launch intent. initData turns them into arguments for one
 * OrderTabFragment placed in the container, and initView lays a guide page over that container.
 * Back does not simply close the page; it sends the user to the main screen with its MY tab
 * selected.
 */
package com.obvomex.hermes.logic.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.home.OrderTabFragment;
import com.obvomex.hermes.home.model.HomeBottomTab;

public class OrderActivity extends FullScreenBaseActivity {
    public static final String SHOW_ORDER_TAB = "show_order_tab";
    public static final String SHOW_ORDER_STATE = "show_order_state";

    @BindView(R.id.container)
    FrameLayout mContainer;
    /**
     * Callers pass the tab and order state here; initFragment reads both back, and a missing extra
     * becomes 0.
     */
    public static void start(Context context, int tabIndex, int orderState) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(SHOW_ORDER_TAB, tabIndex);
        intent.putExtra(SHOW_ORDER_STATE, orderState);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initFragment(getIntent());
    }

    @Override
    protected void initView() {
        showOrderGuide();
    }

    private void initFragment(Intent intent) {
        // After the activity is recreated, the fragment manager restores the fragment already in
        // the container, so adding another here would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        int orderTab = intent.getIntExtra(SHOW_ORDER_TAB, 0);
        int orderState = intent.getIntExtra(SHOW_ORDER_STATE, 0);

        Bundle bundle = new Bundle();
        bundle.putInt("show_order_tab", orderTab);
        bundle.putInt("show_order_state", orderState);
        // The literal keys match the values of the two constants; is_from_tab is always false when
        // the fragment is opened from this activity.
        bundle.putBoolean("is_from_tab", false);
        OrderTabFragment fragment = (OrderTabFragment) Fragment.instantiate(this,
                OrderTabFragment.class.getName(), bundle);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .hide(fragment)
                .show(fragment)
                .commit();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_fragment;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never just pops this activity; it always goes through
        // toMineTab.
        toMineTab();
    }

    private void toMineTab() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes every activity above an existing MainActivity in the
        // task, this one included, and hands the intent to that instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_home_tab", HomeBottomTab.MY.ordinal());
        startActivity(intent);
    }

    public void showOrderGuide() {
        // The guide page is anchored to the fragment container and shown under the label "order".
        NewbieGuide.with(this)
                .anchor(mContainer)
                .setLabel("order")
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_shopping_layout))
                .show();

    }
}
