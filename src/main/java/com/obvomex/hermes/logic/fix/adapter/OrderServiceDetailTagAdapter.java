/*
 * Feeds a flow layout with one inflated detail tag view per string, setting each string unchanged
 * as that view's text.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class OrderServiceDetailTagAdapter extends TagAdapter<String> {

    public OrderServiceDetailTagAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // Inflates without attaching, so the flow layout adds and places the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_tag_text, parent, false);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(data);
        return view;
    }

}
