/*
 * Renders the grading standards as text tags in a flow layout, one item_select_text view per
 * config showing its name, and overrides the base adapter's selection callbacks.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationFinessAccessoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

/**
 * 优品认证标准Tag Adapter
 */
public class FinessConfigTagAdapter extends TagAdapter<AutoValuationFinessAccessoryBean.FinessConfig> {
    private TagView mView;
    private int mCurrentPosition = 0;
    private List<AutoValuationFinessAccessoryBean.FinessConfig> datas;

    public FinessConfigTagAdapter(List<AutoValuationFinessAccessoryBean.FinessConfig> datas) {
        super(datas);
        // The same list passed to the base class is also kept here.
        this.datas = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, AutoValuationFinessAccessoryBean.FinessConfig s) {
        // attachToRoot is false because the FlowLayout attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(s.getName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        if (mView != null) {
            mView.setChecked(false);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        mView = (TagView) view.getParent();
        mView.setChecked(true);
    }
}
