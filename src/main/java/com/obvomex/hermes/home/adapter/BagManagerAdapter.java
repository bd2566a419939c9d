/*
 * Lists bag cards built from ObjectInfosBean items in a RecyclerView. Each card shows a rounded
 * image, an optional condition tag, category, brand, a running "n / total" counter and, when
 * positive, a valuation price. Tapping a card hands the item's url to UrlJumpPageUtils. The caller
 * replaces the items with updateBrandList and sets the counter's total with upDataTotalSize, which
 * triggers no redraw. For that reason the total should be set before the list, so the next bind
 * already uses it. setCurrentIndex stores an index and forces a full rebind.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import java.util.ArrayList;
import java.util.List;

public class BagManagerAdapter extends RecyclerView.Adapter<BagManagerAdapter.ViewHolder> {

    /**
     * The adapter owns this list and refills it in place; getBrandSpecialDataList returns the same
     * instance, so changes made through it take effect without a notify call.
     */
    private List<ObjectInfosBean> mBrandSpecialDataList = new ArrayList<>();
    private Context mContext;
    private static final String TAG = "BagManagerAdapter";
    /**
     * Total count shown after the slash; items in the list are taken to be the last ones of that
     * total.
     */
    private int mTotalSize = 0;
    private int mCurrentIndex = 0;

    public BagManagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The old items are cleared before the new ones are copied in; a null argument makes addAll
     * throw.
     */
    public void updateBrandList(List<ObjectInfosBean> infos) {
        mBrandSpecialDataList.clear();
        mBrandSpecialDataList.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Only stores the value and does not refresh rows that are already bound.
     */
    public void upDataTotalSize(int totalSize) {
        this.mTotalSize = totalSize;
    }

    public void setCurrentIndex(int index) {
        this.mCurrentIndex = index;
        notifyDataSetChanged();
    }

    public List<ObjectInfosBean> getBrandSpecialDataList() {
        return mBrandSpecialDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bag_manager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ObjectInfosBean info = mBrandSpecialDataList.get(position);
        // The image is loaded with corner radius 6, and the brand placeholder is shown while it
        // loads or if loading fails.
        ImageLoaderUtil.getInstance()
                .displayRoundImage(mContext, R.drawable.ic_home_brand_placeholder, info.getImage_url(),
                        holder.mImageView, 6);

        // An empty or null condition name hides the tag entirely, so no blank tag is left on the
        // card.
        if (!TextUtils.isEmpty(info.getFineness_name())) {
            holder.mTextCondation.setVisibility(View.VISIBLE);
            holder.mTextCondation.setText(info.getFineness_name());
        } else {
            holder.mTextCondation.setVisibility(View.GONE);
        }
        // The tag's background is set again on every bind because recycled holders may come from
        // any earlier row.
        Selector.setBg(holder.mTextCondation, 0, 0, mContext.getResources().getColor(R.color.bwg_979797));
        holder.mTextCondation.setText(info.getFineness_name());
        holder.mTextBagType.setText(info.getCategory_name());
        // Each card shows its own number: with mTotalSize 10 and 3 items left, the rows read
        // "8 / 10", "9 / 10" and "10 / 10", with the number in orange.
        String index = String.format("<font color='#F19722'>%s</font>", (mTotalSize - mBrandSpecialDataList.size() + 1 + position));
        holder.mTextBagCount.setText(Html.fromHtml(index + " / " + mTotalSize));
        // A zero or negative price is hidden with INVISIBLE rather than GONE, so the row keeps its
        // space and cards stay the same height.
        if (info.getValuation_price() > 0) {
            holder.mTextBagPrice.setVisibility(View.VISIBLE);
            // The price gets a currency sign in front and is formatted by NumberFormatUtils before
            // it is wrapped in the same orange font tag as the counter.
            String money = "\u00a5" + NumberFormatUtils.formatNumber(info.getValuation_price());
            holder.mTextBagPrice.setText(Html.fromHtml("估值价格：" + String.format("<font color='#F19722'>%s</font>", money)));
        } else {
            holder.mTextBagPrice.setVisibility(View.INVISIBLE);
        }
        holder.mTextBagText.setText(info.getBrand_name());

        // A new listener is set on every bind so it captures the item now at this position, not
        // the one a recycled holder showed before.
        holder.mClLatyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: ");
                UrlJumpPageUtils.getInstance().jumpLogic(view, view.getContext(), info.getUrl(), null, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, so the count is 0 in that case.
        return mBrandSpecialDataList == null ? 0 : mBrandSpecialDataList.size();
    }

    /**
     * Finds each card's views once when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mTextCondation;
        public TextView mTextBagType;
        public TextView mTextBagCount;
        public TextView mTextBagPrice;
        public TextView mTextBagText;
        public ConstraintLayout mClLatyout;

        public ViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.img_bag_photo);
            mTextCondation = itemView.findViewById(R.id.tv_condation);
            mTextBagType = itemView.findViewById(R.id.tv_bag_type);
            mTextBagCount = itemView.findViewById(R.id.tv_bag_count);
            mTextBagPrice = itemView.findViewById(R.id.tv_bag_price);
            mTextBagText = itemView.findViewById(R.id.tv_bag_text);
            mClLatyout = itemView.findViewById(R.id.cl_bag_container);

        }
    }
}
