/*
 * Shows primary valuation categories as rows that each hold one image. upData replaces the
 * adapter's list and refreshes, and each row's holder binds its image view. onBindViewHolder loads
 * the category's main image URL into that view, with a rectangular placeholder drawable.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.util.ArrayList;
import java.util.List;

public class ValuationteCategoryAdapter extends RecyclerView.Adapter<ValuationteCategoryAdapter.ViewHolder> {

    private List<ValuationPrimaryCategory> mCategoryList = new ArrayList<>();
    private Context mContext;

    public ValuationteCategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is always emptied and the view always notified, so a null or empty argument clears
     * every row.
     */
    public void upData(List<ValuationPrimaryCategory> categories) {
        mCategoryList.clear();
        if (categories != null && categories.size() > 0) {
            mCategoryList.addAll(categories);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_valuate_category, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // For a position past the list, the image keeps whatever the recycled row last showed.
        if (mCategoryList.size() > i) {
            ValuationPrimaryCategory category = mCategoryList.get(i);
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder_rect, category.getMain_image_url(), viewHolder.mImageCategory);
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills this field through the matching view-binding class, which
         * requires this id to exist in the row layout.
         */
        @BindView(R.id.iv_category_image)
        ImageView mImageCategory;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
