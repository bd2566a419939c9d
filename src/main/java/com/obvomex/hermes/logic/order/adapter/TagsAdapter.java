/*
 * Supplies a FlowLayout with one text chip per Tags element, showing the element's name.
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

public class TagsAdapter extends TagAdapter<Tags> {
    public TagsAdapter(List<Tags> list) {
        super(list);
    }

    @Override
    public View getView(FlowLayout parent, int position, Tags element) {
        // A new view is inflated on every call; passing false applies the parent's layout params
        // while leaving FlowLayout to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_tag_text, parent, false);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(element.getName());
        return view;
    }
}
