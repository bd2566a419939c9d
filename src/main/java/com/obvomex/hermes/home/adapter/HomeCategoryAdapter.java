/*
 * Shows rows of hot service entries, each with a title, a background image and an optional label
 * image. updateCategoryData copies a new list into the adapter's own list and asks the
 * RecyclerView to rebind every row. onBindViewHolder then reads entries by position from that
 * list. ViewHolder looks up its three views once per inflated row, so binding only sets their
 * content.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {

    /**
     * The adapter owns this list and refills it in place rather than reassigning it, so
     * getHot_services returns the same object for the adapter's whole life.
     */
    private List<HomeInfoNewRespBean.HotServicesBean> hot_services = new ArrayList<>();

    private Context mContext;

    public HomeCategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * data must be non-null, since it goes straight to addAll. The old entries are cleared first,
     * so the list ends up equal to data, and notifyDataSetChanged then rebinds every row.
     */
    public void updateCategoryData(List<HomeInfoNewRespBean.HotServicesBean> data) {
        hot_services.clear();
        hot_services.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so a caller's edits show up only when rows are
     * next bound.
     */
    public List<HomeInfoNewRespBean.HotServicesBean> getHot_services() {
        return hot_services;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The size check skips binding when position is past the list. A null entry leaves the row
        // as it was last bound.
        if (hot_services.size() > position) {
            HomeInfoNewRespBean.HotServicesBean bean = hot_services.get(position);
            if (bean != null) {
                holder.mTvCategoryTitle.setText(bean.getTitle());
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, bean.getImage_url(), holder.mIvCategoryBg);
                // Both branches set visibility because rows are recycled: a row that showed a
                // label for an earlier entry must hide it when the new entry's tip is null or
                // empty.
                if (!TextUtils.isEmpty(bean.getTip())) {
                    holder.mImageCategoryHotLabel.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, 0, bean.getTip(), holder.mImageCategoryHotLabel);
                } else {
                    holder.mImageCategoryHotLabel.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return hot_services == null ? 0 : hot_services.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvCategoryBg;

        private TextView mTvCategoryTitle;

        private ImageView mImageCategoryHotLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCategoryBg = itemView.findViewById(R.id.iv_home_category_bg);
            mTvCategoryTitle = itemView.findViewById(R.id.tv_home_category_title);
            mImageCategoryHotLabel = (ImageView) itemView.findViewById(R.id.iv_category_hot_label);
        }
    }
}
