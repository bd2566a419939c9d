/*
 * Shows the user's usable coupons in four ViewPager tabs, lets them redeem an exchange code and
 * shows how many coupons wait to be claimed. initView sets up the tab indicator, then the pager
 * and its four CouponItemFragment pages. initData, and every later ReceivableCouponEvent, request
 * the pending count for the float button. getTabCountListener rewrites the matching tab title with
 * a count. A successful exchange shows a popup for two seconds, switches to the tab that matches
 * the coupon's scope and refreshes that page's fragment.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.DelImageView;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.model.AllCouponsRespBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.CouponGroup;
import com.obvomex.hermes.logic.mine.coupon.model.ReceivableCouponEvent;
import com.obvomex.hermes.logic.order.listener.TabCountListener;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.widget.ExchangeCouponWindowUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements TabCountListener {

  @BindView(R.id.my_coupon_view_pager)
  ViewPager mMyCouponViewpager;
  @BindView(R.id.my_coupon_indicator)
  MagicIndicator mMagicIndicator;
  @BindView(R.id.img_delete_coupon_code)
  DelImageView mDeleteCouponCode;
  @BindView(R.id.edit_input_coupon_code)
  EditText mEditInputCouponCode;
  @BindView(R.id.tv_exchange_coupon)
  TextView mTextExchangeCoupon;


  /**
   * Built in initMagicIndictor and read in getTabCountListener for its navigator, so tab counts
   * can only be shown once initView has run.
   */
  private IndictorParams build;

  /**
   * Kept as fields, not only inside mFragments, so a successful exchange can refresh the page that
   * matches the new coupon.
   */
  private CouponItemFragment mAllCouponFragment;
  private CouponItemFragment mShoppingCouponFragment;
  private CouponItemFragment mRestoreCouponFragment;
  private CouponItemFragment mSaleCouponFragment;
  private List<Fragment> mFragments = new ArrayList<>();
  private int allCount = 0;
  private int shoppingCount = 0;
  private int restoreCount = 0;
  private int saleCount = 0;
  @BindView(R.id.tv_coupon_float_button)
  TextView mTextCouponFloatButton;


  @Override
  protected int getContentView() {
    return R.layout.activity_my_coupon;
  }

  @Override
  protected void initView() {
    setTitle("我的优惠券");
    setRightButtonResource(R.drawable.icon_black_call);

    mDeleteCouponCode.setOperEditText(mEditInputCouponCode);

    // The indicator is configured with the pager before the pager receives its adapter in
    // initViewPager.
    initMagicIndictor();
    initViewPager();

    // onPageScrolled fires on every scroll step, so the keyboard opened by the code input closes
    // as soon as a swipe starts.
    mMyCouponViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        SoftInputUtils.hideSoftInput(MyCouponActivity.this, mMyCouponViewpager);
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

  }

  @Override
  protected void initData() {
    getReceivableCouponNumber();
  }

  /**
   * Sets the float button to the pending total: a response total of 3 gives 待领取(3). A null
   * response leaves the text unchanged, and an error hides the button.
   */
  private void getReceivableCouponNumber() {
    new APIJob<>(APIHelper.getReceivableCoupon(1))
        .whenCompleted(new Action1() {
          @Override
          public void call(Object o) {
            onCouponNumberLoaded((AllCouponsRespBean) o);
          }

          public void onCouponNumberLoaded(AllCouponsRespBean response) {
            if(response!=null){
              int total = response.getTotal();
              mTextCouponFloatButton.setText("待领取(" + total + ")");
            }

          }
        }).whenError(new Action1() {

      @Override
      public void call(Object o) {
        onCouponNumberError((Throwable) o);
      }

      public void onCouponNumberError(Throwable throwable) {
        mTextCouponFloatButton.setVisibility(View.GONE);
      }
    }).execute();
  }

  private void initViewPager() {
    // Page 0. Every page uses CouponGroup.OK and 0 as the third argument, with its own CouponScope
    // as the fourth; getTabCountListener maps the same CouponScope values to tab indexes.
    mAllCouponFragment = CouponItemFragment.
        newInstance(CouponGroup.OK.value(),
            "1,2,3,4", 0, CouponScope.ALL.value());
    mAllCouponFragment.setmTabCountListener(this);
    mFragments.add(mAllCouponFragment);

    mShoppingCouponFragment = CouponItemFragment.newInstance(CouponGroup.OK.value(),
        "" + CouponScope.OPEC_GOODS.value(),
        0, CouponScope.OPEC_GOODS.value());
    mShoppingCouponFragment.setmTabCountListener(this);
    mRestoreCouponFragment = CouponItemFragment.newInstance(CouponGroup.OK.value(),
        "" + CouponScope.RESTORE.value(),
        0, CouponScope.RESTORE.value());
    mRestoreCouponFragment.setmTabCountListener(this);

    // Added only after both are created, so the list order stays shopping then restore, matching
    // pages 1 and 2 that showExchangeCouponSuccess selects.
    mFragments.add(mShoppingCouponFragment);
    mFragments.add(mRestoreCouponFragment);

    mSaleCouponFragment = CouponItemFragment.newInstance(CouponGroup.OK.value(),
        "" + CouponScope.SALE.value(),
        0, CouponScope.SALE.value());
    mSaleCouponFragment.setmTabCountListener(this);
    mFragments.add(mSaleCouponFragment);

    OrderFragmentAdapter mViewPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mFragments);
    mMyCouponViewpager.setAdapter(mViewPagerAdapter);
    // With four pages, a limit of 4 keeps every page alive, so refreshCoupon can reach a fragment
    // even while its page is off screen.
    mMyCouponViewpager.setOffscreenPageLimit(4);
  }

  public void initMagicIndictor() {
    // Tab titles come from my_coupons_tab; getTabCountListener reads the same array by index, so
    // the array order must match the pager pages.
    String[] stringArray = getResources().getStringArray(R.array.my_coupons_tab);
    build = new IndictorParams.Builder()
        .context(this)
        .magicIndictor(mMagicIndicator)
        .needMiddlerDivider(true)
        .adjustMode(false)
        .viewpager(mMyCouponViewpager)
        .stringS(stringArray).build();
    build.config();

  }

  @Override
  protected void imageRightClick(String url) {
    // The right button always passes the my_coupon_page string and ignores url.
    super.imageRightClick(getResources().getString(R.string.my_coupon_page));
  }


  @OnClick({R.id.tv_coupon_float_button, R.id.tv_exchange_coupon})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.tv_coupon_float_button:
        toUnclaimedCoupon();
        break;
      case R.id.tv_exchange_coupon:
        exchangeCoupon();
        break;
    }
  }

  private void toUnclaimedCoupon(){
    startActivity(new Intent(this, ReceivableCouponActivity.class));
  }

  private void exchangeCoupon() {
    final String exchangeCode;
    exchangeCode = mEditInputCouponCode.getText().toString().trim();
    // Whitespace-only input trims to empty, so "  " shows the hint toast and sends no request.
    if (TextUtils.isEmpty(exchangeCode)) {
      MyToast.makeText(this, getText(R.string.exchange_coupon_hint), Toast.LENGTH_SHORT).show();
      return;
    } else {
      SoftInputUtils.hideSoftInput(this, mEditInputCouponCode);
      APIJob<Coupon> mAPIJob = new APIJob<>(APIHelper.getCouponCodeApplyParams(exchangeCode));
      mAPIJob.registerUI(mIndepentUI);
      mAPIJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
              onExchangeSucceeded((Coupon) o);
            }

            public void onExchangeSucceeded(Coupon coupon) {
              // The input is cleared only on success, so a rejected code stays in the field.
              mEditInputCouponCode.setText("");
              showExchangeCouponSuccess(coupon);
            }
          }
      );

      mAPIJob.whenError(new Action1() {
            @Override
            public void call(Object o) {
              onExchangeError((Throwable) o);
            }

            // Does nothing, so a failed exchange leaves the input and the selected tab as they
            // were.
            public void onExchangeError(Throwable throwable) {

            }
          }
      );
      mAPIJob.execute();

    }
  }


  private void showExchangeCouponSuccess(Coupon coupon) {
    final ExchangeCouponWindowUtils exchangeWindow = new ExchangeCouponWindowUtils();
    exchangeWindow.exchangeCouponSuccessWindow(this, mTextExchangeCoupon, coupon);
    // The popup anchored to the exchange button closes 2000 ms later, independently of the tab
    // switch below.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        if (exchangeWindow != null) {
          exchangeWindow.windowDiss();
        }
      }
    }, 2000);
    // Pages: 0 all, 1 shopping, 2 restore, 3 sale
    if (coupon != null) {
      // RESTORE, and any scope other than SALE and OPEC_GOODS, falls to the last branch and opens
      // page 2; the size checks keep setCurrentItem within the pages that exist.
      if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
        if (mFragments != null && mFragments.size() >= 4) {
          mMyCouponViewpager.setCurrentItem(3);
          if (mSaleCouponFragment != null) {
            mSaleCouponFragment.refreshCoupon();
          }
        }
      } else if (coupon.getCoupon_scope() == CouponScope.OPEC_GOODS.value()) {
        if (mFragments != null && mFragments.size() >= 2) {
          mMyCouponViewpager.setCurrentItem(1);
          if (mShoppingCouponFragment != null) {
            mShoppingCouponFragment.refreshCoupon();
          }
        }
      } else {
        if (mFragments != null && mFragments.size() >= 3) {
          mMyCouponViewpager.setCurrentItem(2);
          if (mRestoreCouponFragment != null) {
            mRestoreCouponFragment.refreshCoupon();
          }
        }
      }
    }
  }


  /**
   * Any ReceivableCouponEvent refetches the pending count, so the float button text follows claims
   * made while this screen exists.
   */
  @Subscribe
  public void updateMessageCountBean(ReceivableCouponEvent event) {
    getReceivableCouponNumber();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  /**
   * The tabId is matched against CouponScope values to pick the tab index; a tabId that matches
   * none leaves index at 0 and changes no title.
   */
  @Override
  public void getTabCountListener(int count, int tabId) {
    CommonNavigator commonNavigator = build.getCommonNavigator();
    if (commonNavigator == null) return;

    int index = 0;
    if (tabId == CouponScope.ALL.value()) {
      index = 0;
    } else if (tabId == CouponScope.OPEC_GOODS.value()) {
      index = 1;
    } else if (tabId == CouponScope.RESTORE.value()) {
      index = 2;
    } else if (tabId == CouponScope.SALE.value()) {
      index = 3;
    }
    SimplePagerTitleView title = (SimplePagerTitleView) commonNavigator.getPagerTitleView(index);
    String[] stringArray = getResources().getStringArray(R.array.my_coupons_tab);
    // Counts below 100 show as they are, so a count of 7 gives the tab title followed by "(7)";
    // 100 or more shows as "(99+ )".
    String content = count < 100 ? "(" + count + ")" : "(99+ )";
    if (tabId == CouponScope.ALL.value()) {
      // A null title view is skipped rather than dereferenced.
      if (title != null) {
        title.setText(stringArray[0] + content);
      }
    } else if (tabId == CouponScope.OPEC_GOODS.value()) {
      if (title != null) {
        title.setText(stringArray[1] + content);
      }
    } else if (tabId == CouponScope.RESTORE.value()) {
      if (title != null) {
        title.setText(stringArray[2] + content);
      }
    } else if (tabId == CouponScope.SALE.value()) {
      if (title != null) {
        title.setText(stringArray[3] + content);
      }
    }
  }
}
