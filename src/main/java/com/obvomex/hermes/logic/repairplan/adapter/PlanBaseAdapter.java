/*
 * Base for the plan adapters: holds one optional item-click listener that subclasses call with a
 * row position, and a view holder that binds its annotated fields through ButterKnife when it is
 * constructed.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class PlanBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Null until set, so callers must check it before use.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class PlanBaseViewHolder extends RecyclerView.ViewHolder {

        public PlanBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
