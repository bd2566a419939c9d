/*
 * Shows the primary wash categories, each as a title over a nested four-column grid of its
 * subcategories. Data arrives through updateDataList, which copies it. Each bind builds a
 * WashTypeItemAdapter over that category's subcategory list and forwards its item clicks, along
 * with the outer row position, to OnTypeClickListener. Set that listener before any subcategory is
 * tapped, because the forwarding code calls it without a null check.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.WashTypeBean.LuxuryPrimaryCategoriesBean;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WashTypeChooseAdapter extends RecyclerView.Adapter<WashTypeChooseAdapter.TypeViewHolder> {

    /**
     * Number of grid columns for each category's subcategories.
     */
    private static final int COUNT = 4;
    private Context mContext;

    private List<LuxuryPrimaryCategoriesBean> mLuxuryPrimaryCategoriesBeans = new ArrayList<>();
    private OnTypeClickListener mOnTypeClickListener;

    public WashTypeChooseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnTypeClickListener(OnTypeClickListener typeClickListener) {
        this.mOnTypeClickListener = typeClickListener;
    }

    public void updateDataList(List<LuxuryPrimaryCategoriesBean> data) {
        mLuxuryPrimaryCategoriesBeans.clear();
        mLuxuryPrimaryCategoriesBeans.addAll(data);
        notifyDataSetChanged();
    }

    public List <LuxuryPrimaryCategoriesBean> getLuxuryPrimaryCategoriesBeans() {
        return mLuxuryPrimaryCategoriesBeans;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wash_type, parent, false);

        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {

        LuxuryPrimaryCategoriesBean item = mLuxuryPrimaryCategoriesBeans.get(position);
        // Appending "" turns whatever getName returns into text, and a null comes out as "null".
        holder.titleView.setText(item.getName() + "");

        holder.detailList.setLayoutManager(new GridLayoutManager(mContext, COUNT, LinearLayoutManager.VERTICAL, false));

        // A recycled holder keeps its decorations, so the 8dp white gap is added only the first
        // time the nested list is bound.
        if (holder.detailList.getItemDecorationCount() <= 0) {
            holder.detailList.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.white), DisplayUtils.dp2px(8.0F), DisplayUtils.dp2px(8.0F)));
        }

        // A new inner adapter is built on each bind over the category's own subcategory list,
        // which is passed along without copying.
        WashTypeItemAdapter itemAdapter = new WashTypeItemAdapter(mContext, item.getLuxury_categories());
        // The outer position captured at bind time goes out with the clicked subcategory, so the
        // receiver knows which primary category it came from.
        itemAdapter.setOnItemClickListener(new WashTypeItemAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean luxuryCategoriesBean) {
                //回调数据
                mOnTypeClickListener.onTypeItemClickListener(luxuryCategoriesBean, position);
            }
        });
        holder.detailList.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return mLuxuryPrimaryCategoriesBeans == null ? 0 : mLuxuryPrimaryCategoriesBeans.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView detailList;
        private TextView titleView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_wash_type_title);
            detailList = itemView.findViewById(R.id.rv_item_wash_type_detail);
        }
    }

    /**
     * Receives the tapped subcategory and the row position of its primary category.
     */
    public interface OnTypeClickListener {
        void onTypeItemClickListener(LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean categoriesBean, int pos);
    }
}
