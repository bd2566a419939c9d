/*
 * Shows one workshop's tags as text labels, with one row per tag displaying its name. upDate
 * replaces the contents with a copy of the given list, treats null as empty, and redraws every
 * row. Each holder looks up its label once in the constructor through ButterKnife and reuses it on
 * every bind.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;

import java.util.ArrayList;
import java.util.List;

public class DialogStoreTagsAdapter extends RecyclerView.Adapter<DialogStoreTagsAdapter.ViewHolder> {
    private List<ServiceWorkshop.ServiceWorkshopTag> mData = new ArrayList<>();
    private Context mContext;

    public DialogStoreTagsAdapter(Context context) {
        mContext = context;
    }

    public void upDate(List<ServiceWorkshop.ServiceWorkshopTag> list){
        mData.clear();
        if(list != null){
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_tags_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions past the data are skipped, so a recycled label would keep its old text;
        // getItemCount keeps normal positions within range.
        if(mData.size() > position){
            holder.mTextStoreLabel.setText(mData.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_store_label)
        TextView mTextStoreLabel;

        /**
         * ButterKnife.bind fills mTextStoreLabel through the generated binding class before any
         * bind call reads it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
