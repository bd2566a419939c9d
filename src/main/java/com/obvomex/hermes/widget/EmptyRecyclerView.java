/*
 * Switches visibility between this list and a supplied empty view. An adapter data observer is
 * registered on each adapter that is set. After every change it checks whether the adapter holds
 * any items beyond the header and footer views, then shows one of the two views and hides the
 * other. setAdapter and setEmptyView both run the check at once, so either may be called first.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * desc : 空view 最好是viewStub
 */
public class EmptyRecyclerView extends SwipeRecyclerView {

    private final static String TAG = "EmptyRecyclerView";

    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only change, insert and remove callbacks trigger the check.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);

            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);

            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);

            checkIfEmpty();
        }
    };

    /**
     * Does nothing until both an empty view and an adapter exist. For example, 5 items with 1
     * header and 1 footer leaves 3, so the list shows; 2 items with 1 header and 1 footer leaves
     * 0, so the empty view shows.
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            int footviewCount = getFooterCount();
            int headViewCount = getHeaderCount();
            //除去头部和尾部后没有数据项时显示空视图
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() - footviewCount - headViewCount == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }


    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is detached from whatever getAdapter returns before the new adapter is set.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;

        checkIfEmpty();
    }
}
