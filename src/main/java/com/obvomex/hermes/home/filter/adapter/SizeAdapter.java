/*
 * Lists size types and highlights the rows whose size type name equals the selected name, but only
 * when some size ids are selected. notifyDataSetChanged(String, ArrayList) replaces both values
 * and redraws every row.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SizeBean;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends BaseQuickAdapter<SizeBean,BaseViewHolder> {

    /**
     * The selected size type name, compared by equals with each item's getSize_type_name.
     */
    private String sizeTypeName;

    /**
     * Here it is only checked for being non-null and non-empty; the ids it holds do not affect the
     * highlight.
     */
    private  ArrayList<Integer> sizeIDS;

    public SizeAdapter(int layoutResId, @Nullable List<SizeBean> data,String sizeTypeName,ArrayList<Integer> sizeIDS) {
        super(layoutResId, data);
        this.sizeTypeName = sizeTypeName;
        this.sizeIDS = sizeIDS;
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        // Example: with sizeTypeName "EU" and sizeIDS [3], every item named "EU" is highlighted.
        // With sizeIDS null or empty, or the name null or empty, none are.
        if(sizeIDS!=null && sizeIDS.size()>0 && !TextUtils.isEmpty(sizeTypeName) && sizeTypeName.equals(item.getSize_type_name())){
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ffe5e0));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
        textView.setText(item.getSize_type_name());
    }

    public void notifyDataSetChanged(String sizeTypeName, ArrayList<Integer> sizeIDS) {
        this.sizeTypeName = sizeTypeName;
        this.sizeIDS = sizeIDS;
        notifyDataSetChanged();
    }
}
