/*
 * Shows a list of sale shops as RecyclerView rows, each with a name, an address, opening hours, a
 * phone number and a selection check box. Callers replace the whole list through updateDataList
 * and register one OnCallClickListener. Each row's phone area and check box report taps to that
 * listener along with the shop of that row. The row index travels from onBindViewHolder to the
 * click handlers as a view tag, so the handlers look up the shop in the current mSaleShops list.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SaleShop;

import java.util.ArrayList;
import java.util.List;

public class ShopLocationAdapter extends RecyclerView.Adapter<ShopLocationAdapter.ViewHolder> {
    private static final String TAG = "ShopLocationAdapter";
    /**
     * This is the adapter's own list. updateDataList copies entries into it, and getSaleShops
     * hands out this same instance, so changes made through that reference are not announced to
     * the RecyclerView.
     */
    List<SaleShop> mSaleShops = new ArrayList<>();
    private Context mContext;
    public ShopLocationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears the list and then copies into it, so the adapter keeps no reference to the caller's
     * list; saleShops must be non-null. notifyDataSetChanged rebinds the visible rows, which also
     * refreshes their position tags.
     */
    public void updateDataList(List<SaleShop> saleShops) {
        mSaleShops.clear();
        mSaleShops.addAll(saleShops);
        notifyDataSetChanged();
    }

    /**
     * Both click handlers in every ViewHolder use this listener. They read it at tap time, so
     * setting it after rows exist still takes effect.
     */
    OnCallClickListener mOnCallClickListener;

    public void setOnCallClickListener(OnCallClickListener onCallClickListener){
        mOnCallClickListener = onCallClickListener;
    }

    public List<SaleShop> getSaleShops() {
        return mSaleShops;
    }

    @Override
    public ShopLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_location_list, parent, false);
        return new ShopLocationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopLocationAdapter.ViewHolder holder, int position) {
        SaleShop saleShop = mSaleShops.get(position);
        holder.mTvLocationShopName.setText(saleShop.getName());
        holder.mTvLocationShopDetail.setText(saleShop.getAddress());
        // The prefixes read "business hours:" and "contact phone:", and the shop values follow
        // them unchanged.
        holder.mTvLocationShopTime.setText("营业时间：" + saleShop.getOpening_time());
        holder.mTvLocationShopCall.setText("联系电话：" + saleShop.getPhone());
        // The tags carry the adapter position at bind time. The click handlers in ViewHolder cast
        // them back to Integer to find the shop.
        holder.mLlLocationShopCall.setTag(position);
        holder.mCbLocationShopState.setTag(position);
        // With a single shop there is nothing to choose, so the check box is hidden. Any other
        // count shows it again, which matters when a recycled row was hidden earlier.
        if (getItemCount() == 1) {
            holder.mCbLocationShopState.setVisibility(View.GONE);
        } else {
            holder.mCbLocationShopState.setVisibility(View.VISIBLE);
        }
        Dog.d(TAG, "onBindViewHolder: " + saleShop.isSelected());
        // The checked state is set from the model on every bind, because a recycled check box
        // still holds the previous row's state.
        holder.mCbLocationShopState.setChecked(saleShop.isSelected());
    }

    @Override
    public int getItemCount() {
        return mSaleShops == null ? 0 : mSaleShops.size();
    }

    /**
     * This is an inner, non-static class, so its click handlers can read mSaleShops and
     * mOnCallClickListener from the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location_shop_name)
        TextView mTvLocationShopName;
        @BindView(R.id.cb_location_shop_state)
        CheckBox mCbLocationShopState;
        @BindView(R.id.tv_location_shop_detail)
        TextView mTvLocationShopDetail;
        @BindView(R.id.tv_location_shop_time)
        TextView mTvLocationShopTime;
        @BindView(R.id.tv_location_shop_call)
        TextView mTvLocationShopCall;
        @BindView(R.id.ll_location_shop_call)
        LinearLayout mLlLocationShopCall;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields before the listeners below use mLlLocationShopCall and
            // mCbLocationShopState.
            ButterKnife.bind(this, itemView);

            mLlLocationShopCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer tag = (Integer) v.getTag();
                    SaleShop saleShop = mSaleShops.get(tag);
                    mOnCallClickListener.onCallClick(v, saleShop);
                }
            });
            // A tap on the check box goes to the same onCallClick as a tap on the phone area. The
            // view passed along is the only thing that tells the two sources apart.
            mCbLocationShopState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer tag = (Integer) v.getTag();
                    SaleShop saleShop = mSaleShops.get(tag);
                    mOnCallClickListener.onCallClick(v, saleShop);
                }
            });
        }
    }

    /**
     * Receives the tapped view and the shop of its row.
     */
    public interface OnCallClickListener{
        void onCallClick(View view, SaleShop shop);
    }
}
