/*
 * Adapts a list of string lists to an expandable list, with the outer list giving the groups and
 * each inner list giving that group's rows. Group rows show their 1-based position and child rows
 * show their string, both drawn with the platform's simple list layouts.
 */
package com.obvomex.hermes.logic.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Help questions: one group per list, its strings as the children.
 */
public class HelpExpanableAdapter extends BaseExpandableListAdapter {

    private final List<List<String>> mList;
    private final LayoutInflater mInflater;

    public HelpExpanableAdapter(List<List<String>> list, Context context) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null outer list yields zero groups, so nothing is shown.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as zero children, so that group expands to nothing.
        return mList.get(groupPosition) == null ? 0 : mList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, so each id is unique only within its own group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is passed; otherwise it inflates without attaching,
        // because the list view does the attaching itself.
        TextView view = (TextView) (convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        // The header shows the 1-based index, not the inner list's content: group 0 shows "1" and
        // group 2 shows "3".
        view.setText(String.valueOf(groupPosition + 1));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
