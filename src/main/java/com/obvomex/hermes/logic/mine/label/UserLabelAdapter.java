/*
 * Renders each label as a text cell in the label grids, in a selected or a plain style depending
 * on whether the label appears in the selection list passed in. The adapter keeps that list by
 * reference and only reads it. The owning screen changes the list and calls notifyItemChanged so
 * that convert restyles the cell.
 */
package com.obvomex.hermes.logic.mine.label;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.label.model.UserLabelBean;

import java.util.ArrayList;
import java.util.List;

public class UserLabelAdapter extends BaseQuickAdapter<UserLabelBean, BaseViewHolder> {
    private ArrayList<UserLabelBean> mSelectLabel;

    public UserLabelAdapter(int layoutResId, List<UserLabelBean> data, ArrayList<UserLabelBean> selectLabels) {
        super(layoutResId, data);
        // With a null selection, a private empty list is used, so every cell draws plain.
        if (selectLabels != null) {
            mSelectLabel = selectLabels;
        } else {
            mSelectLabel = new ArrayList<UserLabelBean>();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabelBean bean) {
        if (bean != null) {
            TextView labelView = helper.getView(R.id.tv_label_name);
            helper.setText(R.id.tv_label_name, bean.getName());
            boolean isSelect = false;
            // Uses the same item id, label type and name match as the activity, scanning the whole
            // selection for each cell. For example, a selected label with the same id and type but
            // a different name leaves this cell plain.
            for (UserLabelBean selectBean : mSelectLabel) {
                if (selectBean.getLabel_type() == bean.getLabel_type()
                        && selectBean.getItem_id() == bean.getItem_id()
                        && selectBean.getName().equals(bean.getName())) {
                    isSelect = true;
                    break;
                }
            }

            // Both the text colour and the background are set in each branch, so a recycled cell
            // never keeps the other state's style.
            if (isSelect) {
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
                labelView.setBackgroundResource(R.drawable.shape_radius_2_ffe5e0);
            } else {
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.bwg_666666));
                labelView.setBackgroundResource(R.drawable.shape_radius_2_ebebeb);
            }
        }
    }
}
