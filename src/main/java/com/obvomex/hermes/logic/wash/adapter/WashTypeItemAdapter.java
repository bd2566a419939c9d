/*
 * Shows the subcategories of one primary category as name-and-image tiles and reports a tapped
 * tile's subcategory to OnItemClickListener2. The constructor's list is held as is, not copied.
 * Binding stores the row position in the item view's tag, and the click handler, attached once per
 * holder, reads that tag back to find the subcategory. A tile therefore has to be bound before it
 * can be clicked.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.WashTypeBean.LuxuryPrimaryCategoriesBean;

import java.util.List;

public class WashTypeItemAdapter extends RecyclerView.Adapter<WashTypeItemAdapter.ItemViewHolder> {

    private Context mContext;
    private List<LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean> luxury_categories;

    public WashTypeItemAdapter(Context mContext, List<LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean> luxury_categories) {
        this.mContext = mContext;
        this.luxury_categories = luxury_categories;
    }

    private OnItemClickListener2 mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public List<LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean> getLuxury_categories() {
        return luxury_categories;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wash_type_detail, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean item = luxury_categories.get(position);

        holder.nameView.setText(item.getCategory_name());
        // Loads the image from the item's URL into the tile, using the brand placeholder drawable.
        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, item.getImage_url(), holder.imageView);

        // Holders are recycled, so the tag is rewritten on every bind. Without this, a reused tile
        // would report the position of the row it showed before.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return luxury_categories == null ? 0 : luxury_categories.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_wash_type_detail_name);
            imageView = itemView.findViewById(R.id.iv_wash_type_detail);

            // The listener is attached once per holder rather than on every bind, and it reads
            // mItemClickListener only at click time. The listener therefore only has to be set
            // before the first tap, and a tap with none set throws.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    mItemClickListener.onItemClick(luxury_categories.get(pos));
                }
            });
        }
    }

    /**
     * Package-private, so only classes in this package can implement it, as WashTypeChooseAdapter
     * does.
     */
    interface OnItemClickListener2 {
        void onItemClick(LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean luxuryCategoriesBean);
    }
}
