/*
 * Hosts the order screen: a sliding tab strip above a ViewPager with four GoodsOrderListFragment
 * pages, one each for the ALL, NEW, PENDING and FINISHED order stages. initView reads the optional
 * is_from_tab flag from the arguments, passes it to every page, and connects the adapter, pager
 * and tab strip in that order. The tab titles come from the order_tab string array and are matched
 * to pages by index. refreshData lets the host return to the first tab and reload it.
 */
package com.obvomex.hermes.logic.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.home.model.OrderStage;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderFragment extends BaseLazyFragment {


    @BindView(R.id.order_top_indoctor)
    SlidingTabLayout orderTopIndoctor;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    /**
     * Only read when the pager is set up, so the screen always opens on the first page.
     */
    private int mCurrentPosition = 0;
    private String[] tabArray;

    private GoodsOrderListFragment mAllListFragment;
    private GoodsOrderListFragment mPendingPaymentFragment;
    private GoodsOrderListFragment mUnderWayFragment;
    private GoodsOrderListFragment mCompletedFragment;
    /**
     * Stays false when the arguments lack the key; each list page uses it to decide whether its
     * login prompt shows at start.
     */
    private boolean isFromTab = false;

    public static GoodsOrderFragment newInstance(boolean isFromTab) {
        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_from_tab", isFromTab);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        if ((getArguments() != null) && getArguments().containsKey("is_from_tab")) {
            this.isFromTab = getArguments().getBoolean("is_from_tab");
        }

        // Titles pair with the fragment list by position, so the array order must follow the add
        // order below.
        tabArray = getResources().getStringArray(R.array.order_tab);

        List<Fragment> mFragments = new ArrayList<>();

        mAllListFragment = GoodsOrderListFragment.newInstance(OrderStage.ALL.value(), isFromTab);
        mPendingPaymentFragment = GoodsOrderListFragment.newInstance(OrderStage.NEW.value(), isFromTab);
        mUnderWayFragment = GoodsOrderListFragment.newInstance(OrderStage.PENDING.value(), isFromTab);
        mCompletedFragment = GoodsOrderListFragment.newInstance(OrderStage.FINISHED.value(), isFromTab);

        mFragments.add(mAllListFragment);
        mFragments.add(mPendingPaymentFragment);
        mFragments.add(mUnderWayFragment);
        mFragments.add(mCompletedFragment);

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragments);
        orderViewPager.setAdapter(adapter);
        orderTopIndoctor.setViewPager(orderViewPager, tabArray);
        // With four pages, a limit of 3 keeps every page alive from any position, for example from
        // page 0 pages 1 to 3 are all in range, so switching tabs does not rebuild a list or fetch
        // it again.
        orderViewPager.setOffscreenPageLimit(3);
        orderViewPager.setCurrentItem(mCurrentPosition);
        // Marks the first tab as selected on the strip, matching the pager's start position.
        orderTopIndoctor.onPageSelected(0);
    }

    @Override
    protected void initData() {
    }


    /**
     * 刷新页面
     * */
    public void refreshData() {
        // Both fields are set only in initView, so a call that arrives before the view is built
        // does nothing.
        if (orderViewPager != null && mAllListFragment != null){
            orderViewPager.setCurrentItem(0);
            // Only the all-orders page is reloaded; the other stage pages keep their current rows.
            mAllListFragment.refreshData();
        }
    }
}
