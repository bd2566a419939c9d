/*
 * Feeds an indexable brand list. IndexableAdapter groups the LuxuryBrandsBean items under index
 * headers, and this class only supplies the two kinds of rows. Title rows inflate
 * item_wash_search_brand_index and show the header text passed in. Content rows inflate
 * item_wash_search_brand_content and show the brand name. The inflater is taken once from the
 * constructor's context and reused for every row.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.LuxuryBrandsBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 洗护搜索品牌列表的适配器
 */

public class WashSearchBrandContentAdapter extends IndexableAdapter<LuxuryBrandsBean> {

    /**
     * Built once from the constructor's context so each create call does not look it up again.
     */
    private LayoutInflater mLayoutInflater;

    public WashSearchBrandContentAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View inflate = mLayoutInflater.inflate(R.layout.item_wash_search_brand_index, parent, false);
        return new TitleViewHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View inflate = mLayoutInflater.inflate(R.layout.item_wash_search_brand_content, parent, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.titleText.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, LuxuryBrandsBean luxuryBrandsBean) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        // Appending an empty string makes a null name show as the text null rather than passing
        // null to setText.
        contentViewHolder.contentText.setText(luxuryBrandsBean.getBrand_name() + "");
    }

    /**
     * Caches the header TextView so binding does not repeat findViewById.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_wash_brand_item_index);
        }
    }

    /**
     * Caches the brand name TextView for the same reason.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_wash_search_brand_item_content);
        }
    }


}
