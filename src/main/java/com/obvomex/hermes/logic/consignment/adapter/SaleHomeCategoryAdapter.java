/*
 * Shows primary valuation categories on the sale home screen as RecyclerView rows, each with an
 * image and a name. upData replaces the list and redraws it. onBindViewHolder fills a holder whose
 * two views ButterKnife bound when the holder was created.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.util.ArrayList;
import java.util.List;

public class SaleHomeCategoryAdapter extends RecyclerView.Adapter<SaleHomeCategoryAdapter.ViewHolder> {

    private List<ValuationPrimaryCategory> mCategoryList = new ArrayList<>();
    private Context mContext;

    public SaleHomeCategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clearing comes first, so null or empty input leaves no rows, and the redraw still happens.
     */
    public void upData(List<ValuationPrimaryCategory> categoryList) {
        mCategoryList.clear();
        if (categoryList != null && categoryList.size() > 0) {
            mCategoryList.addAll(categoryList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SaleHomeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sale_home_category, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SaleHomeCategoryAdapter.ViewHolder holder, int position) {
        // Positions beyond the list are skipped. Each entry must be non-null, because its getters
        // are called without a check.
        if (mCategoryList.size() > position) {
            ValuationPrimaryCategory category = mCategoryList.get(position);
            // The main image loads from the category's main image URL, with the rectangular
            // placeholder resource passed along.
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder_rect, category.getMain_image_url(), holder.mImageCategory);
            holder.mTextCategoryName.setText(category.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_image)
        ImageView mImageCategory;
        @BindView(R.id.tv_category_name)
        TextView mTextCategoryName;

        /**
         * Binding here fills the two fields once, before onBindViewHolder first uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
