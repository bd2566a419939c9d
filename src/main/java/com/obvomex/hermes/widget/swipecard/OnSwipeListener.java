package com.obvomex.hermes.widget.swipecard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card swipe events. direction is CardItemTouchListener.SWIPE_LEFT, SWIPE_RIGHT or SWIPE_NONE;
 * onSwipeClear comes when the last card has gone.
 */
public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipeClear();
}
