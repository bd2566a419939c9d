/*
 * Shows goods cards in a RecyclerView: an image carousel or a single fallback image, brand and
 * goods name, condition and discount badges, an out-of-stock overlay and the lowest applicable
 * price. setList swaps the backing list and redraws, and onBindViewHolder fills one card from one
 * HomeGoodsInfoBean. Tapping the card or a carousel image opens the goods detail URL. The buy
 * button goes through toJumpHelpBuy, which sends a user without stored user info to login first
 * and retries once login succeeds.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.util.DisplayUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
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

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    private List<HomeGoodsInfoBean> mData;
    public Context mContext;
    private int width;

    public GoodsListAdapter(Context mContext) {
        this.mContext = mContext;
        // Half the screen width less 38 dp; for example, a 1080 px screen at density 3 gives 540 -
        // 114 = 426 px.
        width = (DisplayUtils.getScreenWidth(AppContext.getAppContext()) / 2 - DisplayUtils.dp2px(38));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, layout_ attributes on the item layout's root are not applied;
        // RecyclerView supplies its own layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_layout_new, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeGoodsInfoBean bean = mData.get(position);
        // A null entry leaves the recycled holder showing whatever an earlier bind put there.
        if (bean == null) {
            return;
        }

        List<String> images = bean.getGoods_image_list();
        // A null or empty image list shows the single fallback image; otherwise the carousel is
        // shown with looping turned off.
        if (images == null || images.size() == 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.mBanner.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.mBanner.setVisibility(View.VISIBLE);
            // A new carousel adapter and click listener are built on every bind, so a recycled
            // holder always shows the current bean's images and link.
            holder.mBanner
                    .isAutoLoop(false)
                    .setAdapter(new BannerImageAdapter<String>(images) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            bindImage(holder, data, position, size);
                        }

                        public void bindImage(BannerImageHolder holder, String imageUrl, int position, int size) {
                            ImageLoaderUtil.getInstance().displayImage(GoodsListAdapter.this.mContext, R.drawable.icon_placeholder, imageUrl, holder.imageView);
                        }
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            UrlJumpPageUtils.getInstance().jumpLogic(GoodsListAdapter.this.mContext, bean.getGoods_detail_url());
                        }
                    });
            // The dot indicator is tied to the same image list and carousel, so its dots match the
            // page count.
            holder.dotIndictor.bindDataAndView(images, holder.mBanner);
        }
        holder.mTitleTv.setText(bean.getBrand_name());
        holder.mSubTv.setVisibility(View.VISIBLE);
        holder.mSubTv.setText(bean.getGoods_name());
        LoadStepImageUtil.loadForImage(mContext, bean.getGoods_type_tag_image_url(), holder.mConditionImg, 0, DisplayUtils.dp2px(13));
        // Each candidate price below replaces the shown price only if it is positive and not above
        // the current one. They are checked in the order coupon, activity, new-user, seckill, so a
        // later candidate wins a tie, and the tag URL follows the winning price. For example,
        // goods price 500 with coupon 450, activity 450, new-user 0 and seckill 480 gives 450 with
        // the activity tag.
        int price = bean.getGoods_price();
        String url = "";
        //根据优惠后价格，或者活动价格，作为显示价格
        if (bean.getCoupon_after_price() > 0 && bean.getCoupon_after_price() <= price) {
            price = bean.getCoupon_after_price();
            url = bean.getCoupon_after_price_tag();
        }
        if (bean.getActivity_goods_price() > 0 && bean.getActivity_goods_price() <= price) {
            price = bean.getActivity_goods_price();
            url = bean.getActivity_goods_price_tag();
        }
        if (bean.getNew_user_price() > 0 && bean.getNew_user_price() <= price) {
            price = bean.getNew_user_price();
            url = bean.getNew_user_price_tag();
        }
        // Promotion info and seckill info may each be absent, and only then is the seckill check
        // skipped.
        if (bean.getPromotion_activity_info()!=null && bean.getPromotion_activity_info().getSeckill_info()!=null){
            if (bean.getPromotion_activity_info().getSeckill_info().getSeckill_price()>0 &&
                    bean.getPromotion_activity_info().getSeckill_info().getSeckill_price() <= price) {
                // The cast to int means a fractional seckill price such as 299.9 would be shown as
                // 299.
                price = (int) bean.getPromotion_activity_info().getSeckill_info().getSeckill_price();
                url = bean.getPromotion_activity_info().getSeckill_info().getSeckill_price_tag();
            }
        }

        holder.mPriceTv.setText("¥" + NumberFormatUtils.formatNumber(price));
        // url stays empty when no candidate beat the base price, so the price-type badge is
        // hidden.
        if (TextUtils.isEmpty(url)) {
            holder.mTypeImg.setVisibility(View.GONE);
        } else {
            holder.mTypeImg.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, url, holder.mTypeImg, 0, DisplayUtils.dp2px(13));
        }
        // A storage of zero or less shows the out-of-stock layout.
        if (bean.getGoods_storage() > 0) {
            holder.outDataLayout.setVisibility(View.GONE);
        } else {
            holder.outDataLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getDiscount_tag_image_url())) {
            holder.labelImage.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, bean.getDiscount_tag_image_url(), holder.labelImage, DisplayUtils.dp2px(43), 0);
        } else {
            holder.labelImage.setVisibility(View.GONE);
        }
        //品相
        if (!TextUtils.isEmpty(bean.getGoods_type_tag_image_url())) {
            holder.mConditionImg.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, bean.getGoods_type_tag_image_url(), holder.mConditionImg, 0, DisplayUtils.dp2px(15));
        } else {
            holder.mConditionImg.setVisibility(View.GONE);
        }
        // Setting the listeners on every bind replaces the ones from a previous item on this
        // recycled holder.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlJumpPageUtils.getInstance().jumpLogic(mContext, bean.getGoods_detail_url());
            }
        });
        holder.mBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toJumpHelpBuy(mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setList is
        // called.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * The list reference is kept as given, not copied. Later changes to it reach the screen only
     * after another notify call.
     */
    public void setList(List<HomeGoodsInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 帮我购入口：入口逻辑需要判断是否登录
     * @param context 用于上下文页面跳转
     */
    private void toJumpHelpBuy(Context context) {
        // Stored user info counts as logged in. The target URL depends on LocalConfigs.isOnline.
        if (LoginActivity.getUserInfoBean(context) != null) {
            UrlJumpPageUtils.getInstance().jumpLogic(context, LocalConfigs.isOnline() ? "https://u.example/3a" : "https://u.example/38");
        } else {
            LoginActivity.toJumpLogin();

            // The callback re-enters this method after login, which checks the user info again
            // before opening the entry.
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    // 登录后返回继续执行
                    toJumpHelpBuy(context);
                }
            });
        }
    }

}
