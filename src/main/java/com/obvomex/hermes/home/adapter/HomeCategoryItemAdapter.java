/*
 * Lays out category tiles whose width is fixed by the caller, each showing an icon loaded from a
 * URL and a summary as its name. update copies the given list into mData and rebinds everything.
 * The constructor's width is applied to every tile as it is inflated, and its height fills the
 * parent.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.home.ModuleInfoConfBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryItemAdapter extends RecyclerView.Adapter<HomeCategoryItemAdapter.CategoryItemViewHolder> {

    private Context mContext;
    private List<ModuleInfoConfBean> mData = new ArrayList<>();
    private int width;

    /**
     * width is used unchanged as the LayoutParams width of each tile, so it is a size in pixels,
     * the same for every tile.
     */
    public HomeCategoryItemAdapter(Context context, int width) {
        mContext = context;
        this.width = width;
    }

    /**
     * A null list just empties the adapter; otherwise the new items replace the old ones in mData
     * before all rows are rebound.
     */
    public void update(List<ModuleInfoConfBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching gives the view LayoutParams from that
        // parent, and the next line needs them to be non-null.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_category_item_layout, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        inflate.setLayoutParams(layoutParams);
        return new CategoryItemViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder categoryItemViewHolder, int position) {
        // position always stays below mData.size() because getItemCount returns that size. A null
        // entry is skipped and the tile keeps its previous content.
        ModuleInfoConfBean infoBean = mData.get(position);
        if (infoBean != null) {
            ImageLoaderUtil.getInstance().
                    displayImage(mContext, R.drawable.icon_placeholder, mData.get(position).getImage_url(), categoryItemViewHolder.iconImage);
            categoryItemViewHolder.nameText.setText(infoBean.getSummary());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView nameText;
        public LinearLayout rootLayout;

        public CategoryItemViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.category_root);
            iconImage = (ImageView) view.findViewById(R.id.iv_item_home_category);
            nameText = (TextView) view.findViewById(R.id.tv_item_home_category_name);
        }
    }
}
