/*
 * Lists brands in alphabetical order with a letter header shown only above the first brand of each
 * letter group. updateLuxryBrands copies the incoming list, sorts it by upper-cased, trimmed
 * English name and refreshes. onBindViewHolder then compares each row's findShowIndex result with
 * the previous row's to decide whether its header shows. The indexes point into
 * WaveSideBar.DEFAULT_INDEX_ITEMS, so the header text matches that side bar's entries.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.LuxuryBrandsBean;
import com.obvomex.hermes.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WashSearchTabAdapter extends RecyclerView.Adapter<WashSearchTabAdapter.BrandViewHolder> {
    private static final String TAG = "WashSearchTabAdapter";

    private List<LuxuryBrandsBean> mLuxuryBrandsBeans = new ArrayList<>();

    public void updateLuxryBrands(List<LuxuryBrandsBean> luxuryBrandsBeans) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter. A null argument makes ArrayList.addAll throw.
        mLuxuryBrandsBeans.clear();
        mLuxuryBrandsBeans.addAll(luxuryBrandsBeans);

        if (mLuxuryBrandsBeans != null && !mLuxuryBrandsBeans.isEmpty()) {

            Collections.sort(mLuxuryBrandsBeans, new Comparator<LuxuryBrandsBean>() {
                @Override
                public int compare(LuxuryBrandsBean o1, LuxuryBrandsBean o2) {
                    return compareBrandNames(o1, o2);
                }

                // Upper-casing makes the order ignore case, and trimming ignores surrounding
                // spaces, so "gucci" and " Gucci" both become "GUCCI" and compare equal. A brand
                // with a null name throws here.
                public int compareBrandNames(LuxuryBrandsBean brand1, LuxuryBrandsBean brand2) {
                    String name1 = brand1.getBrand_name().toUpperCase().trim();
                    String name2 = brand2.getBrand_name().toUpperCase().trim();
                    return name1.compareTo(name2);
                }
            });

        }
        notifyDataSetChanged();
    }

    public List<LuxuryBrandsBean> getLuxuryBrandsBeans() {
        return mLuxuryBrandsBeans;
    }


    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View tagLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash_order_brand, parent, false);

        BrandViewHolder viewHolder = new BrandViewHolder(tagLayout);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        LuxuryBrandsBean luxuryBrandsBean = mLuxuryBrandsBeans.get(position);

        // The header decision depends on the sort order: rows with the same first letter sit next
        // to each other, so comparing with just the previous row finds each group's start.
        int index = findShowIndex(luxuryBrandsBean.getBrand_name());
        if (position != 0) {
            // For example, "Celine" right after "Chanel" gets the same index and its header is
            // hidden. Two neighbouring rows that both return -1 also count as the same group.
            int innerIndex = findShowIndex(mLuxuryBrandsBeans.get(position - 1).getBrand_name());
            if (innerIndex == index) {
                //过滤掉相同headerLetter数据
                holder.indexView.setVisibility(View.GONE);
            } else {
                holder.indexView.setVisibility(View.VISIBLE);
                if (index != -1) {
                    holder.indexView.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[index]);
                } else {
                    // No index item matched, so the header is visible but blank.
                    holder.indexView.setText("");
                }
            }
        } else {
            holder.indexView.setVisibility(View.VISIBLE);
            if (index != -1) {
                holder.indexView.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[index]);
            } else {
                holder.indexView.setText("");
            }
        }

        // The English and Chinese names are joined with a space, and an empty string replaces a
        // missing name, so neither shows as "null".
        String brandEN = !TextUtils.isEmpty(luxuryBrandsBean.getBrand_name()) ? luxuryBrandsBean.getBrand_name() : "";
        String brandZH = !TextUtils.isEmpty(luxuryBrandsBean.getBrand_chinese_name()) ? luxuryBrandsBean.getBrand_chinese_name() : "";
        holder.nameView.setText(brandEN + " " + brandZH);
    }

    /**
     * Returns the position of the first DEFAULT_INDEX_ITEMS entry that equals the first character
     * of the upper-cased, trimmed name. Failing that, it returns the first entry the raw name
     * starts with, and -1 if nothing matches. A null or empty name gives -1. For "dior", "D" is
     * compared with each item in turn.
     */
    public int findShowIndex(String src) {
        int index = -1;

        if (TextUtils.isEmpty(src)) {
            return index;
        }

        Dog.d(TAG, "findShowIndex: " + src);
        char[] chars = src.toUpperCase().trim().toCharArray();

        // A name that is one character or shorter after trimming returns -1 before any matching,
        // so it gets no header letter.
        if (chars.length <= 1) {
            return index;
        }

        String name = String.valueOf(chars[0]);

        for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
            //遍历索引项，跟src首字符匹配，相同则停止
            String indexName = WaveSideBar.DEFAULT_INDEX_ITEMS[i];
            if (name.equals(indexName)) {
                index = i;
                break;
            }
        }

        // The fallback tests the name as given, neither upper-cased nor trimmed, so it can match
        // entries longer than one character.
        if (index == -1) {
            for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
                //遍历索引项，判断src是否以其开头，依次匹配
                String indexName = WaveSideBar.DEFAULT_INDEX_ITEMS[i];
                Log.d(TAG, "findShowIndex: " + src + "..." + indexName);
                if (src.startsWith(indexName)) {
                    index = i;
                    break;
                }
            }
        }

        Dog.d(TAG, "findShowIndex:  2------------ " + index);

        return index;
    }

    @Override
    public int getItemCount() {
        return mLuxuryBrandsBeans.size();
    }

    /**
     * Holds the header letter view and the combined-name view for one brand row.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;


        public BrandViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
            nameView = itemView.findViewById(R.id.tv_name);

        }
    }
}
