/*
 * Shows brand-sale entries as a RecyclerView list of rounded landscape images. updateData replaces
 * the whole list and redraws every row. onCreateViewHolder inflates item_fix_brand, and the holder
 * binds its two views through ButterKnife. onBindViewHolder then sizes each row's container from
 * the screen width and loads the entry's landscape image URL, with a placeholder shown until it
 * arrives.
 */
package com.obvomex.hermes.home;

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
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;

import java.util.ArrayList;
import java.util.List;

public class FixBrandAdapter extends RecyclerView.Adapter<FixBrandAdapter.ItemFixBrandViewHolder> {

    private List<HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean> mList = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument are not seen; a null argument leaves the list empty.
     */
    public void updateData(List<HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean> data) {
        if (mList != null) {
            mList.clear();
            if (data != null) {
                mList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemFixBrandViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fix_brand, parent, false);

        return new ItemFixBrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemFixBrandViewHolder holder, int position) {
        HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean brandBean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.mRlFixBrandContainer.getLayoutParams();
        // Width is 80% of the screen and height is 55% of that width. For example, a 1080 px
        // screen gives 864 px by (int)(864 * 0.55) = 475 px. The existing params object is changed
        // in place.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.8);
        layoutParams.height = (int) (layoutParams.width * 0.55);

        ImageLoaderUtil.getInstance().displayRoundImage(
                holder.mIvFixBrandPhoto.getContext(),
                R.drawable.icon_placeholder,
                brandBean.getLandscape_image_url(),
                holder.mIvFixBrandPhoto,
                5);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an entry's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    class ItemFixBrandViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_fix_brand_photo)
        ImageView mIvFixBrandPhoto;
        @BindView(R.id.rl_item_fix_brand_container)
        RelativeLayout mRlFixBrandContainer;

        public ItemFixBrandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
