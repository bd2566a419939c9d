/*
 * Vertical index bar whose items are stacked from a top offset that centers them in the view;
 * measuring, drawing and touch mapping all use that offset and the fixed item height. Touches on
 * the right-hand strip set the current index and the finger's y, and drawing uses them to shift
 * nearby letters left and show the selected letter three times larger near the left edge.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.buding.common.util.DisplayUtils;

/**
 * A-Z side index. Touching or dragging selects an item; the items near the finger bulge out to the
 * left and the selected one is drawn large beside it.
 */
public class WaveSideBar extends View {
    public static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mIndexItems = DEFAULT_INDEX_ITEMS;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize = DisplayUtils.dp2px(11);
    private final float mMaxOffset = DisplayUtils.dp2px(60);
    private final float mItemHeight = DisplayUtils.dp2px(16);
    /**
     * -1 means none; setIndexItems resets it, and setCurrentIndex maps out-of-range values to -1.
     */
    private int mCurrentIndex = -1;
    private float mTouchY = -1;
    private boolean mTouching;
    private OnSelectIndexItemListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... indexItems) {
        mIndexItems = indexItems == null ? new String[0] : indexItems;
        mCurrentIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index >= 0 && index < mIndexItems.length ? index : -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    /**
     * The letter strip is two text sizes wide at the right edge; the rest of the width is room for
     * the bulge and the big letter.
     */
    private float barWidth() {
        return mTextSize * 2;
    }

    private float top() {
        // Centers the items in the full height, ignoring padding; the result is negative when the
        // view is shorter than the items.
        return (getHeight() - mItemHeight * mIndexItems.length) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width leaves 60dp left of the strip for the bulge and the enlarged letter.
        int w = (int) (barWidth() + mMaxOffset) + getPaddingLeft() + getPaddingRight();
        int h = (int) (mItemHeight * mIndexItems.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = top();
        float centerX = getWidth() - getPaddingRight() - barWidth() / 2;
        for (int i = 0; i < mIndexItems.length; i++) {
            float y = top + mItemHeight * i + mItemHeight / 2;
            float offset = 0;
            if (mTouching) {
                // Distance from the finger in units of three items; e.g. the item under the finger
                // moves 30dp left, one 1.5 items away about 21dp (cos 45 degrees), and items three
                // or more away not at all.
                float d = Math.abs(y - mTouchY) / (mItemHeight * 3);
                offset = d < 1 ? mMaxOffset * 0.5f * (float) Math.cos(d * Math.PI / 2) : 0;
            }
            boolean selected = i == mCurrentIndex;
            mPaint.setTextSize(mTextSize);
            mPaint.setFakeBoldText(selected);
            mPaint.setColor(selected ? Color.parseColor("#F19722") : Color.parseColor("#666666"));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the glyphs vertically on y.
            canvas.drawText(mIndexItems[i], centerX - offset, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        if (mTouching && mCurrentIndex >= 0) {
            mPaint.setTextSize(mTextSize * 3);
            mPaint.setColor(Color.parseColor("#F19722"));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mIndexItems[mCurrentIndex], getPaddingLeft() + mTextSize * 1.5f,
                    mTouchY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses left of the strip are declined, so the bulge area does not capture
                // touches.
                if (event.getX() < getWidth() - getPaddingRight() - barWidth()) {
                    return false;
                }
                // Stops the parent from taking over the drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Resetting to -1 makes the first item touched notify the listener even if it was
                // already selected; the case has no break, so a press continues into the move
                // handling.
                mCurrentIndex = -1;
            case MotionEvent.ACTION_MOVE:
                mTouching = true;
                mTouchY = event.getY();
                int index = (int) ((mTouchY - top()) / mItemHeight);
                // Clamped so a finger above or below the list picks the first or last item.
                index = Math.max(0, Math.min(index, mIndexItems.length - 1));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onSelectIndexItem(mIndexItems[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hides the bulge and the big letter but keeps the selected
                // index.
                mTouching = false;
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
