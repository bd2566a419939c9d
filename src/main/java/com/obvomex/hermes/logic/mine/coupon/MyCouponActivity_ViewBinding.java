/*
 * Binds MyCouponActivity's views from a root view. The parent binding handles BaseActivity's views
 * first; this one then fills the pager, indicator, code input, delete icon and both buttons. Each
 * button gets a debounced click listener that forwards to the activity's onClick. unbind clears
 * these fields and listeners before calling the parent's unbind, and it throws on a second call.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.DelImageView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCouponActivity target;

  /**
   * Both button views are kept so unbind can detach exactly the listeners set here.
   */
  private View viewExchangeCoupon;
  private View viewCouponFloatButton;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    // The parent binding runs first, so BaseActivity's fields are set before this activity's.
    super(target, source);

    this.target = target;

    View view;
    target.mMyCouponViewpager = Utils.findRequiredViewAsType(source, R.id.my_coupon_view_pager, "field 'mMyCouponViewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.my_coupon_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mEditInputCouponCode = Utils.findRequiredViewAsType(source, R.id.edit_input_coupon_code, "field 'mEditInputCouponCode'", EditText.class);
    // One lookup serves both the field and the click wiring; mTextExchangeCoupon also anchors the
    // exchange success popup.
    view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "field 'mTextExchangeCoupon' and method 'onClick'");
    target.mTextExchangeCoupon = Utils.castView(view, R.id.tv_exchange_coupon, "field 'mTextExchangeCoupon'", TextView.class);
    viewExchangeCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDeleteCouponCode = Utils.findRequiredViewAsType(source, R.id.img_delete_coupon_code, "field 'mDeleteCouponCode'", DelImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_float_button, "field 'mTextCouponFloatButton' and method 'onClick'");
    target.mTextCouponFloatButton = Utils.castView(view, R.id.tv_coupon_float_button, "field 'mTextCouponFloatButton'", TextView.class);
    viewCouponFloatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCouponViewpager = null;
    target.mMagicIndicator = null;
    target.mEditInputCouponCode = null;
    target.mTextExchangeCoupon = null;
    target.mDeleteCouponCode = null;
    target.mTextCouponFloatButton = null;

    viewExchangeCoupon.setOnClickListener(null);
    viewExchangeCoupon = null;
    viewCouponFloatButton.setOnClickListener(null);
    viewCouponFloatButton = null;

    // The parent's unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
