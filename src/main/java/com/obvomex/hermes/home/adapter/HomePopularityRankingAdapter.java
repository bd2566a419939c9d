/*
 * Binds a horizontal row of ranked goods, each showing an image, a brand, a price with a ¥ prefix
 * and an optional condition tag. The constructor copies the given list, so later changes to the
 * caller's list are not seen, and no method replaces the data afterwards.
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
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePopularityRankingAdapter extends RecyclerView.Adapter<HomePopularityRankingAdapter.PopularityRankingViewHolder> {
    private Context mContext;
    private List<HomeGoodsInfoBean> mGoodsList = new ArrayList<>();
    /**
     * Tag image height: 12dp converted to pixels once per adapter.
     */
    private int height = DisplayUtils.dp2px(12);

    /**
     * A null list gives an empty adapter.
     */
    public HomePopularityRankingAdapter(Context context, List<HomeGoodsInfoBean> goodsList) {
        this.mContext = context;
        mGoodsList.clear();
        if (goodsList != null) {
            mGoodsList.addAll(goodsList);
        }
    }

    @NonNull
    @Override
    public PopularityRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_popularity_ranking, parent, false);
        return new PopularityRankingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularityRankingViewHolder holder, int position) {
        // The cast assumes ll_root is the item's root view, since only the root carries
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.rootLayout.getLayoutParams();
        // Only the first item gets a 19dp left margin so the row starts inset. Every other
        // position resets the margin to zero, because holders are recycled between positions.
        if (position == 0) {
            lp.setMargins(DisplayUtils.dp2px(19), 0, 0, 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
        }

        HomeGoodsInfoBean goodsInfoBean = mGoodsList.get(position);
        holder.brandText.setText(goodsInfoBean.getBrand_name());
        // The price formatted by NumberFormatUtils follows a literal ¥ sign.
        holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(goodsInfoBean.getGoods_price()));
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, goodsInfoBean.getGoods_image_url(), holder.goodsImage);
        // 如果商品有标签
        if (!TextUtils.isEmpty(goodsInfoBean.getGoods_type_tag_image_url())) {
            holder.conditionLabel.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, goodsInfoBean.getGoods_type_tag_image_url(), holder.conditionLabel, 0, height);
        } else {
            holder.conditionLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * The id equals the position, so it names a slot rather than a goods item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Extends the library BaseViewHolder and looks up its five views once, when the row is
     * inflated.
     */
    class PopularityRankingViewHolder extends BaseViewHolder {
        private LinearLayout rootLayout;
        private ImageView goodsImage;
        private TextView brandText;
        private TextView priceText;
        private ImageView conditionLabel;

        public PopularityRankingViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
            goodsImage = itemView.findViewById(R.id.iv_goods_image);
            brandText = itemView.findViewById(R.id.tv_goods_brand);
            priceText = itemView.findViewById(R.id.tv_goods_price);
            conditionLabel = itemView.findViewById(R.id.iv_condition_label);
        }
    }

}
