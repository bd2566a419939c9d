/*
 * Lists boutique goods in a RecyclerView. The constructor copies the goods into the adapter's own
 * list. onBindViewHolder fills each LuxuryViewHolder with brand, price, product image and an
 * optional condition tag image, and adds a 19dp right margin only to the last item. Each holder
 * looks up its five views by id once, when it is created.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品商品 适配器
 */
public class HomeTwoLuxuryAdapter extends RecyclerView.Adapter<HomeTwoLuxuryAdapter.LuxuryViewHolder> {
    private List<HomeGoodsInfoBean> mGoodsList = new ArrayList<>();
    private Context mContext;
    /**
     * Pixel height passed to LoadStepImageUtil for the condition tag, computed once per adapter
     * from 12dp.
     */
    private int height = DisplayUtils.dp2px(12);

    public HomeTwoLuxuryAdapter( Context context,List<HomeGoodsInfoBean> data) {
        mContext = context;
        mGoodsList.clear();
        if (data!= null){
            mGoodsList.addAll(data);
        }
    }

    @Override
    public LuxuryViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_two_luxury, parent, false);
        return new LuxuryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(LuxuryViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rootLayout.getLayoutParams();
        // Both branches set all four margins, so a recycled view that was last loses its 19dp when
        // it is rebound at another position.
        if (position == mGoodsList.size() -1) {
            params.setMargins(0, 0, DisplayUtils.dp2px(19),0);
        } else {
            params.setMargins(0,0,0,0);
        }
        HomeGoodsInfoBean goodsInfo = mGoodsList.get(position);
        holder.brandText.setText(goodsInfo.getBrand_name());
        // The price is shown as the raw value with a yuan sign in front, without any number
        // formatting.
        holder.priceText.setText("¥" + goodsInfo.getGoods_price());
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder,
                goodsInfo.getGoods_image_url(), holder.goodsImage);
        // The tag is hidden with GONE when its url is null or empty, so it takes no space.
        // Otherwise it is made visible before loading, because a recycled view may still be GONE.
        if (!TextUtils.isEmpty(goodsInfo.getGoods_type_tag_image_url())) {
            holder.conditionLabel.setVisibility(View.VISIBLE);
			LoadStepImageUtil.loadForImage(mContext, goodsInfo.getGoods_type_tag_image_url(), holder.conditionLabel,0,height);
        } else {
            holder.conditionLabel.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions. The list is filled only in the constructor, so each id stays tied
        // to one item.
        return position;
    }

    /**
     * Caches the five views in fields so that binding does no view lookups.
     */
    class LuxuryViewHolder extends BaseViewHolder {
        private LinearLayout rootLayout;
        private TextView brandText;
        private ImageView goodsImage;
        private ImageView conditionLabel;
        private TextView priceText;

        public LuxuryViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder casts this view's params to RecyclerView.LayoutParams, so ll_root
            // must be the item's root view.
            rootLayout = itemView.findViewById(R.id.ll_root);
            brandText = (TextView) itemView.findViewById(R.id.tv_goods_brand);
            goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_image);
            conditionLabel = itemView.findViewById(R.id.iv_condition_label);
            priceText = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
