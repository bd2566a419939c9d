/*
 * Supplies a header section for an indexable list from the indexablerv library, showing hot brands
 * in a nested four-column grid. The constructor passes the title, field index and data to the
 * library base class and keeps the hot-brand list separately. Each bind of the content row builds
 * a fresh WashHotBrandAdapter from that list, so whatever the list holds at bind time is what the
 * grid shows.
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
import com.obvomex.hermes.logic.wash.model.LuxuryBrandsBean;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class WashSearchHeaderAdapter extends IndexableHeaderAdapter {

    /**
     * View type this header reports to the indexable list for its content rows.
     */
    private static final int TYPE = 1;
    private Context mContext;
    /**
     * Hot brands shown in the grid, kept apart from the datas handed to the base class and exposed
     * through getHotBrandsBeans.
     */
    List<LuxuryBrandsBean> mHotBrandsBeans;
    private OnTagItemClickListener mTagItemClickListener;


    public WashSearchHeaderAdapter(Context mContext, String title, String fieldIndex, List<LuxuryBrandsBean> hotBrandsBeans, List<LuxuryBrandsBean> datas) {
        super(title, fieldIndex, datas);
        this.mContext = mContext;
        this.mHotBrandsBeans = hotBrandsBeans;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener tagItemClickListener) {
        mTagItemClickListener = tagItemClickListener;
    }

    public List<LuxuryBrandsBean> getHotBrandsBeans() {return mHotBrandsBeans;}

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wash_serach_header, parent, false);
        return new HotBrandViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        HotBrandViewHolder viewHolder = (HotBrandViewHolder) holder;
        viewHolder.brandList.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        WashHotBrandAdapter hotBrandAdapter = new WashHotBrandAdapter(mContext);
        hotBrandAdapter.updateHotBrandData(mHotBrandsBeans);
        // A recycled holder's RecyclerView keeps its decorations, so without this count check each
        // rebind would stack another 5dp white gap.
        if (viewHolder.brandList.getItemDecorationCount() == 0) {
            viewHolder.brandList.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.white), DisplayUtils.dp2px(5.0F), DisplayUtils.dp2px(5.0F)));
        }
        viewHolder.brandList.setAdapter(hotBrandAdapter);

    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    /**
     * Holds the nested RecyclerView that lays out the hot-brand grid, plus the title view from the
     * same layout.
     */
    class HotBrandViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView brandList;

        public HotBrandViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_wash_type_hot_brand);
            brandList = itemView.findViewById(R.id.rv_wash_search_hot_brand);
        }
    }

    public interface OnTagItemClickListener {
        void onTagItemClick(View v, int pos);
    }
}
