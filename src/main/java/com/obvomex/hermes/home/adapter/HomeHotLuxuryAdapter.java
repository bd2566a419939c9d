/*
 * Binds goods cards, each with an image banner, a brand title, a subtitle chosen by the show type,
 * the lowest applicable price with its tag image, condition and activity labels, and a sold-out
 * overlay. The list given to the constructor or to updateData is held by reference and read by
 * position in onBindViewHolder, getItemCount and the card click listener. Tapping the banner or
 * the card opens the goods detail URL through UrlJumpPageUtils. Tapping the buy text goes through
 * toJumpHelpBuy, which sends the user to login first when no user info is stored.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.util.DisplayUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.GoodsShowType;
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

public class HomeHotLuxuryAdapter extends RecyclerView.Adapter<HomeHotLuxuryAdapter.LuxuryViewHolder> {

    private Context mContext;
    /**
     * Must be non-null once set, because getItemCount and onBindViewHolder use it directly.
     */
    private List<HomeGoodsInfoBean> dataList;
    /**
     * Fixed for the adapter's life; it is compared with GoodsShowType values to pick the subtitle.
     */
    private int mGoodsShowType;

    public HomeHotLuxuryAdapter(Context context, List<HomeGoodsInfoBean> list, int goodsShowType) {
        mContext = context;
        dataList = list;
        this.mGoodsShowType = goodsShowType;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list also change
     * what this adapter shows. All rows are then rebound.
     */
    public void updateData(List<HomeGoodsInfoBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LuxuryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, viewGroup, false);
        return new LuxuryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LuxuryViewHolder holder, final int position) {
        final HomeGoodsInfoBean goods = dataList.get(position);
        if (goods == null) {
            return;
        }
        final List<String> images = goods.getGoods_image_list();
        // A null or empty image list shows the default image instead of loading a banner.
        if (images == null || images.size() == 0) {
            holder.defaultImage.setVisibility(View.VISIBLE);
        } else {
            holder.defaultImage.setVisibility(View.GONE);

            // A new BannerImageAdapter is set on every bind with auto loop turned off, so the
            // banner does not advance by itself.
            holder.banner.isAutoLoop(false).setAdapter(new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    bindBannerImage(holder, data, position, size);
                }

                public void bindBannerImage(BannerImageHolder holder, String url, int position, int size) {
                    ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, url, holder.imageView);
                }

            }).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Uses the goods captured at this bind, so a banner tap opens the item that
                    // was bound to this row.
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, goods.getGoods_detail_url());
                }
            });
            holder.dotIndicator.bindDataAndView(images, holder.banner);
        }
        // Hidden for every item, even after it was bound to the images above.
        holder.dotIndicator.setVisibility(View.GONE);
        holder.titleText.setText(goods.getBrand_name());
        // Made visible first because a recycled row may have hidden it in the Brand case.
        holder.subText.setVisibility(View.VISIBLE);

        if (mGoodsShowType == GoodsShowType.BrandCategory.value) {
            holder.subText.setText(goods.getGoods_category_name());
        } else if (mGoodsShowType == GoodsShowType.BrandGoodsName.value) {
            holder.subText.setText(goods.getGoods_name());
        } else if (mGoodsShowType == GoodsShowType.Brand.value) {
            holder.subText.setVisibility(View.GONE);
        }


        // Starts at the list price and checks the coupon, activity, new-user and seckill prices in
        // that order. Each one above zero and not above the current price replaces it, along with
        // its tag. Because the test is <=, an equal later price takes the tag: with price 1000,
        // coupon 900 and activity 900, the result is 900 with the activity tag.
        int price = goods.getGoods_price();
        // An empty tag URL means no coupon type image is shown.
        String couponTypeImageUrl = "";


        // 最底下的价格，包括原价和优惠价格   取价格与优惠活动中较小值
        if (goods.getCoupon_after_price() > 0 && goods.getCoupon_after_price() <= price) {
            price = goods.getCoupon_after_price();
            couponTypeImageUrl = goods.getCoupon_after_price_tag();
        }
        if (goods.getActivity_goods_price() > 0 && goods.getActivity_goods_price() <= price) {
            price = goods.getActivity_goods_price();
            couponTypeImageUrl = goods.getActivity_goods_price_tag();
        }
        if (goods.getNew_user_price() > 0 && goods.getNew_user_price() <= price) {
            price = goods.getNew_user_price();
            couponTypeImageUrl = goods.getNew_user_price_tag();
        }
        // Both the promotion info and its seckill info are checked for null before the seckill
        // price is read.
        if (goods.getPromotion_activity_info() != null && goods.getPromotion_activity_info().getSeckill_info() != null) {
            if (goods.getPromotion_activity_info().getSeckill_info().getSeckill_price() > 0 &&
                    goods.getPromotion_activity_info().getSeckill_info().getSeckill_price() <= price) {
                // The cast narrows the seckill price to the int used for display.
                price = (int) goods.getPromotion_activity_info().getSeckill_info().getSeckill_price();
                couponTypeImageUrl = goods.getPromotion_activity_info().getSeckill_info().getSeckill_price_tag();
            }
        }


        holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(price));
        // Visibility is set either way so recycled rows do not keep an old tag.
        if (TextUtils.isEmpty(couponTypeImageUrl)) {
            holder.couponTypeImage.setVisibility(View.GONE);
        } else {
            holder.couponTypeImage.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, couponTypeImageUrl, holder.couponTypeImage, 0, DisplayUtils.dp2px(13));
        }


        // A stock of zero or less shows the sold-out overlay.
        if (goods.getGoods_storage() > 0) {
            holder.outDateLayout.setVisibility(View.GONE);
        } else {
            // 售罄布局处理
            holder.outDateLayout.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(goods.getDiscount_tag_image_url())) {
            holder.activityLabelImage.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, goods.getDiscount_tag_image_url(), holder.activityLabelImage, DisplayUtils.dp2px(43), 0);
        } else {
            holder.activityLabelImage.setVisibility(View.GONE);
        }


        // 成色
        if (!TextUtils.isEmpty(goods.getGoods_type_tag_image_url())) {
            holder.conditionImage.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, goods.getGoods_type_tag_image_url(), holder.conditionImage, 0, DisplayUtils.dp2px(13));
        } else {
            holder.conditionImage.setVisibility(View.GONE);
        }


        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item through dataList and the bound position at click time, so it
                // reads whatever list dataList holds at that moment.
                UrlJumpPageUtils.getInstance().jumpLogic(mContext, dataList.get(position).getGoods_detail_url());
            }
        });
        holder.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toJumpHelpBuy(mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Opens the help-buy page when LoginActivity returns user info for the context. Otherwise it
     * starts login and registers a callback that, after a successful login, calls this method
     * again to repeat the check and the jump.
     */
    private void toJumpHelpBuy(Context context) {
        if (LoginActivity.getUserInfoBean(context) != null) {
            String helpBuy;
            // LocalConfigs.isOnline chooses between two fixed links: one when it returns true, the
            // other otherwise.
            if (LocalConfigs.isOnline()) {
                helpBuy = "https://u.shop.example/3a";
            } else {
                helpBuy = "https://u.shop.example/38";
            }
            UrlJumpPageUtils.getInstance().jumpLogic(context, helpBuy);
        } else {
            LoginActivity.toJumpLogin();
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    toJumpHelpBuy(context);
                }
            });
        }
    }

    /**
     * Static, so holders keep no reference to the adapter. Each view is looked up once per
     * inflated row.
     */
    static class LuxuryViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout containerLayout;
        private TextView priceText;
        private ImageView couponTypeImage;
        private ImageView conditionImage;
        private ShapeableImageView activityLabelImage;
        private Banner banner;
        private LinearLayout outDateLayout;
        private ImageView outDateImage;
        private TextView titleText;
        private TextView subText;
        private TextView buyText;
        private GoodsDotIndictor dotIndicator;
        private ImageView defaultImage;


        public LuxuryViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_container);
            banner = itemView.findViewById(R.id.item_banner);
            dotIndicator = itemView.findViewById(R.id.indictor);
            titleText = itemView.findViewById(R.id.item_goods_title);
            subText = itemView.findViewById(R.id.item_goods_sub);
            conditionImage = itemView.findViewById(R.id.item_goods_condition);
            priceText = itemView.findViewById(R.id.item_goods_price);
            couponTypeImage = itemView.findViewById(R.id.item_goods_coupon_type);
            outDateLayout = itemView.findViewById(R.id.ll_out_date);
            activityLabelImage = itemView.findViewById(R.id.item_goods_activity_label);
            outDateImage = itemView.findViewById(R.id.img_out_date);
            buyText = itemView.findViewById(R.id.tv_buy);
            defaultImage = itemView.findViewById(R.id.item_default);
        }
    }
}
