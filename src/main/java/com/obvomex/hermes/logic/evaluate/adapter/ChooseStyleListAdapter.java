/*
 * Lists sale styles as rows, each with a photo, the style name and its summary text, and squares
 * each photo's content area after layout. updateDataList replaces the rows and redraws everything.
 * getValuationSaleStyles exposes the same backing list, so edits made through it reach the adapter
 * without any notify.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选款式接口
 * 列表适配器
 */
public class ChooseStyleListAdapter extends RecyclerView.Adapter<ChooseStyleListAdapter.ChooseStyleListViewHolder> {
    private Context mContext;

    private List<ValuationSaleStyle> mValuationSaleStyles = new ArrayList<>();

    public ChooseStyleListAdapter(Context context) {
        mContext = context;
    }

    public void updateDataList(List<ValuationSaleStyle> list) {
        mValuationSaleStyles.clear();
        // A null list throws NullPointerException here, after the old rows have already been
        // cleared.
        mValuationSaleStyles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ChooseStyleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_style_list, parent, false);
        return new ChooseStyleListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseStyleListViewHolder holder, int position) {
        ValuationSaleStyle style = mValuationSaleStyles.get(position);
        String name = style.getName();
        holder.nameView.setText(name);
        // The summary is set on every bind, so a recycled row shows the current style's text in
        // place of the previous one.
        holder.featuresView.setText(style.getSummary());
        ViewTreeObserver vto = holder.photoView.getViewTreeObserver();
        // The photo's width comes from layout, so its height is fixed in a listener that runs once
        // the view tree has been laid out. Each bind of a recycled holder registers another
        // listener.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself only from API 16 onward; on older devices it stays
                // attached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                android.view.ViewGroup.LayoutParams layoutParams = holder.photoView.getLayoutParams();
                // Horizontal padding is taken off the width and vertical padding is added back, so
                // the image content is square. A width of 400 with 16 px left and right and 8 px
                // top and bottom gives 400 - 32 + 16 = 384, which leaves 368 by 368 for the
                // content.
                layoutParams.height = holder.photoView.getMeasuredWidth() - holder.photoView.getPaddingLeft() - holder.photoView.getPaddingRight() + holder.photoView.getPaddingTop() + holder.photoView.getPaddingBottom();
                holder.photoView.setLayoutParams(layoutParams);
            }
        });
        // Uses the loader's width-based displayImageforWidth call, whereas the grid adapter calls
        // displayImage.
        ImageLoaderUtil.getInstance().displayImageforWidth(mContext, R.drawable.ic_home_brand_placeholder, style.getImage_url(), holder.photoView);
    }

    @Override
    public int getItemCount() {
        return mValuationSaleStyles == null ? 0 : mValuationSaleStyles.size();
    }

    public List<ValuationSaleStyle> getValuationSaleStyles() {
        return mValuationSaleStyles;
    }

    class ChooseStyleListViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;
        private TextView nameView, featuresView;

        public ChooseStyleListViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_watch_style_photo);
            nameView = (TextView) itemView.findViewById(R.id.tv_watch_style_name);
            featuresView = (TextView) itemView.findViewById(R.id.tv_watch_style_features);
        }
    }
}
