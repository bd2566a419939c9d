/*
 * Shows popular banks as RecyclerView rows, each with a bank name and a logo loaded from a URL.
 * upDate replaces the list and redraws it. onBindViewHolder and getItemCount read the same list.
 * The holder looks up its two views by id once, when it is created.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class HotBankListAdapter extends RecyclerView.Adapter<HotBankListAdapter.BankViewHolder> {

    private List<BankListBean.Bank> mHotBankList = new ArrayList<>();
    private Context context;

    public HotBankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared before the null check, so null input empties the adapter instead of
     * keeping the old banks.
     */
    public void upDate(List<BankListBean.Bank> bankList) {
        this.mHotBankList.clear();
        if (bankList != null) {
            this.mHotBankList.addAll(bankList);
        }
        notifyDataSetChanged();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_hot_view, parent, false);
        return new BankViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        // The size check skips any position beyond the list. A null bank leaves a recycled holder
        // showing the previous bank's name and logo.
        if (mHotBankList != null && mHotBankList.size() > position) {
            BankListBean.Bank bank = mHotBankList.get(position);
            if (bank != null) {
                holder.mText.setText(bank.getBank_name());
                // The logo loads from the bank's image URL, and the brand placeholder resource is
                // passed along to the loader.
                ImageLoaderUtil.getInstance().displayImageNoDefault(context, R.drawable.ic_home_brand_placeholder, bank.getImage_url(), holder.mImage);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Gives the same result as returning the size directly. An empty list yields 0 rows.
        if (mHotBankList != null && mHotBankList.size() > 0) {
            return mHotBankList.size();
        }
        return 0;
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mText;

        /**
         * Each view is found once for each holder, so binding a row needs no further lookups.
         */
        public BankViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_hot_image);
            mText = (TextView) itemView.findViewById(R.id.tv_hot_text);
        }
    }
}
