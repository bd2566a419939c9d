/*
 * Drives a left-hand brand list in which at most one row is marked as selected, shown by a white
 * background and a visible left marker. The selected index lives in selectPosition. It starts at 0
 * and changes only through setSelectPosition, which redraws every row. upDate swaps the brand list
 * without resetting that index, and getCurrentSaleBrand returns the brand at a given position.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeLeftAdapter extends RecyclerView.Adapter<ChooseTypeLeftAdapter.ChooseTypeLeftViewHolder> {
    private Context mContext;

    private List<ValuationSaleBrand> mData = new ArrayList<>();
    /**
     * Not range-checked; a value beyond the list simply highlights no row.
     */
    private int selectPosition = 0;

    public ChooseTypeLeftAdapter(Context context) {
        mContext = context;
    }

    public void upDate(List<ValuationSaleBrand> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ValuationSaleBrand getCurrentSaleBrand(int position) {
        // Returns null for positions past the end; a negative position still reaches get and
        // throws IndexOutOfBoundsException.
        if (mData.size() > position) {
            return mData.get(position);
        }
        return null;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ChooseTypeLeftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_type_left, parent, false);
        return new ChooseTypeLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseTypeLeftViewHolder holder, int position) {
        // Null entries and out-of-range positions skip the text, but the selection styling below
        // still runs for them.
        if (mData.size() > position && mData.get(position) != null) {
            ValuationSaleBrand brand = mData.get(position);
            holder.enTitleView.setText(brand.getName());
            // The Chinese name view is hidden with GONE when the name is empty or null, so it
            // takes no space.
            if (!TextUtils.isEmpty(brand.getChinese_name())) {
                holder.cnTitleView.setVisibility(View.VISIBLE);
                holder.cnTitleView.setText(brand.getChinese_name());
            } else {
                holder.cnTitleView.setVisibility(View.GONE);
            }
        }
        if (position == selectPosition) {
            holder.contentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.leftView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift
            // between selected and unselected rows.
            holder.leftView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ChooseTypeLeftViewHolder extends RecyclerView.ViewHolder {
        private View contentView, leftView;
        private TextView enTitleView, cnTitleView;

        public ChooseTypeLeftViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.item_view_content);
            leftView = itemView.findViewById(R.id.item_view_left);
            enTitleView = (TextView) itemView.findViewById(R.id.tv_choose_type_left_en_title);
            cnTitleView = (TextView) itemView.findViewById(R.id.tv_choose_type_right_cn_title);
        }
    }
}
