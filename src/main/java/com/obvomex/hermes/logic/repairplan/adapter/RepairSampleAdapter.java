/*
 * Creates one row per string in a list supplied by the caller, inflating item_select_bag_sample
 * and caching its photo, brand and question views in SampleViewHolder. The row count is the list's
 * size, or zero when the list is null.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;

import java.util.List;

public class RepairSampleAdapter extends RecyclerView.Adapter<RepairSampleAdapter.SampleViewHolder> {
    private Context mContext;
    private List<String> mStringList;

    /**
     * The caller's list is kept by reference, so the count follows later changes to it once the
     * RecyclerView is told to refresh.
     */
    public RepairSampleAdapter(List<String> list, Context context) {
        mContext = context;
        this.mStringList = list;
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_bag_sample, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mStringList == null ? 0 : mStringList.size();
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {

    }

    /**
     * Finds the three child views once for each inflated row, so a row need not search its layout
     * again when it is reused.
     */
    class SampleViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoImage;
        private TextView brandText;
        private TextView questionText;

        public SampleViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_item_sample_photo);
            brandText = itemView.findViewById(R.id.tv_item_sample_brand);
            questionText = itemView.findViewById(R.id.tv_item_sample_question);
        }
    }
}
