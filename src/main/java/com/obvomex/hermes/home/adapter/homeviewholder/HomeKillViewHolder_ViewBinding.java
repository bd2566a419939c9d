/*
 * Connects a HomeKillViewHolder to its layout: the constructor looks up each annotated view by id
 * inside the source view and stores it in the holder's field, and unbind sets those fields back to
 * null.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.fliptimerview.CountDownClock;

public class HomeKillViewHolder_ViewBinding implements Unbinder {
  private HomeKillViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws an exception naming the field when an id is not found or
   * the view has another type, so the layout must contain all ten views.
   */
  public HomeKillViewHolder_ViewBinding(HomeKillViewHolder target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSubTitle'", TextView.class);
    target.mTextDownTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_down_time_hint, "field 'mTextDownTimeHint'", TextView.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", CountDownClock.class);
    target.mSecKillViewPager = Utils.findRequiredViewAsType(source, R.id.kill_view_pager, "field 'mSecKillViewPager'", ViewPager.class);
    target.mTextGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTextGoodsBrand'", TextView.class);
    target.mImageConditionLabel = Utils.findRequiredViewAsType(source, R.id.iv_condition_label, "field 'mImageConditionLabel'", ImageView.class);
    target.mTextKillPrice = Utils.findRequiredViewAsType(source, R.id.tv_kill_price, "field 'mTextKillPrice'", TextView.class);
    target.mTextOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTextOriginPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before nulling the fields makes a second unbind throw
    // IllegalStateException instead of running twice.
    HomeKillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so code that still runs later, such as the
    // pager handler, must check them before use.
    target.mTitleLayout = null;
    target.mTextTitle = null;
    target.mTextSubTitle = null;
    target.mTextDownTimeHint = null;
    target.mCountDown = null;
    target.mSecKillViewPager = null;
    target.mTextGoodsBrand = null;
    target.mImageConditionLabel = null;
    target.mTextKillPrice = null;
    target.mTextOriginPrice = null;
  }
}
