/*
 * Feeds accessory entries into a flow layout of tags, with one text tag per entry showing the
 * accessory's name; selection handling is left to the TagAdapter base class.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationFinessAccessoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class AccessoryTagAdapter extends TagAdapter<AutoValuationFinessAccessoryBean.ValuationAccessory> {

    public AccessoryTagAdapter(List<AutoValuationFinessAccessoryBean.ValuationAccessory> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, AutoValuationFinessAccessoryBean.ValuationAccessory s) {
        // Inflates a fresh item_select_text view on every call; attachToRoot is false because the
        // FlowLayout adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(s.getName());
        return view;
    }
}
