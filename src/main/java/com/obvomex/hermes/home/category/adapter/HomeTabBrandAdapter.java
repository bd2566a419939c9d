/*
 * Shows a brand list in which an index header appears above the first brand of each group.
 * updateHomeTabBrands replaces both the brand list and the group labels and redraws everything.
 * onBindViewHolder then asks findShowIndex for the group of the current and the previous brand,
 * and shows the header only when the two differ. Brands and labels must be updated together, since
 * findShowIndex returns positions into mBrandGroup.
 */
package com.obvomex.hermes.home.category.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.category.model.CategoryTabBrandBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class HomeTabBrandAdapter extends RecyclerView.Adapter<HomeTabBrandAdapter.BrandViewHolder> {
    private static final String TAG = "WashSearchTabAdapter";
    private List<CategoryTabBrandBean> mBrandsBeans;
    /**
     * Group labels; findShowIndex returns positions into this list, and its last entry catches
     * names that start with a non-letter.
     */
    private List<String> mBrandGroup;

    public HomeTabBrandAdapter() {
        mBrandsBeans = new ArrayList<>();
        mBrandGroup = new ArrayList<>();
    }

    /**
     * Either argument may be null, which leaves that list empty instead of failing.
     */
    public void updateHomeTabBrands(List<CategoryTabBrandBean> brands, List<String> group) {
        this.mBrandsBeans.clear();
        this.mBrandGroup.clear();
        if (brands != null) {
            this.mBrandsBeans.addAll(brands);
        }
        if (group != null) {
            mBrandGroup.addAll(group);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live field, so callers see later updates.
     */
    public List<CategoryTabBrandBean> getBrandsBean() {
        return mBrandsBeans;
    }


    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash_order_brand, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        CategoryTabBrandBean data = mBrandsBeans.get(position);

        int showIndex = findShowIndex(data.getBrand_name());

        Dog.d("HomeTabBrandAdapter：", showIndex + "");

        // The header is hidden when the previous brand falls in the same group, and position 0
        // always shows one; adjacent brands that both map to -1 also share one header.
        if (position != 0 && findShowIndex(mBrandsBeans.get(position - 1).getBrand_name()) == showIndex) {
            holder.indexView.setVisibility(View.GONE);
        } else {
            holder.indexView.setVisibility(View.VISIBLE);
            if (showIndex != -1) {
                holder.indexView.setText(mBrandGroup.get(showIndex));

                Dog.d("HomeTabBrandAdapter：", mBrandGroup.get(showIndex));

            } else {
                // A brand in no group gets a visible but empty header.
                holder.indexView.setText("");
            }
        }

        holder.nameView.setText(TextUtils.isEmpty(data.getBrand_name()) ? "" : data.getBrand_name());
    }


    /**
     * Maps a brand name to an index in mBrandGroup, or returns -1. It tries three rules in order.
     * First, the name's first upper-cased character must equal a group. Second, the name as given
     * must start with a group. Third, a name whose first character is not a Latin letter goes to
     * the last group.
     */
    public int findShowIndex(String name) {
        int index = -1;
        if (!TextUtils.isEmpty(name)) {
            Dog.d(TAG, "findShowIndex: " + name);
            char[] chars = name.toUpperCase().trim().toCharArray();
            // Names of at most one character after trimming map to -1; for example "A" gets no
            // group even when an "A" group exists.
            if (chars.length <= 1) {
                return index;
            }
            String showIndex = String.valueOf(chars[0]);
            for (int i = 0; i < mBrandGroup.size(); i++) {
                if (showIndex.equals(mBrandGroup.get(i))) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                for (int i = 0; i < mBrandGroup.size(); i++) {
                    Log.d(TAG, "findShowIndex: " + name + "..." + mBrandGroup.get(i));
                    // This pass uses the name untrimmed and in its own case, so it can match
                    // multi-character labels; for example, group "Ab" matches "Abc" even though
                    // the first pass compared only "A".
                    if (name.startsWith(mBrandGroup.get(i))) {
                        index = i;
                        break;
                    }
                }
            }
            if (index == -1) {
                if (Pattern.matches("[^a-zA-Z].*", name)) {
                    // With groups ["A","B","#"], "3M" fails both passes and lands on index 2; with
                    // no groups this yields -1.
                    index = mBrandGroup.size() - 1;
                }
            }
            Dog.d(TAG, "findShowIndex:  2------------ " + index);
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return mBrandsBeans.size();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
