/*
 * Hosts the order screen: a ViewPager with three child fragments for goods, curing and consignment
 * orders, under a title bar with a close button and a service icon. Tab titles come from a string
 * array. initData builds the pages. When the screen is not opened as a home tab, it also shows the
 * close button and jumps to the tab and state passed in the arguments. showOrderTab selects a page
 * from outside and refreshes that page's list when a user is logged in. onVisible refreshes the
 * goods list when the fragment becomes visible again while page 0 is the recorded position.
 */
package com.obvomex.hermes.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.CuringFragment;
import com.obvomex.hermes.logic.order.GoodsOrderFragment;
import com.obvomex.hermes.logic.order.fragment.ConsignmentOrderFragment;
import com.obvomex.hermes.utils.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseLazyFragment {

    /**
     * Argument key for whether the screen is shown as a home tab. initData reads it back and hands
     * the value to the goods and curing fragments.
     */
    public static final String IS_FROM_TAB = "is_from_tab";

    @BindView(R.id.rl_order_title_bar)
    RelativeLayout mLayoutOrderTitleBar;
    @BindView(R.id.order_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.order_top_indoctor)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.ib_titlebar_close)
    ImageButton mImageButtonClose;
    @BindView(R.id.tv_order_fragment_title)
    TextView mTvOrderFragmentTitle;
    @BindView(R.id.img_order_fragment_right)
    ImageView mImgOrderFragmentRight;

    private boolean isFromTab;
    private String[] mOrderTabArray;
    private ConsignmentOrderFragment mConsignmentOrderFragment;
    private CuringFragment mCuringFragment;
    private GoodsOrderFragment mGoodsOrderFragment;
    private static final String TAG = "OrderTabFragment";
    /**
     * Page index last set through showOrderTab (0 goods, 1 curing, 2 consignment), starting at 0.
     * Swiping the pager does not change it, and onVisible reads it.
     */
    private int mCurrentPosition = 0;
    /**
     * Order state last requested for the curing page, starting at 0. initData applies it to the
     * curing fragment.
     */
    private int mCuringFragmentStatus = 0;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mLayoutOrderTitleBar, false).statusBarAlpha(1.0f).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb).addViewSupportTransformColor(mLayoutOrderTitleBar, R.color.white).init();
    }

    /**
     * The flag goes into the arguments Bundle, which Android keeps across fragment recreation.
     */
    public static OrderTabFragment newInstance(boolean isFromTab) {
        OrderTabFragment fragment = new OrderTabFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_TAB, isFromTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_tab;
    }

    @Override
    protected void initView() {
        mTvOrderFragmentTitle.setText("订单");
        mImgOrderFragmentRight.setImageResource(R.drawable.icon_black_call);
        mOrderTabArray = getResources().getStringArray(R.array.order_tab_categroy_tab);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments, or without the key, isFromTab keeps its default of false.
        if (bundle != null) {
            if (bundle.containsKey(IS_FROM_TAB)) {
                this.isFromTab = bundle.getBoolean(IS_FROM_TAB, false);
            }
        }
        // The list order fixes the page indices that showOrderTab uses: goods at 0, curing at 1,
        // consignment at 2. The title array must follow the same order.
        List<Fragment> fragmentList = new ArrayList<>();
        mGoodsOrderFragment = GoodsOrderFragment.newInstance(isFromTab);
        mCuringFragment = CuringFragment.newInstance(isFromTab);
        mConsignmentOrderFragment = ConsignmentOrderFragment.newInstance();
        fragmentList.add(mGoodsOrderFragment);
        fragmentList.add(mCuringFragment);
        fragmentList.add(mConsignmentOrderFragment);
        OrderFragmentAdapter orderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(orderFragmentAdapter);
        mSlidingTabLayout.setViewPager(mViewPager, mOrderTabArray);
        mSlidingTabLayout.onPageSelected(0);
        // A limit of 3 with only three pages keeps every page created, so the stored fragment
        // references stay attached while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Applies the stored curing state, which is 0 unless showOrderTab has already run.
        if (mCuringFragment != null) {
            mCuringFragment.showOrderStateTab(mCuringFragmentStatus);
        }
        mImageButtonClose.setVisibility(View.GONE);
        // This path reads the arguments again, so they must be present. Bundle.getInt returns 0
        // for a missing key, and that 0 goes to showOrderTab like any other value.
        if (!isFromTab) {
            mImageButtonClose.setVisibility(View.VISIBLE);
            int orderTab = bundle.getInt("show_order_tab");
            int orderState = bundle.getInt("show_order_state");
            showOrderTab(orderTab, orderState);
        }
    }

    @OnClick({R.id.ib_titlebar_close, R.id.img_order_fragment_right})
    public void onClickView(View view) {
        // Only the two ids listed in @OnClick reach this method; the default case ignores anything
        // else.
        switch (view.getId()) {
            case R.id.ib_titlebar_close:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.img_order_fragment_right:
                ServiceUtil.getInstance().showService(getActivity(), getResources().getString(R.string.order_state_page));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    public void showOrderTab(int showOrderTab, int orderState) {
        // Does nothing while the views are unbound. A tab value that matches none of the three
        // cases also changes nothing.
        if (mViewPager == null) {
            return;
        }
        // For example, showOrderTab(OrderTab.CURING.value(), 2) moves to page 1, passes state 2 to
        // the curing fragment, and records 2 and position 1. Unlike the other two branches, this
        // one does not check login.
        if (showOrderTab == OrderTab.CURING.value()) {
            mViewPager.setCurrentItem(1);
            if (mCuringFragment != null) {
                mCuringFragment.showOrderStateTab(orderState);
            }
            mCuringFragmentStatus = orderState;
            mCurrentPosition = 1;
        } else if (showOrderTab == OrderTab.CONSIGNMENT.value()) {
            mViewPager.setCurrentItem(2);
            mCurrentPosition = 2;
            // The consignment list is reloaded only when LoginActivity returns stored user info
            // for this activity.
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (null != mConsignmentOrderFragment) {
                    mConsignmentOrderFragment.refreshData();
                }
            }
        } else if (showOrderTab == OrderTab.SHOPPING.value()) {
            mViewPager.setCurrentItem(0);
            mCurrentPosition = 0;
            if (LoginActivity.getUserInfoBean(mActivity) != null) {
                if (null != mGoodsOrderFragment) {
                    mGoodsOrderFragment.refreshData();
                }
            }
        }
    }

    public View getHighLightView() {
        // Returns the tab layout's first child view.
        return mSlidingTabLayout.getChildAt(0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Skips the first load. After that, refreshes only when the last position set through
        // showOrderTab is the goods page and a user is logged in.
        if (!isFirstLoad() && mCurrentPosition == 0 && LoginActivity.getUserInfoBean(mActivity) != null) {
            if (null != mGoodsOrderFragment) {
                mGoodsOrderFragment.refreshData();
            }
        }
    }
}
