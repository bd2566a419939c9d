/*
 * Measures this View as a square whose side is the value DisplayUtils.getPixel returns for size.
 * The constraints the parent passes into measurement are ignored.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.buding.common.util.DisplayUtils;

public class SmallCircleView extends View {
    
    /**
     * Only the two-argument constructor sets this. The XML constructors leave it at 0.
     */
    private int size;
    
    public SmallCircleView(Context context, int size) {
        super(context);
        this.size = size;
    }

    public SmallCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pixel = DisplayUtils.getPixel(getContext(), size);
        int spec = MeasureSpec.makeMeasureSpec(pixel, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
