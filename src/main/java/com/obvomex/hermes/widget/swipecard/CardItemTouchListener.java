/*
 * Swipes never start on their own, because item swiping is switched off; they begin only when
 * CardLayoutManager's touch listener calls startSwipe on the top card. While a swipe runs,
 * onChildDraw tilts the top card by the drag ratio, eases the cards beneath toward the next level
 * up using the same constants the layout manager uses, and reports the ratio. When a card leaves,
 * onSwiped removes its item from the list given to updateList, refreshes the adapter so the layout
 * manager restacks, and tells the listener.
 */
package com.obvomex.hermes.widget.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe handling of the card stack: the top card follows the finger, tilting, while the cards below
 * move up; a card swiped away leaves the list, which is shared with the adapter.
 */
public class CardItemTouchListener<T> extends ItemTouchHelper.Callback {
    public static final int SWIPE_NONE = 0;
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 4;
    private static final float ROTATE_DEGREE = 15f;

    private final RecyclerView.Adapter mAdapter;
    /**
     * The list reference itself is kept, so removals in onSwiped change the caller's list.
     */
    private List<T> mDataList = new ArrayList<>();
    private OnSwipeListener<T> mListener;

    public CardItemTouchListener(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void updateList(List<T> dataList) {
        // Null becomes an empty list, so onSwiped can always call size().
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public void setOnSwipeListener(OnSwipeListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Left and right swipes are allowed only under CardLayoutManager; the drag flags are 0, so
        // items are never reordered.
        int swipeFlags = recyclerView.getLayoutManager() instanceof CardLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Disabled so that a swipe starts only from startSwipe, which is called for the top card
        // only.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the swipe-starting listener from the departed card; onLayoutChildren sets it
        // again only on the view that lands at position 0.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // A position outside the list, e.g. after updateList was given a shorter list, passes null
        // to the listener instead of throwing.
        T removed = position >= 0 && position < mDataList.size() ? mDataList.remove(position) : null;
        // A full refresh makes CardLayoutManager lay out the new top cards and move the touch
        // listener.
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? SWIPE_LEFT : SWIPE_RIGHT);
            // Checked only when a listener is set, and it counts the adapter's items, not
            // mDataList.
            if (mAdapter.getItemCount() == 0) {
                mListener.onSwipeClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        // With the default swipe threshold of 0.5, a 1000 px wide list gives 500 px.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Drag progress clamped to -1..1: dX -250 over 500 gives -0.5, which tilts the card -7.5
        // degrees.
        float ratio = threshold == 0 ? 0 : Math.max(-1, Math.min(1, dX / threshold));
        itemView.setRotation(ratio * ROTATE_DEGREE);
        int childCount = recyclerView.getChildCount();
        // With four children, the bottom one (position 3) shares level 2 with the card above it
        // and is left unchanged; the last child, the top card, is also excluded.
        int first = childCount > CardLayoutManager.SHOW_COUNT ? 1 : 0;
        for (int i = first; i < childCount - 1; i++) {
            // For four children, i 1 gives level 2 and i 2 gives level 1.
            int level = childCount - i - 1;
            View view = recyclerView.getChildAt(i);
            // Grows by one level over a full swipe: level 1 goes from 0.95 to 1.0 as |ratio| goes
            // from 0 to 1.
            float scale = 1 - level * CardLayoutManager.SCALE_GAP + Math.abs(ratio) * CardLayoutManager.SCALE_GAP;
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Rises by one level's offset: level 1 with a 700 px card at ratio 0.5 sits at 0.5 *
            // 700 / 14 = 25 px.
            view.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / CardLayoutManager.TRANSLATE_Y_DIVIDER);
        }
        if (mListener != null) {
            // The direction follows the sign of the ratio; a ratio of 0 gives SWIPE_NONE.
            mListener.onSwiping(viewHolder, ratio, ratio < 0 ? SWIPE_LEFT : ratio > 0 ? SWIPE_RIGHT : SWIPE_NONE);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The rotation is applied by onChildDraw, not by the base class, so it is reset here.
        viewHolder.itemView.setRotation(0f);
    }
}
