/*
 * Shows order photos from a list of image URLs, loading each one with a placeholder drawable.
 * updateConfirmAdapterData replaces the whole list and redraws. Each view holder sets its image's
 * height once the view's width is known, so that the image area is square.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderCountAdater extends RecyclerView.Adapter<ConfirmOrderCountAdater.OrderCountViewHolder> {

    private List<String> mStringList = new ArrayList<>();
    private Context mContext;

    public ConfirmOrderCountAdater(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the caller's list into the adapter's own list, so later changes to the caller's list
     * are not seen here. A null list makes addAll throw.
     */
    public void updateConfirmAdapterData(List<String> list) {
        mStringList.clear();
        mStringList.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public OrderCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_count, parent, false);
        return new OrderCountViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(OrderCountViewHolder holder, int position) {
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_home_brand_placeholder, mStringList.get(position), holder.mIvConfirmOrderCountPhoto);
    }

    @Override
    public int getItemCount() {
        return mStringList == null?0:mStringList.size();
    }

    class OrderCountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_confirm_order_count_photo)
        ImageView mIvConfirmOrderCountPhoto;

        public OrderCountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The height can only be derived after layout has measured the width, so it is set
            // from a layout listener instead of in the constructor.
            mIvConfirmOrderCountPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // On API 16 and above the listener removes itself after the first layout;
                    // below that it stays registered and runs on every layout pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        mIvConfirmOrderCountPhoto.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.LayoutParams layoutParams = mIvConfirmOrderCountPhoto.getLayoutParams();
                    // The height makes the content area inside the padding square. For example,
                    // width 200 with 10 left and right and 5 top and bottom gives 200 - 20 + 10 =
                    // 190, leaving 180 by 180 for the image.
                    layoutParams.height = mIvConfirmOrderCountPhoto.getMeasuredWidth() - mIvConfirmOrderCountPhoto.getPaddingLeft() - mIvConfirmOrderCountPhoto.getPaddingRight() + mIvConfirmOrderCountPhoto.getPaddingTop() + mIvConfirmOrderCountPhoto.getPaddingBottom();
                    mIvConfirmOrderCountPhoto.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
