/*
 * Shows the user's saved delivery addresses in a RecyclerView, one row per ExpressAddressesBean.
 * The adapter keeps its own list, which updateAddressList replaces as a whole. Binding fills the
 * name, phone and joined address text, shows a default tag, and makes each row's edit area open
 * EditAddressActivity with that row's bean. Each view holder records the detail text's starting
 * padding, because default rows change it and recycled rows must get it back.
 */
package com.obvomex.hermes.logic.mine.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: AddNewAddressAdapter
 * <p>
 * 添加新地址
 */
public class AddNewAddressAdapter extends RecyclerView.Adapter<AddNewAddressAdapter.AddressViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list. updateAddressList copies entries into it, so later changes to
     * the caller's list are not shown until the next update. getExpressAddressesBeans returns this
     * same object, so a caller that edits it changes what the adapter will bind.
     */
    private List<ExpressAddressesBean> mExpressAddressesBeans = new ArrayList<>();

    public AddNewAddressAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the list, copies the new entries in, then redraws every row. A null argument makes
     * addAll throw after the list has already been cleared.
     */
    public void updateAddressList(List<ExpressAddressesBean> addressesBeans) {
        mExpressAddressesBeans.clear();
        mExpressAddressesBeans.addAll(addressesBeans);
        notifyDataSetChanged();
    }

    public List<ExpressAddressesBean> getExpressAddressesBeans() {
        return mExpressAddressesBeans;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        final ExpressAddressesBean bean = mExpressAddressesBeans.get(position);
        holder.nameView.setText(bean.getContact_name());
        holder.phoneView.setText(bean.getContact_phone());
        // Joins province, city, district and detail with single spaces, for example "P C D 12
        // Road". A null part appears as the text "null".
        holder.detailView.setText(bean.getProvince_name() + " " + bean.getCity_name() + " " + bean.getDistrict_name() + " " + bean.getDetail_address());
        holder.defaultFlagView.setVisibility(bean.isIs_default() ? View.VISIBLE : View.GONE);

        // setPadding takes raw pixels, so default rows get 6px on the left and 0 on the other
        // sides. Other rows get back the holder's saved padding, because a recycled holder keeps
        // whatever padding its last bind set.
        if(bean.isIs_default()){
            holder.detailView.setPadding(6,0,0,0);
        } else {
            holder.detailView.setPadding(holder.detailPaddingLeft, holder.detailPaddingTop, holder.detailPaddingRight, holder.detailPaddingBottom);
        }


        // Each bind installs a new listener that captures this position's final bean. The bean
        // travels as an Intent extra, so it must be Serializable or Parcelable.
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra("expressAddressesBean", bean);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mExpressAddressesBeans == null ? 0 : mExpressAddressesBeans.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView phoneView;
        TextView defaultFlagView;
        TextView detailView;
        LinearLayout editView;
        int detailPaddingLeft, detailPaddingTop, detailPaddingRight, detailPaddingBottom;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_my_address_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_my_address_phone_number);
            defaultFlagView = (TextView) itemView.findViewById(R.id.tv_my_address_flag_default);
            detailView = (TextView) itemView.findViewById(R.id.tv_my_address_detail_location);
            // Read once when the holder is created, before any bind changes it. This is the
            // baseline restored for non-default rows.
            detailPaddingLeft = detailView.getPaddingLeft();
            detailPaddingTop = detailView.getPaddingTop();
            detailPaddingRight = detailView.getPaddingRight();
            detailPaddingBottom = detailView.getPaddingBottom();
            editView = (LinearLayout) itemView.findViewById(R.id.ll_my_address_edit);
        }
    }
}
