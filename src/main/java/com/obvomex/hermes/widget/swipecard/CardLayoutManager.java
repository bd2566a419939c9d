/*
 * Detaches every view and stacks up to four cards, positions 3 down to 0, all centred horizontally
 * at a fifth of the free height. Each card is scaled down and pushed lower by its level. Position
 * 0 is added last so it draws on top, and it alone gets the touch listener that starts an
 * ItemTouchHelper swipe.
 */
package com.obvomex.hermes.widget.swipecard;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out as a stack: the top card full size, the ones below it smaller and lower. A
 * touch on the top card starts a swipe.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Also read by CardItemTouchListener, so its per-level scaling and offsets match this layout.
     */
    static final int SHOW_COUNT = 3;
    static final float SCALE_GAP = 0.05f;
    static final int TRANSLATE_Y_DIVIDER = 14;

    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        mRecyclerView = recyclerView;
        mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // With 0 items, last is -1 and nothing is laid out; with 10 items, last is 3.
        int last = Math.min(count - 1, SHOW_COUNT);
        for (int position = last; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            // e.g. a height of 2000 and a card 700 tall give a top of 260.
            int left = (getWidth() - w) / 2, top = (getHeight() - h) / 5;
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            // Position 3 sits at level 2, directly behind position 2, and shows once the top card
            // leaves.
            int level = position == SHOW_COUNT ? position - 1 : position;
            view.setScaleX(1 - level * SCALE_GAP);
            view.setScaleY(1 - level * SCALE_GAP);
            // Level 2 with a 700 px card is pushed down by 100 px and scaled to 0.9.
            view.setTranslationY(level * view.getMeasuredHeight() / (float) TRANSLATE_Y_DIVIDER);
            // Clears any tilt left from an earlier swipe on a reused view.
            view.setRotation(0);
            view.setOnTouchListener(position == 0 ? mOnTouchListener : null);
        }
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Starts the swipe as soon as the finger goes down; returning false lets the view
                // handle the event as well.
                mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
            }
            return false;
        }
    };
}
