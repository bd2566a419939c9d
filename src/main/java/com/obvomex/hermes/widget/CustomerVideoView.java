/*
 * VideoView whose measured size comes from setMeasure and not from the layout's measure specs.
 * Each side is clamped to at least 1 pixel, so setMeasure(0, 0), or never calling it, gives a 1 by
 * 1 view.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomerVideoView extends VideoView {
    private int width;
    private int height;


    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the size; it takes effect on the next measure pass, because this method does not
     * request a layout.
     */
    public void setMeasure(int w, int h){
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        if(this.width > 0){
            int height = this.height;
        }
        // Overrides the size super.onMeasure just set, so the parent's constraints do not limit
        // the result.
        setMeasuredDimension(Math.max(1,this.width), Math.max(1,this.height));

    }
}
