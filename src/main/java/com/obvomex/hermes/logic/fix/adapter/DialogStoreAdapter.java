/*
 * Shows service workshops as selectable rows, each with a name, a 30-day sales count, a summary, a
 * price, a score, an optional hot-label image, an optional struck-through original price and a
 * horizontal row of tags. The caller supplies data through upDate and marks the chosen workshop
 * with setCurrentSelectStoreID. When no positive ID is set, the first workshop's ID becomes the
 * selection. While binding, the row whose workshop ID matches shows a flag and reports its
 * position to the registered callback.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogStoreAdapter extends RecyclerView.Adapter<DialogStoreAdapter.ViewHolder> {
    private List<ServiceWorkshop> mData = new ArrayList<>();
    private Context mContext;
    /**
     * ID of the selected workshop; zero or below means none, and it is replaced by the first
     * item's ID once data exists.
     */
    private int defaultStoreID = 0;
    private OnSelectStoreCallBack onCallBack;

    public DialogStoreAdapter(Context context, int defaultStoreID) {
        mContext = context;
        this.defaultStoreID = defaultStoreID;
    }

    /**
     * Copies into mData rather than keeping the caller's list, so later changes to that list do
     * not show until the next call; null gives an empty list.
     */
    public void upDate(List<ServiceWorkshop> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A default is picked only when none is set, so an ID given to the constructor survives
        // updates; if no item has that ID, no row shows the flag.
        if (defaultStoreID <= 0 && mData != null && mData.size() > 0) {
            defaultStoreID = mData.get(0).getWorkshop_id();
        }
        notifyDataSetChanged();
    }

    public void setCurrentSelectStoreID(int defaultStoreID) {
        this.defaultStoreID = defaultStoreID;

        // For example, passing 0 when the first item's ID is 17 selects 17; passing 0 before any
        // data leaves 0, and upDate later picks the first ID.
        if(defaultStoreID <= 0 && mData != null && mData.size() > 0){
            this.defaultStoreID = mData.get(0).getWorkshop_id();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_store_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The strike-through is applied on every bind and ORed into the existing paint flags, so
        // the paint's other flags are kept.
        holder.mTextStoreOriginPrice.getPaint().setAntiAlias(true);
        holder.mTextStoreOriginPrice.getPaint().setFlags(
                holder.mTextStoreOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Skips a position past the data or a null entry; such a recycled row keeps the values it
        // showed before.
        if (mData.size() > position && mData.get(position) != null) {
            ServiceWorkshop store = mData.get(position);

            if (!TextUtils.isEmpty(store.getTip())) {
                holder.mImageHotLabel.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,0,store.getTip(),holder.mImageHotLabel);
            } else {
                holder.mImageHotLabel.setVisibility(View.GONE);
            }

            holder.mTextStoreName.setText(store.getWorkshop_name());
            holder.mTextStoreSelectNumber.setText("30天内" + store.getSold_count() + "人已选");
            holder.mTextStoreDec.setText(store.getSummary());

            // The original price shows only when it is positive, above the current price and the
            // store has a discount. For example, 128 against 98 with a discount shows ¥128 struck
            // through, while 98 against 98 hides it.
            if (store.getOrigin_price() > 0 && store.getOrigin_price() > store.getPrice() && store.isHas_discount()) {
                holder.mTextStoreOriginPrice.setVisibility(View.VISIBLE);
                holder.mTextStoreOriginPrice.setText("¥" +
                        NumberFormatUtils.formatNumberRound(store.getOrigin_price()));
            }else {
                holder.mTextStoreOriginPrice.setVisibility(View.GONE);
            }

            holder.mTextStorePrice.setText("¥" +
                    NumberFormatUtils.formatNumberRound(store.getPrice()));
            holder.mTextStoreStart.setText("" + store.getScore());

            // Each bind builds a new tag adapter and horizontal manager; a null adapter for a
            // workshop without tags removes tags left over from a recycled row.
            if (store.getTags() != null && store.getTags().size() > 0) {
                DialogStoreTagsAdapter tagsAdapter = new DialogStoreTagsAdapter(mContext);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.mRecyclerViewTags.setLayoutManager(manager);
                holder.mRecyclerViewTags.setAdapter(tagsAdapter);
                tagsAdapter.upDate(store.getTags());
            } else {
                holder.mRecyclerViewTags.setAdapter(null);
            }

            // The callback fires on binding, not on tapping, so it can run again each time this
            // row is rebound, such as while scrolling or after notifyDataSetChanged.
            if (defaultStoreID == store.getWorkshop_id()) {
                holder.mImageSelectStoreFlag.setVisibility(View.VISIBLE);
                if (onCallBack != null) {
                    onCallBack.onSelectStore(position);
                }
            } else {
                holder.mImageSelectStoreFlag.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnSelectStoreCallBack(OnSelectStoreCallBack callBack){
        onCallBack = callBack;
    }

    public interface OnSelectStoreCallBack{
        void onSelectStore(int position);
    }

    /**
     * The generated binding class writes these fields directly, which is why they are
     * package-visible rather than private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        @BindView(R.id.iv_store_hot_label)
        ImageView mImageHotLabel;
        @BindView(R.id.iv_select_store_flag)
        ImageView mImageSelectStoreFlag;
        @BindView(R.id.tv_store_name)
        TextView mTextStoreName;
        @BindView(R.id.tv_store_select_number)
        TextView mTextStoreSelectNumber;
        @BindView(R.id.tv_store_dec)
        TextView mTextStoreDec;
        @BindView(R.id.tv_store_origin_price)
        TextView mTextStoreOriginPrice;
        @BindView(R.id.tv_store_price)
        TextView mTextStorePrice;
        @BindView(R.id.tv_store_start)
        TextView mTextStoreStart;
        @BindView(R.id.recycler_view_tags)
        RecyclerView mRecyclerViewTags;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
