/*
 * Supplies feedback-type tags to a FlowLayout. getView inflates item_tag_flow_text for each
 * FeedBackType and shows its name. onSelected and unSelected share one stored TagView: unSelected
 * stores the given view's parent TagView and checks it, and onSelected unchecks whichever TagView
 * was last stored.
 */
package com.obvomex.hermes.logic.mine.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.feedback.bean.FeedBackConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

public class FeedBackTypesAdapter extends TagAdapter<FeedBackConfig.FeedBackType> {

    private List<FeedBackConfig.FeedBackType> datas;

    /**
     * The TagView last stored by unSelected. It stays null until the first unSelected call, so
     * onSelected tests for null.
     */
    private TagView mView;

    public FeedBackTypesAdapter(List<FeedBackConfig.FeedBackType> datas) {
        super(datas);
        this.datas = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, FeedBackConfig.FeedBackType type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_flow_text, parent, false);
        TextView tv = view.findViewById(R.id.tv_text);

        tv.setText(type.getName());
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
        // The cast assumes the tag's view sits directly inside a TagView.
        mView = (TagView) view.getParent();
        mView.setChecked(true);
    }
}
