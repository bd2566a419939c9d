/*
 * Shows the user's coupons that can no longer be used, in two tabs: used and expired. initView
 * first configures the indicator with the coupons_tab titles. It then gives the pager two
 * CouponItemFragment pages built with CouponGroup.BAD. The activity fetches nothing itself, so
 * initData stays empty. The static startActivity opens this screen from a given Context.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.logic.mine.coupon.model.CouponGroup;
import com.obvomex.hermes.logic.order.model.CouponStatus;
import com.obvomex.hermes.utils.indictor.IndictorParams;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * description：失效的优惠券
 */
public class MyInvalidCouponActivity extends BaseActivity {

  @BindView(R.id.invalid_coupon_indicator)
  MagicIndicator mMagicIndicator;
  @BindView(R.id.invalid_coupon_view_pager)
  ViewPager mMyCouponViewpager;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MyInvalidCouponActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_invalid_coupon;
  }

  @Override
  protected void initView() {
    setTitle("我的优惠券");
    setRightButtonResource(R.drawable.icon_black_call);
    initMagicIndictor();
    initViewPager();
  }

  @Override
  protected void initData() {

  }

  private void initViewPager() {
    List<Fragment> mFragments = new ArrayList<>();

    // Both pages share the group and the string argument and differ only in the status value,
    // which is passed as both the third and fourth arguments.
    CouponItemFragment mUsedCouponFragment = CouponItemFragment.
        newInstance(CouponGroup.BAD.value(), "1,2,3,4",
            CouponStatus.USED.value(), CouponStatus.USED.value());

    CouponItemFragment mExpiredCouponFragment = CouponItemFragment.
        newInstance(CouponGroup.BAD.value(), "1,2,3,4",
            CouponStatus.EXPIRED.value(), CouponStatus.EXPIRED.value());

    // The order here sets the page order, used at 0 and expired at 1, and it must match the title
    // order in coupons_tab.
    mFragments.add(mUsedCouponFragment);
    mFragments.add(mExpiredCouponFragment);


    OrderFragmentAdapter mViewPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mFragments);
    mMyCouponViewpager.setAdapter(mViewPagerAdapter);

  }

  public void initMagicIndictor() {
    String[] stringArray = getResources().getStringArray(R.array.coupons_tab);
    // Kept local, unlike in MyCouponActivity, because no tab title is rewritten later.
    IndictorParams build = new IndictorParams.Builder()
        .context(this)
        .magicIndictor(mMagicIndicator)
        .needMiddlerDivider(true)
        .viewpager(mMyCouponViewpager)
        .stringS(stringArray).build();
    build.config();

  }

  @Override
  protected void imageRightClick(String url) {
    // As on the main coupon screen, the right button ignores url and passes the my_coupon_page
    // string.
    super.imageRightClick(getResources().getString(R.string.my_coupon_page));
  }
}
