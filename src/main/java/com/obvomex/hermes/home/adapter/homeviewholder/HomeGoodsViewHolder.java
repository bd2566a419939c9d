/*
 * Binds one goods card on the home feed from a HomeGoodsInfoBean payload. The card shows an image
 * carousel or a default image, the brand and goods names, and the lowest applicable price with the
 * tag image of the offer that set it. It also shows an overlay when stock is zero or less, plus
 * optional tag images. Taps on the card or on a carousel image open the goods detail URL. The buy
 * button goes through toJumpHelpBuy, which sends a logged-out user to login first and resumes the
 * jump from a login callback.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.util.DisplayUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.GoodsDotIndictor;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeGoodsViewHolder extends HomeBaseViewHolder {
    @BindView(R.id.ll_container)
    LinearLayout llContent;
    @BindView(R.id.item_banner)
    Banner mBanner;
    @BindView(R.id.indictor)
    GoodsDotIndictor dotIndictor;
    @BindView(R.id.item_default)
    ImageView imageView;
    @BindView(R.id.item_goods_activity_label)
    ShapeableImageView labelImage;
    @BindView(R.id.ll_out_date)
    LinearLayout outDataLayout;
    @BindView(R.id.img_out_date)
    ImageView outDataImg;
    @BindView(R.id.item_goods_title)
    TextView mTitleTv;
    @BindView(R.id.item_goods_sub)
    TextView mSubTv;
    @BindView(R.id.item_goods_condition)
    ImageView mConditionImg;
    @BindView(R.id.item_goods_price)
    TextView mPriceTv;
    @BindView(R.id.item_goods_coupon_type)
    ImageView mTypeImg;
    @BindView(R.id.tv_buy)
    TextView mBuyTv;

    public HomeGoodsViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Does nothing; cards are filled only through the overload that takes a position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean dataBean) {

    }

    @Override
    public void bindDataToView(HomeFinalDataBean dataBean, int position) {
        // The payload must be a HomeGoodsInfoBean, since any other type fails this cast, and
        // dataBean itself is not checked for null.
        HomeGoodsInfoBean goodsInfo = (HomeGoodsInfoBean) dataBean.getObject();

        if (goodsInfo == null) {
            return;
        }

        List<String> goodsImages = goodsInfo.getGoods_image_list();
        // With no images, the default image stands in and the carousel is hidden. Otherwise a
        // fresh adapter with auto-loop off is set on each bind, and the dot indicator is bound to
        // the same list.
        if (goodsImages == null || goodsImages.size() == 0) {
            imageView.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mBanner.isAutoLoop(false).setAdapter(new BannerImageAdapter<String>(goodsImages) {

                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    displayBannerImage(holder, data, position, size);
                }

                public void displayBannerImage(BannerImageHolder holder, String data, int position, int size) {
                    ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, data, holder.imageView);
                }
            }).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, goodsInfo.getGoods_detail_url());
                }
            });
            dotIndictor.bindDataAndView(goodsImages, mBanner);
        }

        mTitleTv.setText(goodsInfo.getBrand_name());
        mSubTv.setVisibility(View.VISIBLE);
        mSubTv.setText(goodsInfo.getGoods_name());
        LoadStepImageUtil.loadForImage(mContext, goodsInfo.getGoods_type_tag_image_url(),
                mConditionImg, 0, DisplayUtils.dp2px(13));
        //取最低价格进行展示
        int price = goodsInfo.getGoods_price();
        // Each candidate price below replaces the current one when it is positive and not above
        // it, and it brings its tag along. Because the test is <=, a later candidate wins a tie.
        // Example: goods 100, coupon 80, activity 80, new-user 0 and seckill 90 gives 80 with the
        // activity tag, since 0 is skipped and 90 is higher.
        String type = "";
        if (goodsInfo.getCoupon_after_price() > 0 && goodsInfo.getCoupon_after_price() <= price) {
            price = goodsInfo.getCoupon_after_price();
            type = goodsInfo.getCoupon_after_price_tag();
        }
        if (goodsInfo.getActivity_goods_price() > 0 && goodsInfo.getActivity_goods_price() <= price) {
            price = goodsInfo.getActivity_goods_price();
            type = goodsInfo.getActivity_goods_price_tag();
        }
        if (goodsInfo.getNew_user_price() > 0 && goodsInfo.getNew_user_price() <= price) {
            price = goodsInfo.getNew_user_price();
            type = goodsInfo.getNew_user_price_tag();
        }

        if (goodsInfo.getPromotion_activity_info() != null && goodsInfo.getPromotion_activity_info().getSeckill_info() != null) {
            if (goodsInfo.getPromotion_activity_info().getSeckill_info().getSeckill_price() > 0 && goodsInfo.getPromotion_activity_info().getSeckill_info().getSeckill_price() <= price) {
                // The seckill price is compared before it is narrowed to int.
                price = (int) goodsInfo.getPromotion_activity_info().getSeckill_info().getSeckill_price();
                type = goodsInfo.getPromotion_activity_info().getSeckill_info().getSeckill_price_tag();
            }
        }

        mPriceTv.setText("¥" + NumberFormatUtils.formatNumber(price));
        // An empty tag hides the tag image; this happens when the list price was kept or when the
        // winning offer carries no tag.
        if (TextUtils.isEmpty(type)) {
            mTypeImg.setVisibility(View.GONE);
        } else {
            mTypeImg.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, type,
                    mTypeImg, 0, DisplayUtils.dp2px(13));
        }

        // Positive stock hides the overlay layout, and a stock of zero or less shows it.
        if (goodsInfo.getGoods_storage() > 0) {
            outDataLayout.setVisibility(View.GONE);
        } else {
            //显示过期界面
            outDataLayout.setVisibility(View.VISIBLE);
        }
        // Each tag image is shown only when its URL is non-empty, and is hidden otherwise, so a
        // recycled card does not keep an earlier item's tag.
        if (!TextUtils.isEmpty(goodsInfo.getDiscount_tag_image_url())) {
            labelImage.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, goodsInfo.getDiscount_tag_image_url(),
                    labelImage, DisplayUtils.dp2px(43), 0);
        } else {
            labelImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(goodsInfo.getGoods_type_tag_image_url())) {
            mConditionImg.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, goodsInfo.getGoods_type_tag_image_url(),
                    mConditionImg, 0, DisplayUtils.dp2px(15));
        } else {
            mConditionImg.setVisibility(View.GONE);
        }
        // Listeners are set anew on each bind so that they capture this item's goodsInfo.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlJumpPageUtils.getInstance().jumpLogic(mContext, goodsInfo.getGoods_detail_url());
            }
        });
        mBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toJumpHelpBuy(mContext);
            }
        });
    }

    /**
     * When user info is present, this opens one of two fixed links chosen by
     * LocalConfigs.isOnline(). Otherwise it starts login and registers a callback that calls this
     * method again. That second call takes the first branch if user info is present by then.
     */
    private void toJumpHelpBuy(Context context) {
        if (LoginActivity.getUserInfoBean(context) != null) {
            String url = LocalConfigs.isOnline() ? "https://u.shortlink.example/3a" : "https://u.shortlink.example/38";
            UrlJumpPageUtils.getInstance().jumpLogic(context, url);
        } else {
            LoginActivity.toJumpLogin();
            //登录成功后进行的回调，重新到帮买界面
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    toJumpHelpBuy(context);
                }
            });
        }
    }
}
