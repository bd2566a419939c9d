// Stand-in for XRecyclerView's XRecyclerViewSpanSize (not served): an XRecyclerView whose headers and footer span the whole row of a grid.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class XRecyclerViewSpanSize extends XRecyclerView {
    public XRecyclerViewSpanSize(Context context) {
        super(context);
    }

    public XRecyclerViewSpanSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanSize();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        applySpanSize();
    }

    private void applySpanSize() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeader(position) || isFooter(position) || isRefreshHeader(position) ? manager.getSpanCount() : 1;
            }
        });
    }
}
