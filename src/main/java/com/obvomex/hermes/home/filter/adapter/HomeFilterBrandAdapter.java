/*
 * Lists brands in order and shows an index heading only above the first brand of each group. It
 * highlights the brand whose id equals the selected id. findShowIndex maps a brand name to a
 * position in the group-label list, and convert compares that position with the previous brand's
 * to decide whether to show the heading. The selected id changes through
 * notifyDataSetChanged(int), which redraws all rows.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.buding.common.util.Dog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OpecBrandBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class HomeFilterBrandAdapter extends BaseQuickAdapter<OpecBrandBean, BaseViewHolder> {
    /**
     * A brand id compared with item.getId(). A value that no brand has leaves every row
     * unhighlighted.
     */
    private int mCurrentSelectBrand;
    private String TAG = "HomeFilterBrandAdapter";
    /**
     * A private copy of the group labels, so later changes to the caller's list do not shift the
     * headings.
     */
    private List<String> mBrandGroup = new ArrayList<>();

    public HomeFilterBrandAdapter(int layoutResId, @Nullable List<OpecBrandBean> data, int mCurrentSelectBrand, List<String> mBrandGroup) {
        super(layoutResId, data);
        this.mCurrentSelectBrand = mCurrentSelectBrand;

        this.mBrandGroup.clear();
        if (mBrandGroup != null) {
            this.mBrandGroup.addAll(mBrandGroup);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OpecBrandBean item) {

        int showIndex = findShowIndex(item.getName());

        TextView mIndexTextView = helper.getView(R.id.tv_index);
        mIndexTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_868686));

        // Takes adapter position minus one as this brand's index in getData(). For adapter
        // position 3 it is 2 and the previous brand is getData().get(1); adapter position 1 gives
        // 0, which counts as the first brand.
        int viewIndex = helper.getAdapterPosition() - 1;
        OpecBrandBean previousBrand = null;
        if (viewIndex != 0) {
            previousBrand = getData().get(viewIndex - 1);
        }
        String lastTag = null;
        if (previousBrand != null) {
            lastTag = previousBrand.getName();
        }
        // With no previous brand, lastTag stays null and findShowIndex returns -1 for it.
        int previousShowIndex = findShowIndex(lastTag);
        // The group index is shown only on the first brand of each group
        if (viewIndex == 0 || previousShowIndex != showIndex) {
            mIndexTextView.setVisibility(View.VISIBLE);
            // When no group matches (-1), the heading stays visible but its text is cleared.
            if (showIndex != -1) {
                mIndexTextView.setText(String.valueOf(mBrandGroup.get(showIndex)));
            } else {
                mIndexTextView.setText("");
            }
        } else {
            mIndexTextView.setVisibility(View.GONE);
        }
        TextView mBrandTextView = helper.getView(R.id.tv_name);
        String currentItem = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        mBrandTextView.setText(currentItem);
        // Only rows whose id equals the selected id get the selected text color; all others get
        // the plain color.
        if (mCurrentSelectBrand == item.getId()) {
            mBrandTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_22242a));
        } else {
            mBrandTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_868686));
        }
    }

    public void notifyDataSetChanged(int mCurrentSelectBrand) {
        this.mCurrentSelectBrand = mCurrentSelectBrand;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a null or empty name and for a name whose trimmed upper-case form has only
     * one character, because matching runs only when that form is longer than one character.
     */
    public int findShowIndex(String str) {
        int index = -1;
        if (!TextUtils.isEmpty(str)) {
            Dog.d(TAG, "findShowIndex: " + str);
            char[] findCharArray = str.toUpperCase().trim().toCharArray();
            if (findCharArray.length > 1) {
                // First tries the upper-cased first character against each label. For example,
                // "adidas" gives "A" and returns the index of label "A".
                String findChar = String.valueOf(findCharArray[0]);
                for (int i = 0; i < mBrandGroup.size(); i++) {
                    if (findChar.equals(mBrandGroup.get(i))) {
                        index = i;
                        break;
                    }
                }
                if (index == -1) {
                    // Falls back to any label that the original, not upper-cased name starts with,
                    // so labels longer than one character can also match.
                    for (int i = 0; i < mBrandGroup.size(); i++) {
                        if (str.startsWith(mBrandGroup.get(i))) {
                            index = i;
                            break;
                        }
                    }
                }
                // Names not starting with a letter fall into the last group
                if (index == -1 && Pattern.matches("[^a-zA-Z].*", str)) {
                    // For example, "3M" matches no label and starts with a digit, so it gets the
                    // last index. With an empty label list this gives -1.
                    index = mBrandGroup.size() - 1;
                }
                Dog.d(TAG, "findShowIndex:  2------------" + index);
            }
        }
        return index;
    }
}
