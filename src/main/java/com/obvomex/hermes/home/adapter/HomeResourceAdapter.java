/*
 * Shows a strip of resource banners built from a list of MallTableModuleBean. updateData replaces
 * the list and asks for a full rebind. onBindViewHolder then makes each item 40dp narrower than
 * the screen, picks outer and image margins from the item's position and the list size, and sets
 * the image height from the item width. It then hands the item's background url to the shared
 * image loader. Each view holder has its two views bound through ButterKnife in its constructor.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.MallTableModuleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeResourceAdapter extends RecyclerView.Adapter<HomeResourceAdapter.RescourceViewHolder> {

    /**
     * The adapter owns this list. updateData clears and refills it instead of keeping the caller's
     * list, so later changes to that list do not reach the adapter.
     */
    private List<MallTableModuleBean> mData = new ArrayList<>();

    private Context mContext;


    public HomeResourceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void updateData(List<MallTableModuleBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RescourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_resource_layout, parent, false);
        return new RescourceViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RescourceViewHolder holder, int position) {
        MallTableModuleBean data = mData.get(position);
        // The first cast holds only when the container is the item's root view. The second needs
        // the image to sit directly inside a RelativeLayout.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mResourceContainer.getLayoutParams();
        RelativeLayout.LayoutParams resourceMarginParams = (RelativeLayout.LayoutParams) holder.mImageResource.getLayoutParams();
        // With a single item, the 40dp taken off the screen width matches the 20dp margins set on
        // each side below.
        params.width = (DisplayUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtils.dp2px(40));
        holder.mImageResource.setPadding(0, 0, 0, DisplayUtils.dp2px(60));
        // A single item gets 20dp on both sides. With more items, the first gets 20dp on the left,
        // the last gets 20dp on the right, and every item but the last gets an 8dp gap right of
        // its image. Example with three items: position 0 has left 20, position 1 has no outer
        // margins, and position 2 has right 20 and no image gap.
        if (mData.size() == 1) {
            {
                params.rightMargin = DisplayUtils.dp2px(20);
                params.leftMargin = DisplayUtils.dp2px(20);
                resourceMarginParams.leftMargin = DisplayUtils.dp2px(0);
                resourceMarginParams.rightMargin = DisplayUtils.dp2px(0);
            }
        } else {
            if (position == 0) {
                params.leftMargin = DisplayUtils.dp2px(20);
                params.rightMargin = DisplayUtils.dp2px(0);
                resourceMarginParams.rightMargin = DisplayUtils.dp2px(8);
            } else if (position < mData.size() - 1) {
                params.leftMargin = DisplayUtils.dp2px(0);
                params.rightMargin = DisplayUtils.dp2px(0);
                resourceMarginParams.rightMargin = DisplayUtils.dp2px(8);
            } else if (position == mData.size() - 1) {
                params.rightMargin = DisplayUtils.dp2px(20);
                params.leftMargin = DisplayUtils.dp2px(0);
                resourceMarginParams.rightMargin = DisplayUtils.dp2px(0);
            }

        }
        holder.mResourceContainer.setLayoutParams(params);
        // The height is the width divided by 1.26, truncated to an int. If the screen is 1080px
        // and dp2px(40) returns 120, the width is 960 and the height is 761.
        resourceMarginParams.height = (int) (params.width / 1.26);

        holder.mImageResource.setLayoutParams(resourceMarginParams);
        ImageLoaderUtil.getInstance().displayRoundImage(mContext, R.drawable.icon_placeholder,
                data.getBackground_image_url(), holder.mImageResource, 5);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RescourceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_resource_container)
        RelativeLayout mResourceContainer;
        @BindView(R.id.image_resource)
        ImageView mImageResource;

        public RescourceViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields from itemView, which onBindViewHolder reads and
            // casts.
            ButterKnife.bind(this, itemView);

        }
    }
}
