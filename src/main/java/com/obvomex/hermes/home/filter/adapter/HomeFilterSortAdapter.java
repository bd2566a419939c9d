/*
 * Lists sort options and highlights the option whose id equals the current sort id.
 * notifyDataSetChanged(int) sets a new id and redraws every row, and getCurrentSortID returns the
 * id last set.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SortBean;

import java.util.List;

public class HomeFilterSortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    /**
     * A single id rather than a list, so only options with this id are highlighted; an id that no
     * option has highlights none.
     */
    private int mCurrentSortID;

    public HomeFilterSortAdapter(int layoutResId, @Nullable List<SortBean> data, int mCurrentSortID) {
        super(layoutResId, data);
        this.mCurrentSortID = mCurrentSortID;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        TextView mSortTextView = helper.getView(R.id.tv_sort_name);
        mSortTextView.setText(item.getSort_name());
        if (item.getId() == mCurrentSortID) {
            mSortTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_22242a));
        } else {
            mSortTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_868686));
        }
    }

    /**
     * The whole list is redrawn because both the previously selected row and the newly selected
     * row must change.
     */
    public void notifyDataSetChanged(int mCurrentSortID) {
        this.mCurrentSortID = mCurrentSortID;
        notifyDataSetChanged();
    }

    public int getCurrentSortID(){
        return mCurrentSortID;
    }
}
