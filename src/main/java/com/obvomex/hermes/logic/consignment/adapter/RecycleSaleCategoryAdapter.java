/*
 * Shows primary valuation categories as rows of equal-width text labels and highlights the one
 * whose id matches the selected category id. The list comes in through the constructor.
 * notifyDataSetChange switches the selection and redraws, and convert styles each row from the
 * current selection.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.util.List;

public class RecycleSaleCategoryAdapter extends BaseQuickAdapter<ValuationPrimaryCategory, BaseViewHolder> {

    /**
     * The selected category id, compared in convert against each item's primary category id. It
     * must be non-null, because equals is called on it.
     */
    private String categoryID;
    /**
     * Recomputed on every convert call from the current screen width, so the value always matches
     * the latest screen size.
     */
    private int width;

    public RecycleSaleCategoryAdapter(List<ValuationPrimaryCategory> data, String categoryID) {
        super(R.layout.item_recycle_sale_layout, data);
        this.categoryID = categoryID;
    }

    /**
     * Redraws every row so the old highlight is cleared and the newly selected category is
     * highlighted.
     */
    public void notifyDataSetChange(String categoryID) {
        this.categoryID = categoryID;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ValuationPrimaryCategory item) {
        // Splits the screen width, less 38dp, into four columns and takes 11dp off each. For
        // example, on a 1080px screen where dp2px gives 114 for 38dp and 33 for 11dp: (1080 - 114)
        // / 4 = 241 by integer division, and 241 - 33 = 208px.
        width = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(38.0F)) / 4 - DisplayUtils.dp2px(11.0F);
        if (item != null) {
            TextView tv = (TextView) helper.getView(R.id.tv_category_name);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = width;
            tv.setLayoutParams(params); // Allocate each item according to the equal width of the page
            tv.setText(item.getName());
            // A null item id simply does not match and gets the normal style. Both branches set
            // colour, typeface and background, so recycled rows lose any stale highlight.
            if (categoryID.equals(item.getPrimary_category_id())) {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_solid_radius_4_ffd7d1));
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1e1e1e));
                tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_solid_radius_4_f8f8f8));
            }
        }
    }
}
