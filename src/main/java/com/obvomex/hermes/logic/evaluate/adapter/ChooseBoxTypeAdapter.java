/*
 * Shows the primary categories as grid cells, each an image with the category name framed by
 * dashes. The cell image height comes from the width of the GridLayoutManager passed in. That
 * manager must therefore be the one attached to this RecyclerView, and it must already have been
 * laid out for the height to mean anything.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.util.ArrayList;
import java.util.List;

public class ChooseBoxTypeAdapter extends RecyclerView.Adapter<ChooseBoxTypeAdapter.ChooseBoxTypeViewHolder> {
    private Context mContext;
    private List<ValuationPrimaryCategory> valuationPrimaryCategoryList = new ArrayList<>();

    private GridLayoutManager mLayoutManager;

    public ChooseBoxTypeAdapter(Context context, GridLayoutManager layoutManager) {
        mContext = context;
        mLayoutManager = layoutManager;
    }

    /**
     * 更新数据集合
     *
     * @param list
     */
    public void upData(List<ValuationPrimaryCategory> list) {
        // Replaces the contents in place, and a null or empty list just leaves the adapter empty.
        // It does not notify the RecyclerView, so the caller has to trigger a refresh after
        // calling this.
        valuationPrimaryCategoryList.clear();
        if (list != null && list.size() > 0) {
            valuationPrimaryCategoryList.addAll(list);
        }
    }

    @Override
    public ChooseBoxTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_box_type, parent, false);
        return new ChooseBoxTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseBoxTypeViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.photoView.getLayoutParams();
        // Takes the grid width, subtracts the value DisplayUtils.getPixel gives for 124 and halves
        // the rest. For example, a 1080 px wide grid and 372 px from getPixel give (1080 - 372) /
        // 2 = 354 px. The params are changed in place, before the row is laid out.
        layoutParams.height = (mLayoutManager.getWidth() - DisplayUtils.getPixel(mContext, 124.0f)) / 2;

        // Guards against a position past the end of the list; such a row keeps whatever image and
        // title it showed before.
        if (valuationPrimaryCategoryList.size() > position) {
            ValuationPrimaryCategory category = valuationPrimaryCategoryList.get(position);
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, category.getImage_url(), holder.photoView);
            holder.titleView.setText("— " + category.getName() + " —");
        }
    }

    @Override
    public int getItemCount() {
        // Both branches come down to the list size, which is 0 when the list is empty.
        if (valuationPrimaryCategoryList.size() > 0) {
            return valuationPrimaryCategoryList.size();
        } else {
            return 0;
        }
    }

    class ChooseBoxTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView photoView;

        public ChooseBoxTypeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_choose_box_item_title);
            photoView = (ImageView) itemView.findViewById(R.id.iv_choose_box_item_photo);
        }
    }
}
