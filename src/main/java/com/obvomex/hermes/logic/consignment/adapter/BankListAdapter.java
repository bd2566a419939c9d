/*
 * Holds the banks sorted by pinyin and shows each bank's name, with an index label on the first
 * row of each index group. updateBankList copies the given banks, sorts them, and redraws.
 * onBindViewHolder compares a row's index slot with the previous row's slot to decide whether to
 * show the label. findShowIndex maps a name to a slot in WaveSideBar.DEFAULT_INDEX_ITEMS.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    private static final String TAG = "WashSearchTabAdapter";
    /**
     * The adapter owns this list, so sorting never reorders the caller's list; it is never null.
     */
    private List<BankListBean.Bank> mBankList = new ArrayList<>();
    private Context context;

    public BankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * bankList must not be null, because addAll rejects a null collection.
     */
    public void updateBankList(List<BankListBean.Bank> bankList) {
        mBankList.clear();
        mBankList.addAll(bankList);

        if (mBankList != null && !mBankList.isEmpty()) {
            Collections.sort(mBankList, new Comparator<BankListBean.Bank>() {
                @Override
                public int compare(BankListBean.Bank firstBank, BankListBean.Bank secondBank) {
                    // Every bank needs a non-null pinyin. Case and surrounding spaces are ignored,
                    // so " abc" and "ABC" sort as equal.
                    String firstPinyin = firstBank.getPinyin().toUpperCase().trim();
                    String secondPinyin = secondBank.getPinyin().toUpperCase().trim();
                    return firstPinyin.compareTo(secondPinyin);
                }
            });
        }
        notifyDataSetChanged();
    }

    public List<BankListBean.Bank> getBankList() {
        return mBankList;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wash_order_brand, viewGroup, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        BankListBean.Bank bank = mBankList.get(position);
        // Row 0 always shows its label. A later row hides it when the previous row maps to the
        // same slot, so a run of banks in the same slot shows one label.
        int showIndex = findShowIndex(bank.getPinyin());
        if (position != 0 && findShowIndex(mBankList.get(position - 1).getPinyin()) == showIndex) {
            holder.indexView.setVisibility(View.GONE);
        } else {
            holder.indexView.setVisibility(View.VISIBLE);
            // With no index (-1), the label stays visible with empty text.
            if (showIndex != -1) {
                holder.indexView.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex]);
            } else {
                holder.indexView.setText("");
            }
        }
        holder.nameView.setText(bank.getBank_name());
    }

    public int findShowIndex(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        Dog.d(TAG, "findShowIndex: " + name);
        // After upper-casing and trimming, a name of one character gives -1: "A" returns -1, while
        // "AB" is looked up by "A".
        char[] chars = name.toUpperCase().trim().toCharArray();
        if (chars.length > 1) {
            String header = String.valueOf(chars[0]);
            int position = -1;
            // First pass: an item equal to the first character wins.
            for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
                if (header.equals(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                    position = i;
                    break;
                }
            }
            // Fallback: the first item the raw name starts with wins, which lets multi-character
            // items match; this uses the name before upper-casing and trimming.
            if (position == -1) {
                for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
                    Log.d(TAG, "findShowIndex: " + name + "..." + WaveSideBar.DEFAULT_INDEX_ITEMS[i]);

                    if (name.startsWith(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                        position = i;
                        break;
                    }
                }
            }
            Dog.d(TAG, "findShowIndex:  2------------" + position);
            return position;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mBankList.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {

        /**
         * Label above the row for its index group; it is hidden on rows that share the previous
         * row's slot.
         */
        public TextView indexView;

        public TextView nameView;

        public BankViewHolder(View view) {
            super(view);
            indexView = view.findViewById(R.id.tv_index);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
