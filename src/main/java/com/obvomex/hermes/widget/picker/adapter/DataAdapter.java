/*
 * Shows a String array in an AdapterView, one inflated text row per element. getCount reports no
 * rows while the array is null, and setList swaps in a new array and tells observers to redraw.
 */
package com.obvomex.hermes.widget.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvomex.hermes.R;

public class DataAdapter extends BaseAdapter {
    private Context context;
    private String[] mDatas;

    public DataAdapter(Context context, String[] datas) {
        super();
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so an adapter built with null shows an empty list
        // instead of failing on length.
        return mDatas == null ? 0 : mDatas.length;
    }

    @Override
    public Object getItem(int i) {
        return mDatas[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View inflate = View.inflate(context, R.layout.data_textview, null);
        TextView textView = inflate.findViewById(R.id.data_text);

        textView.setText(mDatas[i]);
        return textView;
    }

    /**
     * A null or empty array is ignored and the previous rows stay, but observers are notified in
     * every case.
     */
    public void setList(String[] mDatas) {
        if (mDatas != null && mDatas.length > 0) {
            this.mDatas = mDatas;
        }
        notifyDataSetChanged();
    }
}
