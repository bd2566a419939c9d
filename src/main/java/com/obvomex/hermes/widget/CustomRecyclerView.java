/*
 * RecyclerView whose scrollTo does nothing; with only a Context constructor, it can be created
 * from code but not inflated from XML.
 */
package com.obvomex.hermes.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);

    }

    @Override
    public void scrollTo(int x, int y) {

    }
}
