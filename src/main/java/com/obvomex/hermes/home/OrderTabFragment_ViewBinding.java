/*
 * Binds OrderTabFragment's six views from its layout and sends taps on the close button and the
 * right-hand icon to onClickView through debouncing listeners. unbind nulls those fields, detaches
 * both listeners, and throws if called a second time, so it must run once after construction.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;

public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment target;

  /**
   * Both view fields are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View viewTitlebarClose;

  private View viewOrderFragmentRight;

  /**
   * A missing id or a view of the wrong class throws an IllegalStateException that names the
   * field.
   */
  public OrderTabFragment_ViewBinding(final OrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutOrderTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_order_title_bar, "field 'mLayoutOrderTitleBar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.order_top_indoctor, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'mImageButtonClose' and method 'onClickView'");
    target.mImageButtonClose = Utils.castView(view, R.id.ib_titlebar_close, "field 'mImageButtonClose'", ImageButton.class);
    viewTitlebarClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvOrderFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_fragment_title, "field 'mTvOrderFragmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_order_fragment_right, "field 'mImgOrderFragmentRight' and method 'onClickView'");
    target.mImgOrderFragmentRight = Utils.castView(view, R.id.img_order_fragment_right, "field 'mImgOrderFragmentRight'", ImageView.class);
    viewOrderFragmentRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the field resets, so a second unbind call fails at once.
    OrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutOrderTitleBar = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mImageButtonClose = null;
    target.mTvOrderFragmentTitle = null;
    target.mImgOrderFragmentRight = null;

    viewTitlebarClose.setOnClickListener(null);
    viewTitlebarClose = null;
    viewOrderFragmentRight.setOnClickListener(null);
    viewOrderFragmentRight = null;
  }
}
