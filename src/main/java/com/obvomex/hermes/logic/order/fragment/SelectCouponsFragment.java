/*
 * Shows one list of coupons, either the usable set or the unusable set, and scrolls to the coupon
 * marked as selected. getInstance packs the list and the availability flag into the arguments.
 * initData unpacks them, hands both to SelectCouponAdapter, attaches the empty background view and
 * picks the empty-state text that matches the flag. mContext is captured in onAttach and used for
 * the adapter and the layout manager.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.order.adapter.SelectCouponAdapter;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;

import java.util.ArrayList;

public class SelectCouponsFragment extends BaseLazyFragment {
    /**
     * Boolean argument key. When true, it selects the available-coupons empty text, and its value
     * is also passed to the adapter.
     */
    public static final String AVAIABLE_COUPONS_FLAG = "avaiable_coupons_flag";
    public static final String COUPONS_DATA = "coupons_data";
    @BindView(R.id.rv_coupons_list)
    EmptyRecyclerView mRvCouponList;
    @BindView(R.id.empty_view_select_coupon)
    EmptyBgView mEmptyBgView;
    private Context mContext;

    @Override
    protected void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * putBoolean auto-unboxes the flag, so a null isAvailableCoupon throws NullPointerException
     * here.
     */
    public static SelectCouponsFragment getInstance(ArrayList<Coupon> coupons, Boolean isAvailableCoupon) {
        SelectCouponsFragment fragment = new SelectCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COUPONS_DATA, coupons);
        bundle.putBoolean(AVAIABLE_COUPONS_FLAG, isAvailableCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        // Relies on the arguments that getInstance sets.
        boolean isAvailableCoupon = getArguments().getBoolean(AVAIABLE_COUPONS_FLAG);
        ArrayList<Coupon> coupons = (ArrayList<Coupon>) getArguments().getSerializable(COUPONS_DATA);
        SelectCouponAdapter selectCouponAdapter = new SelectCouponAdapter(mContext, coupons, isAvailableCoupon);
        mRvCouponList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRvCouponList.setEmptyView(mEmptyBgView);
        mRvCouponList.setAdapter(selectCouponAdapter);
        // The scroll target is the first selected coupon, e.g. selected flags [false, true, true]
        // give 1. With none selected, or with a null or empty list, it is 0.
        int currentSelectPosition = findCurrentSelectPosition(coupons);
        mRvCouponList.scrollToPosition(currentSelectPosition);
        if (isAvailableCoupon) {
            mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_available);
        } else {
            mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_unavailable);
        }
    }

    private int findCurrentSelectPosition(ArrayList<Coupon> mCouponList) {
        for (int i = 0; mCouponList != null && i < mCouponList.size(); i++) {
            if (mCouponList.get(i).isSelected()) {
                return i;
            }
        }
        // Falls back to the top of the list when no coupon is selected.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_coupons;
    }

}
