/*
 * Feeds comment tags into a FlowLayout, inflating one text chip per tag that shows the tag's name.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.Tags;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class OrderCommentTagAdapter extends TagAdapter<Tags> {

    public OrderCommentTagAdapter(List<Tags> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Tags tags) {
        // A fresh view is inflated on every call, and nothing is reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_flow_text,
                parent, false);

        TextView tv = (TextView) view.findViewById(R.id.tv_text);
        tv.setText(tags.getName());
        return view;
    }
}
