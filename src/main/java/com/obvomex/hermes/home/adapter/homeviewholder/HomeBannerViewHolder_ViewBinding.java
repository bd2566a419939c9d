/*
 * Connects HomeBannerViewHolder's ten bound fields to views inside the row for ButterKnife. It
 * runs from ButterKnife.bind in HomeBaseViewHolder's constructor, so every field is filled before
 * HomeBannerViewHolder's own constructor body reads them. Each lookup is required: a missing id,
 * or a view of another class, makes the lookup fail rather than leave the field null. unbind nulls
 * every field and clears the target, so a second call throws IllegalStateException.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.youth.banner.Banner;

public class HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerViewHolder target;

  public HomeBannerViewHolder_ViewBinding(HomeBannerViewHolder target, View source) {
    this.target = target;

    target.mBannerLayoutRoot = Utils.findRequiredViewAsType(source, R.id.banner_root, "field 'mBannerLayoutRoot'", RelativeLayout.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.rl_banner_layout, "field 'mBannerLayout'", RelativeLayout.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mBannerLine = Utils.findRequiredViewAsType(source, R.id.fl_banner_line, "field 'mBannerLine'", FrameLayout.class);
    // view_line and banner_bg are needed only as plain Views, so their lookups skip the type
    // check.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImageBrandPromotion = Utils.findRequiredViewAsType(source, R.id.iv_brand_promotion, "field 'mImageBrandPromotion'", ImageView.class);
    target.mBannerBg = Utils.findRequiredView(source, R.id.banner_bg, "field 'mBannerBg'");
    target.mLayoutBannerTitle = Utils.findRequiredViewAsType(source, R.id.ll_banner_title, "field 'mLayoutBannerTitle'", LinearLayout.class);
    target.mTextBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'mTextBannerTitle'", TextView.class);
    target.mTextBannerSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_sub_title, "field 'mTextBannerSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerLayoutRoot = null;
    target.mBannerLayout = null;
    target.mHomeBanner = null;
    target.mBannerLine = null;
    target.mViewLine = null;
    target.mImageBrandPromotion = null;
    target.mBannerBg = null;
    target.mLayoutBannerTitle = null;
    target.mTextBannerTitle = null;
    target.mTextBannerSubTitle = null;
  }
}
