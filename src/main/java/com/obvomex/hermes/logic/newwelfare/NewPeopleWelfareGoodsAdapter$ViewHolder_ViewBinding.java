/*
 * Fills all eleven view fields of a goods-grid ViewHolder from its item view by id and clears them
 * again in unbind. Every lookup is a required one, so an item layout missing one of these ids, or
 * holding a view of another type, fails when the holder is created. No click listeners are
 * attached here; only field references are set, so unbind has nothing to detach. Once unbind has
 * run, a second call throws.
 */
package com.obvomex.hermes.logic.newwelfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;

public class NewPeopleWelfareGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewPeopleWelfareGoodsAdapter.ViewHolder target;

  /**
   * The source is the inflated item view passed to the ViewHolder constructor.
   */
  public NewPeopleWelfareGoodsAdapter$ViewHolder_ViewBinding(NewPeopleWelfareGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods_left, "field 'mLayoutGoods'", LinearLayout.class);
    target.ivGoodsImageLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_image_left, "field 'ivGoodsImageLeft'", ShapeableImageView.class);
    target.ivGoodsActivityLabelLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_activity_label_left, "field 'ivGoodsActivityLabelLeft'", ShapeableImageView.class);
    target.mLayoutOutDateLeft = Utils.findRequiredViewAsType(source, R.id.ll_out_date_left, "field 'mLayoutOutDateLeft'", LinearLayout.class);
    target.mTextOutDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_out_date_left, "field 'mTextOutDateLeft'", TextView.class);
    target.mTextBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTextBuy'", TextView.class);
    target.tvGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_left, "field 'tvGoodsNameLeft'", TextView.class);
    target.tvGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_left, "field 'tvGoodsPriceLeft'", TextView.class);
    target.ivGoodsLabelLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_label_left, "field 'ivGoodsLabelLeft'", ImageView.class);
    // The divider is kept as a plain View, so no type check applies to it.
    target.mViewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'mViewRightLine'");
    target.tvCouponAfterPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_after_price, "field 'tvCouponAfterPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPeopleWelfareGoodsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the holder from holding the item's views after unbinding.
    target.mLayoutGoods = null;
    target.ivGoodsImageLeft = null;
    target.ivGoodsActivityLabelLeft = null;
    target.mLayoutOutDateLeft = null;
    target.mTextOutDateLeft = null;
    target.mTextBuy = null;
    target.tvGoodsNameLeft = null;
    target.tvGoodsPriceLeft = null;
    target.ivGoodsLabelLeft = null;
    target.mViewRightLine = null;
    target.tvCouponAfterPrice = null;
  }
}
