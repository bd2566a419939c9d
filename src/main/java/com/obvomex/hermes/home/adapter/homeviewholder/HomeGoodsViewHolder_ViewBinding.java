/*
 * Connects HomeGoodsViewHolder's annotated view fields to its item layout. The constructor looks
 * up each of the thirteen views by id through ButterKnife's Utils.findRequiredViewAsType and
 * stores it in the holder. unbind sets all of them back to null.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.GoodsDotIndictor;
import com.youth.banner.Banner;

public class HomeGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; the first unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private HomeGoodsViewHolder target;

  public HomeGoodsViewHolder_ViewBinding(HomeGoodsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A layout that lacks one of these ids, or holds a view of another
    // type under it, makes binding fail instead of leaving a null field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContent'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    target.dotIndictor = Utils.findRequiredViewAsType(source, R.id.indictor, "field 'dotIndictor'", GoodsDotIndictor.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_default, "field 'imageView'", ImageView.class);
    target.labelImage = Utils.findRequiredViewAsType(source, R.id.item_goods_activity_label, "field 'labelImage'", ShapeableImageView.class);
    target.outDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_out_date, "field 'outDataLayout'", LinearLayout.class);
    target.outDataImg = Utils.findRequiredViewAsType(source, R.id.img_out_date, "field 'outDataImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'mTitleTv'", TextView.class);
    target.mSubTv = Utils.findRequiredViewAsType(source, R.id.item_goods_sub, "field 'mSubTv'", TextView.class);
    target.mConditionImg = Utils.findRequiredViewAsType(source, R.id.item_goods_condition, "field 'mConditionImg'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPriceTv'", TextView.class);
    target.mTypeImg = Utils.findRequiredViewAsType(source, R.id.item_goods_coupon_type, "field 'mTypeImg'", ImageView.class);
    target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mBuyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsViewHolder target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field so the holder no longer refers to views of the unbound layout. The fields
    // stay null until a new binding is made.
    target.llContent = null;
    target.mBanner = null;
    target.dotIndictor = null;
    target.imageView = null;
    target.labelImage = null;
    target.outDataLayout = null;
    target.outDataImg = null;
    target.mTitleTv = null;
    target.mSubTv = null;
    target.mConditionImg = null;
    target.mPriceTv = null;
    target.mTypeImg = null;
    target.mBuyTv = null;
  }
}
