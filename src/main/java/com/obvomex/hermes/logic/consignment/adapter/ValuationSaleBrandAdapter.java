/*
 * Lists sale brands sorted by name, with an index header on the first row of each group.
 * updateBrands copies and sorts the brands. onBindViewHolder asks findShowIndex for the index of
 * each brand and of the row before it, to decide whether the header shows. The name row joins the
 * brand's name with its Chinese name. Sorting by upper-cased, trimmed name keeps names with the
 * same leading character together, and the previous-row header check depends on that.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ValuationSaleBrandAdapter extends RecyclerView.Adapter<ValuationSaleBrandAdapter.BrandViewHolder> {

    private static final String TAG = "ValuationSaleBrandAdapter";
    private List<ValuationSaleBrand> mSaleBrands = new ArrayList<>();
    private Context context;

    public ValuationSaleBrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the rows on the
     * next refresh.
     */
    public List<ValuationSaleBrand> getValuationSaleBrands() {
        return mSaleBrands;
    }

    /**
     * The old brands are cleared first. The sort works in place on the adapter's copy and leaves
     * the caller's list untouched.
     */
    public void updateBrands(List<ValuationSaleBrand> brands) {
        mSaleBrands.clear();
        if (brands != null) {
            mSaleBrands.addAll(brands);
            if (mSaleBrands != null && !mSaleBrands.isEmpty()) {
                Collections.sort(mSaleBrands, new Comparator() {
                    public int compare(Object obj, Object another) {
                        return compare((ValuationSaleBrand) obj, (ValuationSaleBrand) another);
                    }

                    int compare(ValuationSaleBrand brand, ValuationSaleBrand another) {
                        // A null name counts as empty, so such brands sort ahead of every named
                        // one.
                        String name = brand.getName() != null ? brand.getName() : "";
                        String anotherName = another.getName() != null ? another.getName() : "";
                        return name.toUpperCase().trim().compareTo(anotherName.toUpperCase().trim());
                    }
                });
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_wash_order_brand, viewGroup, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder brandViewHolder, int position) {
        if (mSaleBrands != null && mSaleBrands.size() > position) {

            ValuationSaleBrand brand = mSaleBrands.get(position);

            //索引显示
            int index = findShowIndex(brand.getName());
            // Example: if this row and the one before it map to the same index, the header is
            // hidden. A different index, or position 0, shows it. Two neighbours that both have no
            // match (-1) also hide the second header.
            if (position != 0) {
                ValuationSaleBrand lastBean = mSaleBrands.get(position - 1);
                String name = lastBean.getName();
                if (findShowIndex(name) == index) {
                    brandViewHolder.indexText.setVisibility(View.GONE);
                } else {
                    brandViewHolder.indexText.setVisibility(View.VISIBLE);
                    // With no match (-1), the header stays visible with empty text.
                    if (index != -1) {
                        brandViewHolder.indexText.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[index]);
                    } else {
                        brandViewHolder.indexText.setText("");
                    }
                }
            } else {
                brandViewHolder.indexText.setVisibility(View.VISIBLE);
                if (index != -1) {
                    brandViewHolder.indexText.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[index]);
                } else {
                    brandViewHolder.indexText.setText("");
                }
            }
            //品牌显示
            String brandName = !TextUtils.isEmpty(brand.getName()) ? brand.getName() : "";
            String brandCnName = !TextUtils.isEmpty(brand.getChinese_name()) ? brand.getChinese_name() : "";
            brandViewHolder.nameText.setText(brandName + " " + brandCnName);
        }
    }

    @Override
    public int getItemCount() {
        if (mSaleBrands != null && mSaleBrands.size() > 0) {
            return mSaleBrands.size();
        }
        return 0;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView nameText;

        public BrandViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Returns a brand name's position in WaveSideBar.DEFAULT_INDEX_ITEMS, or -1 if there is none.
     * The upper-cased, trimmed first character is compared against each item. If no item equals
     * it, the name as given is tested for starting with each item in turn. Empty names return -1.
     */
    public int findShowIndex(String name) {
        int index = -1;
        if (!TextUtils.isEmpty(name)) {
            Dog.d(TAG, "findShowIndex: " + name);
            char[] charArray = name.toUpperCase().trim().toCharArray();
            int charLenght = charArray.length;
            // A name that trims to a single character, such as "b ", skips both searches and
            // returns -1.
            if (charLenght > 1) {
                String words = String.valueOf(charArray[0]);
                int i = 0;
                while (i < WaveSideBar.DEFAULT_INDEX_ITEMS.length) {
                    if (words.equals(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index == -1) {
                    i = 0;
                    // This pass uses the original name without upper-casing or trimming, so it
                    // only matches items that prefix the name exactly as written.
                    while (i < WaveSideBar.DEFAULT_INDEX_ITEMS.length) {
                        if (name.startsWith(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                }
                Dog.d(TAG, "findShowIndex:  2------------" + index);
                return index;
            }
        }
        return index;
    }
}
