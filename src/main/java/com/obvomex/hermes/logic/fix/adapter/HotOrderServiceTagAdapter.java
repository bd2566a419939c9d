/*
 * Feeds a flow layout with one inflated tag view per string, setting each string unchanged as that
 * view's text.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HotOrderServiceTagAdapter extends TagAdapter<String> {

    public HotOrderServiceTagAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // Inflates without attaching, so the flow layout adds and places the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_order_service, parent, false);
        TextView textView = view.findViewById(R.id.tv_hot_order_service_tag);
        textView.setText(data);
        return view;
    }

}
