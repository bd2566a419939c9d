/*
 * Binds MyInvalidCouponActivity's pager and indicator after the parent binding has handled
 * BaseActivity's views. unbind clears both fields and then calls the parent's unbind; it throws if
 * called a second time.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInvalidCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInvalidCouponActivity target;

  public MyInvalidCouponActivity_ViewBinding(MyInvalidCouponActivity target) {
    // The decor view is the search root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyInvalidCouponActivity_ViewBinding(MyInvalidCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMyCouponViewpager = Utils.findRequiredViewAsType(source, R.id.invalid_coupon_view_pager, "field 'mMyCouponViewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.invalid_coupon_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MyInvalidCouponActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCouponViewpager = null;
    target.mMagicIndicator = null;

    super.unbind();
  }
}
