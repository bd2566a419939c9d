/*
 * Adds fixed blank gaps between RecyclerView items and draws nothing. Vertical mode puts 20 pixels
 * below each item; any other mode puts 20 pixels to the left of each item.
 */
package com.obvomex.hermes.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BlankDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int mOrientation;

    /**
     * The constructor does not validate its argument the way setOrientation does, and
     * getItemOffsets treats any value other than VERTICAL as horizontal.
     */
    public BlankDividerItemDecoration(int orientation){
        mOrientation = orientation;
    }
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            // These are raw pixels, not dp, so the gap looks smaller on denser screens.
            outRect.set(0, 0, 0, 20);
        } else {
            outRect.set(20, 0, 0, 0);
        }
    }
}
