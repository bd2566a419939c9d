/*
 * Feeds the welfare goods grid: it keeps its own list of goods beans and binds one item layout per
 * bean. Each bind sets the column divider from the position, gives the image and its sold-out mask
 * the same height computed once from the screen width, and fills the name, optional label image,
 * new-user price and an optional struck-through retail price. setList replaces the whole list and
 * redraws the grid; the activity looks items up in its own copy of the same list by position.
 */
package com.obvomex.hermes.logic.newwelfare;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.newwelfare.model.ExclusiveWelfareGoodsInfoBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import java.util.ArrayList;
import java.util.List;

public class NewPeopleWelfareGoodsAdapter extends RecyclerView.Adapter<NewPeopleWelfareGoodsAdapter.ViewHolder> {

    /**
     * Owned by the adapter and only changed through setList, which copies into it.
     */
    private List<ExclusiveWelfareGoodsInfoBean> mData = new ArrayList<>();
    public Context mContext;
    private int width;

    public NewPeopleWelfareGoodsAdapter(Context context) {
        mContext = context;
        // Target image height: half the screen width minus 38 dp, computed once from the
        // application context; on a 1080 px screen where dp2px(38) gives 114 px this is 540 - 114
        // = 426 px.
        width = DisplayUtils.getScreenWidth(AppContext.getAppContext()) / 2 - DisplayUtils.dp2px(38);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_layout_welfare, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Even positions (0, 2, …) form the left column of the two-span grid and keep the divider;
        // odd positions are on the right edge and hide it.
        if ((position + 1) % 2 == 0) {
            holder.mViewRightLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewRightLine.setVisibility(View.VISIBLE);
        }
        ExclusiveWelfareGoodsInfoBean bean = mData.get(position);

        // Only the height is set; it is applied on every bind so recycled holders always get the
        // same size.
        ViewGroup.LayoutParams layoutParams = holder.ivGoodsImageLeft.getLayoutParams();
        layoutParams.height = width;
        holder.ivGoodsImageLeft.setLayoutParams(layoutParams);

        // The sold-out overlay gets the same height so it covers the image exactly.
        ViewGroup.LayoutParams layoutParamsMask = holder.mLayoutOutDateLeft.getLayoutParams();
        layoutParamsMask.height = width;
        holder.mLayoutOutDateLeft.setLayoutParams(layoutParamsMask);

        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, bean.getGoods_image_url(), holder.ivGoodsImageLeft);
        // The sold-out text is always filled in; this method never changes the overlay's
        // visibility.
        holder.mTextOutDateLeft.setText("已售罄");
        holder.tvGoodsNameLeft.setText(bean.getGoods_name());
        // The label image is shown only for a non-empty URL; otherwise it is set to GONE so a
        // recycled cell does not keep an old label.
        if (!TextUtils.isEmpty(bean.getFinesses_image())) {
            holder.ivGoodsLabelLeft.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext, bean.getFinesses_image(), holder.ivGoodsLabelLeft, 0, DisplayUtils.dp2px(15));
        } else {
            holder.ivGoodsLabelLeft.setVisibility(View.GONE);
        }
        // The new-user price is always shown, formatted with a ¥ prefix.
        holder.tvCouponAfterPrice.setText("¥" + NumberFormatUtils.formatNumber(bean.getNew_user_price()));
        // The retail price appears only when it is positive and above the new-user price: retail
        // 99 with new-user 59 shows a struck-through ¥99, while retail 59 with new-user 59 hides
        // it.
        if (bean.getRetail_price() > 0 && bean.getRetail_price() > bean.getNew_user_price()) {
            holder.tvGoodsPriceLeft.setVisibility(View.VISIBLE);
            holder.tvGoodsPriceLeft.setText("¥" + NumberFormatUtils.formatNumber(bean.getRetail_price()));
            //划贯线
            holder.tvGoodsPriceLeft.getPaint().setAntiAlias(true);
            // ORs the strike-through flag into the existing paint flags so others such as
            // anti-aliasing stay set; the else branch only hides the view and does not clear the
            // flag.
            holder.tvGoodsPriceLeft.getPaint().setFlags(holder.tvGoodsPriceLeft.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvGoodsPriceLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // mData is created with the adapter, so this returns its size, and 0 after a null or empty
        // setList.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Clears first, then copies, so the adapter never holds a reference to the caller's list and a
     * null list leaves it empty; notifyDataSetChanged redraws every cell.
     */
    public void setList(List<ExclusiveWelfareGoodsInfoBean> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the item's views; onBindViewHolder fills them for each position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_goods_left)
        LinearLayout mLayoutGoods;
        @BindView(R.id.iv_goods_image_left)
        ShapeableImageView ivGoodsImageLeft;
        @BindView(R.id.iv_goods_activity_label_left)
        ShapeableImageView ivGoodsActivityLabelLeft;
        @BindView(R.id.tv_out_date_left)
        TextView mTextOutDateLeft;
        @BindView(R.id.ll_out_date_left)
        LinearLayout mLayoutOutDateLeft;
        @BindView(R.id.tv_buy)
        TextView mTextBuy;
        @BindView(R.id.tv_goods_name_left)
        TextView tvGoodsNameLeft;
        @BindView(R.id.tv_goods_price_left)
        TextView tvGoodsPriceLeft;
        @BindView(R.id.iv_goods_label_left)
        ImageView ivGoodsLabelLeft;
        @BindView(R.id.view_right_line)
        View mViewRightLine;
        @BindView(R.id.tv_coupon_after_price)
        TextView tvCouponAfterPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets every annotated field from this item view, so the holder is usable as soon as
            // the constructor returns.
            ButterKnife.bind(this, itemView);
        }

    }


    private void toJumpHelpBuy(Context context) {
        if (LoginActivity.getUserInfoBean(context) != null) {
            String url = LocalConfigs.isOnline() ? "https://u.shortlink.example/3a" : "https://u.shortlink.example/38";
            UrlJumpPageUtils.getInstance().jumpLogic(context, url);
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


}
