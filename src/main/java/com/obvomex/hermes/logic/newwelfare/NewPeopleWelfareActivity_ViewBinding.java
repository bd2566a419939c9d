/*
 * Connects NewPeopleWelfareActivity's annotated fields to the views found by id under a source
 * view and routes both clickable views to its onViewClick. The constructor fills every field and
 * keeps the two clickable views; unbind nulls the fields, detaches those listeners and then lets
 * the base class clear its own bindings. The lookups are the required variants, so a missing view
 * or one of the wrong type fails during binding instead of leaving a null field.
 */
package com.obvomex.hermes.logic.newwelfare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewPeopleWelfareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private NewPeopleWelfareActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewToUseCoupon;

  private View viewGoHome;

  public NewPeopleWelfareActivity_ViewBinding(NewPeopleWelfareActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPeopleWelfareActivity_ViewBinding(final NewPeopleWelfareActivity target, View source) {
    // The base class binds its own views before any of this class's fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_header_layout, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mImageCouponBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg, "field 'mImageCouponBg'", ImageView.class);
    target.mScrollViewCoupon = Utils.findRequiredViewAsType(source, R.id.scrollview_coupon, "field 'mScrollViewCoupon'", HorizontalScrollView.class);
    target.mToUseLayout = Utils.findRequiredViewAsType(source, R.id.rl_to_use, "field 'mToUseLayout'", RelativeLayout.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // click listener; castView then checks the TextView type.
    view = Utils.findRequiredView(source, R.id.tv_to_use_coupon, "field 'mTextToUseCoupon' and method 'onViewClick'");
    target.mTextToUseCoupon = Utils.castView(view, R.id.tv_to_use_coupon, "field 'mTextToUseCoupon'", TextView.class);
    viewToUseCoupon = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerviewGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_list, "field 'recyclerviewGoodsList'", SwipeRecyclerView.class);
    target.mLayoutWelfareEnd = Utils.findRequiredViewAsType(source, R.id.ll_welfare_end, "field 'mLayoutWelfareEnd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gohome, "field 'mTextGoHome' and method 'onViewClick'");
    target.mTextGoHome = Utils.castView(view, R.id.tv_gohome, "field 'mTextGoHome'", TextView.class);
    viewGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPeopleWelfareActivity target = this.target;
    // A second call fails at once instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mContainer = null;
    target.mHeaderLayout = null;
    target.mImageCouponBg = null;
    target.mScrollViewCoupon = null;
    target.mToUseLayout = null;
    target.mTextToUseCoupon = null;
    target.recyclerviewGoodsList = null;
    target.mLayoutWelfareEnd = null;
    target.mTextGoHome = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    viewToUseCoupon.setOnClickListener(null);
    viewToUseCoupon = null;
    viewGoHome.setOnClickListener(null);
    viewGoHome = null;

    // Base bindings are cleared last, in the reverse order of the constructor.
    super.unbind();
  }
}
