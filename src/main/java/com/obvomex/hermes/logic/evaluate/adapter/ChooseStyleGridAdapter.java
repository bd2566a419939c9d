/*
 * Shows sale styles as grid cells, each an image and a name, and makes each image's content area
 * square once its width is known. Data arrives only through updateDataList, which replaces the
 * list and refreshes the whole grid. getValuationSaleStyles hands out that same list object, so
 * changes made through it skip that refresh.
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
 * 宫格适配器
 */
public class ChooseStyleGridAdapter extends RecyclerView.Adapter<ChooseStyleGridAdapter.ChooseStyleGridViewHolder> {
    private Context mContext;

    private List<ValuationSaleStyle> mValuationSaleStyles = new ArrayList<>();

    public ChooseStyleGridAdapter(Context context) {
        mContext = context;
    }

    public void updateDataList(List<ValuationSaleStyle> list) {
        mValuationSaleStyles.clear();
        // The list must not be null, because addAll throws NullPointerException on null, and by
        // then the old items are already cleared.
        mValuationSaleStyles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ChooseStyleGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_style_grid, parent, false);
        return new ChooseStyleGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseStyleGridViewHolder holder, int position) {
        ValuationSaleStyle style = mValuationSaleStyles.get(position);
        String name = style.getName();
        holder.titleView.setText(name);
        // The photo's width is unknown at bind time, so its height is set after the next layout
        // pass by a global layout listener that removes itself.
        ViewTreeObserver vto = holder.photoView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Below API level 16 the listener is never removed and keeps firing on later
                // layouts; each rebind of a holder adds another one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                android.view.ViewGroup.LayoutParams layoutParams = holder.photoView.getLayoutParams();
                // Makes the content height equal the content width. A measured width of 300 with
                // 10 px padding on every side gives 300 - 10 - 10 + 10 + 10 = 300. With 20 px left
                // and right and no top or bottom padding it gives 260.
                layoutParams.height = holder.photoView.getMeasuredWidth() - holder.photoView.getPaddingLeft() - holder.photoView.getPaddingRight() + holder.photoView.getPaddingTop() + holder.photoView.getPaddingBottom();
                holder.photoView.setLayoutParams(layoutParams);
            }
        });
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_home_brand_placeholder, style.getImage_url(), holder.photoView);
    }

    @Override
    public int getItemCount() {
        return mValuationSaleStyles == null ? 0 : mValuationSaleStyles.size();
    }

    public List<ValuationSaleStyle> getValuationSaleStyles() {
        // Returns the live backing list, not a copy.
        return mValuationSaleStyles;
    }

    class ChooseStyleGridViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView photoView;

        public ChooseStyleGridViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_choose_style_list);
            photoView = (ImageView) itemView.findViewById(R.id.iv_choose_style_list);
        }
    }
}
