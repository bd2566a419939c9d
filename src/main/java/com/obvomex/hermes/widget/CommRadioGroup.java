/*
 * Lays out its children in a two-column grid and tracks one checked RadioButton by id. onMeasure
 * works out the group's size and stores each child's left, top, right and bottom in its
 * CommRadioGroupLayoutParms. onLayout only places children at those stored values, so it depends
 * on onMeasure having run first. check unchecks the previous button and checks the new one, found
 * by findViewById. The spacing constants are raw pixels used directly as coordinates.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class CommRadioGroup extends ViewGroup {
    /**
     * Id of the checked RadioButton, or -1 when none is checked.
     */
    private int mCheckedId = -1;
    private Context mContext;
    private static final String TAG = "CommRadioGroup";
    private  static final int VERTICAL_PADDING = 30;
    private  static final int HORITIONAL_PADDING = 20;
    private  static final int  HORITIONAL_SPACE = 50;

    public CommRadioGroup(Context context) {
        this(context, null);
    }

    public CommRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpaceMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpaceMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        switch (widthSpaceMode) {
            case MeasureSpec.AT_MOST:
                // Width gives each column the first child's width plus padding and space, e.g.
                // (300 + 20 + 50) * 2 = 740, but no more than the spec allows.
                if (getChildCount() > 0) {
                    View view = getChildAt(0);
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                    width = Math.min(widthSpaceSize, (view.getMeasuredWidth() + HORITIONAL_PADDING + HORITIONAL_SPACE) * 2);
                }
                break;
            // An unspecified width leaves width at 0.
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                width = widthSpaceSize;
                break;
        }
        switch (heightSpaceMode) {
            case MeasureSpec.EXACTLY:
                height = heightSpaceSize;
                // Falls through: the children are measured and placed under every mode.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, heightMeasureSpec);
                measureChildren(widthMeasureSpec, heightMeasureSpec);
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    // Each child gets the group's full width spec and a height spec from its own
                    // layout height; its measured height then sets its row.
                    child.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));// 测量子view的实际大小
                    int childHeight = child.getMeasuredHeight();
                    //将子View的的位置和尺寸存放在CommRadioGroupLayoutParms类中
                    CommRadioGroupLayoutParms lpParms = (CommRadioGroupLayoutParms) child.getLayoutParams();
                    // 每行两个子View：偶数下标在左列，奇数下标在右列
                    if (i % 2 ==0 ) {
                        lpParms.left = HORITIONAL_PADDING;
                        // Even index is the left column. For group width 400 and child height 100
                        // the left child spans x 20..150 and row 0 spans y 30..130. Row 1 starts at
                        // 30 * 2 + 100 = 160.
                        lpParms.right = width /2 - HORITIONAL_SPACE;
                        // The row top counts one padding per row up to this one plus this child's
                        // height for each earlier row, so rows line up only when the children
                        // share a height.
                        lpParms.top = VERTICAL_PADDING * (i/2+1) + childHeight * (i / 2) ;
                        lpParms.bottom = lpParms.top + childHeight;
                        Log.d(TAG, "onMeasure: 1-- " + lpParms.left+"..."+lpParms.right+"..."+lpParms.top+".."+ lpParms.bottom);
                    } else if (i %2 ==1) {
                        // The right column starts 50 past the left neighbour's right edge, which
                        // was set earlier in this same loop. For width 400 it spans 200..380.
                        lpParms.left = ((CommRadioGroupLayoutParms) (getChildAt(i - 1).getLayoutParams())).right +  HORITIONAL_SPACE;
                        lpParms.top = VERTICAL_PADDING * (i/2+1) + childHeight * (i / 2);
                        lpParms.right = lpParms.left + width /2 - HORITIONAL_PADDING ;
                        lpParms.bottom = lpParms.top + childHeight;
                        Log.d(TAG, "onMeasure: 2---" + lpParms.left+"..."+lpParms.right+"..."+lpParms.top+".."+ lpParms.bottom);
                    }
                }
                break;
        }
        // Unless the height is exact, it is the last child's bottom plus padding, e.g. 230 + 30 = 260.
        if (heightSpaceMode != MeasureSpec.EXACTLY && getChildCount()>0) {
            height =VERTICAL_PADDING+((CommRadioGroupLayoutParms) (getChildAt(getChildCount() - 1).getLayoutParams())).bottom;
        }
        Log.d(TAG, "onMeasure: "+width+"...."+height);
        setMeasuredDimension(width, height);
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing. -1 is never skipped, so check(-1)
        // unchecks the current button and clears the id. Example: with 5 checked, check(7)
        // unchecks 5, checks 7 and stores 7.
        if (id != -1 && (id == mCheckedId)) {
            return;
        }
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);

    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        Log.d(TAG, "setCheckedId: " + mCheckedId);
    }

    private void setCheckedStateForView(int id, boolean checked) {
        View checkedView = findViewById(id);
        // An id that finds no RadioButton changes no view, though check still records it.
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            CommRadioGroupLayoutParms lp = (CommRadioGroupLayoutParms) view.getLayoutParams();
            // The coordinates are relative to this group and were set in onMeasure.
            view.layout(lp.left, lp.top, lp.right, lp.bottom);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // addView replaces params that fail this check with generateLayoutParams(p), which keeps
        // the casts to CommRadioGroupLayoutParms in onMeasure and onLayout valid.
        return p instanceof CommRadioGroupLayoutParms;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new CommRadioGroupLayoutParms(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new CommRadioGroupLayoutParms(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds the child's bounds in the group's coordinates, written by onMeasure and read by
     * onLayout; they start at 0.
     */
    public static class CommRadioGroupLayoutParms extends LayoutParams {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public CommRadioGroupLayoutParms(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public CommRadioGroupLayoutParms(int w, int h) {
            super(w, h);
        }

        public CommRadioGroupLayoutParms(ViewGroup.LayoutParams p) {
            super(p);
        }
    }
}
