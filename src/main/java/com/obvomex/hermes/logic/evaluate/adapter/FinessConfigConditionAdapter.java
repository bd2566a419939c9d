/*
 * Lists the quality grading standards, one row per config, with the config's name in 【】 brackets
 * and its summary as the explanation. upDate replaces the rows and redraws the whole list.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationFinessAccessoryBean.FinessConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 优品认证标准
 */
public class FinessConfigConditionAdapter extends RecyclerView.Adapter<FinessConfigConditionAdapter.FinessConfigConditionViewHolder> {
    private Context mContext;

    private List<FinessConfig> mDatas = new ArrayList<>();

    public FinessConfigConditionAdapter(Context context) {
        mContext = context;
    }

    /**
     * 更新数据集合
     *
     * @param list
     */
    public void upDate(List<FinessConfig> list) {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // rows.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public FinessConfigConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finess_config_condition, parent, false);
        return new FinessConfigConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FinessConfigConditionViewHolder holder, int position) {
        // Positions beyond the list leave the row untouched.
        if (mDatas.size() > position) {
            FinessConfig config = mDatas.get(position);
            // A null name shows as 【null】 because of string concatenation.
            holder.levelView.setText("【" +config.getName() + "】");
            // An empty or null summary becomes "", so a recycled row's old explanation is cleared.
            holder.explainView.setText(TextUtils.isEmpty(config.getSummary()) ? "" : config.getSummary());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class FinessConfigConditionViewHolder extends RecyclerView.ViewHolder {
        TextView levelView, explainView;

        public FinessConfigConditionViewHolder(View itemView) {
            super(itemView);
            levelView = (TextView) itemView.findViewById(R.id.tv_level);
            explainView = (TextView) itemView.findViewById(R.id.tv_level_explain);
        }
    }
}
