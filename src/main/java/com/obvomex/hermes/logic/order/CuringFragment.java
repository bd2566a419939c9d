/*
 * Hosts a four-tab order list in which each tab is an OrderStateFragment for one OrderStage value.
 * A ViewPager pages the tabs and a SlidingTabLayout labels them from the order_tab string array.
 * newInstance stores the from-tab flag in the arguments, and initView reads it back and passes it
 * to every child page. showOrderStateTab lets outside code pick a tab and refresh the matching
 * pages. mCurrentPosition is shared between the two: showOrderStateTab records it and initView
 * applies it when the views are built.
 */
package com.obvomex.hermes.logic.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.fragment.OrderStateFragment;

import java.util.ArrayList;
import java.util.List;

public class CuringFragment extends BaseLazyFragment {

    private static final String TAG = CuringFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the flag that initView later reads back into
     * isFromTab.
     */
    private final static String BRUNDLE_KEY_FROM_TAB = "is_from_tab";
    private boolean isFromTab;
    private String[] mOrderCuringTabArray;
    /**
     * Kept as fields as well as in the pager list so showOrderStateTab can call refreshData on
     * specific pages; all four stay null until initView runs.
     */
    private OrderStateFragment mAllFragment, mPendingPaymentFragment, mUnderWayFragment, mCompletedFragment;
    /**
     * Tab index to show; initView applies it to the pager and tab strip, so a value set by
     * showOrderStateTab before the views exist still takes effect when they are built.
     */
    private int mCurrentPosition = 0;
    private Activity mActivity;
    @BindView(R.id.order_view_pager_curing)
    ViewPager mViewPager;
    @BindView(R.id.order_top_indoctor_curing)
    SlidingTabLayout mSlidingTabLayout;

    public CuringFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curing;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; the stored Activity is
        // what showOrderStateTab passes to the login check.
        mActivity = (Activity) context;
    }

    public static CuringFragment newInstance(boolean isFromTab) {
        CuringFragment fragment = new CuringFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BRUNDLE_KEY_FROM_TAB, isFromTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // With no arguments, or arguments without the key, isFromTab keeps its default of false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(BRUNDLE_KEY_FROM_TAB)) {
                isFromTab = bundle.getBoolean(BRUNDLE_KEY_FROM_TAB);
            }
        }
        mOrderCuringTabArray = getResources().getStringArray(R.array.order_tab);
        // The order of adding fixes the page indices (0 all, 1 new, 2 pending, 3 finished);
        // showOrderStateTab relies on these indices, and the labels in order_tab must follow the
        // same order.
        List<Fragment> fragmentList = new ArrayList<>();
        mAllFragment = OrderStateFragment.newInstance(OrderStage.ALL.value(), isFromTab);
        mPendingPaymentFragment = OrderStateFragment.newInstance(OrderStage.NEW.value(), isFromTab);
        mUnderWayFragment = OrderStateFragment.newInstance(OrderStage.PENDING.value(), isFromTab);
        mCompletedFragment = OrderStateFragment.newInstance(OrderStage.FINISHED.value(), isFromTab);
        fragmentList.add(mAllFragment);
        fragmentList.add(mPendingPaymentFragment);
        fragmentList.add(mUnderWayFragment);
        fragmentList.add(mCompletedFragment);

        // Uses the child fragment manager, so the pages belong to this fragment rather than to its
        // activity.
        OrderFragmentAdapter mOrderCuringAdapter = new OrderFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mOrderCuringAdapter);
        mSlidingTabLayout.setViewPager(mViewPager, mOrderCuringTabArray);
        // Keeps up to two pages on each side of the current one alive; from page 0, pages 1 and 2
        // stay created while page 3 may be released.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(mCurrentPosition);
        // Sets the tab strip's selected state to mCurrentPosition directly, alongside the pager's
        // own selection.
        mSlidingTabLayout.onPageSelected(mCurrentPosition);
    }

    /**
     * 刷新数据和选中tab栏
     *
     * @param orderState 订单状态
     */
    public void showOrderStateTab(int orderState) {
        // Maps a stage value to its tab index (NEW 1, PENDING 2, FINISHED 3, anything else 0),
        // moves the pager if it exists, records the index, and refreshes pages only when
        // LoginActivity returns user info for mActivity. NEW and PENDING refresh both the new and
        // pending pages, FINISHED refreshes only the new page, and the fallback refreshes only the
        // all page. The null checks cover calls made before initView has created the pages.
        if (orderState == OrderStage.NEW.value()) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
            mCurrentPosition = 1;
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (mPendingPaymentFragment != null && mUnderWayFragment != null) {
                    mPendingPaymentFragment.refreshData();
                    mUnderWayFragment.refreshData();
                }
            }
        } else if (orderState == OrderStage.PENDING.value()) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(2);
            }
            mCurrentPosition = 2;
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (mPendingPaymentFragment != null && mUnderWayFragment != null) {
                    mPendingPaymentFragment.refreshData();
                    mUnderWayFragment.refreshData();
                }
            }
        } else if (orderState == OrderStage.FINISHED.value()) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(3);
            }
            mCurrentPosition = 3;
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (mPendingPaymentFragment != null) {
                    mPendingPaymentFragment.refreshData();
                }
            }
        } else {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
            mCurrentPosition = 0;
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (mAllFragment != null) {
                    mAllFragment.refreshData();
                }
            }
        }
    }
}
