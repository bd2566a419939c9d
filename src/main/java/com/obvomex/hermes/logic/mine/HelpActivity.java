/*
 * Shows the help screen: initView sets the title and hands an expandable list built in code to
 * HelpExpanableAdapter, while initData does nothing.
 */
package com.obvomex.hermes.logic.mine;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：帮助
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.list_view_expandable_help)
    ExpandableListView mExpandableListView;

    @Override
    protected int getContentView() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        setTitle("帮助");
        // Three groups, each with six children whose text is the child index, so every group lists
        // "0" through "5".
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<String> childList = new ArrayList<String>();
            for (int j = 0; j < 6; j++) {
                childList.add(j + "");
            }
            list.add(childList);
        }
        HelpExpanableAdapter adapter = new HelpExpanableAdapter(list, this);
        mExpandableListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }
}
