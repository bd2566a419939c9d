/*
 * Draws a drawable divider between RecyclerView items and reserves space for it. getItemOffsets
 * sets the space around each item, and onDraw paints the divider for every visible child along the
 * orientation chosen at construction. In vertical mode the reserved height comes from the
 * drawable. In horizontal mode the offsets are fixed 19dp margins, while the painted strip takes
 * the drawable's width.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItemDecoration";

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int mOrientation;

    private Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation){
        // The divider comes from a fixed app resource, and its intrinsic size sets the divider's
        // thickness.
        mDivider = context.getResources().getDrawable(R.drawable.white_background);
        // Goes through setOrientation, so an invalid orientation throws IllegalArgumentException
        // from the constructor too.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * The strip spans the parent's width minus its left and right padding, and is repeated for
     * each child currently attached.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView rv = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip starts at the child's top plus its top margin and is as tall as the
            // drawable. For example, a child at top 100 with margin 0 and a 2px drawable gets
            // bounds from 100 to 102.
            final int top = child.getTop() + params.topMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            Log.d(TAG, "drawVertical: " + top + " " + bottom);
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical: the strip runs the full height between the vertical paddings, starts
     * at each child's left plus its left margin, and is as wide as the drawable.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() + params.leftMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            // An adapter must be set here. For example, with 5 items, position 4 is the last and
            // also takes the right margin.
            if (parent.getAdapter().getItemCount()-1 != itemPosition) {
                outRect.set(DisplayUtils.dp2px(19.0F), 0, 0, 0);
            }else {
                outRect.set(DisplayUtils.dp2px(19.0F), 0, DisplayUtils.dp2px(19.0F), 0);
            }
        }
    }

}
